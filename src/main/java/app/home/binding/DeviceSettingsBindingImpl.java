/*
 * Binds the device settings layout to a MoreSettingViewModel and an enabled flag. It fills the
 * image, bleMac, sn, model, name and status views from the view model's observable deviceData
 * entity and hands the view model's titleViewModel to the included back-title binding. Setters and
 * the field-change callback only OR bits into dirtyFlags under the object's lock and then request
 * a rebind. executeBindings later takes and clears those bits and refreshes only the view groups
 * whose mask matches. The included titleBar binding is invalidated, queried, given the lifecycle
 * owner and executed together with this one.
 */
package app.home.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.IncludeLayoutBackTitleBinding;

import com.galletor.library.base.R;
import com.galletor.library.db.entity.DeviceDataEntity;

public class DeviceSettingsBindingImpl extends MoreSettingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17 slots match the count passed to mapBindings; include_layout_back_title, included
        // under the root (index 0), fills slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            0, new String[] {"include_layout_back_title"}, new int[] {8}, new int[] {R.layout.include_layout_back_title});
        // Views that carry an id but no expression take slots 9 to 16 of the array read by the
        // second constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galletor.module.home.R.id.iv_edit, 9);
        sViewsWithIds.put(com.galletor.module.home.R.id.tv_mac_title, 10);
        sViewsWithIds.put(com.galletor.module.home.R.id.tv_sn_title, 11);
        sViewsWithIds.put(com.galletor.module.home.R.id.layout_instruction, 12);
        sViewsWithIds.put(com.galletor.module.home.R.id.layout_update, 13);
        sViewsWithIds.put(com.galletor.module.home.R.id.layout_language, 14);
        sViewsWithIds.put(com.galletor.module.home.R.id.layout_reset, 15);
        sViewsWithIds.put(com.galletor.module.home.R.id.layout_unbind, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Filled from slot 8 and registered through setContainedBinding; invalidation, pending checks,
     * lifecycle owner and execution below are all forwarded to it.
     */
    @Nullable
    public final IncludeLayoutBackTitleBinding titleBar;
    @NonNull
    public final TextView macText;
    @NonNull
    public final TextView snText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView nameText;

    public DeviceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns one view or included binding per slot, which the next
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observable, deviceData, is tracked at local id 0. The
        // superclass receives slots 1 to 3 and 9 to 16; slots 0 and 4 to 8 are kept in this
        // class's fields.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            );
        // Each expression-bound view has its tag cleared once it is held in a field.
        this.secondIcon.setTag(null);
        this.titleBar = (IncludeLayoutBackTitleBinding) bindings[8];
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.macText = (TextView) bindings[4];
        this.macText.setTag(null);
        this.snText = (TextView) bindings[5];
        this.snText.setTag(null);
        this.hintText = (TextView) bindings[6];
        this.hintText.setTag(null);
        this.nameText = (TextView) bindings[7];
        this.nameText.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        // Field initializers run after super() returns, so dirtyFlags starts at all ones; this
        // call replaces it with 0x8, which every mask in executeBindings (0xa, 0xc, 0xd) contains,
        // so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because the invalidate-all bit already covers any
                // pending bits.
                this.dirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, since executeBindings runs it at
        // the end.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the deviceData field registered in executeBindings; any other id
                // returns false.
                return onChangeViewModelDeviceData((androidx.databinding.ObservableField<DeviceDataEntity>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDeviceData(androidx.databinding.ObservableField<DeviceDataEntity> viewModelDeviceData, int fieldId) {
        // A change of the deviceData field (property id _all) sets flag 0.
        if (fieldId == home.BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the included binding observes with the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for enabled or viewModel throws
        // ClassCastException at the cast.
        if (home.BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (home.BR.viewModel == variableId) {
            setViewModel((app.setting.MoreSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0xa, so the next pass reruns just the visibility block.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(home.BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.setting.MoreSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in masks 0xd and 0xc, rerunning the deviceData and title blocks but
            // not the visibility block.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(home.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local so the whole pass uses one consistent value.
        java.lang.Boolean enabled = this.enabled;
        app.setting.MoreSettingViewModel viewModel = this.viewModel;
        java.lang.String deviceBleMac = null;
        boolean deviceBleMacNull = false;
        int hintTextEnabledHintTr = 0;
        int hintTextAndroidHintTrnsparent = 0;
        java.lang.String deviceSn = null;
        boolean deviceSnNull = false;
        java.lang.String deviceDeviceImage = null;
        DeviceDataEntity deviceData = null;
        androidx.databinding.ObservableField<DeviceDataEntity> viewModelDeviceData = null;
        app.viewmodel.BaseViewModel viewModelTitleViewModel = null;
        java.lang.String deviceModel = null;
        boolean deviceModelNull = false;

        if ((dirtyFlags & 0xaL) != 0) {
            boolean enabledJavaLangObjectNull = false;

            // safeUnbox turns a null Boolean into false, so a null enabled behaves like false.
            enabledJavaLangObjectNull = ViewDataBinding.safeUnbox(enabled)
            ;
        if((dirtyFlags & 0xaL) != 0) {
            if(enabledJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
        }
            // 0 and 4 are View.VISIBLE and View.INVISIBLE: enabled true shows hintText and hides
            // nameText while keeping its space, and false or null does the reverse.
            hintTextEnabledHintTr = ((enabledJavaLangObjectNull) ? (0) : (4));
            hintTextAndroidHintTrnsparent = ((enabledJavaLangObjectNull) ? (4) : (0));
        }

        // With a null viewModel or a null deviceData, all four strings and deviceData stay null,
        // and null is what the text and image adapters receive.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.deviceData
                    viewModelDeviceData = viewModel.getDeviceData();
                }
                // Called even when the field is null, so the listener follows the current view
                // model's deviceData and a replaced field stops reaching onFieldChange.
                updateRegistration(0, viewModelDeviceData);
                if (viewModelDeviceData != null) {
                    // read viewModel.deviceData.get()
                    deviceData = viewModelDeviceData.get();
                }


                if (deviceData != null) {
                    // read viewModel.deviceData.get().bleMac
                    deviceBleMac = deviceData.bleMac;
                    // read viewModel.deviceData.get().sn
                    deviceSn = deviceData.sn;
                    // read viewModel.deviceData.get().model
                    deviceModel = deviceData.model;
                    // read viewModel.deviceData.get().deviceImage
                    deviceDeviceImage = deviceData.deviceImage;
                }


                // read viewModel.deviceData.get().bleMac == null
                deviceBleMacNull = (deviceBleMac) == (null);
                // read viewModel.deviceData.get().sn == null
                deviceSnNull = (deviceSn) == (null);
                // read viewModel.deviceData.get().model == null
                deviceModelNull = (deviceModel) == (null);
            if((dirtyFlags & 0xdL) != 0) {
                if(deviceBleMacNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(deviceSnNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(deviceModelNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // This check is nested in the 0xd block but tests 0xc. A deviceData-only change
                // (0x1) skips reading titleViewModel, and because 0xc is also clear then, the
                // title bar is not touched further down.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleViewModel
                            viewModelTitleViewModel = viewModel.titleViewModel;
                        }
                }
        }
        // For example, setViewModel alone leaves flags at 0x4: 0x4 & 0xd is nonzero, so these six
        // views update; 0x4 & 0xc updates the title; 0x4 & 0xa is zero, so visibility stays as it
        // is.
        if ((dirtyFlags & 0xdL) != 0) {
            app.image.ImageBindingAdapters.loadDeviceSmall(this.secondIcon, deviceDeviceImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.macText, deviceBleMac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snText, deviceSn);
            app.adapter.DeviceBindingAdapter.setDeviceName(this.nameText, deviceData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, deviceModel);
            app.adapter.DeviceBindingAdapter.setDeviceStatus(this.thirdLabel, deviceData);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleBar.setViewModel(viewModelTitleViewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.hintText.setVisibility(hintTextEnabledHintTr);
            this.nameText.setVisibility(hintTextAndroidHintTrnsparent);
        }
        // Runs the title bar's pending bindings in this same pass, after its view model was set
        // just above.
        executeBindingsOn(this.titleBar);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceData
        flag 1 (0x2L): enabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
