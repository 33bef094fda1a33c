package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.report.ReportDetailViewModel;

import com.galletor.module.data.R;

import d.o0_2;
import d.q0_2;

/**
 * Binding for the report detail screen with four tab headers and a fragment container.
 */
public abstract class ActivityReportDetailBinding extends ViewDataBinding {
  @o0_2
  public final RelativeLayout dayLayout;

  @o0_2
  public final RelativeLayout moonLayout;

  @o0_2
  public final RelativeLayout quarterLayout;

  @o0_2
  public final RelativeLayout weekLayout;

  @o0_2
  public final FrameLayout reportFragment;

  /**
   * The view model supplies the selected tab and the title model for the included header.
   */
  @androidx.databinding.c_2
  public ReportDetailViewModel mViewModel;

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

  /**
   * Implementations mark the view model dirty and request a rebind; observed tab changes then
   * arrive through the listener.
   */
  public abstract void setViewModel(@q0_2 ReportDetailViewModel viewModel);

  @q0_2
  public ReportDetailViewModel getViewModel() {
    return mViewModel;
  }

  @o0_2
  public static ActivityReportDetailBinding inflate(@o0_2 LayoutInflater inflater) {
    // Inflates with the default binding component.
    return inflate(inflater, androidx.databinding.n_2.i());
  }

  @o0_2
  public static ActivityReportDetailBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.n_2.i());
  }

  @Deprecated
  @o0_2
  public static ActivityReportDetailBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
    // The cast is valid only for the report detail layout.
    return (ActivityReportDetailBinding)ViewDataBinding.c0(inflater, R.layout.activity_report_detail, root, attachToRoot, component);
  }

  @Deprecated
  @o0_2
  public static ActivityReportDetailBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    return (ActivityReportDetailBinding)ViewDataBinding.c0(inflater, R.layout.activity_report_detail, null, false, component);
  }

  public static ActivityReportDetailBinding bind(@o0_2 View view) {
    return bind(view, androidx.databinding.n_2.i());
  }

  @Deprecated
  public static ActivityReportDetailBinding bind(@o0_2 View view, @q0_2 Object component) {
    // Binds an existing view of this layout without inflating.
    return (ActivityReportDetailBinding)ViewDataBinding.s(component, view, R.layout.activity_report_detail);
  }
}
