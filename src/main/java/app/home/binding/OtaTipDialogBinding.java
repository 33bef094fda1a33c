/*
 * Declares the typed handle for the dialog_ota_tip layout: references to its update button and
 * cancel text plus one bindable FirmwareEntity. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout. The bind overloads cast the result of
 * ViewDataBinding.bind to this type. Writing the firmware and refreshing the views is left to the
 * concrete subclass through the abstract setFirmware.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.library.base.base_api.res_data.FirmwareEntity;
import com.galletor.module.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class OtaTipDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button updateButton;

  @NonNull
  public final TextView cancelText;

  /**
   * Read back through getFirmware; only the subclass's setFirmware assigns it.
   */
  @Bindable
  public FirmwareEntity firmware;

  /**
   * The button and text arrive already cast from the subclass's bindings array; the local field
   * count is handed on unchanged.
   */
  public OtaTipDialogBinding(Object _n_newComponent, View _root, int _n_localFieldCount,
      Button updateButton, TextView cancelText) {
    super(_n_newComponent, _root, _n_localFieldCount);
    this.updateButton = updateButton;
    this.cancelText = cancelText;
  }

  /**
   * Implementations store the entity and schedule a rebind; a null entity is allowed.
   */
  public abstract void setFirmware(@Nullable FirmwareEntity firmware);

  @Nullable
  public FirmwareEntity getFirmware() {
    return firmware;
  }

  @NonNull
  public static OtaTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtaTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtaTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ota_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OtaTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated unattached, and the chosen component is passed through.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ota_tip, null, false, component);
  }

  public static OtaTipDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtaTipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_ota_tip.
    return (OtaTipDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_ota_tip);
  }
}
