/*
 * Entry points for obtaining a binding for the dialog_success_create layout, either by inflating
 * it or by binding a view that is already inflated. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so the data
 * binding mapper for that layout chooses the concrete subclass returned. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.login.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogSuccessCreateBinding extends ViewDataBinding {
  /**
   * Subclasses pass the number of observable local fields they track; for this layout the
   * implementation passes 0.
   */
  public DialogSuccessCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSuccessCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSuccessCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccessCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSuccessCreateBinding>inflateInternal(inflater, R.layout.dialog_success_create, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSuccessCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DialogSuccessCreateBinding>inflateInternal(inflater, R.layout.dialog_success_create, null, false, component);
  }

  public static DialogSuccessCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSuccessCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSuccessCreateBinding)bind(component, view, R.layout.dialog_success_create);
  }
}
