/*
 * Binds the auth code screen to a LoginViewModel: the back icon's click, a tip text containing the
 * phone number, and the send view's text and enabled state. Two observable fields of the view
 * model, resendText and resendEnabled, are registered as local fields 0 and 1, and each change
 * sets its own bit in mDirtyFlags next to bits for the model itself and for invalidate-all.
 * executeBindings takes and clears the bits under a lock, rereads only what the set bits require,
 * re-registers the observables, and then writes each view whose mask matches. One ClickListener
 * instance is reused and pointed at the current model.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import app.login.LoginViewModel;

import com.galletor.module.login.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentAuthCodeBindingImpl extends FragmentAuthCodeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so sIncludes stays null.
        sIncludes = null;
        // Views found by ID take slots 4 to 8; slots 0 to 3 are the root, the icon, the tip text
        // and tvSend, which carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_code_1, 4);
        sViewsWithIds.put(R.id.et_code_2, 5);
        sViewsWithIds.put(R.id.et_code_3, 6);
        sViewsWithIds.put(R.id.et_code_4, 7);
        sViewsWithIds.put(R.id.btn_auth_code, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    // variables
    public ClickListener mCheckListener;

    public FragmentAuthCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, numbered 0 to 8, matching the indices used in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentAuthCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observed fields: 0 is resendText and 1 is resendEnabled, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass fills every bound view.
        invalidateAll();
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
        // Only BR.viewModel is accepted; other ids return false, and a value that is not a
        // LoginViewModel fails the cast.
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
            // Bit 0x4 marks the view model itself as replaced, which every mask in executeBindings
            // includes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8, which the masks 0xc, 0xd and 0xe each contain, so
                // every bound view is written on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The local field id is the index given to updateRegistration, so 0 is the text field and
        // 1 the enabled field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((ObservableField<String>) observable, fieldId);
            case 1 :
                return onChangeViewModelSending((ObservableField<Boolean>) observable, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1 and returns true; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSending(ObservableField<Boolean> ViewModelSending, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x2 for the enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock leaves any change that arrives mid-pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextGet = null;
        LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelGetPhone = null;
        java.lang.Boolean viewModelSendingGet = null;
        boolean viewModelSendingEnabled = false;
        ObservableField<java.lang.Boolean> viewModelSending = null;
        ObservableField<java.lang.String> viewModelText = null;
        ClickListener viewModelClickListener = null;

        // 0xf is any of the four bits; with none set nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is text (0x1), model (0x4) or invalidate (0x8); e.g. an enabled-only change has
            // flags 0x2, 0x2 & 0xd = 0, so the text is not reread.
            if ((dirtyFlags & 0xdL) != 0) {


                    // read viewModel.text
                    viewModelText = viewModel != null ? viewModel.resendText : null;
                    // Registering whatever field the current model holds moves the listener to a
                    // new model's field when the model is swapped, and passes null when there is
                    // no model.
                    updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
            }
            // 0xc is model or invalidate only, since the phone and the click target depend on
            // nothing observable.
            if ((dirtyFlags & 0xcL) != 0) {


                    // read viewModel.getPhone()
                    viewModelGetPhone = viewModel != null ? viewModel.getPhone() : null;
                if (viewModel != null) {
                    // read viewModel::onBackClick
                    viewModelClickListener = (mCheckListener == null) ? (mCheckListener = new ClickListener()) : mCheckListener;
                    viewModelClickListener = viewModelClickListener.withViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel.sending
                    viewModelSending = viewModel != null ? viewModel.resendEnabled : null;
                    updateRegistration(1, viewModelSending);


                // With no model the field stays null, the Boolean stays null, and the unboxing
                // below yields false, so tvSend ends up disabled.
                if (viewModelSending != null) {
                    // read viewModel.sending.get()
                    viewModelSendingGet = viewModelSending.get();
                }


                // a null value reads as false
                viewModelSendingEnabled = ViewDataBinding.safeUnbox(viewModelSendingGet);
            }
        }
        // When the model is null the listener is still null here, so the icon's click handler is
        // cleared.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setOnClickListener(viewModelClickListener);
            // The phone value is inserted as the format argument of login_code_tip_info_text.
            TextViewBindingAdapter.setText(this.mboundView2, this.mboundView2.getResources().getString(R.string.login_code_tip_info_text, viewModelGetPhone));
        }
        // 0xe is enabled (0x2), model or invalidate, matching the bits that reread the enabled
        // value.
        if ((dirtyFlags & 0xeL) != 0) {

            this.tvSend.setEnabled(viewModelSendingEnabled);
        }
        // Same 0xd mask as the text read, so the view is only written when its value was reread.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvSend, viewModelTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel.sending
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    public static class ClickListener implements android.view.View.OnClickListener{
        /**
         * The model that onClick forwards to; set by withViewModel on every pass that rebinds the
         * click.
         */
        public LoginViewModel value;
        public ClickListener withViewModel(LoginViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller install no listener rather than one
            // with nothing to call.
            return value == null? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model's onBackClick with the clicked view.
            this.value.onBackClick(arg0);
        }
    }
}
