/*
 * Gives typed access to the password login layout's login button, password field and phone field,
 * plus the bindable login view model. inflate and bind create or attach the binding for
 * R.layout.fragment_login_password with the default component.
 */
package app.login.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

import com.galletor.module.login.R;

/**
 * Binding for the password login page; back and forget-password clicks go to the view model.
 */
public abstract class FragmentLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLoginPwd;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNum;

  /**
   * Assign it through setViewModel; the subclass then rebinds the back and forget-password
   * listeners from it.
   */
  @Bindable
  public LoginViewModel mViewModel;

  public FragmentLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoginPwd, EditText etPassword, EditText etPhoneNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginPwd = btnLoginPwd;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
  }

  /**
   * Passing null removes both click handlers on the next binding pass.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only gets its layout
    // parameters from it.
    return ViewDataBinding.<FragmentLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoginPasswordBinding bind(@NonNull View view) {
    // For a view that was already inflated from fragment_login_password.
    return (FragmentLoginPasswordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login_password);
  }
}
