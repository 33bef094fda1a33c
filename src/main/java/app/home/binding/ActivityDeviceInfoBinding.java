/*
 * Holds the views of the activity_device_info layout as final fields and declares three bindable
 * variables: a battery level, a connection flag and a StatusViewModel. A concrete subclass
 * implements their setters. The static bind and inflate methods find or inflate that layout
 * through ViewDataBinding and cast the result to this type. The overloads without a binding
 * component pass DataBindingUtil.getDefaultComponent() to the ones that take one. The getters
 * return the stored fields directly, so each yields null until a value has been stored.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.library.widget.shadow.ShadowLayout;
import com.galletor.library.widget.wave.CircleWaveButton;
import com.galletor.module.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import status.StatusViewModel;

/**
 * Abstract; instances come from bind or inflate, which cast whatever ViewDataBinding produces for
 * this layout id to this type.
 */
public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final CircleWaveButton firstWaveButton;

    @NonNull
    public final CircleWaveButton secondWaveButton;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final RelativeLayout topPanel;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RelativeLayout bottomPanel;

    @NonNull
    public final ShadowLayout leftShadow;

    @NonNull
    public final ShadowLayout rightShadow;

    @NonNull
    public final RelativeLayout footerPanel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;
    // variables
    @Bindable
    public Integer mBatteryLevel;
    /**
     * The constructor sets none of these variables, so each reads as null until its setter has
     * run.
     */
    @Bindable
    public Boolean mConnected;
    @Bindable
    public StatusViewModel mDeviceInfo;

    /**
     * Only stores views already located by the caller. The binding component, root and local field
     * count go to the base constructor unchanged, and nothing is checked here.
     */
    public ActivityDeviceInfoBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, CircleWaveButton firstWaveButton, CircleWaveButton secondWaveButton, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, RelativeLayout topPanel, ConstraintLayout contentLayout, RelativeLayout bottomPanel, ShadowLayout leftShadow, ShadowLayout rightShadow, RelativeLayout footerPanel, TextView titleText, TextView subtitleText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.firstWaveButton = firstWaveButton;
        this.secondWaveButton = secondWaveButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.topPanel = topPanel;
        this.contentLayout = contentLayout;
        this.bottomPanel = bottomPanel;
        this.leftShadow = leftShadow;
        this.rightShadow = rightShadow;
        this.footerPanel = footerPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public static ActivityDeviceInfoBinding bind(@NonNull View view) {
        // The view must come from activity_device_info, because the binding found for it is cast
        // to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityDeviceInfoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_device_info);
    }

    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent this reaches the overload that passes a null root and attachToRoot
        // false, so the caller must add the returned root view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters; attachToRoot decides whether the inflated view is
        // also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityDeviceInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityDeviceInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_info, null, false, bindingComponent);
    }

    @Nullable
    public Integer getBatteryLevel() {
        return mBatteryLevel;
    }

    @Nullable
    public Boolean getConnected() {
        return mConnected;
    }

    @Nullable
    public StatusViewModel getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * The getters above only read mBatteryLevel, mConnected and mDeviceInfo, so they show whatever
     * the implementing subclass stores there.
     */
    public abstract void setBatteryLevel(@Nullable Integer BatteryLevel);

    public abstract void setConnected(@Nullable Boolean Connected);

    public abstract void setDeviceInfo(@Nullable StatusViewModel DeviceInfo);
}
