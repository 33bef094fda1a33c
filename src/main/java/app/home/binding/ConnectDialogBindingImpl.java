/*
 * Turns the progress value into an image on the icon view of the connect dialog. setProgress and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and, if either is set, unboxes progress and loads it as a resource image. The
 * constructor maps the layout into a three-slot array, keeps the root and icon, and forces an
 * initial full bind.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

import home.BR;

public class ConnectDialogBindingImpl extends ConnectDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 2 of the bindings array is the view with id iv_progress; slot 0 is the root and
        // slot 1 the icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_progress, 2);
    }
    // Dirty flag
    public  long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView icon;

    public ConnectDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ConnectDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with the full-bind bit, so the first executeBindings applies
        // progress even if setProgress is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.progress == variableId) {
                setProgress((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.progress = Progress;
        synchronized(this) {
            // Bit 0x1 marks progress as changed; OR-ing keeps a pending full bind (0x2) from being
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setProgress arriving during binding sets
            // fresh bits and is picked up by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer progressGet = progress;
        int progressJavaLangObjectNullSafeUnboxProgress = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null progress into 0, so the image adapter gets a plain int, for
            // example 0 when progress was never set.
            progressJavaLangObjectNullSafeUnboxProgress = androidx.databinding.ViewDataBinding.safeUnbox(progressGet);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.image.ImageBindingAdapters.loadResourceImage(this.icon, progressJavaLangObjectNullSafeUnboxProgress);
        }
    }
}
