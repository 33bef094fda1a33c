/*
 * Abstract binding for the activity_complete_info layout that holds the included back/title bar
 * binding and an InfoViewModel variable. Static inflate and bind factories build it from a
 * LayoutInflater or an existing view. The shorter overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_complete_info. Subclasses implement setViewModel and
 * are expected to store into mViewModel, which getViewModel reads back.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.IncludeLayoutBackTitleBinding;

import com.galletor.module.login.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import login.InfoViewModel;

public abstract class ActivityCompleteInfoBinding extends ViewDataBinding {

  @NonNull
  public final IncludeLayoutBackTitleBinding titleBar;

  @Bindable
  public InfoViewModel mViewModel;

  public ActivityCompleteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLayoutBackTitleBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the two-argument overload inflates with a null root and attachToRoot
    // false, and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleteInfoBinding>inflateInternal(inflater, R.layout.activity_complete_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleteInfoBinding>inflateInternal(inflater, R.layout.activity_complete_info, null, false, component);
  }

  public static ActivityCompleteInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this view was made from activity_complete_info.
    return (ActivityCompleteInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_complete_info);
  }
}
