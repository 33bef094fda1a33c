/*
 * Fills a rename dialog: a device name goes into an editable field, and a device type is formatted
 * into a label through a string resource, while the save button is only handed to the parent
 * binding. Each setter stores its value, marks a bit (0x1 for the type, 0x2 for the name) and
 * requests a rebind. invalidateAll marks 0x4. executeBindings takes and clears the bits under the
 * object lock and touches only the views whose inputs changed.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import home.BR;

import com.galletor.module.home.R;

public class DialogEditNameBindingImpl extends DialogEditNameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Only the save button is found by id, into slot 3; the label and the edit field come from
        // tagged slots 1 and 2, and the root comes from slot 0.
        viewsWithIds.put(R.id.btn_save, 3);
    }

    /**
     *  对话框布局
     */
    @NonNull
    public final FrameLayout rootFrame;

    public DialogEditNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public DialogEditNameBindingImpl (
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (EditText) bindings[2]
                , (TextView) bindings[1]
        );
        // The parent constructor has already set these fields from the slots just passed up, so
        // they are non-null here.
        this.nameEdit.setTag(null);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        this.typeLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 检测当前变量id是否发生变化
     *
     * @param localFieldId 变量ID
     * @param object 当前变量对象
     * @param fieldId 变量ID
     * @return boolean
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 设置绑定变量
     *
     * @param variableId 变量ID
     * @param variable   变量
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.deviceType == variableId) {
            setDeviceType((String) variable);
        }
        else if (BR.deviceName == variableId) {
            // The name setter is reached through the BR.deviceName id, and it also notifies under
            // BR.deviceName.
            setDeviceName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 设置变量名deviceType值
     *
     * @param DeviceType 设备类型
     */
    @Override
    public void setDeviceType(@Nullable String DeviceType) {
        this.deviceType = DeviceType;
        synchronized(this) {
            // Locked so it cannot interleave with executeBindings taking and zeroing the bits.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceType);
        super.requestRebind();
    }

    /**
     * 设置变量DeviceName值
     * @param DeviceName
     */
    @Override
    public void setDeviceName(@Nullable String DeviceName) {
        this.deviceName = DeviceName;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deviceName);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String deviceType = this.deviceType;
        String deviceName = this.deviceName;
        String deviceTypeTypeLabelandroidStringHomeDeviceTypeTextDeviceType = null;

        if ((dirtyFlags & 5) != 0) {
            // Mask 5 means a new type or a full refresh; the type becomes the format argument of
            // the resource string, read through the label's own resources.
            deviceTypeTypeLabelandroidStringHomeDeviceTypeTextDeviceType = this.typeLabel.getResources().getString(R.string.home_device_type_text, deviceType);
        }
        // Mask 6 means a new name or a full refresh. Example: setDeviceType alone gives flags 0x1,
        // so 1 & 6 is zero and the edit field keeps whatever text it holds.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, deviceName);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.typeLabel, deviceTypeTypeLabelandroidStringHomeDeviceTypeTextDeviceType);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Makes both masks match on the next pass, so the first pass after construction fills
            // both views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
