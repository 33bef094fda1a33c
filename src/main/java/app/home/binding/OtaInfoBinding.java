/*
 * Declares the typed binding for the firmware update screen layout. It exposes the action button,
 * the included back-title binding, the text progress widget and the status text, plus two bindable
 * slots: a FirmwareEntity and an OtaUpgradeViewModel. Every static inflate and bind overload
 * resolves to inflateInternal or bind with the activity_ota_info layout, and the shorter forms use
 * DataBindingUtil's default component. setFirmware and setViewModel are left to a concrete
 * subclass, which must write the matching public field so the getters return it.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.library.base.base_api.res_data.FirmwareEntity;

public abstract class OtaInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final app.binding.IncludeLayoutBackTitleBinding backTitle;
    @NonNull
    public final com.galletor.library.widget.progress.TextProgress progressBar;
    @NonNull
    public final TextView statusText;
    /**
     * _localFieldCount sets how many observables the implementing class can register for change
     * callbacks. The caller has already resolved the views.
     */
    public OtaInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , app.binding.IncludeLayoutBackTitleBinding backTitle
            , com.galletor.library.widget.progress.TextProgress progressBar
            , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.backTitle = backTitle;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    public abstract void setFirmware(@Nullable com.galletor.library.base.base_api.res_data.FirmwareEntity firmware);

    public abstract void setViewModel(@Nullable app.ota.OtaUpgradeViewModel viewModel);

    @Nullable
    public com.galletor.library.base.base_api.res_data.FirmwareEntity getFirmware() {
        return firmware;
    }

    @Nullable
    public app.ota.OtaUpgradeViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Set through setFirmware. executeBindings reads title, verPackage and remark from it.
     */
    @Bindable
    public FirmwareEntity firmware;
    /**
     * Set through setViewModel. It supplies the title bar's BaseViewModel and the upgrading flag.
     */
    @Bindable
    public app.ota.OtaUpgradeViewModel viewModel;
    @NonNull
    public static OtaInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtaInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static OtaInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OtaInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. Otherwise root, if given,
        // only supplies layout params.
        return ViewDataBinding.<OtaInfoBinding>inflateInternal(inflater, com.galletor.module.home.R.layout.activity_ota_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OtaInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OtaInfoBinding>inflateInternal(inflater, com.galletor.module.home.R.layout.activity_ota_info, null, false, component);
    }

    @Deprecated
    public static OtaInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view tree already inflated from activity_ota_info instead of inflating a new
        // one.
        return (OtaInfoBinding) bind(component, view, com.galletor.module.home.R.layout.activity_ota_info);
    }
}
