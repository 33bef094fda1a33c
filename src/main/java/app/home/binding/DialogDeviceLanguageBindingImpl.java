/*
 * Fills the language dialog: caches the root frame, four labels and four check boxes from the
 * mapped view array, and turns the language value into which box is ticked. Setting language,
 * directly or through setVariable, marks bit 0x1 dirty and requests a rebind, while invalidateAll
 * marks bit 0x2. executeBindings later takes and clears the flags under the instance lock and
 * updates just the views whose bits are set. The labels come from the device_language string array
 * and are written on a full invalidation, while the check boxes follow each language change.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import home.BR;

public class DialogDeviceLanguageBindingImpl extends DialogDeviceLanguageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_cn, 9);
        sViewsWithIds.put(R.id.layout_en, 10);
        sViewsWithIds.put(R.id.layout_ko, 11);
        sViewsWithIds.put(R.id.layout_ru, 12);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView cnLabel;
    @NonNull
    public final CheckBox cnCheckBox;
    @NonNull
    public final TextView enLabel;
    @NonNull
    public final CheckBox enCheckBox;
    @NonNull
    public final TextView koLabel;
    @NonNull
    public final CheckBox koCheckBox;
    @NonNull
    public final TextView ruLabel;
    @NonNull
    public final CheckBox ruCheckBox;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before the
     * first bind.
     */
    public long mDirtyFlags = -1L;

    public DialogDeviceLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Array size 13 covers slots 0 to 12, the highest slot used in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    public DialogDeviceLanguageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields: this binding observes no observable objects, which matches
        // onFieldChange returning false.
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[9], (RelativeLayout) bindings[10], (RelativeLayout) bindings[11], (RelativeLayout) bindings[12]);
        // initialize components
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the marker mapBindings used to find the view; each bound view below gets the
        // same treatment.
        this.rootLayout.setTag(null);
        this.cnLabel = (TextView) bindings[1];
        this.cnLabel.setTag(null);
        this.cnCheckBox = (CheckBox) bindings[2];
        this.cnCheckBox.setTag(null);
        this.enLabel = (TextView) bindings[3];
        this.enLabel.setTag(null);
        this.enCheckBox = (CheckBox) bindings[4];
        this.enCheckBox.setTag(null);
        this.koLabel = (TextView) bindings[5];
        this.koLabel.setTag(null);
        this.koCheckBox = (CheckBox) bindings[6];
        this.koCheckBox.setTag(null);
        this.ruLabel = (TextView) bindings[7];
        this.ruLabel.setTag(null);
        this.ruCheckBox = (CheckBox) bindings[8];
        this.ruCheckBox.setTag(null);
        // Links the root view to this binding so it can be looked up again from the view.
        setRootTag(view);
        // Schedules the first bind, which fills the labels and sets the boxes from the still-null
        // language.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than language, so a caller can tell the id was not
        // handled here.
        boolean variableSet = true;
        if (BR.language == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setLanguage((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLanguage(@Nullable Integer Language) {
        this.language = Language;
        // The lock guards mDirtyFlags against executeBindings, which reads and clears it under the
        // same monitor.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change now, while the views are only updated later in
        // executeBindings.
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a set made during this pass marks bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Integer language = this.language;
        // Either bit 0x1 (language changed) or 0x2 (full invalidation) forces the check states to
        // be recomputed.
        long languageFlags = 3L & dirtyFlags;
        boolean koCheckBoolean;
        boolean cnCheckBoolean;
        boolean enCheckBoolean;
        boolean ruCheckBoolean;
        if (languageFlags != 0L) {
            // A null language unboxes to 0, which matches no case, so all four boxes end up
            // unchecked. Example: language 3 gives enCheckBoolean true and the other three false.
            int languageValue = ViewDataBinding.safeUnbox(language);
            koCheckBoolean = languageValue == 2;
            cnCheckBoolean = languageValue == 4;
            enCheckBoolean = languageValue == 3;
            ruCheckBoolean = languageValue == 1;
        } else {
            ruCheckBoolean = false;
            koCheckBoolean = false;
            cnCheckBoolean = false;
            enCheckBoolean = false;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // The labels depend on no variable, so they are set only on a full invalidation.
            // Indices 0 to 3 of device_language go to the cn, en, ko and ru rows in that order.
            TextViewBindingAdapter.setText(this.cnLabel, ViewDataBinding.getFromArray(cnLabel.getResources().getStringArray(R.array.device_language), 0));
            TextViewBindingAdapter.setText(this.enLabel, ViewDataBinding.getFromArray(enLabel.getResources().getStringArray(R.array.device_language), 1));
            TextViewBindingAdapter.setText(this.koLabel, ViewDataBinding.getFromArray(koLabel.getResources().getStringArray(R.array.device_language), 2));
            TextViewBindingAdapter.setText(this.ruLabel, ViewDataBinding.getFromArray(ruLabel.getResources().getStringArray(R.array.device_language), 3));
        }
        if (languageFlags != 0L) {
            // Exactly one box is checked when the value is 1 to 4; any other value leaves all four
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.cnCheckBox, cnCheckBoolean);
            CompoundButtonBindingAdapter.setChecked(this.enCheckBox, enCheckBoolean);
            CompoundButtonBindingAdapter.setChecked(this.koCheckBox, koCheckBoolean);
            CompoundButtonBindingAdapter.setChecked(this.ruCheckBox, ruCheckBoolean);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets just bit 0x2, which also falls inside the language mask 3, so one pass
            // refreshes both labels and check boxes.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from a setter or invalidateAll, counts as pending until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever asks for a rebind.
        return false;
    }
}
