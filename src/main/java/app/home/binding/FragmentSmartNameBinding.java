/*
 * Exposes the single EditText of the fragment_smart_name layout, plus static factories that bind
 * an existing view or inflate the layout. Every factory goes through ViewDataBinding's lookup by
 * layout id, either with the default binding component or with one passed in. The concrete
 * subclass finds the views and supplies the rebind logic.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentSmartNameBinding extends ViewDataBinding {
    @NonNull
    public final EditText nameInput;

    /**
     * Receives the EditText the subclass has already found; localFieldCount goes straight to the
     * base class.
     */
    public FragmentSmartNameBinding(Object bindingComponent, View root, int localFieldCount, EditText nameInput) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
    }

    public static FragmentSmartNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmartNameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast requires that the view was inflated from fragment_smart_name.
        return (FragmentSmartNameBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_smart_name);
    }

    @NonNull
    public static FragmentSmartNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the overload that inflates with a null root and no attachment, so the caller
        // adds the returned view to a parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSmartNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout parameters; the view is added to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSmartNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSmartNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_name, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentSmartNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSmartNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_name, null, false, bindingComponent);
    }
}
