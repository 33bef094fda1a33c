/*
 * Typed binding for the include_layout_back_title layout, exposing one bindable BaseViewModel
 * variable and no view fields. The static inflate and bind overloads resolve the default
 * component, inflate or bind the layout through ViewDataBinding and cast the result to this type.
 * getViewModel returns the stored variable, while writing it is left to the concrete subclass
 * through setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.library.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.viewmodel.BaseViewModel;

public abstract class IncludeLayoutBackTitleBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setViewModel; stays null until one is set.
   */
  @Bindable
  public BaseViewModel viewModel;

  /**
   * @param localFieldId The number of observed fields.
   * @param bindingComponent The binding component (or null).
   * @param rootView The root view of the layout.
   */
  public IncludeLayoutBackTitleBinding(Object bindingComponent, View rootView,
      int localFieldId) {
    // localFieldId is the number of observable fields the subclass registers for change tracking.
    super(bindingComponent, rootView, localFieldId);
  }

  @NonNull
  public static IncludeLayoutBackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeLayoutBackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: null parent, not attached, so the caller places the returned root.
    return (IncludeLayoutBackTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_back_title, null, false, component);
  }

  @NonNull
  public static IncludeLayoutBackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeLayoutBackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeLayoutBackTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_back_title, root, attachToRoot, component);
  }

  public static IncludeLayoutBackTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLayoutBackTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated include_layout_back_title tree instead of inflating a new one.
    return (IncludeLayoutBackTitleBinding)ViewDataBinding.bind(component, view, R.layout.include_layout_back_title);
  }

  @Nullable
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations store the value and schedule a rebind so the views reflect the new view model.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
