/*
 * Shows the settings screen for one device, identified by an address that comes from the launching
 * Intent or from saved state. At startup it asks the view model to load and sync the device and to
 * check for firmware, wires each settings row to a dialog or action, and then requests
 * permissions. Once permission is granted, a device status code chooses the next step: request
 * Bluetooth, launch the connect contract, or resync. View-model events arrive through named
 * observers. Firmware availability enables the update row and opens the OTA flow, and any
 * bind-status event finishes the screen with the address as its result.
 */
package com.galletor.module.home.ac.more;

import app.dialog.EditNameDialog;
import app.dialog.LanguageDialog;
import app.dialog.OtaTipDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.library.base.base_api.res_data.FirmwareEntity;
import com.galletor.module.home.R;

import app.setting.MoreSettingViewModel;

import permission.PermissionCallback;
import permission.PermissionHelper;

import app.util.RouteNavigator;

import app.home.binding.MoreSettingBinding;

import dialog.CommonDialog;

import home.BR;

import contract.ConnectContract;
import contract.OtaContract;

public class MoreSettingAc
        extends BaseMvvmAc<MoreSettingBinding, MoreSettingViewModel>
        implements PermissionCallback {

    /**
     * Device address read in initParams. Every view-model call, both launchers and the finish
     * result use this same value.
     */
    public String address;

    /**
     * Kept as a field so that status 4 can close it later through dismissNicknameDialog. It stays
     * null until the first tap on the icon, and each tap replaces it with a new dialog.
     */
    public EditNameDialog nicknameDialog;
    /**
     * Launched with the address through ConnectContract whenever onBluetoothReady runs, after
     * status 2 or after a successful Bluetooth request.
     */
    public ActivityResultLauncher<String> refreshLauncher;
    /**
     * Takes a Bundle holding the address and the firmware. The boolean result goes to
     * onFirmwareDataChanged, where true triggers a resync.
     */
    public ActivityResultLauncher<Bundle> otaLauncher;

    public static final int REQUEST_PERMISSIONS = 0xd0;

    /**
     * Passed to requestBluetooth and matched again in onActivityResult. Both places must use the
     * same value.
     */
    public static final int REQUEST_CODE_DEVICE_SETTINGS = 0xd1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_setting;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    /**
     * Each event name must match the string the view model posts, and the class must match the
     * payload type, or the observer never fires.
     */
    @Override
    public void initObservers() {
        observeEvent("firmware_data", Boolean.class)
                .observe(this, this::onFirmwareStatusChanged);
        observeEvent("more_device_status", Integer.class)
                .observe(this, this::onDeviceStatusChanged);
        // The payload is ignored, so both true and false close the screen with a result.
        observeEvent("more_bind_status", Boolean.class)
                .observe(this, status -> finishWithResult());
    }

    @Override
    public void onBluetoothReady() {
        refreshLauncher.launch(address);
    }

    @Override
    public void initParams(Bundle savedInstanceState) {

        setupWindow();

        // The Activity Result API requires registering before the activity is started, which is
        // why both launchers are created here rather than in initData.
        refreshLauncher = registerForActivityResult(new ConnectContract(), address -> TextUtils.isEmpty(address));

        otaLauncher = registerForActivityResult(new OtaContract(), this::onFirmwareDataChanged);

        // A restored instance prefers its saved address over the original Intent extra, so a
        // recreated activity keeps the same device.
        if (savedInstanceState != null) {
            address = savedInstanceState.getString("address");
        } else {
            address = getIntent().getStringExtra("address");
        }
    }

    @Override
    public void initData() {
        viewModel.loadData(address);
        viewModel.syncDevice(address);

        // The startup check passes true. The update row's click handler passes false for the same
        // address.
        viewModel.checkFirmwareUpdate(address, true);

        binding.firstIcon.setOnClickListener(this::onNicknameClick);

        binding.firstRow.setOnClickListener(this::onSpecificationClick);

        binding.secondRow.setOnClickListener(this::onLanguageClick);

        binding.fifthRow.setOnClickListener(this::onAutoUpdateClick);

        binding.thirdRow.setOnClickListener(this::onResetClick);

        binding.fourthRow.setOnClickListener(this::onUnbindClick);

        // Runs last, after the listeners are in place. The grant callback, onPermissionGranted,
        // reads the device status and drives the connection flow.
        checkPermissions(REQUEST_PERMISSIONS, getPermissions());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("address", address);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only the Bluetooth request started by handleDeviceStatus is handled here. A cancelled or
        // failed request leaves the screen without connecting.
        if (requestCode == REQUEST_CODE_DEVICE_SETTINGS) {
            if (resultCode == RESULT_OK) {
                onBluetoothReady();
            }
        }
    }

    @Override
    public void onPermissionGranted(int status) {

        // The status passed to the callback is not used. A fresh device status is read from the
        // view model instead.
        handleDeviceStatus(viewModel.checkDeviceStatus(address));
    }

    /**
     * Hands the address back to the caller in a RESULT_OK Intent under the key "address".
     */
    public final void finishWithResult() {

        Intent intent = new Intent();
        intent.putExtra("address", address);

        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Shared by the permission callback and the "more_device_status" observer. Code 1 requests
     * Bluetooth, 2 connects, 3 does nothing, and 4 resyncs and closes the nickname dialog. Any
     * other value is ignored; for example, 5 falls through every branch.
     */
    public final void handleDeviceStatus(int status) {

        if (status == 1) {

            viewModel.requestBluetooth(this, REQUEST_CODE_DEVICE_SETTINGS);

        } else if (status == 2) {

            onBluetoothReady();

        } else if (status == 3) {
            // status 3 needs no handling here
        } else if (status == 4) {

            viewModel.syncDevice(address);

            dismissNicknameDialog();
        }
    }

    /**
     * Reads the firmware the view model holds after a check. If it is non-null, the update row is
     * enabled and the OTA flow starts. If it is null, the row is disabled.
     */
    public final void handleFirmwareUpdate(boolean showTips) {

        FirmwareEntity firmware = viewModel.getFirmware();

        if (firmware != null) {
            binding.setEnabled(Boolean.TRUE);
            showOtaDialog(firmware, showTips);
        } else {
            binding.setEnabled(Boolean.FALSE);
        }
    }

    /**
     * The dialog is not dismissed here. It closes only when a status 4 event reaches
     * handleDeviceStatus.
     */
    private void onNicknameConfirmed(Dialog dialog, String newNickname) {

        viewModel.bindDevice(address, newNickname);
    }

    /**
     * The dialog is dismissed before the chosen code is written to the device.
     */
    private void onLanguageSelected(Dialog dialog, int code) {

        dialog.dismiss();

        viewModel.writeDeviceSetting(address, code);
    }

    /**
     * The tip dialog is closed before the OTA screen is launched with the same firmware object it
     * showed.
     */
    private void onOtaConfirmed(Dialog dialog, FirmwareEntity firmware) {

        dialog.dismiss();

        launchOtaInfo(address, firmware);
    }

    private void onNicknameClick(View view) {
        showNicknameDialog();
    }

    private void onSpecificationClick(View view) {
        showSpecification();
    }

    private void onLanguageClick(View view) {
        showLanguageDialog();
    }

    private void onAutoUpdateClick(View view) {
        viewModel.checkFirmwareUpdate(address, false);
    }

    private void onResetClick(View view) {
        showResetDialog();
    }

    private void onUnbindClick(View view) {
        showUnbindDialog();
    }

    private void onFirmwareStatusChanged(boolean showTips) {

        handleFirmwareUpdate(showTips);
    }

    private void onDeviceStatusChanged(Integer status) {

        handleDeviceStatus(status);
    }

    /**
     * Only a true result from the OTA screen triggers a resync. False leaves the cached device
     * data as it is.
     */
    private void onFirmwareDataChanged(boolean needUpdate) {

        if (needUpdate) {
            viewModel.syncDevice(address);
        }
    }

    /**
     * Opens the PDF route using a fixed caption string and the value the view model returns for
     * this address.
     */
    public final void showSpecification() {

        String deviceName = viewModel.getDeviceInfo(address);

        String tips = getString(R.string.more_setting_specification_text);

        RouteNavigator.navigateToPdf(this, tips, deviceName);
    }

    /**
     * A new dialog is built on every tap, seeded with the view model's current nickname and model.
     */
    public final void showNicknameDialog() {

        nicknameDialog = new EditNameDialog(this, viewModel.getDeviceNickName(), viewModel.getDeviceModel()
        );

        nicknameDialog.setOnNameChangeListener(this::onNicknameConfirmed);

        nicknameDialog.show();
    }

    public final void showLanguageDialog() {

        // The preselected language comes from getBindStatusCode for this address.
        int languageCode = viewModel.getBindStatusCode(address);

        LanguageDialog languageDialog = new LanguageDialog(this, languageCode);

        languageDialog.setOnLanguageChangeListener(this::onLanguageSelected);

        languageDialog.show();
    }

    /**
     * When showTips is true, the user must confirm in OtaTipDialog first. When it is false, the
     * OTA screen opens directly with no prompt.
     */
    public final void showOtaDialog(FirmwareEntity firmware, boolean showTips) {

        if (showTips) {
            OtaTipDialog otaDialog = new OtaTipDialog(this, firmware);

            otaDialog.setOnOtaDialogListener(this::onOtaConfirmed);

            otaDialog.show();
        } else {
            launchOtaInfo(address, firmware);
        }
    }

    /**
     * The reset runs only from the right-hand button. The left-hand button just closes the dialog.
     */
    public final void showResetDialog() {

        CommonDialog resetDialog = new CommonDialog(this);

        resetDialog.configureDoubleButton(getString(R.string.more_dialog_reset_text),
                getString(com.galletor.library.base.R.string.dialog_cancel_text),
                getString(com.galletor.library.base.R.string.dialog_confirm_text), new CommonDialog.DialogListener() {

                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();

                        viewModel.resetDevice(address);
                    }
                }
        );

        resetDialog.show();
    }

    /**
     * Built the same way as the reset dialog, but the confirm button unbinds the device instead.
     */
    public final void showUnbindDialog() {

        CommonDialog unbindDialog = new CommonDialog(this);

        unbindDialog.configureDoubleButton(getString(R.string.more_dialog_unbind_text),
                getString(com.galletor.library.base.R.string.dialog_cancel_text),
                getString(com.galletor.library.base.R.string.dialog_confirm_text), new CommonDialog.DialogListener() {

                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();

                        viewModel.unbindDevice(address);
                    }
                }
        );

        unbindDialog.show();
    }

    /**
     * The keys "address" and "Data" are the ones OtaInfoAc reads from its Intent and from saved
     * state.
     */
    public final void launchOtaInfo(String address, FirmwareEntity firmware) {

        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putParcelable("Data", firmware);

        otaLauncher.launch(bundle);
    }

    /**
     * Checks both null and isShowing, so calling this before any dialog exists, or after it has
     * closed, does nothing.
     */
    public final void dismissNicknameDialog() {

        if (nicknameDialog != null && nicknameDialog.isShowing()) {
            nicknameDialog.dismiss();
        }
    }

    /**
     * PermissionHelper builds the permission list for this activity, and initData passes it to
     * checkPermissions.
     */
    @Override
    public String[] getPermissions() {
        return PermissionHelper.requiredPermissions(this);
    }

    @Override
    public void checkPermissions(Activity activity) {
        PermissionHelper.request(this, activity);
    }
}
