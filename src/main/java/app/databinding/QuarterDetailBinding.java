/*
 * Abstract base for the quarter detail binding: it declares eight bindable variables with plain
 * getters and abstract setters, keeps final references to the layout's views passed in by a
 * subclass constructor, and offers static ways to inflate or bind layout fragment_quarter_detail.
 * The static methods end in ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil's default component when none is given, and cast the result to this type. The
 * setters are left to the subclass, which writes these fields and turns them into view updates.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.report.ReportDetailViewModel;
import com.galletor.library.widget.calendar.CustomCalendar;
import com.github.mikephil.charting.charts.LineChart;

public abstract class QuarterDetailBinding extends ViewDataBinding {
    // Variables
    @androidx.databinding.Bindable
    public Integer quarter;

    /**
     * Like quarter above, each variable is a public field that the subclass setters assign; the
     * matching getter returns it directly and is null until a setter or setVariable runs.
     */
    @androidx.databinding.Bindable
    public String subtitle;

    @androidx.databinding.Bindable
    public String info;

    @androidx.databinding.Bindable
    public Integer goodTime;

    @androidx.databinding.Bindable
    public Integer time;

    @androidx.databinding.Bindable
    public Integer lowTime;

    @androidx.databinding.Bindable
    public String title;

    /**
     * Set through setVariable with BR.viewModel.
     */
    @androidx.databinding.Bindable
    public ReportDetailViewModel viewModel;

    // Setters
    public abstract void setQuarter(@Nullable Integer quarter);

    @Nullable
    public Integer getQuarter() {
        return quarter;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setInfo(@Nullable String info);

    @Nullable
    public String getInfo() {
        return info;
    }

    public abstract void setGoodTime(@Nullable Integer goodTime);

    @Nullable
    public Integer getGoodTime() {
        return goodTime;
    }

    public abstract void setTime(@Nullable Integer time);

    @Nullable
    public Integer getTime() {
        return time;
    }

    public abstract void setLowTime(@Nullable Integer lowTime);

    @Nullable
    public Integer getLowTime() {
        return lowTime;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setViewModel(@Nullable ReportDetailViewModel viewModel);

    @Nullable
    public ReportDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The subclass fills these parameters from the array mapBindings built, so their order fixes
     * which slot each view must come from. Some names change on the way: btnLift becomes btnLeft,
     * calendarQuarter becomes calendar, lineChartClear and lineChartTime become clearChart and
     * timeChart, and the tv-prefixed views become goodTimeInfo, infoOneView, infoTwoView,
     * lowTimeInfo, titleOneView and titleTwoView.
     */
    public QuarterDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView btnLift, ImageView btnRight, CustomCalendar calendarQuarter,
        ConstraintLayout layout1, ConstraintLayout layout2, LineChart lineChartClear,
        LineChart lineChartTime, TextView quarterView, TextView infoView, TextView goodTimeView,
        TextView lowTimeView, TextView tvGoodTimeInfo, TextView tvInfo1, TextView tvInfo2,
        TextView tvLowTimeInfo, TextView timeView, TextView subtitleView, TextView tvTitle1,
        TextView tvTitle2) {
        // _localFieldCount tells the base class how many observable fields to track;
        // QuarterDetailBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLift;
        this.btnRight = btnRight;
        this.calendar = calendarQuarter;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.clearChart = lineChartClear;
        this.timeChart = lineChartTime;
        this.quarterView = quarterView;
        this.infoView = infoView;
        this.goodTimeView = goodTimeView;
        this.lowTimeView = lowTimeView;
        this.goodTimeInfo = tvGoodTimeInfo;
        this.infoOneView = tvInfo1;
        this.infoTwoView = tvInfo2;
        this.lowTimeInfo = tvLowTimeInfo;
        this.timeView = timeView;
        this.subtitleView = subtitleView;
        this.titleOneView = tvTitle1;
        this.titleTwoView = tvTitle2;
    }

    /**
     * From btnLeft to timeChart these views are only stored here;
     * QuarterDetailBindingImpl.executeBindings sets nothing on them.
     */
    @NonNull
    public final ImageView btnLeft;

    @NonNull
    public final ImageView btnRight;

    @NonNull
    public final CustomCalendar calendar;

    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final LineChart clearChart;

    @NonNull
    public final LineChart timeChart;

    /**
     * quarterView, infoView, goodTimeView, lowTimeView, timeView and subtitleView are the
     * inherited views whose text QuarterDetailBindingImpl.executeBindings writes.
     */
    @NonNull
    public final TextView quarterView;

    @NonNull
    public final TextView infoView;

    @NonNull
    public final TextView goodTimeView;

    @NonNull
    public final TextView lowTimeView;

    /**
     * goodTimeInfo through titleTwoView are found by id and are not written by executeBindings.
     */
    @NonNull
    public final TextView goodTimeInfo;

    @NonNull
    public final TextView infoOneView;

    @NonNull
    public final TextView infoTwoView;

    @NonNull
    public final TextView lowTimeInfo;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleOneView;

    @NonNull
    public final TextView titleTwoView;
    /**
     * Inflates fragment_quarter_detail with no parent and without attaching, using
     * DataBindingUtil's default component.
     */
    @NonNull
    public static QuarterDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes parent and attachToParent through unchanged; with attachToParent false the parent
     * only supplies layout parameters and the view is not added to it.
     */
    @NonNull
    public static QuarterDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that was already inflated from fragment_quarter_detail instead of creating new
     * views.
     */
    @Deprecated
    public static QuarterDetailBinding bindWithComponent(@NonNull View root,
        @Nullable Object bindingComponent) {
        return (QuarterDetailBinding)ViewDataBinding.bind(bindingComponent, root, com.galletor.module.data.R.layout.fragment_quarter_detail);
    }
    @Deprecated
    @NonNull
    public static QuarterDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (QuarterDetailBinding)ViewDataBinding.inflateInternal(inflater, com.galletor.module.data.R.layout.fragment_quarter_detail, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static QuarterDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent,
        @Nullable Object bindingComponent) {
        return (QuarterDetailBinding)ViewDataBinding.inflateInternal(inflater, com.galletor.module.data.R.layout.fragment_quarter_detail, parent, attachToParent, bindingComponent);
    }
    /**
     * Shorthand for bindWithComponent with the default component.
     */
    public static QuarterDetailBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
