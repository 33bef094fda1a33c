/*
 * Binds the password login layout to LoginViewModel. An image and a text view get click listeners
 * that pass taps on to onBackClick and onForgetPasswordClick, while the button and the two fields
 * are only found by id. setViewModel marks bit 0x1 and requests a rebind, invalidateAll marks 0x2,
 * and executeBindings takes and clears the flags under the lock and, when either bit is set,
 * replaces both listeners together.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

import binding.BR;

import com.galletor.module.login.R;

public class FragmentLoginPasswordBindingImpl extends FragmentLoginPasswordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 5, 4 and 3. Slots 0 to 2 are the root, the back image and the
        // forget-password text, found by tag.
        sViewsWithIds.put(R.id.btn_login_pwd, 5);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.et_phoneNum, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    public OnClickListenerImpl1 clickListener1;
    public OnClickListenerImpl2 clickListener2;

    public FragmentLoginPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the indices 0 to 5 the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentLoginPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ensures the first pass sets both listeners, or clears them if no model has been set by
        // then.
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
        // Any other variable id is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Keeps any pending 0x2 bit; both bits lead to the same listener update.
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
            dirtyFlags = mDirtyFlags;
            // Reset under the lock so setter calls made at the same time are not lost; their bits
            // land in the cleared flags.
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelListener1 = null;
        android.view.View.OnClickListener viewModelListener2 = null;

        // Both listeners always change together. A dirty value of 0x1 or 0x2 passes this test, and
        // 0 skips the block entirely.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onBackClick
                    viewModelListener1 = (((clickListener1 == null) ? (clickListener1 = new OnClickListenerImpl1()) : clickListener1).setValue(viewModel));
                    // read viewModel::onForgetPasswordClick
                    viewModelListener2 = (((clickListener2 == null) ? (clickListener2 = new OnClickListenerImpl2()) : clickListener2).setValue(viewModel));
                }
            // With no model both variables are still null here, so both views lose their handlers.
            this.mboundView1.setOnClickListener(viewModelListener1);
            this.mboundView2.setOnClickListener(viewModelListener2);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public LoginViewModel value;
        public OnClickListenerImpl1 setValue(LoginViewModel value) {
            this.value = value;
            // Returns null for a null model, so no listener that would fail on a tap gets
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped back view on to the model.
            this.value.onBackClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public LoginViewModel value;
        public OnClickListenerImpl2 setValue(LoginViewModel value) {
            this.value = value;
            // Follows the same reuse rule as OnClickListenerImpl1, for the forget-password text.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked TextView is passed on to onForgetPasswordClick.
            this.value.onForgetPasswordClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
