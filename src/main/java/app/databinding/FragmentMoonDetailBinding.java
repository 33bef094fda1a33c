/*
 * Holds typed references to the views of the fragment_moon_detail layout, including a calendar,
 * two line charts and nine info text views. It also holds eight bindable values: boxed Integers,
 * Strings and a ReportDetailViewModel. Each setter is abstract and is supplied by a concrete
 * binding. Each getter returns whatever its m-prefixed field currently holds, which is null until
 * something stores a value. Static inflate and bind helpers create or attach an instance for this
 * layout through ViewDataBinding.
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

import com.galletor.library.widget.calendar.CustomCalendar;
import com.galletor.module.data.R;
import com.github.mikephil.charting.charts.LineChart;

import app.report.ReportDetailViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentMoonDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moonIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CustomCalendar calendar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LineChart trendChart;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView infoOne;

  @NonNull
  public final TextView infoTwo;

  @NonNull
  public final TextView infoThree;

  @NonNull
  public final TextView infoFour;

  @NonNull
  public final TextView infoFive;

  @NonNull
  public final TextView infoSix;

  @NonNull
  public final TextView infoSeven;

  @NonNull
  public final TextView infoEight;

  @NonNull
  public final TextView infoNine;

  /**
   * The boxed Integer and String values below may all be null. The getters return them as stored,
   * with no defaults or unboxing.
   */
  @Bindable
  public Integer mMoonAge;

  @Bindable
  public String mPhaseName;

  @Bindable
  public Integer mNextDays;

  @Bindable
  public Integer mCycleCount;

  @Bindable
  public Integer mIllumination;

  @Bindable
  public String mSubtitle;

  /**
   * Same view model type that the day detail binding holds as dayData.
   */
  @Bindable
  public ReportDetailViewModel mMoonData;

  @Bindable
  public String mDetailText;

  /**
   * The views are passed in already located and are stored in final fields, so the references
   * cannot be swapped after construction. _localFieldCount goes straight to ViewDataBinding.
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

  /**
   * Abstract setter. The concrete binding decides how the value is stored and whether it schedules
   * a rebind.
   */
  public abstract void setMoonAge(@Nullable Integer moonAge);

  @Nullable
  public Integer getMoonAge() {
    return mMoonAge;
  }

  public abstract void setPhaseName(@Nullable String phaseName);

  @Nullable
  public String getPhaseName() {
    return mPhaseName;
  }

  public abstract void setNextDays(@Nullable Integer nextDays);

  @Nullable
  public Integer getNextDays() {
    return mNextDays;
  }

  public abstract void setCycleCount(@Nullable Integer cycleCount);

  @Nullable
  public Integer getCycleCount() {
    return mCycleCount;
  }

  public abstract void setIllumination(@Nullable Integer illumination);

  @Nullable
  public Integer getIllumination() {
    return mIllumination;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setMoonData(@Nullable ReportDetailViewModel moonData);

  @Nullable
  public ReportDetailViewModel getMoonData() {
    return mMoonData;
  }

  public abstract void setDetailText(@Nullable String detailText);

  @Nullable
  public String getDetailText() {
    return mDetailText;
  }

  /**
   * Inflates a detached copy of fragment_moon_detail with the default binding component.
   */
  @NonNull
  public static FragmentMoonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the caller must add the root to a container
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moon_detail, null, false, component);
  }

  /**
   * When root is given, the root view takes layout params from it, and attachToRoot controls
   * whether it is also added.
   */
  @NonNull
  public static FragmentMoonDetailBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoonDetailBinding inflateAttachedWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moon_detail, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from fragment_moon_detail. The cast assumes the view came from
   * that layout.
   */
  public static FragmentMoonDetailBinding bindView(@NonNull View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoonDetailBinding bindViewWith(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMoonDetailBinding)ViewDataBinding.bind(component, view, R.layout.fragment_moon_detail);
  }
}
