/*
 * Declares the typed handle for the activity_custom_pattern layout, which exposes no view fields
 * and one bindable CustomPatternViewModel. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with that layout, using DataBindingUtil's default component when
 * none is given. The bind overloads cast the result of ViewDataBinding.bind to this type. Setting
 * the view model is abstract, so writing the field and scheduling a refresh is left to the
 * concrete subclass.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pattern.CustomPatternViewModel;

public abstract class CustomPatternActivityBinding extends ViewDataBinding {
  /**
   * Read back through getPattern; only the subclass's setPattern assigns it.
   */
  @Bindable
  public CustomPatternViewModel pattern;

  /**
   * No views are exposed by ID, so only the component, root and local field count pass on to
   * ViewDataBinding.
   */
  public CustomPatternActivityBinding(Object _n_newComponent, View _root,
      int _n_localFieldCount) {
    super(_n_newComponent, _root, _n_localFieldCount);
  }

  /**
   * Implementations are expected to store the model and request a rebind so the layout's
   * expressions see it.
   */
  public abstract void setPattern(@Nullable CustomPatternViewModel pattern);

  @Nullable
  public CustomPatternViewModel getPattern() {
    return pattern;
  }

  @NonNull
  public static CustomPatternActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomPatternActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPatternActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_pattern, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomPatternActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so no container's layout parameters are applied to
    // the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_pattern, null, false, component);
  }

  public static CustomPatternActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomPatternActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_custom_pattern.
    return (CustomPatternActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_custom_pattern);
  }
}
