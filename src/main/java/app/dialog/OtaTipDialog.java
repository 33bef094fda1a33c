/*
 * Centered prompt for a firmware update. The firmware entity is bound into the layout, the update
 * button hands the dialog and the firmware to the listener, and the cancel text only closes the
 * dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galletor.library.base.base_api.res_data.FirmwareEntity;
import com.galletor.module.home.R;

import androidx.annotation.NonNull;

import dialog.CenterDialogBase;

import app.home.binding.OtaTipDialogBinding;

public class OtaTipDialog extends CenterDialogBase<OtaTipDialogBinding> {

    /**
     * Bound into the layout in initView and passed back unchanged on confirm.
     */
    public FirmwareEntity firmware;
    public OtaDialogListener otaListener;

    public OtaTipDialog(@NonNull Context context, FirmwareEntity firmware) {
        super(context);
        this.firmware = firmware;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ota_tip;
    }

    @Override
    public void initView() {
        binding.setFirmware(firmware);
        binding.updateButton.setOnClickListener(view -> onUpdateClick(view));
        binding.cancelText.setOnClickListener(view -> onCancelClick(view));
    }

    /**
     * Confirming does not close the dialog; the listener receives it and decides what to do. With
     * no listener set, the update tap has no effect.
     */
    private void onUpdateClick(View view) {
        if (null != otaListener) {
            otaListener.onOtaConfirm(this, firmware);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setOnOtaDialogListener(OtaDialogListener listener) {
        this.otaListener = listener;
    }

    public interface OtaDialogListener {
        void onOtaConfirm(Dialog dialog, FirmwareEntity firmware);
    }
}
