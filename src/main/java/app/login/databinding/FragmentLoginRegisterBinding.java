/*
 * Abstract data-binding class for the fragment_login_register layout. It exposes the phone field,
 * the get-code button and the password-login text view as final fields, and it holds the bindable
 * view model. The generated subclass supplies setViewModel and the rebind logic. The inflate and
 * bind methods create instances through ViewDataBinding with the default binding component.
 */
package app.login.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

import com.galletor.module.login.R;

/**
 * Binding for the SMS code login page: phone field, get-code button and the link to password login.
 */
public abstract class FragmentLoginRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final TextView btnLoginPwd;

  @NonNull
  public final EditText etPhoneNum;

  /**
   * Holds whatever was last passed to setViewModel. It stays null until that call, so getViewModel
   * can return null.
   */
  @Bindable
  public LoginViewModel mViewModel;

  public FragmentLoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetCode, TextView btnLoginPwd, EditText etPhoneNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnLoginPwd = btnLoginPwd;
    this.etPhoneNum = etPhoneNum;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentLoginRegisterBinding>inflateInternal(inflater, R.layout.fragment_login_register, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoginRegisterBinding bind(@NonNull View view) {
    // The cast expects view to be the root of fragment_login_register, because the layout id tells
    // the library which binding class to build.
    return (FragmentLoginRegisterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login_register);
  }
}
