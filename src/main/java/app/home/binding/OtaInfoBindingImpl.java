/*
 * Implements the firmware update binding. A FirmwareEntity fills the title and remark text. The
 * view model supplies a BaseViewModel for the included title bar and an observable upgrading flag
 * that swaps the button for the progress widget and status text. The mDirtyFlags bits are 0x1
 * title bar change, 0x2 upgrading flag change, 0x4 new firmware, 0x8 new view model and 0x10 full
 * invalidate. executeBindings snapshots and clears the mask, computes values only for groups whose
 * bits are set, writes them to the views, then runs the title bar's pending bindings.
 */
package app.home.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galletor.library.base.R;

@SuppressWarnings("unchecked")
public class OtaInfoBindingImpl extends OtaInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // There are seven slots: root 0, title text 1, remark text 2, progress 3, status 4, button
        // 5 and the included title bar 6. No view is looked up by id alone, so viewsWithIds is
        // null.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(

                        7);
        includedLayouts.setIncludes(
                0,
                new String[]{"include_layout_back_title"},
                new int[]{6},
                new int[]{R.layout.include_layout_back_title});
        viewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView remarkText;

    public OtaInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    public OtaInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are reserved, 0 for the title bar and 1 for the upgrading
        // flag, matching onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[5]
                , (app.binding.IncludeLayoutBackTitleBinding) bindings[6]
                , (com.galletor.library.widget.progress.TextProgress) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.button.setTag(null);
        // Contains backTitle, so its rebind requests are forwarded to this binding.
        setContainedBinding(this.backTitle);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[2];
        this.remarkText.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so this assignment alone forces a
            // complete bind.
            mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so a full refresh also redraws the title bar.
        backTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // The firmware and viewModel ids each go to their own setter, and any other id returns
        // false.
        if (home.BR.firmware == variableId) {
            setFirmware((com.galletor.library.base.base_api.res_data.FirmwareEntity) variable);
        } else if (home.BR.viewModel == variableId) {
            setViewModel((app.ota.OtaUpgradeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirmware(@Nullable com.galletor.library.base.base_api.res_data.FirmwareEntity Firmware) {
        super.firmware = Firmware;
        synchronized (this) {
            // Bit 0x4 is tested only by the 0x14 mask, so a new firmware refreshes just the title
            // and remark text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(home.BR.firmware);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.ota.OtaUpgradeViewModel ViewModel) {
        super.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 refreshes the title bar model. It also refreshes the visibility group,
            // because the upgrading field comes from the model.
            mDirtyFlags |= 0x8L;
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
        switch (localFieldId) {
            case 0:
                return onChangeBackTitle((app.binding.IncludeLayoutBackTitleBinding) object, fieldId);
            case 1:
                return onChangeInUse((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeBackTitle(app.binding.IncludeLayoutBackTitleBinding BackTitle, int fieldId) {
        if (fieldId == home.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeInUse(androidx.databinding.ObservableField<java.lang.Boolean> InUse, int fieldId) {
        // Only whole-object changes of the flag are acted on. Bit 0x2 then redoes the visibility
        // group but not the title bar.
        if (fieldId == home.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean inUseGet1 = null;
        java.lang.String stringFormatFirmwareTitleFirmwareVerPackage2 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> InUse = null;
        java.lang.String firmwareTitle = null;
        app.viewmodel.BaseViewModel viewModelBaseViewModel0 = null;
        int buttonINVISIBLEVISIBLE4 = 0;
        java.lang.String firmwareVerPackage = null;
        java.lang.String firmwareRemark = null;
        boolean inUseGetInUseGetUnboxed3 = false;
        int inUseGetProgressAndStatusVISIBLEINVISIBLE5 = 0;
        com.galletor.library.base.base_api.res_data.FirmwareEntity firmware = this.firmware;
        app.ota.OtaUpgradeViewModel viewModel = this.viewModel;

        // Runs on a new firmware (0x4) or a full refresh (0x10). With firmware null, all three
        // strings stay null.
        if ((dirtyFlags & 0x14L) != 0) {
            if (firmware != null) {
                // read firmware.verPackage
                firmwareVerPackage = firmware.verPackage;
                // read firmware.remark
                firmwareRemark = firmware.remark;
                // read firmware.title
                firmwareTitle = firmware.title;
            }

            // Joins title and version with one space. For example, title "Firmware" and verPackage
            // "2.1" give "Firmware 2.1", and a null part prints as "null" through String.format.
            stringFormatFirmwareTitleFirmwareVerPackage2 = java.lang.String.format("%s %s", firmwareTitle, firmwareVerPackage);
        }
        // 0x1a is a full refresh, a new model (0x8) or an upgrading flag change (0x2). The inner
        // 0x18 test skips re-reading baseViewModel when only the flag changed.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.baseViewModel
                    viewModelBaseViewModel0 = viewModel.baseViewModel;
                }
            }
            if (viewModel != null) {
                // read viewModel.getUpgrading()
                InUse = viewModel.getUpgrading();
            }
            // Moves the local field 1 listener to the current model's upgrading field, so later
            // set calls on it trigger a rebind. With no model the listener is removed.
            updateRegistration(1, InUse);


            // A missing model, a null field or a null value all unbox to false, which counts as
            // not upgrading.
            if (InUse != null) {
                // read viewModel.getUpgrading().get()
                inUseGet1 = InUse.get();
            }
            // read viewModel.getUpgrading().get() == true
            inUseGetInUseGetUnboxed3 = androidx.databinding.ViewDataBinding.safeUnbox(inUseGet1);
            if ((dirtyFlags & 0x1aL) != 0) {
                if (inUseGetInUseGetUnboxed3) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }


            // read viewModel.getUpgrading().get() == true ? View.VISIBLE : View.INVISIBLE
            inUseGetProgressAndStatusVISIBLEINVISIBLE5 = inUseGetInUseGetUnboxed3 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            // read viewModel.getUpgrading().get() == true ? View.INVISIBLE : View.VISIBLE
            buttonINVISIBLEVISIBLE4 = inUseGetInUseGetUnboxed3 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // While upgrading, the button is hidden and the progress widget and status text are shown;
        // otherwise the reverse. INVISIBLE keeps the hidden views' space.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.button.setVisibility(buttonINVISIBLEVISIBLE4);
            this.progressBar.setVisibility(inUseGetProgressAndStatusVISIBLEINVISIBLE5);
            this.statusText.setVisibility(inUseGetProgressAndStatusVISIBLEINVISIBLE5);
        }
        // The title bar gets a new model only on a new view model or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            this.backTitle.setViewModel(viewModelBaseViewModel0);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Title and remark are written only when firmware or a full refresh marked them, so a
            // flag change leaves both texts as they were.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringFormatFirmwareTitleFirmwareVerPackage2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, firmwareRemark);
        }
        // Runs after backTitle.setViewModel, so the title bar binds the new model in this same
        // pass.
        executeBindingsOn(backTitle);
    }
    // dirty flag
    public long mDirtyFlags = -1;
}
