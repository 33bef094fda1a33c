/*
 * Declares the abstract binding for the layout_pager_report_1 layout. It holds four TextView
 * references that a subclass constructor supplies, and two bindable inputs: a single Integer and
 * an Integer array, whose setters are left abstract. The static inflate and bind factories pass
 * the layout id and a binding component to ViewDataBinding, which creates the concrete binding.
 * The overloads without a component use DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPagerReport1Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  /**
   * In LayoutPagerReport1BindingImpl, setValue sets a dirty bit and requests a rebind, so
   * assigning this public field directly does not refresh the views.
   */
  @Bindable
  public Integer mValue;

  /**
   * Only entries 0 to 3 are read when the implementation renders the four TextViews.
   */
  @Bindable
  public Integer[] mValues;

  public LayoutPagerReport1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
  }

  public abstract void setValue(@Nullable Integer value);

  @Nullable
  public Integer getValue() {
    return mValue;
  }

  public abstract void setValues(@Nullable Integer[] values);

  @Nullable
  public Integer[] getValues() {
    return mValues;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters, following LayoutInflater's
   * rules, and the inflated view is not added to it.
   */
  @NonNull
  public static LayoutPagerReport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPagerReport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.galletor.module.data.R.layout.layout_pager_report_1, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPagerReport1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPagerReport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.galletor.module.data.R.layout.layout_pager_report_1, null, false, component);
  }

  /**
   * Expects the root of an inflated layout_pager_report_1; ViewDataBinding.bind looks up the
   * binding for that layout id, and the result is cast to this type.
   */
  public static LayoutPagerReport1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPagerReport1Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPagerReport1Binding)ViewDataBinding.bind(component, view, com.galletor.module.data.R.layout.layout_pager_report_1);
  }
}
