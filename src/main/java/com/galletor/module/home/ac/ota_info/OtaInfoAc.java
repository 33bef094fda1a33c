/*
 * Runs a firmware upgrade for one device. The address and FirmwareEntity come from the Intent
 * extras "address" and "Data", or from saved state, and the screen is kept on. The button starts
 * the download. The view model then posts progress, status text and check-status codes, and
 * handleCheckStatus maps those codes to Bluetooth requests, permission checks, showing or hiding a
 * connect dialog, and finishing with a toast. While an upgrade is running, back is intercepted and
 * offers to disconnect and quit. The class is registered under an ARouter path.
 */
package com.galletor.module.home.ac.ota_info;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.library.base.base_api.res_data.FirmwareEntity;
import com.galletor.module.home.R;

import permission.PermissionCallback;
import permission.PermissionHelper;

import app.dialog.ConnectDialog;

import app.home.binding.OtaInfoBinding;

import dialog.CommonDialog;

import home.BR;

import app.ota.OtaUpgradeViewModel;

@Route(path = "/module_home/Ota")
public class OtaInfoAc
        extends BaseMvvmAc<OtaInfoBinding, OtaUpgradeViewModel>
        implements PermissionCallback {

    public String address;

    /**
     * Restored under the key "Data" and bound to the layout. If it is null, the upgrade button
     * does nothing.
     */
    public FirmwareEntity firmware;

    /**
     * Kept so that status 4 can dismiss the same dialog that status 3 showed.
     */
    public ConnectDialog upgradeDialog;

    public static final int REQUEST_PERMISSIONS = 0xd0;

    public static final int REQUEST_CODE_DEVICE_SETTINGS = 0xd1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ota_info;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initObservers() {

        // Progress drives the bar, status text fills the label, and check status goes to
        // handleCheckStatus. The event names must match what OtaUpgradeViewModel posts.
        observeEvent("upgrade_progress", Integer.class).observe(this, this::updateProgress);
        observeEvent("upgrade_status", String.class).observe(this, this::updateUpgradeStatus);
        observeEvent("check_status", Integer.class).observe(this, this::onCheckStatusChanged);
    }

    @Override
    public void initData() {

        // The view model needs the address before any download or connection step runs.
        viewModel.setDeviceAddress(address);

        binding.setFirmware(firmware);

        binding.button.setOnClickListener(view -> {

            if (firmware != null) {
                // Passes the file path, package and extension from the firmware record to the view
                // model's download.
                viewModel.downloadFirmware(firmware.filePath, firmware.verPackage, firmware.fileExt);
            }
        });
    }

    /**
     * Reached after a successful Bluetooth request in onActivityResult.
     */
    @Override
    public void onBluetoothReady() {
        viewModel.checkAndUpgrade();
    }

    @Override
    public void initParams(Bundle savedInstanceState) {

        // Keeps the display awake for the whole screen so the device does not sleep during a
        // transfer.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setupWindow();

        if (savedInstanceState == null) {

            address = getIntent().getStringExtra("address");

            firmware = getIntent().getParcelableExtra("Data");

        } else {

            address = savedInstanceState.getString("address");

            firmware = savedInstanceState.getParcelable("Data");
        }
    }

    @Override
    public void onBackPressed() {

        // While the view model's upgrading flag is true, back opens the quit dialog instead of
        // leaving.
        if (viewModel.getUpgrading().get()) {

            showQuitDialog();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("address", address);

        // Saves both values under the same keys initParams reads, so a recreated activity resumes
        // with the same device and firmware.
        outState.putParcelable("Data", firmware);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_DEVICE_SETTINGS) {

            if (resultCode == RESULT_OK) {
                onBluetoothReady();
            }
        }
    }

    @Override
    public String[] getPermissions() {
        return PermissionHelper.requiredPermissions(this);
    }

    @Override
    public void checkPermissions(Activity activity) {
        PermissionHelper.request(this, activity);
    }

    private void updateProgress(int progress) {
        binding.progressBar.setProgress(progress);
    }

    private void updateUpgradeStatus(String status) {
        binding.statusText.setText(status);
    }

    private void onCheckStatusChanged(int status) {

        handleCheckStatus(status);
    }

    /**
     * Returns early if a dialog is already showing, so repeated status 3 events do not stack
     * dialogs.
     */
    public final void showUpgradeDialog() {

        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            return;
        }

        upgradeDialog = new ConnectDialog(this, ConnectDialog.ConnectType.YS);

        upgradeDialog.show();
    }

    /**
     * Codes 1 to 7 map to: request Bluetooth, check permissions, show the connect dialog, dismiss
     * it, succeed, fail, and cancel. Any other code is ignored.
     */
    public final void handleCheckStatus(Integer status) {

        if (status == 1) {

            viewModel.requestBluetooth(this, REQUEST_CODE_DEVICE_SETTINGS);

        } else if (status == 2) {

            checkPermissions(this);

        } else if (status == 3) {

            showUpgradeDialog();

        } else if (status == 4) {

            dismissUpgradeDialog();

        } else if (status == 5) {

            showToast(R.string.upgrade_success_text);

            // Success is the only path that sets RESULT_OK. Failure and cancel finish without
            // setting a result, so the caller receives RESULT_CANCELED.
            finishWithSuccess();

        } else if (status == 6) {

            showToast(R.string.upgrade_failure_text);

            finishActivity();

        } else if (status == 7) {

            showToast(R.string.upgrade_cancel_text);

            finishActivity();
        }
    }

    public final void showQuitDialog() {

        CommonDialog dialog = new CommonDialog(this);

        // The left button disconnects the device and closes the screen. The right button only
        // closes the dialog, and the upgrade continues.
        dialog.configureDoubleButton(getString(R.string.upgrade_quit_connect_text), getString(R.string.upgrade_quit_confirm_text), getString(R.string.upgrade_quit_cancel_text), new CommonDialog.DialogListener() {

            @Override
            public void onLeftClick(Dialog dialog) {
                dialog.dismiss();

                viewModel.disconnectDevice();

                OtaInfoAc.this.finish();
            }

            @Override
            public void onRightClick(Dialog dialog) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public final void dismissUpgradeDialog() {

        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
        }
    }

    public final void finishActivity() {

        finish();
    }

    public final void finishWithSuccess() {

        setResult(RESULT_OK);

        finish();
    }
}
