/*
 * Gives typed access to the login layout's agreement check box, the row of other sign-in options
 * and the WeChat image, plus the bindable login view model. The static inflate and bind methods
 * create or attach the binding for R.layout.activity_login using the default binding component.
 */
package app.login.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

import com.galletor.module.login.R;

/**
 * Binding for the login screen: the agreement box, the one-key and WeChat buttons around the login pages.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final ImageView loginWechat;

  /**
   * Set it through setViewModel, which the subclass implements to flag the change and request a
   * rebind.
   */
  @Bindable
  public LoginViewModel mViewModel;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, LinearLayout layoutOther, ImageView loginWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.layoutOther = layoutOther;
    this.loginWechat = loginWechat;
  }

  /**
   * Passing null leaves the one-key image without a click handler after the next binding pass.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was already inflated from activity_login.
    return (ActivityLoginBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
