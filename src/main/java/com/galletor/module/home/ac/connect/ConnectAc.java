/*
 * Screen that connects to one Bluetooth device by address and returns that address to its caller
 * on success. The address comes from the launching intent, or from saved state after recreation.
 * initView asks for the permissions listed by PermissionHelper, and a grant calls the view model's
 * connect. The view model then posts integer statuses on the connect_status event, and these show
 * or close a progress dialog, ask for Bluetooth to be enabled, or finish the screen. A successful
 * Bluetooth-enable result in onActivityResult starts the connect again.
 */
package com.galletor.module.home.ac.connect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.module.home.R;

import app.home.binding.ConnectBinding;
import connection.ConnectViewModel;
import app.dialog.ConnectDialog;
import permission.PermissionCallback;
import permission.PermissionHelper;
import home.BR;

public class ConnectAc extends BaseMvvmAc<ConnectBinding, ConnectViewModel>
        implements PermissionCallback {

    /**
     * Request codes for the permission check and the Bluetooth-enable request. onActivityResult
     * matches the second one to retry the connect.
     */
    public static final int CONNECT_REQUEST_CODE = 0xd0;
    public static final int ENABLE_SERVICE_REQUEST_CODE = 0xd1;
    public String address;
    public ConnectDialog dialog;
    public final boolean enabled;

    public ConnectAc() {
        enabled = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_connect;
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        setupWindow();

        //蓝牙ID
        if (savedInstanceState == null) {
            address = getIntent().getStringExtra("address");
        } else {
            // After recreation the intent extra is skipped and the value written in
            // onSaveInstanceState is used, so both places must use the same "address" key.
            address = savedInstanceState.getString("address");
        }
    }

    @Override
    public void initObservers() {

        // Status integers posted under connect_status are passed to handleConnectStatus, with this
        // activity registered as the observer's owner.
        observeEvent("connect_status", Integer.class).observe(this, this::onConnectStatusChanged);
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        // 申请权限
        checkPermissions(CONNECT_REQUEST_CODE, getPermissions());
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        showToast("权限已被拒绝");
        // The screen closes 800 ms after the denial toast. No result is set, so the caller
        // receives the default canceled result.
        finishDelayed(800L);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // 权限获取成功
        onBluetoothReady();
    }

    public boolean isAllowSwipeBack() {
        return true;
    }

    @Override
    public void onBluetoothReady() {
        // Both the permission grant and a successful Bluetooth-enable result end here. The address
        // is whatever initParams read, and it is null if the intent had no extra.
        viewModel.connect(address);
    }


    ///////////////////////////////////////////////////////////////////////////
    // Connect
    ///////////////////////////////////////////////////////////////////////////

    private void onConnectStatusChanged(Integer status) {
        handleConnectStatus(status);
    }

    /**
     * Status 0 asks the view model to request Bluetooth, and the reply arrives in
     * onActivityResult. 1 shows the connecting dialog. 2 closes it and finishes with the address.
     * 3 and 4 close it and finish with an error toast. Any other value is ignored.
     */
    public void handleConnectStatus(int status) {
        if (status == 0) {
            viewModel.requestBluetooth(this, ENABLE_SERVICE_REQUEST_CODE);
        } else if (status == 1) {
            showDialog();
        } else if (status == 2) {
            dismissDialog();
            finishWithSuccess();
        } else if (status == 3) {
            dismissDialog();
            finishWithError();
        } else if (status == 4) {
            dismissDialog();
            finishWithError();
        }
    }

    public void finishWithSuccess() {
        showToast(R.string.connect_device_success_text);

        // The caller reads the connected device's address from the "address" extra of this
        // RESULT_OK intent.
        Intent i = new Intent();
        i.putExtra("address", address);
        setResult(RESULT_OK, i);
        finish();
    }

    public void finishWithError() {
        showToast(R.string.connect_device_error_text);
        // No result is set on the error path, so the caller sees the default canceled result.
        finish();
    }

    public final void finishDelayed(long delay) {
        // Posts finish to the base class handler so it runs after the delay rather than at once.
        handler.postDelayed(this::finish, delay);
    }

    private void finishActivity() {
        finish();
    }

    public final void showDialog() {
        // Prevents a second dialog from stacking on a visible one when status 1 arrives more than
        // once.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ConnectDialog(this, ConnectDialog.ConnectType.YS);
        dialog.show();
    }

    public final void dismissDialog() {
        // The null check lets onDestroy and the status handlers call this even when no dialog was
        // ever created.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful enable retries the connect. A refusal leaves the screen open and does
        // nothing further.
        if (requestCode == ENABLE_SERVICE_REQUEST_CODE && resultCode == RESULT_OK) {
            onBluetoothReady();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A dialog still showing when the activity is destroyed would otherwise stay attached to
        // the destroyed activity's window.
        dismissDialog();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("address", address);
    }

    @Override
    public String[] getPermissions() {
        // This list is what initView passes to checkPermissions with CONNECT_REQUEST_CODE.
        return PermissionHelper.requiredPermissions(this);
    }

    @Override
    public void checkPermissions(Activity activity) {
        PermissionHelper.request(this, activity);
    }
}
