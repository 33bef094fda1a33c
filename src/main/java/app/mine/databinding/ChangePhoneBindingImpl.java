/*
 * Implements the change-phone binding by turning changes into bits of mDirtyFlags and applying
 * only the dirty parts in executeBindings. Changes come from the view model and from its text and
 * enabled observable fields. Field listeners and setViewModel set bits under a lock and request a
 * rebind. executeBindings takes the bits, re-registers listeners on the current model's fields,
 * and pushes values to the submit button and the included title bar. The included title binding is
 * kept in step by forwarding invalidation, pending checks, the lifecycle owner and binding
 * execution to it.
 */
package app.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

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

import changephone.ChangePhoneViewModel;

public class ChangePhoneBindingImpl extends ChangePhoneBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has five slots: 0 root layout, 1 submit button, 2 included title
        // binding, 3 phone input, 4 code input. The include sits inside slot 0 and uses the title
        // layout from the base library's R.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_layout_back_title"}, new int[]{2}, new int[]{R.layout.include_layout_back_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galletor.module.mine.R.id.et_phone_num, 3);
        sViewsWithIds.put(com.galletor.module.mine.R.id.et_auth_code, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final IncludeLayoutBackTitleBinding includedTitle;
    @NonNull
    public final android.widget.Button submitButton;

    public ChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed up is the number of observables this binding listens to: text as local field 0
     * and enabled as local field 1. Each cast relies on the slot order set in the static block.
     */
    public ChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        this.includedTitle = (IncludeLayoutBackTitleBinding) bindings[2];
        setContainedBinding(this.includedTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.submitButton = (android.widget.Button) bindings[1];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 3 alone is enough, because every mask in executeBindings contains 0x8, so one
            // pass refreshes every view.
            mDirtyFlags = 0x8L;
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
        // Pending work in the included title also counts, since its bindings run inside this
        // binding's pass.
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

    /**
     * Routes a change by the local id given to updateRegistration. Returning true asks the
     * framework to rebind, and an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        // ObservableField reports a change with BR._all, so any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ChangePhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of the binding's own viewModel property hear of the change before the rebind
        // that reads the new model's fields.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextGet = null;
        ObservableField<String> ViewModelText = null;
        boolean ViewModelEnabledGet = false;
        java.lang.Boolean viewModelEnabledGet = null;
        BaseViewModel viewModelTitleViewModel = null;
        ObservableField<Boolean> ViewModelEnabled = null;
        ChangePhoneViewModel ViewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is text (0x1), model (0x4) and invalidate-all (0x8). For example, a text
                // change alone gives flags 0x1, so only this block and the final setText run.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.text
                            ViewModelText = ViewModel.text;
                        }
                        // Registration is redone whenever the model may have changed, so the
                        // listener follows the current model's text field; a null field leaves
                        // local field 0 with no listener.
                        updateRegistration(0, ViewModelText);


                        if (ViewModelText != null) {
                            // read ViewModel.text.get()
                            viewModelTextGet = ViewModelText.get();
                        }
                }
                // The title bar depends only on the model object, so changes to text or enabled
                // never reset it.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (ViewModel != null) {
                            // the view model is also the title bar's model
                            viewModelTitleViewModel = ViewModel;
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.enabled
                            ViewModelEnabled = ViewModel.enabled;
                        }
                        updateRegistration(1, ViewModelEnabled);


                        if (ViewModelEnabled != null) {
                            // read ViewModel.enabled.get()
                            viewModelEnabledGet = ViewModelEnabled.get();
                        }
                        // read safeUnbox(ViewModel.enabled.get())
                        ViewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabledGet);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.includedTitle.setViewModel(viewModelTitleViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.submitButton.setEnabled(ViewModelEnabledGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter leaves the button alone when the new text equals what it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelTextGet);
        }
        // Runs the included title's pending bindings after this binding's own values are applied.
        executeBindingsOn(includedTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.text
        flag 1 (0x2L): ViewModel.enabled
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
