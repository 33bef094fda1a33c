/*
 * Shows four check boxes, each paired with a text label, driven by a Boolean array. setCheckStates
 * stores the array, marks bit 0x1 and requests a rebind, and invalidateAll marks bit 0x2.
 * executeBindings takes and clears the bits under the object lock. It then sets box N checked and
 * label N enabled from array entry N-1, and, only on a full refresh, sets the label texts from the
 * custom_type_title string array. The check boxes and the array field belong to the parent
 * binding, which receives the boxes in its constructor.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import home.BR;

import com.galletor.module.home.R;

public class ItemCheckBoxListBinding extends FragmentSmartStatusBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no view is found by id; all nine views, the root plus four box-and-label pairs,
     * are located by their binding tags.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 2 before any pass.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;

    public ItemCheckBoxListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    public ItemCheckBoxListBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The boxes sit in odd slots 1, 3, 5 and 7, and each label sits in the even slot after its
        // box, matching the field assignments below.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (CheckBox) bindings[3]
                , (CheckBox) bindings[5]
                , (CheckBox) bindings[7]
        );
        this.checkBoxOne.setTag(null);
        this.checkBoxTwo.setTag(null);
        this.checkBoxThree.setTag(null);
        this.checkBoxFour.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        firstLabel = (TextView) bindings[2];
        firstLabel.setTag(null);
        secondLabel = (TextView) bindings[4];
        secondLabel.setTag(null);
        thirdLabel = (TextView) bindings[6];
        thirdLabel.setTag(null);
        fourthLabel = (TextView) bindings[8];
        fourthLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean[] checkStates = this.checkStates;
        Boolean checkStatesOne = null;
        boolean checkStatesOneVal = false;
        Boolean checkStatesTwo = null;
        boolean checkStatesTwoVal = false;
        Boolean checkStatesThree = null;
        boolean checkStatesThreeVal = false;
        Boolean checkStatesFour = null;
        boolean checkStatesFourVal = false;

        // The reads are not in index order, but the pairing below restores it: checkStatesTwo
        // holds entry 0 and goes to box one, checkStatesFour holds entry 1 for box two,
        // checkStatesOne holds entry 2 for box three, and checkStatesThree holds entry 3 for box
        // four.
        if ((dirtyFlags & 3) != 0) {
            if (checkStates != null) {
                // read checkStates[]
                checkStatesOne = getFromArray(checkStates, 2);
                checkStatesTwo = getFromArray(checkStates, 0);
                checkStatesThree = getFromArray(checkStates, 3);
                checkStatesFour = getFromArray(checkStates, 1);
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // Null entries and a null array both unbox to false. Example: {true, false} checks box
            // one with its label enabled, and leaves boxes two to four unchecked with their labels
            // disabled.
            checkStatesOneVal = safeUnbox(checkStatesOne);
            checkStatesTwoVal = safeUnbox(checkStatesTwo);
            checkStatesThreeVal = safeUnbox(checkStatesThree);
            checkStatesFourVal = safeUnbox(checkStatesFour);
        }
        if ((dirtyFlags & 3) != 0) {
            // Each label copies its box's state, so a label is enabled exactly when its box is
            // checked.
            CompoundButtonBindingAdapter.setChecked(this.checkBoxOne, checkStatesTwoVal);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, checkStatesFourVal);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxThree, checkStatesOneVal);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxFour, checkStatesThreeVal);
            this.firstLabel.setEnabled(checkStatesTwoVal);
            this.secondLabel.setEnabled(checkStatesFourVal);
            this.thirdLabel.setEnabled(checkStatesOneVal);
            this.fourthLabel.setEnabled(checkStatesThreeVal);
        }
        // Only invalidateAll sets mask 2, so the label texts are read once per full refresh, and a
        // new checkStates array alone does not reload them. A resource array with fewer than four
        // entries leaves the later labels with null text.
        if ((dirtyFlags & 2) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, getFromArray(this.firstLabel.getResources().getStringArray(R.array.custom_type_title), 0));
            TextViewBindingAdapter.setText(this.secondLabel, getFromArray(this.secondLabel.getResources().getStringArray(R.array.custom_type_title), 1));
            TextViewBindingAdapter.setText(this.thirdLabel, getFromArray(this.thirdLabel.getResources().getStringArray(R.array.custom_type_title), 2));
            TextViewBindingAdapter.setText(this.fourthLabel, getFromArray(this.fourthLabel.getResources().getStringArray(R.array.custom_type_title), 3));
        }
    }
    @Override
    public void invalidateAll(){
        synchronized(this) {
            // Assigns rather than ORs; 2 alone also satisfies the mask-3 blocks, so every box and
            // label is rewritten.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings(){
        synchronized(this) {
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
        if (BR.checkStates == variableId) {
            // Other ids return false, and a value that is not a Boolean[] fails the cast.
            setCheckStates((Boolean[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckStates(@Nullable Boolean[] CheckStates) {
        this.checkStates = CheckStates;
        synchronized(this) {
            // Locked against executeBindings, which reads and clears the bits under the same lock.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkStates);
        super.requestRebind();
    }
}
