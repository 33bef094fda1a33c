package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

/**
 * Abstract binding for the rename dialog. It exposes the save button, name field and type label,
 * plus two bindable strings.
 */
public abstract class DialogEditNameBinding extends ViewDataBinding {
    @NonNull

    public final Button saveButton;
    @NonNull

    public final EditText nameEdit;
    @NonNull

    public final TextView typeLabel;

    /**
     * Both strings are written only through the implementation's setters, which also schedule a
     * rebind.
     */
    @Bindable
    public String deviceType;

    @Bindable
    public String deviceName;
    /**
     * The parameter order is button, edit field, label. The implementation passes bindings slots
     * 3, 2 and 1 in that order.
     */
    public DialogEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button saveButton
        , EditText nameEdit
        , TextView typeLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.nameEdit = nameEdit;
        this.typeLabel = typeLabel;
    }
    public abstract void setDeviceType(@Nullable String deviceType);

    @Nullable
    public String getDeviceType() {
        return deviceType;
    }
    public abstract void setDeviceName(@Nullable String deviceName);

    @Nullable
    public String getDeviceName() {
        return deviceName;
    }

    @NonNull
    public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent and does not attach to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _parent, boolean attachToParent) {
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
    public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _parent, boolean attachToParent, @Nullable Object component) {
        // Every inflate overload ends here with this layout resource.
        return inflateInternal(inflater, R.layout.dialog_edit_name, _parent, attachToParent, component);
    }

    /**
     * This method receives a DataBindingComponent instance as type Object.
     * @param inflater The LayoutInflater used to inflate the View.
     * @param component The DataBindingComponent being used for binding data to views.
     * @return The instance of the binding object for the layout.
     */

    @Deprecated

    @NonNull
    public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.dialog_edit_name, null, false, component);
    }
    public static DialogEditNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives a DataBindingComponent instance as type Object.
     * @param view The view to be bound.
     * @param component The DataBindingComponent being used for binding data to views.
     * @return The instance of the binding object for the given layout and view.
     */

    @Deprecated

    public static DialogEditNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from the dialog_edit_name layout.
        return (DialogEditNameBinding)bind(component, view, R.layout.dialog_edit_name);
    }
}
