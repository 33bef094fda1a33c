/*
 * Concrete binding for web_ac_web. It maps a three-slot array, keeps a two-bit dirty mask and,
 * when bindings run, hands the web object to the included back-title binding as its view model.
 * setWeb sets bit 0 and requests a rebind, and invalidateAll sets bit 1. executeBindings copies
 * and clears the mask under a lock, then always runs the include's own bindings. No local fields
 * are observed, so onFieldChange reports no change for any id.
 */
package app.web.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.IncludeLayoutBackTitleBinding;

import com.galletor.library.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.viewmodel.BaseViewModel;
import webpage.WebInfo;
import webvars.BR;

public class WebActivityBindingImpl extends WebActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the include placed in the root view at index 0; slot 2 is the view with id
        // parent, used as the container.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_layout_back_title"},
            new int[] {1},
            new int[] {R.layout.include_layout_back_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galletor.module.web.R.id.parent, 2);
    }
    @Nullable
    public final IncludeLayoutBackTitleBinding backTitle;
    @NonNull
    public final LinearLayout contentLayout;

    public WebActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WebActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The container comes from slot 2, and the root LinearLayout
        // is slot 0.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            );
        this.backTitle = (IncludeLayoutBackTitleBinding) bindings[1];
        setContainedBinding(this.backTitle);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) passes the 0x3 test, so a full invalidate re-sends the view model.
                mDirtyFlags = 0x2L;
        }
        backTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        backTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The web variable is exposed under the BR id info; any other id returns false.
        if (BR.info == variableId) {
            setWeb((WebInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeb(@Nullable WebInfo Web) {
        this.web = Web;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under info, the same id setVariable accepts.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel webInfoViewModel = null;
        WebInfo web = this.web;

        // Runs when web changed or on a full invalidate. The WebInfo object itself becomes the
        // view model, which compiles only because WebInfo is a BaseViewModel; a null web leaves it
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (web != null) {
                    // read web.viewModel
                    webInfoViewModel = web;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model clears the include's bound model.
            this.backTitle.setViewModel(webInfoViewModel);
        }
        // The include's pending bindings run on every pass.
        executeBindingsOn(backTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): web
        flag 1 (0x2L): null
    flag mapping end*/
}
