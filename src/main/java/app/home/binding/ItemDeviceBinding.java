/*
 * Declares the binding for the item_device layout: two TextViews for a name and a status, plus two
 * nullable variables, a device name string and an enabled flag. Each variable has a getter and an
 * abstract setter. Static factories inflate item_device or bind an existing view of it through
 * ViewDataBinding, passing the default component from DataBindingUtil when none is given.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemDeviceBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    // variables
    @Bindable
    public String deviceName;
    @Bindable
    public Boolean enabled;
    // getters
    @Nullable
    public String getDeviceName() {
        // Reads the field directly; it stays null until a subclass setter stores a value.
        return deviceName;
    }
    @Nullable
    public Boolean getEnabled() {
        // Returns the boxed flag as stored, so a null here means no value was set and is distinct
        // from false.
        return enabled;
    }
    // setters
    public abstract void setDeviceName(@Nullable String deviceName);
    public abstract void setEnabled(@Nullable Boolean enabled);
    /**
     * The subclass passes both text views from the mapped view array; they are final and assigned
     * once here.
     */
    public ItemDeviceBinding(Object bindingComponent, View root, int localFieldCount
        , TextView nameText, TextView statusText
    ) {
        // The base class is set up before the view fields are stored, as Java requires for a super
        // call.
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.statusText = statusText;
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the root only supplies layout params, which fits list rows that
        // their container attaches later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_device and casts the result to this binding type.
        return (ItemDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null root and false mean the view has no parent and gets no layout params from one.
        return (ItemDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_device, null, false, bindingComponent);
    }
    public static ItemDeviceBinding bind(@NonNull View view) {
        // Wraps a view that already exists, such as a reused row, instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to have been inflated from item_device.
        return (ItemDeviceBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_device);
    }
}
