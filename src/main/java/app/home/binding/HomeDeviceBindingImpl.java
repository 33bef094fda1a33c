/*
 * Fills the device screen: a battery progress bar and percentage text, a time text read from the
 * view model's observable text field, and a switch between a tooth area and a brushing date by
 * connection state. Each of the three variables (battery level, view model, connected) sets its
 * own dirty bit and requests a rebind. Bit 0x1 comes from changes of the observed text field and
 * bit 0x10 from invalidateAll, which every mask in executeBindings includes. The click listener is
 * built with this binding as its callback, and onItemClick forwards to the view model's
 * onIconClick when one is set.
 */
package app.home.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import home.BR;
import app.click.IndexedClickListener;
import status.StatusViewModel;

public class HomeDeviceBindingImpl extends ActivityDeviceInfoBinding implements IndexedClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_battery, 7);
        sViewsWithIds.put(R.id.tv_brush_date, 8);
        sViewsWithIds.put(R.id.layout_tooth, 9);
        sViewsWithIds.put(R.id.iv_lift_up, 10);
        sViewsWithIds.put(R.id.iv_right_up, 11);
        sViewsWithIds.put(R.id.iv_lift_down, 12);
        sViewsWithIds.put(R.id.iv_right_down, 13);
        sViewsWithIds.put(R.id.tv_time_value, 14);
        sViewsWithIds.put(R.id.tv_clear_value, 15);
        sViewsWithIds.put(R.id.btn_report, 16);
        sViewsWithIds.put(R.id.shadow_model, 17);
        sViewsWithIds.put(R.id.cw_btn_system, 18);
        sViewsWithIds.put(R.id.shadow_custom, 19);
        sViewsWithIds.put(R.id.cw_btn_custom, 20);
        sViewsWithIds.put(R.id.shadow_broom, 21);
        sViewsWithIds.put(R.id.shadow_other, 22);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView liftUpIcon;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView brushDateText;
    @NonNull
    public final RelativeLayout toothLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView batteryText;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Bit layout: 0x1 text field change, 0x2 battery level, 0x4 view model, 0x8 connected, 0x10
     * full invalidation. The starting -1 is replaced by 0x10 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public HomeDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Array size 23 covers slots 0 to 22, the highest slot used in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    public HomeDeviceBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field slot, index 0, is reserved for observing the view model's text field.
        super(bindingComponent, view, 1
                , (Button) bindings[16], (com.galletor.library.widget.wave.CircleWaveButton) bindings[20], (com.galletor.library.widget.wave.CircleWaveButton) bindings[18], (ImageView) bindings[12], (ImageView) bindings[10], (ImageView) bindings[13], (ImageView) bindings[11]
                , (RelativeLayout) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (RelativeLayout) bindings[21]
                , (com.galletor.library.widget.shadow.ShadowLayout) bindings[19], (com.galletor.library.widget.shadow.ShadowLayout) bindings[17], (RelativeLayout) bindings[22], (TextView) bindings[8]
                , (TextView) bindings[15], (TextView) bindings[14]);
        // initialize components
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.liftUpIcon = (ImageView) bindings[1];
        this.liftUpIcon.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.brushDateText = (TextView) bindings[3];
        this.brushDateText.setTag(null);
        this.toothLayout = (RelativeLayout) bindings[4];
        this.toothLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.batteryText = (TextView) bindings[6];
        this.batteryText.setTag(null);
        // Links the root view to this binding so it can be found again from the view.
        setRootTag(view);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        // Runs after clickListener is created, because the first bind attaches that listener to
        // the icon.
        invalidateAll();
    }

    /**
     * Reads the view model once into a local so a concurrent setDeviceInfo cannot null it between
     * the check and the call; with no view model the click does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        StatusViewModel deviceInfoVm = this.mDeviceInfo;
        // deviceInfo.onIconClick()
        boolean deviceInfoVmJavaLangObjectNull = false;

        deviceInfoVmJavaLangObjectNull = (deviceInfoVm) != (null);
        if (deviceInfoVmJavaLangObjectNull) {
            deviceInfoVm.onIconClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than the three variables. Each matched branch casts, so a
        // value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.batteryLevel == variableId) {
            setBatteryLevel((Integer) variable);
        } else if (BR.deviceInfo == variableId) {
            setDeviceInfo((StatusViewModel) variable);
        } else if (BR.connected == variableId) {
            setConnected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBatteryLevel(@Nullable Integer BatteryLevel) {
        this.mBatteryLevel = BatteryLevel;
        synchronized (this) {
            // Bit 0x2 falls in the battery mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.batteryLevel);
        super.requestRebind();
    }

    @Override
    public void setDeviceInfo(@Nullable StatusViewModel DeviceInfo) {
        this.mDeviceInfo = DeviceInfo;
        synchronized (this) {
            // Bit 0x4 falls in mask 0x15, so the next pass points slot 0 at the new view model's
            // text field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.deviceInfo);
        super.requestRebind();
    }

    @Override
    public void setConnected(@Nullable Boolean Connected) {
        this.mConnected = Connected;
        synchronized (this) {
            // Bit 0x8 falls in mask 0x18, which drives the two visibility updates.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.connected);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so bits set during this pass
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Integer batteryLevel = this.mBatteryLevel;
        StatusViewModel deviceInfo = this.mDeviceInfo;
        Boolean connected = this.mConnected;
        int progress = 0;
        // Set by a battery level change (0x2) or a full invalidation (0x10).
        long batteryFlags = dirtyFlags & 0x12L;
        boolean batteryAboveLow;
        String batteryString;
        int batteryValue;
        int batteryColor;
        if (batteryFlags != 0L) {
            Resources resources = batteryText.getResources();
            // Formats the boxed level into the text resource, while batteryValue uses the unboxed
            // level, where null becomes 0.
            batteryString = resources.getString(R.string.home_device_battery_text, batteryLevel);
            batteryValue = ViewDataBinding.safeUnbox(batteryLevel);
            // a level of 20 or less counts as low battery
            batteryAboveLow = batteryValue > 20;
            if (batteryFlags != 0L) {
                if (batteryAboveLow) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000L | 0x4000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L | 0x2000L;
                }
            }
            // Above low uses text_title_color, otherwise text_read_color, resolved through the
            // battery text view.
            batteryColor = ViewDataBinding.getColorFromResource(batteryText,
                    batteryAboveLow ? com.galletor.library.base.R.color.text_title_color
                    : com.galletor.library.base.R.color.text_read_color);
        } else {
            batteryString = null;
            batteryValue = 0;
            batteryColor = 0;
            batteryAboveLow = false;
        }
        String deviceInfoText;
        // A text field change (0x1), a new view model (0x4) or a full invalidation (0x10) each
        // make the time text be read again.
        if ((dirtyFlags & 0x15L) != 0L) {
            ObservableField<String> deviceInfoTextField;
            if (deviceInfo != null) {
                deviceInfoTextField = deviceInfo.getText();
            } else {
                deviceInfoTextField = null;
            }
            // Points slot 0 at the current text field, or at nothing when it is null, so later
            // changes to that field arrive through onFieldChange with id 0.
            updateRegistration(0, deviceInfoTextField);
            if (deviceInfoTextField != null) {
                // A null view model or null field leaves the time text null.
                deviceInfoText = deviceInfoTextField.get();
            } else {
                deviceInfoText = null;
            }
        } else {
            deviceInfoText = null;
        }
        long connectedFlags = dirtyFlags & 0x18L;
        int brushDateVisibility;
        int toothVisibility;
        if (connectedFlags != 0L) {
            // A null connected value unboxes to false and is treated as disconnected.
            boolean isConnected = ViewDataBinding.safeUnbox(connected);
            if (connectedFlags != 0L) {
                if (isConnected) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L;
                }
            }
            // INVISIBLE rather than GONE keeps the hidden view's space, so the layout does not
            // shift when the state flips. Example: connected true shows the tooth area and hides
            // the brushing date.
            toothVisibility = isConnected ? View.VISIBLE : View.INVISIBLE;
            brushDateVisibility = isConnected ? View.INVISIBLE : View.VISIBLE;
        } else {
            toothVisibility = 0;
            brushDateVisibility = 0;
        }
        // Same mask as batteryFlags; the bits added to dirtyFlags above lie outside 0x12, so the
        // result matches.
        long batteryBindFlags = 0x12L & dirtyFlags;
        int secondaryProgress;
        if (batteryBindFlags != 0L) {
            // low battery is drawn as secondary progress instead of the main progress
            Integer progressValue = batteryAboveLow ? batteryLevel.intValue() : 0;
            // Example: level 80 gives progress 80 and secondary 0; level 15 gives progress 0 and
            // secondary 15. intValue runs only when the level is above 20, which implies it is
            // non-null.
            secondaryProgress = batteryAboveLow ? 0 : batteryValue;
            progress = ViewDataBinding.safeUnbox(progressValue);
        } else {
            secondaryProgress = 0;
        }
        // batch finished
        if ((0x10L & dirtyFlags) != 0L) {
            // Attached only on a full invalidation, since the listener never changes after
            // construction.
            this.liftUpIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, deviceInfoText);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // Both visibilities are written together, so exactly one of the two views is visible
            // after each pass.
            this.brushDateText.setVisibility(brushDateVisibility);
            this.toothLayout.setVisibility(toothVisibility);
        }
        if (batteryBindFlags != 0L) {
            // Both progress values are written each time, so moving between low and normal clears
            // the bar that no longer applies.
            this.progressBar.setProgress(progress);
            this.progressBar.setSecondaryProgress(secondaryProgress);
            TextViewBindingAdapter.setText(this.batteryText, batteryString);
            // The color is set with the text, so the text and its low-battery color stay in step.
            this.batteryText.setTextColor(batteryColor);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, yet it lies in every mask in executeBindings, so one pass
            // refreshes the listener, text, visibility and battery views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the one registered field, so the cast matches what
                // updateRegistration(0, ...) stores there.
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
        }
        // Any other slot reports no change.
        return false;
    }

    /**
     * A change of the text field (property id _all) marks the view dirty.
     */
    public final boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        // Returning true asks the base class to schedule a rebind, where bit 0x1 selects the time
        // text update; a notification for any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
