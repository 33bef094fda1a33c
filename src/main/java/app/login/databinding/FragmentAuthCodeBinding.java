/*
 * Abstract binding for the fragment_auth_code layout, exposing a button, four text entry fields, a
 * send TextView and a LoginViewModel variable. The views arrive through the constructor from the
 * subclass, which finds them by slot index. Static inflate and bind factories follow one pattern:
 * the short overloads add DataBindingUtil's default component and delegate to the deprecated ones,
 * which use R.layout.fragment_auth_code. Subclasses implement setViewModel and store into
 * mViewModel, which getViewModel returns.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

import com.galletor.module.login.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentAuthCodeBinding extends ViewDataBinding {

  /**
   * No binding expression in the subclass sets anything on this button; it is exposed only as a
   * reference.
   */
  @NonNull
  public final Button btnAuthCode;

  /**
   * The four code fields are each located by view ID in the subclass, using slots 4 to 7.
   */
  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  /**
   * The subclass binds this view's text to the view model's resendText and its enabled state to
   * resendEnabled.
   */
  @NonNull
  public final TextView tvSend;

  @Bindable
  public LoginViewModel mViewModel;

  public FragmentAuthCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAuthCode, EditText etCode1, EditText etCode2, EditText etCode3, EditText etCode4,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuthCode = btnAuthCode;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.tvSend = tvSend;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, inflation uses a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthCodeBinding>inflateInternal(inflater, R.layout.fragment_auth_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthCodeBinding>inflateInternal(inflater, R.layout.fragment_auth_code, null, false, component);
  }

  public static FragmentAuthCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was made from fragment_auth_code.
    return (FragmentAuthCodeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_auth_code);
  }
}
