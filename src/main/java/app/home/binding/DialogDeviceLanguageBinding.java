/*
 * Declares the binding for the dialog_device_language layout. It holds four RelativeLayout rows
 * and one nullable Integer language value. Its static factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The language setter
 * is abstract, so the subclass decides how a new value reaches the views.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogDeviceLanguageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout layoutCn;
    @NonNull
    public final RelativeLayout layoutEn;
    @NonNull
    public final RelativeLayout layoutKo;
    @NonNull
    public final RelativeLayout layoutRu;
    // variables
    @Bindable
    public Integer language;
    // getters
    @Nullable
    public Integer getLanguage() {
        return language;
    }
    // setters
    public abstract void setLanguage(@Nullable Integer language);
    /**
     * The subclass passes the four rows in after pulling them out of the mapped view array by
     * position. localFieldCount is the number of observable slots the base class reserves for this
     * binding.
     */
    public DialogDeviceLanguageBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout layoutCn, RelativeLayout layoutEn, RelativeLayout layoutKo, RelativeLayout layoutRu
    ) {
        // The base class must be set up before the view fields are stored, as Java requires for a
        // super call.
        super(bindingComponent, root, localFieldCount);
        this.layoutCn = layoutCn;
        this.layoutEn = layoutEn;
        this.layoutKo = layoutKo;
        this.layoutRu = layoutRu;
    }
    @NonNull
    public static DialogDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component and falls through to the overload that inflates with
        // no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the root only supplies layout params and
        // the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogDeviceLanguageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_device_language, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static DialogDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null root and false mean the inflated view has no parent and gets no layout params
        // from one.
        return (DialogDeviceLanguageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_device_language, null, false, bindingComponent);
    }
    public static DialogDeviceLanguageBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDeviceLanguageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to have been inflated from dialog_device_language.
        return (DialogDeviceLanguageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_device_language);
    }
}
