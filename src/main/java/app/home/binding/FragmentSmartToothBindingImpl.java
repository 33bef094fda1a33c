/*
 * Concrete binding for the smart tooth fragment layout. The constructor lets mapBindings fill a
 * ten-slot array, passes slots 1 to 9 to the superclass and keeps slot 0 as the LinearLayout root.
 * With no expressions, variables or observed fields, the rest comes down to one invalidate-all
 * bit. invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package app.home.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galletor.module.home.R;

public class FragmentSmartToothBindingImpl extends FragmentSmartToothBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 9: the image, the group, then buttons 1 to 7 in slots 3 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.rg_checked, 2);
        sViewsWithIds.put(R.id.rb_mouth_1, 3);
        sViewsWithIds.put(R.id.rb_mouth_2, 4);
        sViewsWithIds.put(R.id.rb_mouth_3, 5);
        sViewsWithIds.put(R.id.rb_mouth_4, 6);
        sViewsWithIds.put(R.id.rb_mouth_5, 7);
        sViewsWithIds.put(R.id.rb_mouth_6, 8);
        sViewsWithIds.put(R.id.rb_mouth_7, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentSmartToothBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentSmartToothBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the RadioGroup, is passed last to match the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers ran after super(), so this replaces the all-ones value with 0x1, and
        // the first pass only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
