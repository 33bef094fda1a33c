/*
 * Concrete binding for the feedback layout. The constructor lets mapBindings fill a six-slot
 * array: slot 0 is the root, slot 1 the included back-title binding, and slots 2 to 5 the views
 * found by id. It hands the views to FeedbackBinding and then invalidates everything. Changes are
 * tracked in the mDirtyFlags bitmask: setViewModel, invalidateAll and title-bar changes each set a
 * bit and request a rebind. executeBindings later consumes the bits, passes the view model to the
 * title bar when needed and flushes the title bar's own pending work.
 */
package app.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.BaseViewModel;
import app.binding.IncludeLayoutBackTitleBinding;
import app.feedback.FeedbackViewModel;
import app.mine.BR;

public class FeedbackBindingImpl extends FeedbackBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // Sized for the six binding slots. The include under slot 0 lands in slot 1 and uses the
        // shared back-title layout.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[] {"include_layout_back_title"}, new int[] {1}, new int[] {com.galletor.library.base.R.layout.include_layout_back_title});
        // Views with ids but no expressions are mapped to slots 2 to 5, so the constructor can
        // pick them out of the array.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.galletor.module.mine.R.id.fl_opinions_types, 2);
        viewIdMap.put(com.galletor.module.mine.R.id.et_feedback_info, 3);
        viewIdMap.put(com.galletor.module.mine.R.id.tv_info_num, 4);
        viewIdMap.put(com.galletor.module.mine.R.id.recycler_gallery, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the included title binding, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (com.galletor.library.widget.autoflow.AutoFlowLayout) bindings[2]
            , (IncludeLayoutBackTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Links the included title binding to this one as its containing binding.
        setContainedBinding(this.layoutBackTitle);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Starts the first bind. The flags become 0x4, which covers the view-model push in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedbackViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutBackTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBackTitle((IncludeLayoutBackTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all notification sets bit 0x1 and returns true, so a rebind is scheduled. Bit 0x1 lies
     * outside the 0x6 mask, so such a change only leads to executeBindingsOn for the title bar.
     */
    public final boolean onChangeLayoutBackTitle(IncludeLayoutBackTitleBinding LayoutBackTitle, int fieldId) {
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
        // Snapshot and clear under the lock. A setter that runs after this point sets fresh bits
        // and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModelTitleViewModel = null;
        FeedbackViewModel viewModel = this.viewModel;

        // 0x6 is viewModel (0x2) or invalidateAll (0x4). Example: if only setViewModel ran, the
        // flags are 0x2, 0x2 & 0x6 = 0x2, and the model goes to the title bar. If only a title
        // change ran, the flags are 0x1, 0x1 & 0x6 = 0, and this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {


                // A null view model leaves the title model null, so the title bar is bound to null
                // as well.
                if (viewModel != null) {
                    // the view model is also the title bar's model
                    viewModelTitleViewModel = viewModel;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutBackTitle.setViewModel(viewModelTitleViewModel);
        }
        // Runs regardless of the flags, so the title bar's own pending changes are applied in the
        // same pass.
        executeBindingsOn(this.layoutBackTitle);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBackTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set. This assignment replaces whatever is there
                // with 0x4, which still reaches the view-model branch in executeBindings; the
                // title binding is invalidated too.
                mDirtyFlags = 0x4L;
        }
            layoutBackTitle.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBackTitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
