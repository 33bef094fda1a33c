/*
 * Implements the custom list binding. The static tables map the layout's include slot and
 * id-bearing views to indexes in a bindings array, and the constructors turn that array into view
 * fields. The mDirtyFlags bit mask tracks changes: 0x1 is a back-title change, 0x2 a new
 * customList and 0x4 a full invalidate. Setters and change callbacks OR their bits in under the
 * instance lock and request a rebind. executeBindings then snapshots and clears the mask, pushes
 * the model's baseViewModel into the included back-title binding, and runs that child's own
 * pending bindings.
 */
package app.home.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galletor.library.base.R;

@SuppressWarnings("unchecked")
public class CustomListBindingImpl extends CustomListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // There are four slots in total. Slot 1 holds the included back-title layout under the
        // root at index 0, and recycler_list and btn_create_new take slots 2 and 3.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(

                        4);
        includedLayouts.setIncludes(
                0,
                new String[]{"include_layout_back_title"},
                new int[]{1},
                new int[]{R.layout.include_layout_back_title});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.galletor.module.home.R.id.recycler_list, 2);
        viewsWithIds.put(com.galletor.module.home.R.id.btn_create_new, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout2;

    public CustomListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 4-element array by the indexes
        // declared in the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public CustomListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is reserved, and it is used for the included back-title
        // binding (local field 0 in onFieldChange).
        super(bindingComponent, root, 1
                , (com.galletor.library.widget.round.RoundLinearLayout) bindings[3]
                , (app.binding.IncludeLayoutBackTitleBinding) bindings[1]
                , (com.galletor.library.widget.slide.SlideRecyclerView) bindings[2]
        );
        // Marks backTitle as contained in this binding, so its rebind requests are forwarded to
        // this parent and run through its executeBindings.
        setContainedBinding(this.backTitle);
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings pushes every value into the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x4 alone is enough because it is part of the only
            // mask executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh also redraws the included title bar.
        backTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The child's pending state counts as well, so a caller waiting on this binding also
            // waits on the title bar.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The model is registered under the variable id viewModel, so that id is routed to
        // setCustomList. Any other id returns false so the caller can tell it was not applied.
        if (home.BR.viewModel == variableId) {
            setCustomList((customlist.CustomListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCustomList(@Nullable customlist.CustomListViewModel CustomList) {
        super.customList = CustomList;
        synchronized (this) {
            // Bit 0x2 marks the model as changed. The lock keeps this read-modify-write from
            // racing executeBindings, which swaps the mask under the same lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(home.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.backTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the back-title binding. Any other id is not observed and reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeBackTitle((app.binding.IncludeLayoutBackTitleBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeBackTitle(app.binding.IncludeLayoutBackTitleBinding BackTitle, int fieldId) {
        // Only a whole-object change is handled. A change to a single property of the child
        // returns false and leaves the mask alone.
        if (fieldId == home.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        customlist.CustomListViewModel customList = this.customList;
        app.viewmodel.BaseViewModel viewModelBaseViewModel0 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (customList) != (null);
        // 0x6 covers a new customList (0x2) or a full invalidate (0x4). With a null model the
        // title bar receives a null BaseViewModel.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModelJavaLangObjectNull) {
                if (customList != null) {
                    // read viewModel.baseViewModel
                    viewModelBaseViewModel0 = customList.baseViewModel;
                }
            }

            backTitle.setViewModel(viewModelBaseViewModel0);
        }
        // Runs the title bar's own pending bindings after its view model has been set, so it
        // renders the new value in the same pass.
        executeBindingsOn(backTitle);
    }
    // dirty flag
    public long mDirtyFlags = -1;
}
