/*
 * Declares the typed view holder for the report detail screen. It exposes the four period rows and
 * the fragment container found by id, and holds the bindable view model. Its static factories
 * either inflate R.layout.activity_report_detail or wrap an already inflated view, always through
 * ViewDataBinding, which returns the concrete subclass for that layout. setViewModel is left to
 * that subclass so it can mark its bindings dirty.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.report.ReportDetailViewModel;

import com.galletor.module.data.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityReportDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dayLayout;

  @NonNull
  public final RelativeLayout moonLayout;

  @NonNull
  public final RelativeLayout quarterLayout;

  @NonNull
  public final RelativeLayout weekLayout;

  @NonNull
  public final FrameLayout reportFragment;

  @androidx.databinding.Bindable
  public ReportDetailViewModel mViewModel;

  /**
   * Receives views the subclass has already located by id; _localFieldCount is the number of
   * observable slots the subclass tracks for change listeners.
   */
  public ActivityReportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dayLayout, RelativeLayout moonLayout, RelativeLayout quarterLayout,
      RelativeLayout weekLayout, FrameLayout reportFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayLayout = dayLayout;
    this.moonLayout = moonLayout;
    this.quarterLayout = quarterLayout;
    this.weekLayout = weekLayout;
    this.reportFragment = reportFragment;
  }

  public abstract void setViewModel(@Nullable ReportDetailViewModel viewModel);

  @Nullable
  public ReportDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The non-deprecated factories fall back to whatever component was registered with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityReportDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return (ActivityReportDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.activity_report_detail rather than inflating a new
   * tree.
   */
  public static ActivityReportDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReportDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_report_detail);
  }
}
