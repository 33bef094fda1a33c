/*
 * Binds the brush head layout. The constructor maps the inflated views into five slots, one per
 * view plus the included title bar, and passes them to the superclass. Changes are tracked in
 * mDirtyFlags under the object lock: 0x2 means the view model changed and 0x4 means everything
 * must rebind. executeBindings takes the flags, clears them, gives the view model to the title bar
 * when either bit is set, then runs the title bar's own pending bindings; the other views get no
 * values here.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.IncludeLayoutBackTitleBinding;
import broom.BroomViewModel;
import home.BR;

public class ActivityBroomHeadBindingImpl extends ActivityBroomHeadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0 is the root, which includes include_layout_back_title into slot 1.
        sIncludes.setIncludes(0, new String[] {"include_layout_back_title"}, new int[] {1}, new int[] {com.galletor.library.base.R.layout.include_layout_back_title});
        sViewsWithIds = new SparseIntArray();
        // The views with ids go into slots 2 to 4, and the constructor casts them from those
        // slots.
        sViewsWithIds.put(com.galletor.module.home.R.id.progress_head, 2);
        sViewsWithIds.put(com.galletor.module.home.R.id.tv_residue_days, 3);
        sViewsWithIds.put(com.galletor.module.home.R.id.layout_buy, 4);
    }

    public ActivityBroomHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityBroomHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (IncludeLayoutBackTitleBinding) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first pass binds the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included title bar is invalidated too, so it rebinds along with this binding.
        layoutBackTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending if either this binding or the title bar has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return layoutBackTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((BroomViewModel) variable);
            return true;
        }
        // Any other variable id is refused.
        return false;
    }

    @Override
    public void setViewModel(@Nullable BroomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the title bar observes with the same lifecycle owner.
        layoutBackTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 is 0x2 | 0x4, so either a new view model or a full invalidate passes; e.g. the flags
        // 0x4 set by invalidateAll pass this test.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutBackTitle.setViewModel(mViewModel);
        }
        executeBindingsOn(layoutBackTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
