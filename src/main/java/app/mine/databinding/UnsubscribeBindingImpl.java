/*
 * Concrete binding for the delete-account layout that combines its own views with an included
 * title-bar binding. Setters store a variable, set its dirty bit and request a rebind.
 * executeBindings then applies only what the bits select: the phone goes to the text view in slot
 * 2, and the view model goes into the include. Invalidation, pending checks and the lifecycle
 * owner are all forwarded to the included binding so the two stay in step.
 */
package app.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.IncludeLayoutBackTitleBinding;
import app.mine.BR;
import app.unsubscribe.UnsubscribeViewModel;

public class UnsubscribeBindingImpl extends UnsubscribeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Within the root (layout index 0), the title-bar layout is included into slot 1, which
        // becomes layoutBackTitle.
        sIncludes.setIncludes(0, new String[] {"include_layout_back_title"}, new int[] {1}, new int[] {com.galletor.library.base.R.layout.include_layout_back_title});
        sViewsWithIds = new SparseIntArray();
        // tv_info lands in slot 3 and becomes agreementText. Slot 2 is a view found by its binding
        // tag rather than by an id.
        sViewsWithIds.put(com.galletor.module.mine.R.id.tv_info, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public UnsubscribeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UnsubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (IncludeLayoutBackTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 selects both branches in executeBindings. The include is invalidated
                // too, so it redraws in full.
                mDirtyFlags = 0x8L;
        }
        layoutBackTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding has no bits of its own pending, the answer comes from the included
        // binding.
        return layoutBackTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.phone == variableId) {
            setPhone((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((UnsubscribeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UnsubscribeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBackTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String phone = mPhone;
        UnsubscribeViewModel viewModel = mViewModel;

        // Mask 0xa is phone (0x2) plus invalidate-all (0x8). After setPhone alone the flags are
        // 0x2, so only the text is set and the include's view model is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, phone);
        }
        // Mask 0xc is viewModel (0x4) plus invalidate-all (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutBackTitle.setViewModel(viewModel);
        }
        // Runs whatever the flags say, so the included binding applies its own pending work in the
        // same pass.
        executeBindingsOn(layoutBackTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBackTitle
        flag 1 (0x2L): phone
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
