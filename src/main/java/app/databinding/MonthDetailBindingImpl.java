/*
 * Turns seven nullable values, three strings and four integers, into text and visibility on the
 * month detail views, and also accepts a view-model reference, which setMoonData just stores. Each
 * typed setter stores its value, sets one bit in mDirtyFlags under the object lock, notifies its
 * BR id and requests a rebind, and setVariable routes generic ids to those setters.
 * executeBindings later takes and clears the bits and writes only the views whose bits are set.
 * The constructors map the inflated tree into a 24-slot array, hand most views to the superclass
 * and end with invalidateAll, so the first pass writes everything.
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

public class MonthDetailBindingImpl extends FragmentMoonDetailBinding {

    /**
     * No included layouts, so mapBindings only walks this layout's own views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Gives each view that has an id but no binding expression a fixed slot, 11 to 23, in the
     * array mapBindings builds; slots 0 to 10 go to the views carrying binding tags.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(com.galletor.module.data.R.id.calendar_moon, 11);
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
     * Slot 1; shows mPhaseName, the value setDetailText stores.
     */
    @NonNull
    public final TextView infoOne2;
    /**
     * Slot 3; hidden when moonAge is negative.
     */
    @NonNull
    public final TextView titleOne;
    /**
     * Slot 5; hidden when nextDays is negative.
     */
    @NonNull
    public final TextView infoTwo2;
    /**
     * Slot 7; shows the same text as infoOne2.
     */
    @NonNull
    public final TextView titleTwo;

    /**
     * The array size 24 is the highest slot, 23, plus one, so every index read by the other
     * constructor exists.
     */
    public MonthDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Casts each slot to the type the superclass expects, in the superclass's parameter order; a
     * slot holding a different view type fails with ClassCastException.
     */
    public MonthDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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

        // Slot 0 is the layout root. Each view that mapBindings located by its binding tag has
        // that tag cleared here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoOne2 = (TextView) bindings[1];
        this.infoOne2.setTag(null);
        this.titleOne = (TextView) bindings[3];
        this.titleOne.setTag(null);
        this.infoTwo2 = (TextView) bindings[5];
        this.infoTwo2.setTag(null);
        this.titleTwo = (TextView) bindings[7];
        this.titleTwo.setTag(null);
        // The inherited text views that executeBindings writes get their tags cleared the same
        // way.
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.valueView.setTag(null);
        this.infoOne.setTag(null);
        this.infoSix.setTag(null);
        this.infoSeven.setTag(null);
        // setRootTag 将 binding 与 view 绑定
        setRootTag(root);
        // Runs last so every view field is set first; it replaces the all-ones start value of
        // mDirtyFlags with 0x100 and schedules the first pass, which writes every view even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag word under the same lock as the setters and executeBindings; it stays
        // non-zero from any setter call or invalidateAll until a pass clears it, so a freshly
        // built binding reports pending work.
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
            // Overwrites rather than ORs: 0x100 is included in every mask executeBindings tests
            // (0x101, 0x102, 0x104, 0x108, 0x110, 0x120, 0x140), so this single bit makes the next
            // pass refresh every group.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyFlagsLocal) {
        // Always false: the constructor passes a local field count of 0, so no observable field is
        // registered that could report a change.
        return false;
    }

    /**
     * Returns true when variableId is one of the eight handled ids and false otherwise. The BR
     * names differ from the setters they reach: averageClear goes to setMoonAge, lowTime to
     * setSubtitle, averageTime to setPhaseName, dateString to setDetailText. A value of the wrong
     * type throws ClassCastException at the cast; null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.averageClear == variableId) {
            setMoonAge((Integer) variable);
        }
        else if (BR.lowTime == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.averageTime == variableId) {
            setPhaseName((String) variable);
        }
        else if (BR.dateString == variableId) {
            setDetailText((String) variable);
        }
        else if (BR.daysTime == variableId) {
            setCycleCount((Integer) variable);
        }
        else if (BR.lowClear == variableId) {
            setNextDays((Integer) variable);
        }
        else if (BR.daysClear == variableId) {
            setIllumination((Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setMoonData((ReportDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Store, mark bit 0x1 under the lock, notify BR.averageClear, request a rebind; each integer
     * and string setter below repeats these steps with its own bit and id, so the views change in
     * a later executeBindings pass, not here.
     */
    @Override
    public void setMoonAge(@Nullable Integer moonAge) {
        this.mMoonAge = moonAge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.averageClear);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lowTime);
        super.requestRebind();
    }
    /**
     * Writes mDetailText and bit 0x4; that field ends up in dateView.
     */
    @Override
    public void setPhaseName(@Nullable String PhaseName) {
        this.mDetailText = PhaseName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.averageTime);
        super.requestRebind();
    }
    /**
     * Writes mPhaseName and bit 0x8; that field ends up in infoOne2 and titleTwo.
     */
    @Override
    public void setDetailText(@Nullable String DetailText) {
        this.mPhaseName = DetailText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dateString);
        super.requestRebind();
    }
    @Override
    public void setCycleCount(@Nullable Integer CycleCount) {
        this.mCycleCount = CycleCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.daysTime);
        super.requestRebind();
    }
    @Override
    public void setNextDays(@Nullable Integer NextDays) {
        this.mNextDays = NextDays;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.lowClear);
        super.requestRebind();
    }
    @Override
    public void setIllumination(@Nullable Integer Illumination) {
        this.mIllumination = Illumination;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.daysClear);
        super.requestRebind();
    }
    @Override
    public void setMoonData(@Nullable ReportDetailViewModel moonData) {
        this.mMoonData = moonData;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flag word in one locked step, so the pass works on its own copy; a
        // setter running meanwhile sets a bit in the cleared field and schedules another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all views written in this pass use the same
        // value.
        java.lang.Integer moonAge = mMoonAge;
        String subtitle = mSubtitle;
        java.lang.String phaseNameJavaLangObjectNullString = mDetailText;
        java.lang.String DetailTextJavaLangObjectNullString = mPhaseName;
        java.lang.Integer CycleCount = mCycleCount;
        java.lang.String cycleCountJavaLangStringString = null;
        java.lang.Integer NextDays = mNextDays;
        java.lang.Integer Illumination = mIllumination;

        // These defaults survive only for groups whose bits are clear, and the matching view
        // writes are skipped under the same masks.
        int moonAgeInt = 0;
        boolean moonAgeLess0 = false;
        String moonAgeJavaLangStringString = null;
        int moonAgeVisibility = 0;
        int nextDaysInt = 0;
        boolean nextDaysLess0 = false;
        String nextDaysJavaLangStringString = null;
        int nextDaysVisibility = 0;
        String illuminationJavaLangStringString = null;
        String nextDaysJavaLangObjectNullString = null;
        String moonAgeJavaLangObjectNullString = null;

        // negative values are shown as "--" and hide the hint view beside them
        if ((dirtyFlags & 0x101L) != 0) {
            // safeUnbox maps a null Integer to 0, so an unset moonAge counts as non-negative and
            // displays 0.
            moonAgeInt = safeUnbox(moonAge);
            moonAgeLess0 = moonAgeInt < 0;
            // The extra bits live only in the local copy and record the branch taken; of them only
            // 0x8000 (and 0x800 for nextDays) is tested later. Example: moonAge 7 sets 0x2000 and
            // 0x8000, so the text "7" is built; moonAge -3 sets 0x4000 and 0x10000, so that text
            // stays null and the dash text is chosen below.
            if ((dirtyFlags & 0x101L) != 0) {
                if(moonAgeLess0) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
            }

            // INVISIBLE keeps titleOne's space in the layout, so nearby views do not move when the
            // sign flips.
            moonAgeVisibility = moonAgeLess0 ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // No sign check for this value: a negative cycleCount shows with its minus sign, and
            // null shows 0.
            cycleCountJavaLangStringString = "" + safeUnbox(CycleCount);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Same steps as moonAge with bit pairs 0x200/0x800 and 0x400/0x1000; the result drives
            // infoTwo2's visibility and infoOne's text.
            nextDaysInt = safeUnbox(NextDays);
            nextDaysLess0 = nextDaysInt < 0;
            if ((dirtyFlags & 0x120L) != 0) {
                if(nextDaysLess0) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }

            nextDaysVisibility = nextDaysLess0 ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x140L) != 0) {
            illuminationJavaLangStringString = "" + safeUnbox(Illumination);
        }
        // Only the non-negative branch sets this bit, so the string is built only when it will be
        // shown.
        if ((dirtyFlags & 0x800L) != 0) {
            nextDaysJavaLangObjectNullString = "" + nextDaysInt;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            moonAgeJavaLangObjectNullString = "" + moonAgeInt;
        }
        if ((dirtyFlags & 0x120L) != 0) {
            nextDaysJavaLangStringString = nextDaysLess0 ? "--" : nextDaysJavaLangObjectNullString;
        }
        if ((dirtyFlags & 0x101L) != 0) {
            moonAgeJavaLangStringString = moonAgeLess0 ? "--" : moonAgeJavaLangObjectNullString;
        }

        if ((dirtyFlags & 0x108L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so
            // repeated passes with equal values do not reset the view.
            TextViewBindingAdapter.setText(this.infoOne2, DetailTextJavaLangObjectNullString);
            TextViewBindingAdapter.setText(this.titleTwo, DetailTextJavaLangObjectNullString);

        }
        // One sign check feeds both writes: moonAge -3 hides titleOne and puts the dash text in
        // titleView.
        if ((dirtyFlags & 0x101L) != 0) {

            this.titleOne.setVisibility(moonAgeVisibility);

            TextViewBindingAdapter.setText(this.titleView, moonAgeJavaLangStringString);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.infoTwo2.setVisibility(nextDaysVisibility);

            TextViewBindingAdapter.setText(this.infoOne, nextDaysJavaLangStringString);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // mDetailText, set through setPhaseName, goes here.
            TextViewBindingAdapter.setText(this.dateView, phaseNameJavaLangObjectNullString);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            TextViewBindingAdapter.setText(this.valueView, illuminationJavaLangStringString);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            TextViewBindingAdapter.setText(this.infoSix, cycleCountJavaLangStringString);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // subtitle is written as given, with no conversion.
            TextViewBindingAdapter.setText(this.infoSeven, subtitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moonAge
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): phaseName
        flag 3 (0x8L): detailText
        flag 4 (0x10L): cycleCount
        flag 5 (0x20L): nextDays
        flag 6 (0x40L): illumination
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
