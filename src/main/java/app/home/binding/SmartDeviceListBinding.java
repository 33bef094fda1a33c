/*
 * Drives a device search screen from a SearchResult. Up to three devices from its observable list
 * fill three list items, its observable status toggles a button and two icons, and its view model
 * goes to an included back-title binding. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits, then
 * updates only the views whose inputs changed. Clicks on the button and the items reach
 * onItemClick through IndexedClickListener numbers 1 to 4, which either refresh the result or
 * select a device by list index.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galletor.blelib.entity.BluetoothSmartDevice;
import com.galletor.library.base.R;
import com.galletor.library.widget.wave.CircleWaveView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.click.IndexedClickListener;
import app.binding.IncludeLayoutBackTitleBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import home.BR;
import app.viewmodel.BaseViewModel;
import search.SearchResult;
import app.adapter.DeviceBindingAdapter;

/**
 * Implements the click callback itself, so each IndexedClickListener reports its number and the
 * clicked view back to onItemClick.
 */
public class SmartDeviceListBinding extends SearchActivityBinding implements IndexedClickListener.ItemClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The included back-title binding occupies index 14, and the wave view, found by id rather
        // than by tag, occupies index 15.
        sIncludes.setIncludes(0, new String[]{"include_layout_back_title"}, new int[]{14}, new int[]{R.layout.include_layout_back_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galletor.module.home.R.id.waveView, 15);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final LinearLayout firstDeviceItem;
    @NonNull
    public final TextView firstDeviceValue;
    @NonNull
    public final TextView secondDeviceValue;
    @NonNull
    public final LinearLayout secondDeviceItem;
    @NonNull
    public final TextView secondDeviceName;
    @NonNull
    public final TextView secondDeviceStatus;
    @NonNull
    public final LinearLayout thirdDeviceItem;
    @NonNull
    public final TextView thirdDeviceName;
    // listeners
    @Nullable
    public final View.OnClickListener firstItemClick;
    @Nullable
    public final View.OnClickListener actionClick;
    @Nullable
    public final View.OnClickListener thirdItemClick;
    @Nullable
    public final View.OnClickListener secondItemClick;
    // flag
    public long mDirtyFlags = -1L;

    public SmartDeviceListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-element array: index 0 is the root, 1 to 13 are the tagged views,
        // 14 is the included back title and 15 is the wave view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public SmartDeviceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the ids that onFieldChange dispatches on: 0 for the device
        // list, 1 for the status and 2 for the back title.
        super(bindingComponent, root, 3
                , (IncludeLayoutBackTitleBinding) bindings[14]
                , (CircleWaveView) bindings[15]
        );
        // Routes rebind requests from the included search bar through this binding, whose
        // executeBindings runs it last.
        setContainedBinding(searchBar);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.nameText = (TextView) bindings[11];
        this.nameText.setTag(null);
        this.firstIcon = (ImageView) bindings[12];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[13];
        this.secondIcon.setTag(null);
        this.firstDeviceItem = (LinearLayout) bindings[2];
        this.firstDeviceItem.setTag(null);
        this.firstDeviceValue = (TextView) bindings[3];
        this.firstDeviceValue.setTag(null);
        this.secondDeviceValue = (TextView) bindings[4];
        this.secondDeviceValue.setTag(null);
        this.secondDeviceItem = (LinearLayout) bindings[5];
        this.secondDeviceItem.setTag(null);
        this.secondDeviceName = (TextView) bindings[6];
        this.secondDeviceName.setTag(null);
        this.secondDeviceStatus = (TextView) bindings[7];
        this.secondDeviceStatus.setTag(null);
        this.thirdDeviceItem = (LinearLayout) bindings[8];
        this.thirdDeviceItem.setTag(null);
        this.thirdDeviceName = (TextView) bindings[9];
        this.thirdDeviceName.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        firstItemClick = new IndexedClickListener(this, 2);
        actionClick = new IndexedClickListener(this, 1);
        thirdItemClick = new IndexedClickListener(this, 4);
        secondItemClick = new IndexedClickListener(this, 3);
        // mDirtyFlags starts at -1, but this call replaces it with 0x20 before any pass runs.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included search bar is given the same lifecycle owner as this binding.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int sourceId, View target) {
        SearchResult result;
        androidx.databinding.ObservableList<com.galletor.blelib.entity.BluetoothSmartDevice> deviceList;

        switch (sourceId) {
            default:
                return;
            // 刷新点击
            case 1:
                // sourceId 1 comes from actionButton.
                result = this.result;
                if (result != null) {
                    result.refresh();
                }
                return;
            // 设备点击
            case 2:
                result = this.result;
                if ((result != null ? 
                        1 : 0
                ) != 0) {
                    deviceList = result.devices;
                    if ((deviceList != null ? 
                            1 : 0
                    ) != 0) {
                        // The first item selects index 2. getFromList returns null for an index
                        // outside the list, so with fewer than three devices the selection becomes
                        // null.
                        result.setSelectedDevice(ViewDataBinding.getFromList(deviceList, 2));
                    }
                }
                return;
            // 设备点击
            case 3:
                result = this.result;
                if ((result != null ? 
                        1 : 0
                ) != 0) {
                    deviceList = result.devices;
                    if ((deviceList != null ? 
                            1 : 0
                    ) != 0) {
                        // The second item selects index 1.
                        result.setSelectedDevice(ViewDataBinding.getFromList(deviceList, 1));
                    }
                }
                return;
            // 设备点击
            case 4:
                result = this.result;
                if ((result != null ? 
                        1 : 0
                ) != 0) {
                    deviceList = result.devices;
                    if ((deviceList != null ? 
                            1 : 0
                    ) != 0) {
                        // The third item selects index 0, and it is visible whenever the list
                        // holds at least one device.
                        result.setSelectedDevice(ViewDataBinding.getFromList(deviceList, 0));
                    }
                }
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean variableSet = true;
        // BR.keyword takes a String and BR.variable a SearchResult; a value of the wrong type
        // throws ClassCastException, and an unknown id returns false.
        if (BR.keyword == variableId) {
            setKeyword((String) obj);
        } else if (BR.variable == variableId) {
            setResult((SearchResult) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work includes the included search bar, whose bindings are run from this
        // binding's executeBindings.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x20. Every masked check in executeBindings includes
            // that bit (0x33, 0x31, 0x32, 0x30, 0x28, 0x20), so the next pass re-reads every input
            // and attaches the listeners again.
            mDirtyFlags = 32L;
        }
        // The search bar keeps its own flags, so it is invalidated separately.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler reacts only to BR._all; any other field id returns false and leaves the
        // flags unchanged.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                // Id 0 is the list registered in executeBindings. Its change sets bit 1, which is
                // inside the 0x31 device mask.
                return onChangeDeviceList((androidx.databinding.ObservableList<com.galletor.blelib.entity.BluetoothSmartDevice>) object, fieldId);
            case 1:
                // Id 1 is result.status. Its change sets bit 2, which is inside the 0x32 status
                // mask.
                return onChangeStatus((ObservableField<Integer>) object, fieldId);
            case 2:
                // Id 2 sets bit 4, which no mask in executeBindings includes, so the pass it
                // triggers leaves this binding's own views as they are.
                return onChangeBackTitle((IncludeLayoutBackTitleBinding) object, fieldId);
        }
    }

    public final boolean onChangeBackTitle(IncludeLayoutBackTitleBinding BackTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDeviceList(
            androidx.databinding.ObservableList<com.galletor.blelib.entity.BluetoothSmartDevice> DeviceList,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStatus(ObservableField<Integer> Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setKeyword(@Nullable String Keyword) {
        this.keyword = Keyword;
        synchronized (this) {
            // Bit 8 falls only in the 0x28 mask, so a keyword change rewrites nameText alone.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.keyword);
        super.requestRebind();
    }

    @Override
    public void setResult(@Nullable SearchResult Result) {
        this.result = Result;
        synchronized (this) {
            // Bit 16 falls in the device (0x31), status (0x32) and view-model (0x30) masks, so a
            // new result refreshes all three groups and re-registers both observables.
            mDirtyFlags |= 16L;
        }
        // Notifies BR.variable, the id that setVariable maps to this setter.
        notifyPropertyChanged(BR.variable);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter or callback that fires during the
            // pass sets bits for the following pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String keyword = this.keyword;
        SearchResult result = this.result;
        int deviceCount = 0;
        BluetoothSmartDevice firstDevice;
        BluetoothSmartDevice secondDevice;
        BluetoothSmartDevice thirdDevice;
        boolean firstDeviceMissing;
        boolean secondDeviceMissing;
        boolean thirdDeviceMissing;
        int firstItemVisibility;
        int secondItemVisibility;
        int thirdItemVisibility;
        int readyVisibility;
        int waitingVisibility;
        BaseViewModel titleViewModel;

        // 0x33 covers the device and status inputs: list 1, status 2, result 16 and full refresh
        // 32. A change to only the keyword or only the back title skips both sections and keeps
        // the defaults.
        if ((dirtyFlags & 0x33L) != 0L) {
            long deviceFlags = dirtyFlags & 0x31L;
            if (deviceFlags != 0L) {
                androidx.databinding.ObservableList<BluetoothSmartDevice> deviceList;
                if (result != null) {
                    deviceList = result.devices;
                } else {
                    deviceList = null;
                }
                // Points the id 0 listener at the current list, or unregisters it when the list is
                // null, so later list changes reach onChangeDeviceList.
                updateRegistration(0, deviceList);
                if (deviceList != null) {
                    deviceCount = deviceList.size();
                    // getFromList yields null past the end of the list. For example, with two
                    // devices, index 2 is null and thirdDeviceMissing becomes true.
                    secondDevice = ViewDataBinding.getFromList(deviceList, 1);
                    firstDevice = ViewDataBinding.getFromList(deviceList, 0);
                    thirdDevice = ViewDataBinding.getFromList(deviceList, 2);
                } else {
                    thirdDevice = null;
                    secondDevice = null;
                    firstDevice = null;
                }
                // The count thresholds decide which items show: firstDeviceItem needs three
                // devices, secondDeviceItem two and thirdDeviceItem one.
                boolean hasThreeDevices = deviceCount >= 3;
                boolean hasTwoDevices = deviceCount >= 2;
                boolean hasOneDevice = deviceCount >= 1;
                secondDeviceMissing = secondDevice == null;
                firstDeviceMissing = firstDevice == null;
                thirdDeviceMissing = thirdDevice == null;
                if (deviceFlags != 0L) {
                    dirtyFlags |= hasThreeDevices ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    dirtyFlags |= hasTwoDevices ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    dirtyFlags |= hasOneDevice ? 8388608L : 4194304L;
                }
                // The presence bits set here gate the name and address reads below: 0x40 and
                // 0x4000 for index 0, 0x100 and 0x10000 for index 1, 0x100000 and 0x40000 for
                // index 2.
                if ((dirtyFlags & 0x31L) != 0L) {
                    if (secondDeviceMissing) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x20000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    if (firstDeviceMissing) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x8000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    if (thirdDeviceMissing) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x100000L;
                    }
                }
                // Worked case with two devices: hasThreeDevices is false, so firstDeviceItem gets
                // 8 (GONE), while the second and third items get 0 (VISIBLE).
                firstItemVisibility = hasThreeDevices ? 0 : 8;
                secondItemVisibility = hasTwoDevices ? 0 : 8;
                thirdItemVisibility = hasOneDevice ? 0 : 8;
            } else {
                thirdDevice = null;
                secondDevice = null;
                firstDevice = null;
                // These defaults are never written to views, because every device view update
                // below is guarded by the same 0x31 mask.
                secondItemVisibility = 0;
                thirdItemVisibility = 0;
                firstItemVisibility = 0;
                secondDeviceMissing = false;
                firstDeviceMissing = false;
                thirdDeviceMissing = false;
            }
            // The view model is read only when bit 16 or 0x20 is pending; a null result passes
            // null to the search bar.
            if ((dirtyFlags & 0x30L) != 0L && result != null) {
                titleViewModel = result.viewModel;
            } else {
                titleViewModel = null;
            }
            long statusFlags = dirtyFlags & 0x32L;
            if (statusFlags != 0L) {
                ObservableField<Integer> status;
                if (result != null) {
                    status = result.status;
                } else {
                    status = null;
                }
                // Points the id 1 listener at the current status field, or unregisters it when the
                // field is null, so status changes reach onChangeStatus.
                updateRegistration(1, status);
                // safeUnbox turns a null field or a null value into 0, which falls on the
                // not-ready side.
                int statusValue = ViewDataBinding.safeUnbox(status != null ? status.get() : null);
                // status 3 shows the button and the second icon, any other value the first icon
                boolean ready = statusValue == 3;
                boolean notReady = statusValue != 3;
                if (statusFlags != 0L) {
                    dirtyFlags |= ready ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= notReady ? 8192L : 4096L;
                }
                // Visibility 4 is INVISIBLE, so hidden views keep their space. For example, status
                // 3 gives readyVisibility 0 and waitingVisibility 4.
                readyVisibility = ready ? 0 : 4;
                waitingVisibility = notReady ? 0 : 4;
            } else {
                readyVisibility = 0;
                waitingVisibility = 0;
            }
        } else {
            thirdDevice = null;
            titleViewModel = null;
            secondDevice = null;
            firstDevice = null;
            firstItemVisibility = 0;
            secondItemVisibility = 0;
            firstDeviceMissing = false;
            readyVisibility = 0;
            waitingVisibility = 0;
            secondDeviceMissing = false;
            thirdDeviceMissing = false;
            thirdItemVisibility = 0;
        }
        // Each name or address is read only if its presence bit was set above and the device is
        // non-null; otherwise it stays null.
        String firstDeviceAddress = (dirtyFlags & 0x4000L) != 0L && firstDevice != null ? firstDevice.getAddress() : null;
        String thirdDeviceAddressValue = (dirtyFlags & 0x40000L) != 0L && thirdDevice != null ? thirdDevice.getAddress() : null;
        String secondDeviceAddress = (dirtyFlags & 0x10000L) != 0L && secondDevice != null ? secondDevice.getAddress() : null;
        String secondDeviceNameText = (dirtyFlags & 0x100L) != 0L && secondDevice != null ? secondDevice.getName() : null;
        String firstDeviceNameValue = (dirtyFlags & 0x40L) != 0L && firstDevice != null ? firstDevice.getName() : null;
        String thirdDeviceNameValue = (dirtyFlags & 0x100000L) != 0L && thirdDevice != null ? thirdDevice.getName() : null;
        long deviceChanged = dirtyFlags & 0x31L;
        String firstDeviceNameText;
        String thirdDeviceAddress;
        String thirdDeviceNameText;
        if (deviceChanged != 0L) {
            // In a device pass, a missing device yields an empty string instead of null, so its
            // text views are emptied.
            firstDeviceNameText = firstDeviceMissing ? "" : firstDeviceNameValue;
            if (secondDeviceMissing) {
                secondDeviceNameText = "";
            }
            if (firstDeviceMissing) {
                firstDeviceAddress = "";
            }
            if (secondDeviceMissing) {
                secondDeviceAddress = "";
            }
            thirdDeviceAddress = thirdDeviceMissing ? "" : thirdDeviceAddressValue;
            thirdDeviceNameText = thirdDeviceMissing ? "" : thirdDeviceNameValue;
        } else {
            // When no device input changed, these nulls go unused, since the device views are
            // written only under the same mask.
            firstDeviceAddress = null;
            firstDeviceNameText = null;
            thirdDeviceAddress = null;
            thirdDeviceNameText = null;
            secondDeviceNameText = null;
            secondDeviceAddress = null;
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // Runs for a new result or a full refresh, passing the view model chosen above.
            searchBar.setViewModel(titleViewModel);
        }

        if ((dirtyFlags & 0x20L) != 0L) {
            // The listeners are final, so attaching them in the full-refresh pass started by
            // invalidateAll is enough.
            this.actionButton.setOnClickListener(actionClick);
            this.firstDeviceItem.setOnClickListener(firstItemClick);
            this.secondDeviceItem.setOnClickListener(secondItemClick);
            this.thirdDeviceItem.setOnClickListener(thirdItemClick);
        }

        // Status-driven visibilities: the button and secondIcon follow readyVisibility, and
        // firstIcon follows waitingVisibility.
        if ((dirtyFlags & 0x32L) != 0L) {
            this.actionButton.setVisibility(readyVisibility);
            this.firstIcon.setVisibility(waitingVisibility);
            this.secondIcon.setVisibility(readyVisibility);
        }
        if (deviceChanged != 0L) {
            // As written, index 0's name goes to titleText and its address to thirdDeviceName.
            // Index 1's address goes to secondDeviceName and its name to secondDeviceStatus. Index
            // 2's address goes to firstDeviceValue and its name to secondDeviceValue.
            TextViewBindingAdapter.setText(this.titleText, firstDeviceNameText);
            this.firstDeviceItem.setVisibility(firstItemVisibility);
            DeviceBindingAdapter.setAddress(this.firstDeviceValue, thirdDeviceAddress);
            TextViewBindingAdapter.setText(this.secondDeviceValue, thirdDeviceNameText);
            this.secondDeviceItem.setVisibility(secondItemVisibility);
            DeviceBindingAdapter.setAddress(this.secondDeviceName, secondDeviceAddress);
            TextViewBindingAdapter.setText(this.secondDeviceStatus, secondDeviceNameText);
            this.thirdDeviceItem.setVisibility(thirdItemVisibility);
            DeviceBindingAdapter.setAddress(this.thirdDeviceName, firstDeviceAddress);
        }

        if ((dirtyFlags & 0x28L) != 0L) {
            // Only a keyword change or a full refresh writes nameText.
            TextViewBindingAdapter.setText(this.nameText, keyword);
        }
        // Runs last, after setViewModel above, so the search bar shows its new view model within
        // this same pass.
        executeBindingsOn(searchBar);
    }
}
