/*
 * Concrete binding for fragment_smart_name that has no variables. Only the root LinearLayout and
 * the EditText found by id are wired up, and executeBindings just clears the dirty flag.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSmartNameBindingImpl extends FragmentSmartNameBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id et_smart_name goes to index 1 of the bindings array and the root to
        // index 0, which is why mapBindings is given the size 2.
        sViewsWithIds.put(R.id.et_smart_name, 1);
    }
    // views
    @NonNull
    public final LinearLayout nameContainer;
    // flag
    public long mDirtyFlags = -1L;

    public FragmentSmartNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentSmartNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1], the EditText, is handed to the base class, which keeps it in nameInput.
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
        );
        this.nameContainer = (LinearLayout) bindings[0];
        this.nameContainer.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings reports true until the first executeBindings,
        // which has nothing to push and only zeroes the flag.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Returns true for any id without storing the object, so callers see every variable as
        // accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no registered observables, every change report returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
