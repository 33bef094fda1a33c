/*
 * Holds typed references to the four views of R.layout.activity_nick_name, including the included
 * title-bar binding, plus a bindable NickNameViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal for that layout, and both bind overloads end in
 * ViewDataBinding.bind. The variants without a component argument fill in DataBindingUtil's
 * default component. getViewModel only reads mViewModel; storing a value is left to the subclass
 * through the abstract setViewModel.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.IncludeLayoutBackTitleBinding;
import nickname.NickNameViewModel;

import com.galletor.module.home.R;

public abstract class ActivityNickNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final IncludeLayoutBackTitleBinding titleBar;

  @NonNull
  public final TextView tvHint;

  /**
   * Public and mutable; getViewModel returns whatever is held here, which is null before anything
   * writes it.
   */
  @Bindable
  public NickNameViewModel mViewModel;

  public ActivityNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText etNickName, IncludeLayoutBackTitleBinding titleBar,
      TextView tvHint) {
    super( _bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etNickName = etNickName;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model is kept and when views refresh;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable NickNameViewModel viewModel);

  @Nullable
  public NickNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent and attachToRoot false, so the tree
    // is not added to any parent.
    return inflate( inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the inflated tree is added to root; with false,
    // root only supplies layout params.
    return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityNickNameBinding)ViewDataBinding.inflateInternal( inflater, R.layout.activity_nick_name, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityNickNameBinding)ViewDataBinding.inflateInternal( inflater, R.layout.activity_nick_name, null, false, bindingComponent);
  }

  public static ActivityNickNameBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNickNameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityNickNameBinding)ViewDataBinding.bind( bindingComponent, view, R.layout.activity_nick_name);
  }
}
