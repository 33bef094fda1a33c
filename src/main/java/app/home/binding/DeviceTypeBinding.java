/*
 * Binds the device-type screen. A view model supplies a BaseViewModel for the included title bar
 * and an observable deviceName whose value is formatted into the hint text. The mDirtyFlags bits
 * are 0x1 for a deviceName change, 0x2 for a title bar change, 0x4 for a new view model and 0x8
 * for a full invalidate. Each executeBindings pass that reads deviceName re-registers local field
 * 0 on the current field. Later set calls on that field then come back through onFieldChange, mark
 * 0x1 and request a rebind without the view model being reset.
 */
package app.home.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galletor.library.base.R;

@SuppressWarnings("unchecked")
public class DeviceTypeBinding extends ActivityNickNameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // There are five slots: the root at 0, the hint text view at 1, the included title bar at
        // 2, and the id-only et_user_name and btn_began at 3 and 4.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(

                        5);
        includedLayouts.setIncludes(
                0,
                new String[]{"include_layout_back_title"},
                new int[]{2},
                new int[]{R.layout.include_layout_back_title});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.galletor.module.home.R.id.et_user_name, 3);
        viewsWithIds.put(com.galletor.module.home.R.id.btn_began, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DeviceTypeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public DeviceTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are reserved, 0 for deviceName and 1 for the title bar,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (app.binding.IncludeLayoutBackTitleBinding) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Marks the title bar as contained, so its rebind requests are forwarded through this
        // binding.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh does not leave the title bar stale.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The nickname view model is accepted under the viewModel variable id. Any other object
        // type throws ClassCastException on the cast.
        if (home.BR.viewModel == variableId) {
            setViewModel((nickname.NickNameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nickname.NickNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 reruns both the title bar view model and the hint text, since both come from
            // the model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(home.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeInclude((app.binding.IncludeLayoutBackTitleBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeInclude(app.binding.IncludeLayoutBackTitleBinding Include, int fieldId) {
        if (fieldId == home.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDeviceName(androidx.databinding.ObservableField<java.lang.String> DeviceName, int fieldId) {
        // Any change to the observable string arrives as a whole-object change. The 0x1 bit then
        // reformats the hint only and leaves the title bar alone.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String DeviceNameGet1 = null;
        java.lang.String tvHintGetResourcesGetString2 = null;
        app.viewmodel.BaseViewModel viewModelBaseViewModel0 = null;
        nickname.NickNameViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.String> DeviceName = null;

        // 0xd is a full invalidate (0x8), a new model (0x4) or a new deviceName value (0x1). The
        // inner 0xc test reads baseViewModel only when the model itself may have changed.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.baseViewModel
                    viewModelBaseViewModel0 = viewModel.baseViewModel;
                }
            }
            if (viewModel != null) {
                // read viewModel.deviceName
                DeviceName = viewModel.deviceName;
            }
            // Moves the listener on local field 0 to the current deviceName field, dropping it
            // from any earlier field. With no model the field is null and the listener is simply
            // removed.
            updateRegistration(0, DeviceName);

            if (DeviceName != null) {
                // read viewModel.deviceName.get()
                DeviceNameGet1 = DeviceName.get();
            }
            // The hint is the home_device_type_text format with the current name as its argument.
            // For example, a name of "Pad" is inserted where that format places its argument.
            tvHintGetResourcesGetString2 = tvHint.getResources().getString(com.galletor.module.home.R.string.home_device_type_text, DeviceNameGet1);
        }
        // Only a new model or a full refresh hands a BaseViewModel to the title bar; a name change
        // alone skips this.
        if ((dirtyFlags & 0xcL) != 0) {
            titleBar.setViewModel(viewModelBaseViewModel0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, tvHintGetResourcesGetString2);
        }
        // Runs after setViewModel, so the title bar binds the value it was just given.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = -1;
}
