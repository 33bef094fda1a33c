/*
 * Binds the habit layout: a Boolean array sets which of the eight boxes are checked, and a
 * string-array resource gives each box its title. Setting the array marks one dirty bit and a full
 * invalidation marks another. executeBindings reads and clears both bits under the lock before it
 * touches the views.
 */
package app.home.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galletor.module.home.R;

import home.BR;

public class FragmentSmartHabitBindingImpl extends FragmentSmartHabitBinding {

    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSmartHabitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 holds the root and slots 1 to 8 hold the check boxes, all matched by
        // tag, since no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    public FragmentSmartHabitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1], (CheckBox) bindings[2], (CheckBox) bindings[3], (CheckBox) bindings[4]
            , (CheckBox) bindings[5], (CheckBox) bindings[6], (CheckBox) bindings[7], (CheckBox) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        for (CheckBox box : boxes()) {
            box.setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The order is fixed: position i is the index into both habitStates and the custom_habit_title
     * array. Each call builds a new array.
     */
    public final CheckBox[] boxes() {
        return new CheckBox[]{checkBoxHabit1, checkBoxHabit2, checkBoxHabit3, checkBoxHabit4,
                checkBoxHabit5, checkBoxHabit6, checkBoxHabit7, checkBoxHabit8};
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full refresh, and it passes both the 0x3 test for checked states and
                // the 0x2 test for titles, so both are redrawn.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.habitStates == variableId) {
            setHabitStates((Boolean[]) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHabitStates(@Nullable Boolean[] HabitStates) {
        this.habitStates = HabitStates;
        synchronized(this) {
            // Sets 0x1 only. With dirty flags of 0x1, the 0x3 test passes and the 0x2 test fails,
            // so the checked states are re-applied and the titles are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.habitStates);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter called during this pass leaves a
            // new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean[] states = habitStates;
        CheckBox[] boxes = boxes();
        for (int i = 0; i < boxes.length; i++) {
            if ((dirtyFlags & 0x3L) != 0) {
                // getFromArray gives null for a null array or an index past its end, and safeUnbox
                // turns that null into false. For example, a 5-entry array leaves boxes 6 to 8
                // unchecked.
                CompoundButtonBindingAdapter.setChecked(boxes[i], safeUnbox(getFromArray(states, i)));
            }
            if ((dirtyFlags & 0x2L) != 0) {
                TextViewBindingAdapter.setText(boxes[i], getFromArray(boxes[i].getResources().getStringArray(R.array.custom_habit_title), i));
            }
        }
    }
}
