/*
 * Holds typed references to the views of R.layout.item_custom_info: six views plus a
 * ConstraintLayout root. It also declares six bindable variables: three Integers (defaultValue,
 * maxValue, minValue), a String info and two Booleans (selected, enabled). Each getter returns its
 * public field directly. The matching setters are abstract, so a concrete subclass handles both
 * storing a value and any refresh of the views. The static inflate and bind overloads all resolve
 * to ViewDataBinding helpers for the layout, using DataBindingUtil's default component when none
 * is passed.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

public abstract class ItemCustomInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * All six variables are public and mutable and start as null; assigning a field directly
   * bypasses the abstract setter.
   */
  @Bindable
  public Integer defaultValue;

  @Bindable
  public Integer maxValue;

  @Bindable
  public Integer minValue;

  @Bindable
  public String info;

  @Bindable
  public Boolean selected;

  @Bindable
  public Boolean enabled;

  /**
   * rootLayout arrives as a constructor argument like the other views instead of being kept by a
   * subclass.
   */
  public ItemCustomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, ConstraintLayout rootLayout, TextView tvValue, ImageView ivIcon,
      TextView tvLabel, TextView tvDesc, TextView tvSubtitle) {
    super( _bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.rootLayout = rootLayout;
    this.tvValue = tvValue;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
    this.tvDesc = tvDesc;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Each setter accepts a boxed null; how null reaches the views is decided in the subclass.
   */
  public abstract void setDefaultValue(@Nullable Integer defaultValue);

  public abstract void setMaxValue(@Nullable Integer maxValue);

  public abstract void setMinValue(@Nullable Integer minValue);

  public abstract void setInfo(@Nullable String info);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Integer getDefaultValue() {
    // Returns the field as it stands, which is null before anything writes it; the other five
    // getters work the same way.
    return defaultValue;
  }

  @Nullable
  public Integer getMaxValue() {
    return maxValue;
  }

  @Nullable
  public Integer getMinValue() {
    return minValue;
  }

  @Nullable
  public String getInfo() {
    return info;
  }

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  @Nullable
  public Boolean getEnabled() {
    return enabled;
  }

  @NonNull
  public static ItemCustomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent and attachToRoot false.
    return inflate( inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCustomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the layout is added to root; with false, root
    // only supplies layout params.
    return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemCustomInfoBinding)ViewDataBinding.inflateInternal( inflater, R.layout.item_custom_info, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemCustomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemCustomInfoBinding)ViewDataBinding.inflateInternal( inflater, R.layout.item_custom_info, null, false, bindingComponent);
  }

  public static ItemCustomInfoBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating one.
    return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemCustomInfoBinding)ViewDataBinding.bind( bindingComponent, view, R.layout.item_custom_info);
  }
}
