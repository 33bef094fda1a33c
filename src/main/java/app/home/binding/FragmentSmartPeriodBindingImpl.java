/*
 * Fills the smart period fragment: pulls the root layout, radio group and both radio buttons from
 * the mapped view array. It stores the period value set through setPeriod or setVariable.
 * executeBindings writes nothing to the views and just clears the dirty flags, so
 * hasPendingBindings turns false after the first pass that invalidateAll schedules.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import home.BR;

public class FragmentSmartPeriodBindingImpl extends FragmentSmartPeriodBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rg_checked, 1);
        sViewsWithIds.put(R.id.rb_period_1, 2);
        sViewsWithIds.put(R.id.rb_period_2, 3);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts fully set; invalidateAll in the constructor replaces it with 2 until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentSmartPeriodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Array size 4 covers slots 0 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public FragmentSmartPeriodBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields: nothing observable is registered, matching onFieldChange returning
        // false.
        super(bindingComponent, view, 0
                , (RadioButton) bindings[2], (RadioButton) bindings[3], (RadioGroup) bindings[1]);
        // initialize components
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than period, so the caller knows the variable was not
        // taken.
        boolean variableSet = true;
        if (BR.period == variableId) {
            // A non-Integer value fails this cast with ClassCastException.
            setPeriod((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPeriod(@Nullable Integer Period) {
        // Stores the value in the field that getPeriod reads.
        this.periodValue = Period;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with invalidateAll and hasPendingBindings, which use
            // the same monitor.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Asks the base class to schedule a pass; that pass then clears the flag set just above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
