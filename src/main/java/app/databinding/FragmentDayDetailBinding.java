/*
 * Holds typed references to the views of the fragment_day_detail layout, plus two bindable
 * variables: expanded and dayData. Static inflate and bind helpers create an instance from that
 * layout through ViewDataBinding. The concrete subclass implements the abstract setters and pushes
 * the values into the views. Callers inflate or bind first and then set variables. Every view
 * field is final and is filled once, in the constructor.
 */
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentDayDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final com.haibin.calendarview.CalendarLayout calendarLayout;

  @NonNull
  public final com.haibin.calendarview.CalendarView calendarView;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ScrollLinearLayout scrollContent;

  @NonNull
  public final ConstraintLayout featureLayout;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final RoundProgress progressView;

  @NonNull
  public final ContinueSlideScrollView scrollView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView fglValueView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView secondInfoView;

  @NonNull
  public final TextView jylValueView;

  @NonNull
  public final TextView titleOneView;

  @NonNull
  public final TextView titleTwoView;

  @NonNull
  public final View iconView;

  /**
   * Backing value for getExpanded, written by the subclass setter, which also schedules a rebind.
   * It may be null, and a null value is bound as collapsed.
   */
  @Bindable
  public Boolean expanded;

  /**
   * Kept for callers through getDayData. The binding pass of this layout reads only expanded.
   */
  @Bindable
  public ReportDetailViewModel dayData;

  /**
   * Receives each view already located by the subclass and keeps it in a final field.
   * _localFieldCount is the number of observable fields to track, and it is handed to
   * ViewDataBinding unchanged.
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

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind, so
   * views update on the next binding pass rather than immediately.
   */
  public abstract void setExpanded(@Nullable Boolean expanded);

  @Nullable
  public Boolean getExpanded() {
    return expanded;
  }

  public abstract void setDayData(@Nullable ReportDetailViewModel dayData);

  @Nullable
  public ReportDetailViewModel getDayData() {
    return dayData;
  }

  /**
   * Inflates a detached copy of the layout (no parent, not attached) using the default binding
   * component.
   */
  @NonNull
  public static FragmentDayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params are not resolved from any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_day_detail, null, false, component);
  }

  /**
   * Use this when a parent is known: the root takes its layout params from root, and with
   * attachToRoot true it is also added to it.
   */
  @NonNull
  public static FragmentDayDetailBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDayDetailBinding inflateAttachedWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_day_detail, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from fragment_day_detail. The cast assumes the layout matches
   * this class.
   */
  public static FragmentDayDetailBinding bindView(@NonNull View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDayDetailBinding bindViewWith(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDayDetailBinding)ViewDataBinding.bind(component, view, R.layout.fragment_day_detail);
  }
}
