package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galletor.library.widget.indicator.IndicatorView;
import com.galletor.module.data.R;

import d.o0_2;
import d.q0_2;

/**
 * Binding for the report list dialog: a pager and its indicator, with no variables.
 */
public abstract class DialogReportListBinding extends ViewDataBinding {
  @o0_2
  public final IndicatorView indicator;

  @o0_2
  public final ViewPager2 viewPager;

  public DialogReportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorView indicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @o0_2
  public static DialogReportListBinding inflate(@o0_2 LayoutInflater inflater) {
    // Inflates with the default binding component.
    return inflate(inflater, androidx.databinding.n_2.i());
  }

  @o0_2
  public static DialogReportListBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.n_2.i());
  }

  @Deprecated
  @o0_2
  public static DialogReportListBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
    // The resource name is spelled "dailog"; renaming the layout must also update these
    // references.
    return (DialogReportListBinding)ViewDataBinding.c0(inflater, R.layout.dailog_report_list, root, attachToRoot, component);
  }

  @Deprecated
  @o0_2
  public static DialogReportListBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    // Inflates without a parent, so layout params from a parent are not applied.
    return (DialogReportListBinding)ViewDataBinding.c0(inflater, R.layout.dailog_report_list, null, false, component);
  }

  public static DialogReportListBinding bind(@o0_2 View view) {
    return bind(view, androidx.databinding.n_2.i());
  }

  @Deprecated
  public static DialogReportListBinding bind(@o0_2 View view, @q0_2 Object component) {
    // Binds an existing view of this layout.
    return (DialogReportListBinding)ViewDataBinding.s(component, view, R.layout.dailog_report_list);
  }
}
