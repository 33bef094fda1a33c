/*
 * Concrete binding for fragment_set_pwd that wires clicks on the back arrow to the LoginViewModel.
 * setViewModel ORs in the model's dirty bit and requests a rebind. executeBindings then snapshots
 * and clears the flags under the lock, wraps the model in a reused OnClickListenerImpl and sets
 * that listener on ivBack. The password fields and reset button are only exposed as views and
 * receive no values here.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galletor.module.login.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import binding.BR;

public class FragmentSetPwdBindingImpl extends FragmentSetPwdBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from these ids, while slot 1 (the back image) and slot 0 (the root)
        // are found through their tags, so mapBindings needs 5 slots.
        sViewsWithIds.put(R.id.et_password_new, 2);
        sViewsWithIds.put(R.id.et_password_new_again, 3);
        sViewsWithIds.put(R.id.btn_reset_pwd, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * Created lazily on the first rebind that has a model and then reused; each rebind only swaps
     * the model it forwards to.
     */
    public FragmentSetPwdBindingImpl.OnClickListenerImpl clickListener;

    public FragmentSetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentSetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the all-ones initial mDirtyFlags with 0x2, so the first pass
        // still runs the 0x3 branch even when no model is set.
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
        if (BR.viewModel == variableId) {
            setViewModel((app.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending invalidate: after invalidateAll sets 0x2 and this call adds
            // 0x1, the flags are 0x3, and either bit triggers the same branch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Copying and zeroing inside the lock means a change flagged during the pass is kept
            // for the next rebind rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.login.LoginViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnBackClickAndroidViewView = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no model the listener stays null, so ivBack has its click listener removed.
                if (viewModel != null) {
                    // read viewModel::onBackClick()
                    viewModelOnBackClickAndroidViewView = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(viewModelOnBackClickAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public app.login.LoginViewModel value;
        public OnClickListenerImpl setValue(app.login.LoginViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener instead of one
            // that forwards nowhere.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
