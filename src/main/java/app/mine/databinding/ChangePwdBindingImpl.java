/*
 * Implements the change-password binding by recording changes as bits in mDirtyFlags and applying
 * only the affected views in executeBindings. Changes come from the view model and from its text,
 * phone and enabled observable fields. Listeners and setViewModel set bits under a lock and
 * request a rebind. executeBindings takes the bits, re-registers listeners on the current model's
 * fields, then updates the title text view, the submit button and the included title bar.
 * Invalidation, pending checks, the lifecycle owner and binding execution are all passed on to the
 * included title binding, so the two stay in step.
 */
package app.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galletor.library.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.IncludeLayoutBackTitleBinding;

import app.viewmodel.BaseViewModel;

import app.mine.BR;

import changepwd.ChangePwdViewModel;

public class ChangePwdBindingImpl extends ChangePwdBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root layout, 1 title text, 2 submit button, 3 included title binding, 4
        // code input, 5 new password, 6 repeated new password. The include lives inside slot 0 and
        // its layout comes from the base library's R.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_layout_back_title"}, new int[]{3}, new int[]{R.layout.include_layout_back_title});
        sViewsWithIds = new SparseIntArray();
        // Views with ids map straight to slots 4 to 6; slots 0 to 2 are found by tag, which the
        // constructor then clears.
        sViewsWithIds.put(com.galletor.module.mine.R.id.et_auth_code, 4);
        sViewsWithIds.put(com.galletor.module.mine.R.id.et_password_new, 5);
        sViewsWithIds.put(com.galletor.module.mine.R.id.et_password_new_again, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final IncludeLayoutBackTitleBinding includedTitle;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final TextView titleText;

    public ChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast relies on the slot order fixed in the static block, so changing the layout's views
     * means changing both places together.
     */
    public ChangePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable fields are tracked: text, phone and enabled, registered as local
        // fields 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            );
        this.includedTitle = (IncludeLayoutBackTitleBinding) bindings[3];
        setContainedBinding(this.includedTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.submitButton = (android.widget.Button) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone suffices because every mask in executeBindings contains 0x10.
            mDirtyFlags = 0x10L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included title's own pending work also counts, since it runs inside this binding's
        // pass.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        // ObservableField reports changes with BR._all, so other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ChangePwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 marks the model itself as replaced, which reaches every block because all four
            // masks include 0x8.
            mDirtyFlags |= 0x8L;
        }
        // Observers of the binding's viewModel property are told first, then the rebind reads the
        // new model's fields.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a change during this pass sets new bits for the next
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextGet = null;
        java.lang.String viewModelPhoneGet = null;
        BaseViewModel viewModelTitleViewModel = null;
        ObservableField<String> ViewModelText = null;
        boolean ViewModelEnabledGet = false;
        ObservableField<Boolean> ViewModelEnabled = null;
        ObservableField<String> ViewModelPhone = null;
        java.lang.Boolean viewModelEnabledGet = null;
        ChangePwdViewModel ViewModel = mViewModel;
        // 0x1f is every flag; the masks are text 0x19, phone 0x1a, enabled 0x1c and title
        // 0x18, each combining its field bit with bits 3 and 4.
        if ((dirtyFlags & 0x1fL) != 0) {


                // For example, a phone change alone gives flags 0x2. Then 0x19 & 0x2 is zero and
                // 0x1a & 0x2 is not, so only the title text is updated.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.text
                            ViewModelText = ViewModel.text;
                        }
                        // Re-registering on a possibly new model moves the listener to the current
                        // text field.
                        updateRegistration(0, ViewModelText);


                        if (ViewModelText != null) {
                            // read ViewModel.text.get()
                            viewModelTextGet = ViewModelText.get();
                        }
                }
                // The title bar takes the whole model, so only a model change or invalidate-all
                // resets it.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (ViewModel != null) {
                            // the view model is also the title bar's model
                            viewModelTitleViewModel = ViewModel;
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.phone
                            ViewModelPhone = ViewModel.phone;
                        }
                        // A null phone field still registers, which clears the listener on
                        // local field 1.
                        updateRegistration(1, ViewModelPhone);


                        if (ViewModelPhone != null) {
                            // read ViewModel.phone.get()
                            viewModelPhoneGet = ViewModelPhone.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.enabled
                            ViewModelEnabled = ViewModel.enabled;
                        }
                        // Local field 2 follows the enabled field of whichever model is current.
                        updateRegistration(2, ViewModelEnabled);


                        if (ViewModelEnabled != null) {
                            // read ViewModel.enabled.get()
                            viewModelEnabledGet = ViewModelEnabled.get();
                        }
                        // read safeUnbox(ViewModel.enabled.get())
                        ViewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabledGet);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.includedTitle.setViewModel(viewModelTitleViewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // phone goes to the title text view, while text below goes to the submit button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.submitButton.setEnabled(ViewModelEnabledGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelTextGet);
        }
        // The included title's pending bindings run after this binding's values are set.
        executeBindingsOn(includedTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.text
        flag 1 (0x2L): ViewModel.phone
        flag 2 (0x4L): ViewModel.enabled
        flag 3 (0x8L): ViewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
