/*
 * Gives typed access to a forget-password layout's find-password button and phone field, plus the
 * bindable login view model. The static inflate and bind methods create or attach the binding for
 * R.layout.fragment_forget with the default component.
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
 * Binding for the forget-password page: phone field and the send-code button.
 */
public abstract class FragmentForgetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFindPwd;

  @NonNull
  public final EditText etPhoneNum;

  /**
   * Change it through setViewModel, so the subclass marks it dirty and rebinds the back image's
   * listener.
   */
  @Bindable
  public LoginViewModel mViewModel;

  public FragmentForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFindPwd, EditText etPhoneNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFindPwd = btnFindPwd;
    this.etPhoneNum = etPhoneNum;
  }

  /**
   * Passing null clears the back click handler on the next binding pass.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the view is inflated without parent layout parameters.
    return ViewDataBinding.<FragmentForgetBinding>inflateInternal(inflater, R.layout.fragment_forget, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentForgetBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was already inflated from fragment_forget.
    return (FragmentForgetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_forget);
  }
}
