/*
 * Binds a device row: a name string and an enabled flag drive an icon image, a status icon and a
 * divider, and two text views are handed to the parent binding. Each setter stores its value, sets
 * a dirty bit and requests a rebind. executeBindings later takes and clears the bits under the
 * object lock and updates only the views whose inputs changed. Bit 0x1 marks the name, 0x2 marks
 * the flag, and 0x4, set by invalidateAll, forces every view to refresh.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import home.BR;
import app.image.ImageBindingAdapters;

import com.galletor.module.home.R;

public class DeviceInfoItemBinding extends ItemDeviceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. Field initializers run before the constructor body, so the
     * constructor's call to invalidateAll replaces this with 0x4 before any binding pass.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Views found by id go into slots 4 and 5 of the six-slot array that mapBindings fills;
        // slots 0 to 3 are located by their binding tags.
        viewsWithIds.put(R.id.tv_device_name, 4);
        viewsWithIds.put(R.id.tv_device_type, 5);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final View divider;

    public DeviceInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public DeviceInfoItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 变量设置函数
     *
     * @param variableId 变量ID
     * @param variable   新变量值
     * @return boolean
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id it does not handle; a value of another type fails its cast with
        // ClassCastException.
        if (BR.deviceName == variableId) {
            setDeviceName((String) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 覆写函数设置变量deviceName值
     *
     * @param variable 变量值
     */
    @Override
    public void setDeviceName(@Nullable String variable) {
        this.deviceName = variable;
        synchronized(this) {
            // Locked because executeBindings reads and clears the same field under this lock;
            // without the lock, a bit set during a pass could be lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceName);
        super.requestRebind();
    }

    /**
     * 设置变量isEnabled变量名
     *
     * @param variable isEnabled
     */
    @Override
    public void setEnabled(@Nullable Boolean variable) {
        this.enabled = variable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the bits in one locked step, so a setter called during this pass
            // marks a new rebind instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String deviceName = this.deviceName;
        int statusIconVisibleStatus = 0;
        Boolean isEnabled = this.enabled;
        boolean isEnabledVal = false;
        int dividerVisibleStatus = 0;

        // Mask 6 matches a changed flag (0x2) or a full refresh (0x4). Example: setEnabled(true)
        // leaves the flags at 0x2, so 2 & 6 is nonzero and both views become INVISIBLE, while 2 &
        // 5 is zero and the icon is not reloaded.
        if ((dirtyFlags & 6) != 0) {
            // A null Boolean unboxes to false, which keeps both views VISIBLE.
            isEnabledVal = safeUnbox(isEnabled);
            if ((dirtyFlags & 6) != 0) {
                if (isEnabledVal) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // hidden (keeping its space) while enabled
            statusIconVisibleStatus = (isEnabledVal) ? View.INVISIBLE : View.VISIBLE;
            dividerVisibleStatus = (isEnabledVal) ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 5) != 0) {
            // Mask 5 matches a new name (0x1) or a full refresh; the icon is loaded from the name
            // through the image adapter, and a null name reaches that adapter unchanged.
            ImageBindingAdapters.loadDeviceBig(this.iconImage, deviceName);
        }
        if ((dirtyFlags & 6) != 0) {
            this.statusIcon.setVisibility(statusIconVisibleStatus);
            this.divider.setVisibility(dividerVisibleStatus);
        }
    }
    @Override
    public void invalidateAll(){
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings(){
        synchronized(this) {
            // Any remaining bit, including the initial full-refresh bit, means a pass is still
            // due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
