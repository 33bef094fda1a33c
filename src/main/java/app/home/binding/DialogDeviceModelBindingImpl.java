/*
 * Shows one selected device mode as five check boxes, each checked when an integer code equals its
 * own value. setSelectedType stores the code, marks bit 0x1 and requests a rebind, and
 * invalidateAll marks bit 0x2 for a full refresh. executeBindings takes and clears the bits under
 * the object lock and, if either bit is set, rewrites all five boxes together. The codes map as 1
 * clean, 2 white, 3 sensitive, 4 comfort and 5 therapy.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import home.BR;

import com.galletor.module.home.R;

public class DialogDeviceModelBindingImpl extends DialogDeviceModelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * The constructor's invalidateAll replaces this with 0x2 before the first binding pass.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // The five layouts are found by id into slots 6 to 10 of an eleven-slot array; the root
        // and the five check boxes fill slots 0 to 5 from their tags.
        viewsWithIds.put(R.id.layout_clean, 6);
        viewsWithIds.put(R.id.layout_white, 7);
        viewsWithIds.put(R.id.layout_sensitive, 8);
        viewsWithIds.put(R.id.layout_comfort, 9);
        viewsWithIds.put(R.id.layout_therapy, 10);
    }

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final CheckBox cleanCheck;
    @NonNull
    public final CheckBox comfortCheck;
    @NonNull
    public final CheckBox sensitiveCheck;
    @NonNull
    public final CheckBox therapyCheck;
    @NonNull
    public final CheckBox whiteCheck;

    public DialogDeviceModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    public DialogDeviceModelBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The order follows the parent constructor's parameters (clean, comfort, sensitive,
        // therapy, white), not the slot numbers, so slot 9 goes to comfortLayout and slot 7 goes
        // to whiteLayout.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[7]
        );
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        this.cleanCheck = (CheckBox) bindings[1];
        this.cleanCheck.setTag(null);
        this.comfortCheck = (CheckBox) bindings[2];
        this.comfortCheck.setTag(null);
        this.sensitiveCheck = (CheckBox) bindings[3];
        this.sensitiveCheck.setTag(null);
        this.therapyCheck = (CheckBox) bindings[4];
        this.therapyCheck.setTag(null);
        this.whiteCheck = (CheckBox) bindings[5];
        this.whiteCheck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer selectedType = this.selectedType;
        boolean cleanChecked = false;
        boolean comfortChecked = false;
        boolean sensitiveChecked = false;
        boolean therapyChecked = false;
        boolean whiteChecked = false;

        // Mask 3 covers both a new code and a full refresh. Example: selectedType 3 makes only
        // sensitiveChecked true; a null code unboxes to 0, and any value outside 1 to 5 leaves
        // every box unchecked.
        if ((dirtyFlags & 3) != 0) {
            int selectedTypeVal = safeUnbox(selectedType);
            cleanChecked = selectedTypeVal == 1;
            comfortChecked = selectedTypeVal == 4;
            sensitiveChecked = selectedTypeVal == 3;
            therapyChecked = selectedTypeVal == 5;
            whiteChecked = selectedTypeVal == 2;
        }
        // All five boxes are written on each pass, so the previously selected box is cleared when
        // the code changes.
        if ((dirtyFlags & 3) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cleanCheck, cleanChecked);
            CompoundButtonBindingAdapter.setChecked(this.comfortCheck, comfortChecked);
            CompoundButtonBindingAdapter.setChecked(this.sensitiveCheck, sensitiveChecked);
            CompoundButtonBindingAdapter.setChecked(this.therapyCheck, therapyChecked);
            CompoundButtonBindingAdapter.setChecked(this.whiteCheck, whiteChecked);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending 0x1 bit, since 0x2 already rewrites
            // every box.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.selectedType is accepted; other ids return false, and a non-Integer value fails
        // the cast.
        if (BR.selectedType == variableId) {
            setSelectedType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedType(@Nullable Integer SelectedType) {
        this.selectedType = SelectedType;
        synchronized(this) {
            // Done under the same lock that executeBindings uses to read and clear the bits.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedType);
        super.requestRebind();
    }
}
