/*
 * Declares the abstract binding for the fragment_week_detail layout. It holds final references to
 * the calendar views, week chart, scroll view, the two section layouts and the title, time and
 * icon views, plus three bindable inputs: an Integer position, a String text and a
 * ReportDetailViewModel. A subclass constructor supplies every view reference, and the setters are
 * abstract so the implementation can flag changes for its rebind. The static inflate and bind
 * factories pass the fragment_week_detail layout id to ViewDataBinding, using DataBindingUtil's
 * default component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.report.ReportDetailViewModel;

import com.galletor.library.widget.chart.WeekChartView;
import com.galletor.module.data.widget.ContinueSlideScrollView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public abstract class WeekDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLift;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final WeekChartView chartWeek;

  @NonNull
  public final ImageView ivAm;

  @NonNull
  public final ImageView ivPm;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ContinueSlideScrollView scrollView;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTimeAverageAm;

  @NonNull
  public final TextView tvTimeAveragePm;

  @NonNull
  public final TextView tvTimeLowAm;

  @NonNull
  public final TextView tvTimeLowPm;

  @NonNull
  public final TextView tvTitleFirst;

  @NonNull
  public final TextView tvTitleSecond;

  /**
   * The implementation turns this into the tvValue text. A negative value switches that view to a
   * placeholder and hides one other view, and null is treated as 0.
   */
  @Bindable
  public Integer mPosition;

  /**
   * The implementation writes this same string into two separate TextViews.
   */
  @Bindable
  public String mText;

  @Bindable
  public ReportDetailViewModel mModel;

  /**
   * Parameter order must match the casts in the implementing constructor, which takes each view
   * from a fixed slot of the mapped bindings array.
   */
  public WeekDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLift, ImageView btnRight, CalendarLayout calendarLayout,
      CalendarView calendarView, WeekChartView chartWeek, ImageView ivAm, ImageView ivPm,
      ConstraintLayout layoutFirst, ConstraintLayout layoutSecond,
      ContinueSlideScrollView scrollView, TextView tvValue, TextView tvInfo,
      TextView tvTimeAverageAm, TextView tvTimeAveragePm, TextView tvTimeLowAm,
      TextView tvTimeLowPm, TextView tvTitleFirst, TextView tvTitleSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLift = btnLift;
    this.btnRight = btnRight;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.chartWeek = chartWeek;
    this.ivAm = ivAm;
    this.ivPm = ivPm;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.scrollView = scrollView;
    this.tvValue = tvValue;
    this.tvInfo = tvInfo;
    this.tvTimeAverageAm = tvTimeAverageAm;
    this.tvTimeAveragePm = tvTimeAveragePm;
    this.tvTimeLowAm = tvTimeLowAm;
    this.tvTimeLowPm = tvTimeLowPm;
    this.tvTitleFirst = tvTitleFirst;
    this.tvTitleSecond = tvTitleSecond;
  }

  /**
   * Left abstract so the implementation can mark the position as changed and schedule a rebind;
   * getPosition only returns the field.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setModel(@Nullable ReportDetailViewModel model);

  @Nullable
  public ReportDetailViewModel getModel() {
    return mModel;
  }

  /**
   * Delegates with DataBindingUtil's default component; the data binding framework picks the
   * concrete class for fragment_week_detail.
   */
  @NonNull
  public static WeekDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.galletor.module.data.R.layout.fragment_week_detail, root, attachToRoot, component);
  }

  @NonNull
  public static WeekDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.galletor.module.data.R.layout.fragment_week_detail, null, false, component);
  }

  /**
   * Expects the root view of an inflated fragment_week_detail; the binding that ViewDataBinding
   * returns is cast to this type.
   */
  public static WeekDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeekDetailBinding)ViewDataBinding.bind(component, view, com.galletor.module.data.R.layout.fragment_week_detail);
  }
}
