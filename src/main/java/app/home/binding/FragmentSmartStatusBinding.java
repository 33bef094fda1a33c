/*
 * Declares the binding for the fragment_smart_status layout. It holds four CheckBoxes and a
 * nullable Boolean array of check states, with static factories that inflate or bind that layout
 * through ViewDataBinding. The getter returns the stored array itself, while the setter is
 * abstract, so how the array reaches the four boxes is left to the subclass.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentSmartStatusBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CheckBox checkBoxOne;
    @NonNull
    public final CheckBox checkBoxTwo;
    @NonNull
    public final CheckBox checkBoxThree;
    @NonNull
    public final CheckBox checkBoxFour;
    // variables
    @Bindable
    public Boolean[] checkStates;
    // getters
    @Nullable
    public Boolean[] getCheckStates() {
        // Returns the same array reference, so element changes a caller makes are also seen
        // through this field.
        return checkStates;
    }
    // setters
    public abstract void setCheckStates(@Nullable Boolean[] checkStates);
    /**
     * The subclass supplies the four boxes from the mapped view array; they are final and assigned
     * once here.
     */
    public FragmentSmartStatusBinding(Object bindingComponent, View root, int localFieldCount
        , CheckBox checkBoxOne, CheckBox checkBoxTwo, CheckBox checkBoxThree, CheckBox checkBoxFour
    ) {
        // The base class is set up before the view fields are stored, as Java requires.
        super(bindingComponent, root, localFieldCount);
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.checkBoxThree = checkBoxThree;
        this.checkBoxFour = checkBoxFour;
    }
    @NonNull
    public static FragmentSmartStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSmartStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the root only supplies layout params and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSmartStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_smart_status and casts the result to this binding type.
        return (FragmentSmartStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentSmartStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null root and false mean the inflated view has no parent and no layout params from
        // one.
        return (FragmentSmartStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_status, null, false, bindingComponent);
    }
    public static FragmentSmartStatusBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSmartStatusBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to have been inflated from fragment_smart_status.
        return (FragmentSmartStatusBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_smart_status);
    }
}
