package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

/**
 * Abstract binding for the device-model dialog. It holds the five option rows, and the selected
 * type is the single bindable value.
 */
public abstract class DialogDeviceModelBinding extends ViewDataBinding {
    @NonNull

    public final RelativeLayout cleanLayout;
    @NonNull

    public final RelativeLayout comfortLayout;
    @NonNull

    public final RelativeLayout sensitiveLayout;
    @NonNull

    public final RelativeLayout therapyLayout;
    @NonNull

    public final RelativeLayout whiteLayout;

    @Bindable
    public Integer selectedType;
    /**
     * The implementation supplies the row layouts in this order: clean, comfort, sensitive,
     * therapy, white. That order is not the order of their bindings slots.
     */
    public DialogDeviceModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout cleanLayout
        , RelativeLayout comfortLayout
        , RelativeLayout sensitiveLayout
        , RelativeLayout therapyLayout
        , RelativeLayout whiteLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cleanLayout = cleanLayout;
        this.comfortLayout = comfortLayout;
        this.sensitiveLayout = sensitiveLayout;
        this.therapyLayout = therapyLayout;
        this.whiteLayout = whiteLayout;
    }
    public abstract void setSelectedType(@Nullable Integer selectedType);

    @Nullable
    public Integer getSelectedType() {
        return selectedType;
    }

    @NonNull
    public static DialogDeviceModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, so callers do not need to pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDeviceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _parent, boolean attachToParent) {
        return inflate(inflater, _parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives a DataBindingComponent instance as type Object.
     * @param inflater The LayoutInflater used to inflate the View.
     * @param _parent The ViewGroup to make the parent of the resulting View.
     * @param attachToParent Whether or not to immediately attach the View to the View hierarchy.
     * @param component The DataBindingComponent being used for binding data to views.
     * @return The instance of the binding object for the layout.
     */

    @Deprecated

    @NonNull
    public static DialogDeviceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _parent, boolean attachToParent, @Nullable Object component) {
        // Inflates this class's own layout resource, so the returned object is always this binding
        // type.
        return inflateInternal(inflater, R.layout.dialog_device_model, _parent, attachToParent, component);
    }

    /**
     * This method receives a DataBindingComponent instance as type Object.
     * @param inflater The LayoutInflater used to inflate the View.
     * @param component The DataBindingComponent being used for binding data to views.
     * @return The instance of the binding object for the layout.
     */

    @Deprecated

    @NonNull
    public static DialogDeviceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.dialog_device_model, null, false, component);
    }
    /**
     * Binds a view already inflated from the dialog layout, using the default component.
     */
    public static DialogDeviceModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives a DataBindingComponent instance as type Object.
     * @param view The view to be bound.
     * @param component The DataBindingComponent being used for binding data to views.
     * @return The instance of the binding object for the given layout and view.
     */

    @Deprecated

    public static DialogDeviceModelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from the dialog_device_model layout.
        return (DialogDeviceModelBinding)bind(component, view, R.layout.dialog_device_model);
    }
}
