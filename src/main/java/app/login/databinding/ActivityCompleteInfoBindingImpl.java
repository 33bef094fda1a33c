/*
 * Concrete binding that hands the activity's InfoViewModel on to the included title bar binding.
 * Changes are tracked as bits in mDirtyFlags: setViewModel sets one, invalidateAll replaces them
 * all, and a whole-object change reported for the title bar sets another. executeBindings takes
 * and clears the bits under a lock, passes the view model to the title bar when the model or
 * invalidate bit is set, and then runs the title bar's own bindings. The constructor links the
 * title bar binding to this one and calls invalidateAll, so the first pass always pushes the
 * model.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.IncludeLayoutBackTitleBinding;
import binding.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import login.InfoViewModel;

import app.viewmodel.BaseViewModel;

public class ActivityCompleteInfoBindingImpl extends ActivityCompleteInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: slot 0 is the root, which includes include_layout_back_title in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"include_layout_back_title"}, new int[] {1}, new int[] {com.galletor.library.base.R.layout.include_layout_back_title});
        // No extra views are looked up by ID; all views come from tags and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityCompleteInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-element array matching the slots set up in sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityCompleteInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observed field, index 0, which is the title bar binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (IncludeLayoutBackTitleBinding) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one so it takes part in this binding's rebind cycle.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means either this binding's own dirty bits or unfinished work in the
            // title bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // non-InfoViewModel value fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed for the next executeBindings pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: every earlier bit is replaced by 0x4, which the 0x6
                // mask in executeBindings still catches, so the model is pushed again.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeLayoutBackTitleBinding) observable, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(IncludeLayoutBackTitleBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the title bar dirty with bit 0x1; any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoViewModel viewModel = mViewModel;
        BaseViewModel viewModelTitleBar = null;

        // Mask 0x6 covers the viewModel bit (0x2) and the invalidate bit (0x4); after setViewModel
        // the flags are 0x2 and 0x2 & 0x6 = 2, so the model is passed on, while a title-bar-only
        // change of 0x1 gives 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {



                // the view model is also the title bar's model
                viewModelTitleBar = viewModel;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.setViewModel(viewModelTitleBar);
        }
        // run the included title bar's own bindings
        executeBindingsOn(this.titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
