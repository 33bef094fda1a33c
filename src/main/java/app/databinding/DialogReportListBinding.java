/*
 * Declares the typed holder for R.layout.dailog_report_list, exposing a ViewPager2 and an
 * IndicatorView found by id, with no bindable variables. Its static factories inflate the layout,
 * with or without a parent, or wrap an already inflated view. Each goes through ViewDataBinding so
 * the concrete subclass for the layout is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galletor.library.widget.indicator.IndicatorView;
import com.galletor.module.data.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogReportListBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views come in the order indicator, then viewPager, which the subclass must match when passing
   * its mapped slots.
   */
  public DialogReportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorView indicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil; when attachToRoot is true the
    // inflated root is added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogReportListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dailog_report_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the root view to a hierarchy.
    return (DialogReportListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dailog_report_list, null, false, component);
  }

  /**
   * Attaches to an existing view inflated from this layout instead of inflating a new tree.
   */
  public static DialogReportListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReportListBinding)ViewDataBinding.bind(component, view, R.layout.dailog_report_list);
  }
}
