/*
 * Declares the binding for the fragment_smart_period layout. It holds a RadioGroup with two
 * RadioButtons and a nullable Integer period value, plus static factories that inflate or bind
 * that layout through ViewDataBinding. The getter reads the periodValue field, while the setter is
 * abstract. Factory overloads without a component pass the default component from DataBindingUtil
 * to the deprecated overloads that do the work.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentSmartPeriodBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RadioButton periodOneButton;
    @NonNull
    public final RadioButton periodTwoButton;
    @NonNull
    public final RadioGroup periodGroup;
    // variables
    @Bindable
    public Integer periodValue;
    // getters
    @Nullable
    public Integer getPeriod() {
        // Reads the periodValue field directly; nothing here gives it a default, so it may be
        // null.
        return periodValue;
    }
    // setters
    public abstract void setPeriod(@Nullable Integer period);
    /**
     * The subclass hands in both buttons and the group from the mapped view array; being final,
     * they are set once here.
     */
    public FragmentSmartPeriodBinding(Object bindingComponent, View root, int localFieldCount
        , RadioButton periodOneButton, RadioButton periodTwoButton, RadioGroup periodGroup
    ) {
        // The base class is set up first, as Java requires for a super call.
        super(bindingComponent, root, localFieldCount);
        this.periodOneButton = periodOneButton;
        this.periodTwoButton = periodTwoButton;
        this.periodGroup = periodGroup;
    }
    @NonNull
    public static FragmentSmartPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by way of the overload that takes a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSmartPeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the root only supplies layout params and the view stays
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSmartPeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_smart_period and casts the result to this binding type.
        return (FragmentSmartPeriodBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_period, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentSmartPeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null root and false mean the view has no parent and takes no layout params from one.
        return (FragmentSmartPeriodBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_period, null, false, bindingComponent);
    }
    public static FragmentSmartPeriodBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSmartPeriodBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to come from fragment_smart_period.
        return (FragmentSmartPeriodBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_smart_period);
    }
}
