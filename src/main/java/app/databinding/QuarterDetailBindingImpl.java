/*
 * Turns seven nullable values, four integers and three strings, into text and visibility on the
 * quarter detail views declared by QuarterDetailBinding and four text views kept here; it also
 * accepts a view model, which setViewModel stores. Each typed setter assigns its inherited field,
 * sets one bit of mDirtyFlags under the object lock, notifies a BR id and requests a rebind, and
 * setVariable routes generic ids to those setters. executeBindings takes and clears the bits,
 * converts the integers to text, and writes only the views whose bits are set. Construction maps
 * the tree into 24 slots and ends with invalidateAll, so the first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import data.BR;
import app.report.ReportDetailViewModel;

public class QuarterDetailBindingImpl extends QuarterDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Fixed slots 11 to 23 for views that have an id but no binding expression; slots 0 to 10 are
     * left for views carrying binding tags.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(com.galletor.module.data.R.id.calendar_quarter, 11);
        VIEWS_WITH_IDS.put(com.galletor.module.data.R.id.btn_lift, 12);
        VIEWS_WITH_IDS.put(com.galletor.module.data.R.id.btn_right, 13);
        VIEWS_WITH_IDS.put(com.galletor.module.data.R.id.layout_1, 14);
        VIEWS_WITH_IDS.put(com.galletor.module.data.R.id.tv_title_1, 15);
        VIEWS_WITH_IDS.put(com.galletor.module.data.R.id.tv_info_1, 16);
        VIEWS_WITH_IDS.put(com.galletor.module.data.R.id.line_chart_clear, 17);
        VIEWS_WITH_IDS.put(com.galletor.module.data.R.id.layout_2, 18);
        VIEWS_WITH_IDS.put(com.galletor.module.data.R.id.tv_title_2, 19);
        VIEWS_WITH_IDS.put(com.galletor.module.data.R.id.tv_info_2, 20);
        VIEWS_WITH_IDS.put(com.galletor.module.data.R.id.line_chart_time, 21);
        VIEWS_WITH_IDS.put(com.galletor.module.data.R.id.tv_low_time_info, 22);
        VIEWS_WITH_IDS.put(com.galletor.module.data.R.id.tv_good_time_info, 23);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Slot 1; shows title.
     */
    @NonNull
    public final TextView infoOne;
    /**
     * Slot 3; hidden when quarter is negative.
     */
    @NonNull
    public final TextView titleOne;
    /**
     * Slot 5; hidden when lowTime is negative.
     */
    @NonNull
    public final TextView infoTwo;
    /**
     * Slot 7; shows title, like infoOne.
     */
    @NonNull
    public final TextView titleTwo;

    public QuarterDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once; 24 is the highest slot used, 23, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, INCLUDES, VIEWS_WITH_IDS));
    }

    public QuarterDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter mapping for the base constructor: 12 and 13 are the buttons, 11 the
        // calendar, 14 and 18 the layouts, 17 and 21 the charts; 2, 8, 6 and 4 become quarterView,
        // infoView, goodTimeView and lowTimeView, and 10 and 9 become timeView and subtitleView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.galletor.library.widget.calendar.CustomCalendar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.github.mikephil.charting.charts.LineChart) bindings[17]
            , (com.github.mikephil.charting.charts.LineChart) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
        );

        // Slots 0 to 10 are exactly the views carrying binding tags; the five kept here and the
        // six inherited ones below each have their tag cleared once found.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoOne = (TextView) bindings[1];
        this.infoOne.setTag(null);
        this.titleOne = (TextView) bindings[3];
        this.titleOne.setTag(null);
        this.infoTwo = (TextView) bindings[5];
        this.infoTwo.setTag(null);
        this.titleTwo = (TextView) bindings[7];
        this.titleTwo.setTag(null);
        this.quarterView.setTag(null);
        this.infoView.setTag(null);
        this.goodTimeView.setTag(null);
        this.lowTimeView.setTag(null);
        this.timeView.setTag(null);
        this.subtitleView.setTag(null);
        // setRootTag 将 binding 与 view 绑定
        setRootTag(root);
        // Last step: replaces the all-ones start value of mDirtyFlags with 0x100 and schedules a
        // pass, so every view is written once before any setter runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Non-zero from any setter or invalidateAll until executeBindings swaps the word to 0;
        // read under the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is part of every mask executeBindings tests, so setting it alone refreshes
            // every view group on the next pass.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyFlagsLocal) {
        // No observable fields are tracked (local field count 0), so there is never a field change
        // to handle.
        return false;
    }

    /**
     * Returns false for an unknown id. The ids do not match the setter names: averageClear reaches
     * setQuarter, averageTime setSubtitle, dateString setInfo, lowTime setTitle, daysTime setTime,
     * lowClear setLowTime, daysClear setGoodTime. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.averageClear == variableId) {
            setQuarter((Integer) variable);
        }
        else if (BR.averageTime == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.dateString == variableId) {
            setInfo((String) variable);
        }
        else if (BR.lowTime == variableId) {
            setTitle((String) variable);
        }
        else if (BR.daysTime == variableId) {
            setTime((Integer) variable);
        }
        else if (BR.lowClear == variableId) {
            setLowTime((Integer) variable);
        }
        else if (BR.daysClear == variableId) {
            setGoodTime((Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ReportDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assign, mark bit 0x1 under the lock, notify BR.averageClear, request a rebind; the other six
     * value setters differ only in field, bit and BR id. The views change later in
     * executeBindings.
     */
    @Override
    public void setQuarter(@Nullable Integer quarter) {
        this.quarter = quarter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.averageClear);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.averageTime);
        super.requestRebind();
    }
    @Override
    public void setInfo(@Nullable String info) {
        this.info = info;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dateString);
        super.requestRebind();
    }
    /**
     * title uses bit 0x8 and is announced under BR.lowTime; the Integer lowTime has its own bit
     * 0x20 and is announced under BR.lowClear.
     */
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.lowTime);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable Integer time) {
        this.time = time;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.daysTime);
        super.requestRebind();
    }
    @Override
    public void setLowTime(@Nullable Integer lowTime) {
        this.lowTime = lowTime;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.lowClear);
        super.requestRebind();
    }
    @Override
    public void setGoodTime(@Nullable Integer goodTime) {
        this.goodTime = goodTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.daysClear);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ReportDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flag word under the lock, so bits set by a setter during this pass
        // stay in the field for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once here so every view in the pass gets the same value.
        java.lang.Integer quarter = this.quarter;
        String subtitle = this.subtitle;
        java.lang.String info = this.info;
        java.lang.String title = this.title;
        String timeJavaLangStringString = null;
        java.lang.Integer time = this.time;
        java.lang.Integer lowTime = this.lowTime;
        java.lang.Integer goodTime = this.goodTime;

        int quarterInt = 0;
        boolean quarterLess0 = false;
        String quarterJavaLangObjectNullString = null;
        java.lang.String quarterStringString = null;
        int quarterVisibility = 0;
        int lowTimeInt = 0;
        boolean lowTimeLess0 = false;
        String lowTimeJavaLangObjectNullString = null;
        String lowTimeStringString = null;
        int lowTimeVisibility = 0;
        String goodTimeJavaLangStringString = null;

        // negative values are shown as "--" and hide the hint view beside them
        if ((dirtyFlags & 0x101L) != 0) {
            // safeUnbox turns null into 0, so an unset quarter displays 0 and keeps titleOne
            // visible.
            quarterInt = safeUnbox(quarter);
            quarterLess0 = quarterInt < 0;
            // Branch bits exist only in this local copy; 0x8000 later decides whether the number
            // string is built. Example: quarter 3 sets 0x2000 and 0x8000, giving "3" in
            // quarterView; quarter -1 sets 0x4000 and 0x10000, the string stays null and the dash
            // text wins below.
            if ((dirtyFlags & 0x101L) != 0) {
                if(quarterLess0) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
            }

            // INVISIBLE keeps titleOne's space, so the row does not reflow when the sign changes.
            quarterVisibility = quarterLess0 ? View.INVISIBLE : View.VISIBLE;

        }
        if ((dirtyFlags & 0x110L) != 0) {
            // Plain conversion with no sign check: time -5 shows "-5", null shows "0".
            timeJavaLangStringString = "" + safeUnbox(time);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Same pattern as quarter with bit pairs 0x200/0x800 and 0x400/0x1000; feeds infoTwo's
            // visibility and lowTimeView's text.
            lowTimeInt = safeUnbox(lowTime);
            lowTimeLess0 = lowTimeInt < 0;
            if ((dirtyFlags & 0x120L) != 0) {
                if(lowTimeLess0) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }

            lowTimeVisibility = lowTimeLess0 ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // goodTime, like time, is shown without a sign check.
            goodTimeJavaLangStringString = "" + safeUnbox(goodTime);
        }
        // Only set on the non-negative branch, so negatives skip this conversion.
        if ((dirtyFlags & 0x800L) != 0) {
            lowTimeJavaLangObjectNullString = "" + lowTimeInt;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            quarterJavaLangObjectNullString = "" + quarterInt;
        }
        if ((dirtyFlags & 0x120L) != 0) {
            lowTimeStringString = lowTimeLess0 ? "--" : lowTimeJavaLangObjectNullString;
        }
        if ((dirtyFlags & 0x101L) != 0) {
            quarterStringString = quarterLess0 ? "--" : quarterJavaLangObjectNullString;
        }

        // Every view write is gated by its value's bit OR 0x100: a single setTitle call touches
        // only infoOne and titleTwo, while invalidateAll reaches every group.
        if ((dirtyFlags & 0x108L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so
            // refreshing with equal values leaves the view as is.
            TextViewBindingAdapter.setText(this.infoOne, title);
            TextViewBindingAdapter.setText(this.titleTwo, title);

        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.titleOne.setVisibility(quarterVisibility);

            // Visibility and text come from the same sign check, so they never disagree within a
            // pass.
            TextViewBindingAdapter.setText(this.quarterView, quarterStringString);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.infoTwo.setVisibility(lowTimeVisibility);

            TextViewBindingAdapter.setText(this.lowTimeView, lowTimeStringString);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            TextViewBindingAdapter.setText(this.infoView, info);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            TextViewBindingAdapter.setText(this.goodTimeView, goodTimeJavaLangStringString);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            TextViewBindingAdapter.setText(this.timeView, timeJavaLangStringString);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // subtitle is written as given.
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quarter
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): info
        flag 3 (0x8L): title
        flag 4 (0x10L): time
        flag 5 (0x20L): lowTime
        flag 6 (0x40L): goodTime
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
