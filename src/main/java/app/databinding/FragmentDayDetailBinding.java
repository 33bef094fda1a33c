package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.library.widget.progress.RoundProgress;
import com.galletor.module.data.R;
import com.galletor.module.data.widget.ContinueSlideScrollView;
import com.galletor.module.data.widget.ScrollLinearLayout;

import app.report.ReportDetailViewModel;
import d.o0_2;
import d.q0_2;

/**
 * Binding for the fragment_day_detail layout; most views are exposed for code, and only expanded
 * drives view state here.
 */
public abstract class FragmentDayDetailBinding extends ViewDataBinding {
  @o0_2
  public final ImageView expandButton;

  /**
   * Calendar views come from the haibin calendar library and are handled by code, not by bindings.
   */
  @o0_2
  public final com.haibin.calendarview.CalendarLayout calendarLayout;

  @o0_2
  public final com.haibin.calendarview.CalendarView calendarView;

  @o0_2
  public final ConstraintLayout summaryLayout;

  @o0_2
  public final ConstraintLayout detailLayout;

  @o0_2
  public final ScrollLinearLayout scrollContent;

  @o0_2
  public final ConstraintLayout featureLayout;

  @o0_2
  public final ConstraintLayout chartLayout;

  @o0_2
  public final RecyclerView dataList;

  @o0_2
  public final RoundProgress progressView;

  @o0_2
  public final ContinueSlideScrollView scrollView;

  @o0_2
  public final TextView subtitleView;

  @o0_2
  public final TextView fglValueView;

  @o0_2
  public final TextView infoView;

  @o0_2
  public final TextView secondInfoView;

  @o0_2
  public final TextView jylValueView;

  @o0_2
  public final TextView titleOneView;

  @o0_2
  public final TextView titleTwoView;

  @o0_2
  public final View iconView;

  /**
   * Boxed, so it may be null; the implementation treats null as false.
   */
  @Bindable
  public Boolean expanded;

  /**
   * Bindable, but the implementation's setter only stores it and triggers no rebind.
   */
  @Bindable
  public ReportDetailViewModel dayData;

  /**
   * The argument order must match the casts in the implementation constructor, which picks each
   * view by bindings index.
   */
  public FragmentDayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandButton, com.haibin.calendarview.CalendarLayout calendarLayout,
      com.haibin.calendarview.CalendarView calendarView, ConstraintLayout summaryLayout,
      ConstraintLayout detailLayout, ScrollLinearLayout scrollContent,
      ConstraintLayout featureLayout, ConstraintLayout chartLayout, RecyclerView dataList,
      RoundProgress progressView, ContinueSlideScrollView scrollView, TextView subtitleView,
      TextView fglValueView, TextView infoView, TextView secondInfoView, TextView jylValueView,
      TextView titleOneView, TextView titleTwoView, View iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandButton = expandButton;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.summaryLayout = summaryLayout;
    this.detailLayout = detailLayout;
    this.scrollContent = scrollContent;
    this.featureLayout = featureLayout;
    this.chartLayout = chartLayout;
    this.dataList = dataList;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.subtitleView = subtitleView;
    this.fglValueView = fglValueView;
    this.infoView = infoView;
    this.secondInfoView = secondInfoView;
    this.jylValueView = jylValueView;
    this.titleOneView = titleOneView;
    this.titleTwoView = titleTwoView;
    this.iconView = iconView;
  }

  public abstract void setExpanded(@q0_2 Boolean expanded);

  @q0_2
  public Boolean getExpanded() {
    return expanded;
  }

  public abstract void setDayData(@q0_2 ReportDetailViewModel dayData);

  @q0_2
  public ReportDetailViewModel getDayData() {
    return dayData;
  }

  @o0_2
  public static FragmentDayDetailBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @o0_2
  public static FragmentDayDetailBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    // Inflates unattached with a null parent, so the caller must add the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_day_detail, null, false, component);
  }

  @o0_2
  public static FragmentDayDetailBinding inflateAttached(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    return inflateAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @o0_2
  public static FragmentDayDetailBinding inflateAttachedWith(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
    // With attachToRoot false the root is used only for layout parameters and the view is not
    // added.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_day_detail, root, attachToRoot, component);
  }

  public static FragmentDayDetailBinding bindView(@o0_2 View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDayDetailBinding bindViewWith(@o0_2 View view,
      @q0_2 Object component) {
    // Binds an already inflated view; the cast fails if the view was not inflated from
    // fragment_day_detail.
    return (FragmentDayDetailBinding)ViewDataBinding.bind(component, view, R.layout.fragment_day_detail);
  }
}
