/*
 * Base binding for the fragment_set_pwd layout, exposing the reset button and the two new-password
 * fields and holding a LoginViewModel variable. The subclass constructor supplies the mapped
 * views, and setViewModel is left abstract so the subclass records and schedules the change.
 * getViewModel returns the stored mViewModel. The inflate and bind overloads all target the
 * fragment_set_pwd layout id and default the component to DataBindingUtil.getDefaultComponent().
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.login.R;

import app.login.LoginViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentSetPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResetPwd;

  @NonNull
  public final EditText etPasswordNew;

  @NonNull
  public final EditText etPasswordNewAgain;

  @Bindable
  public LoginViewModel mViewModel;

  /**
   * The two EditText arguments are the password field and then the repeat password field, in that
   * order.
   */
  public FragmentSetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResetPwd, EditText etPasswordNew, EditText etPasswordNewAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPwd = btnResetPwd;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordNewAgain = etPasswordNewAgain;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPwdBinding>inflateInternal(inflater, R.layout.fragment_set_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPwdBinding>inflateInternal(inflater, R.layout.fragment_set_pwd, null, false, component);
  }

  public static FragmentSetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_set_pwd, because that layout id
    // picks the binding class.
    return (FragmentSetPwdBinding)bind(component, view, R.layout.fragment_set_pwd);
  }
}
