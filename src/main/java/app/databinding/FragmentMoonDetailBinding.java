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

import com.galletor.library.widget.calendar.CustomCalendar;
import com.galletor.module.data.R;
import com.github.mikephil.charting.charts.LineChart;

import app.report.ReportDetailViewModel;
import d.o0_2;
import d.q0_2;

/**
 * Binding for the fragment_moon_detail layout; it declares the bindable moon values and the
 * exposed views, and the setters are left to a subclass.
 */
public abstract class FragmentMoonDetailBinding extends ViewDataBinding {
  @o0_2
  public final ImageView moonIcon;

  @o0_2
  public final ImageView backIcon;

  @o0_2
  public final CustomCalendar calendar;

  @o0_2
  public final ConstraintLayout topLayout;

  @o0_2
  public final ConstraintLayout bottomLayout;

  /**
   * Both charts come from the MPAndroidChart library and are filled from code, not by bindings.
   */
  @o0_2
  public final LineChart lineChart;

  @o0_2
  public final LineChart trendChart;

  @o0_2
  public final TextView titleView;

  @o0_2
  public final TextView dateView;

  @o0_2
  public final TextView valueView;

  /**
   * Nine info text views are exposed in order one to nine; their meaning is set by the layout and
   * the code that fills them.
   */
  @o0_2
  public final TextView infoOne;

  @o0_2
  public final TextView infoTwo;

  @o0_2
  public final TextView infoThree;

  @o0_2
  public final TextView infoFour;

  @o0_2
  public final TextView infoFive;

  @o0_2
  public final TextView infoSix;

  @o0_2
  public final TextView infoSeven;

  @o0_2
  public final TextView infoEight;

  @o0_2
  public final TextView infoNine;

  /**
   * The Integer values are boxed and may be null until set.
   */
  @Bindable
  public Integer moonAge;

  @Bindable
  public String phaseName;

  @Bindable
  public Integer nextDays;

  @Bindable
  public Integer cycleCount;

  @Bindable
  public Integer illumination;

  @Bindable
  public String subtitle;

  /**
   * Held as ReportDetailViewModel, the same type used by the day detail binding.
   */
  @Bindable
  public ReportDetailViewModel moonData;

  @Bindable
  public String detailText;

  /**
   * The argument order must match the order an implementation passes views from its bindings
   * array.
   */
  public FragmentMoonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView moonIcon, ImageView backIcon, CustomCalendar calendar,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, LineChart lineChart,
      LineChart trendChart, TextView titleView, TextView dateView, TextView valueView,
      TextView infoOne, TextView infoTwo, TextView infoThree, TextView infoFour, TextView infoFive,
      TextView infoSix, TextView infoSeven, TextView infoEight, TextView infoNine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moonIcon = moonIcon;
    this.backIcon = backIcon;
    this.calendar = calendar;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.lineChart = lineChart;
    this.trendChart = trendChart;
    this.titleView = titleView;
    this.dateView = dateView;
    this.valueView = valueView;
    this.infoOne = infoOne;
    this.infoTwo = infoTwo;
    this.infoThree = infoThree;
    this.infoFour = infoFour;
    this.infoFive = infoFive;
    this.infoSix = infoSix;
    this.infoSeven = infoSeven;
    this.infoEight = infoEight;
    this.infoNine = infoNine;
  }

  public abstract void setMoonAge(@q0_2 Integer moonAge);

  @q0_2
  public Integer getMoonAge() {
    return moonAge;
  }

  public abstract void setPhaseName(@q0_2 String phaseName);

  @q0_2
  public String getPhaseName() {
    return phaseName;
  }

  public abstract void setNextDays(@q0_2 Integer nextDays);

  @q0_2
  public Integer getNextDays() {
    return nextDays;
  }

  public abstract void setCycleCount(@q0_2 Integer cycleCount);

  @q0_2
  public Integer getCycleCount() {
    return cycleCount;
  }

  public abstract void setIllumination(@q0_2 Integer illumination);

  @q0_2
  public Integer getIllumination() {
    return illumination;
  }

  public abstract void setSubtitle(@q0_2 String subtitle);

  @q0_2
  public String getSubtitle() {
    return subtitle;
  }

  public abstract void setMoonData(@q0_2 ReportDetailViewModel moonData);

  @q0_2
  public ReportDetailViewModel getMoonData() {
    return moonData;
  }

  public abstract void setDetailText(@q0_2 String detailText);

  @q0_2
  public String getDetailText() {
    return detailText;
  }

  @o0_2
  public static FragmentMoonDetailBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @o0_2
  public static FragmentMoonDetailBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    // Inflates unattached with a null parent, so the caller must add the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moon_detail, null, false, component);
  }

  @o0_2
  public static FragmentMoonDetailBinding inflateAttached(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    return inflateAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @o0_2
  public static FragmentMoonDetailBinding inflateAttachedWith(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
    // With attachToRoot false the root is used only for layout parameters and the view is not
    // added.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moon_detail, root, attachToRoot, component);
  }

  public static FragmentMoonDetailBinding bindView(@o0_2 View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoonDetailBinding bindViewWith(@o0_2 View view,
      @q0_2 Object component) {
    // Binds an already inflated view; the cast fails if the view was not inflated from
    // fragment_moon_detail.
    return (FragmentMoonDetailBinding)ViewDataBinding.bind(component, view, R.layout.fragment_moon_detail);
  }
}
