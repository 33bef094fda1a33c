/*
 * Screen that runs the device search. It first requests the permissions from PermissionHelper, and
 * a grant makes the view model start a scan that reports back through three observed events. A
 * "connect_page" event stores the page and opens the ConnectContract screen through scanLauncher,
 * and a non-empty serial that comes back is passed to viewModel.connectDevice. A "search_status"
 * integer drives the label and wave animation in updateSearchState. A "next_page" MAC opens the
 * nickname screen and closes this one. Location settings can be reached through the dialog and
 * settingsLauncher or through viewModel.requestLocationSettings, and either path can restart the
 * scan.
 */
package com.galletor.module.home.ac.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.module.home.R;
import com.galletor.module.home.ac.nickname.NickNameActivity;

import dialog.CommonDialog;

import home.BR;

import search.SearchResult;

import permission.PermissionHelper;
import permission.PermissionCallback;

import contract.ConnectContract;

import app.home.binding.SearchActivityBinding;

public class SearchActivity extends BaseMvvmAc<SearchActivityBinding, SearchResult> implements PermissionCallback {

    /**
     * Request code that initData passes to checkPermissions.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 208;
    /**
     * Passed to viewModel.requestLocationSettings in state 5 and matched again in
     * onActivityResult; if the two ever differ, that path no longer restarts the scan.
     */
    public static final int REQUEST_CODE_LOCATION_SETTINGS = 209;

    /**
     * Last value from the "connect_page" event, used as the input of scanLauncher; it stays null
     * until that event arrives.
     */
    public String connectPage;

    /**
     * Null until initParams registers it, so startSearch needs initParams to have run first.
     */
    public ActivityResultLauncher scanLauncher;

    /**
     * Null until initParams registers it; only the location dialog's right button launches it.
     */
    public ActivityResultLauncher settingsLauncher;

    public SearchActivity() {
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public int getVariableId() {
        return BR.variable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any search the view model is still running once the screen goes away.
        viewModel.stopSearch();
    }

    @Override
    public void initObservers() {
        // All three observers are bound to this activity as lifecycle owner, so they stop
        // delivering once it is destroyed.
        observeEvent("search_status", Integer.class)
                .observe(this, this::handleSearchStatus);

        observeEvent("next_page", String.class)
                .observe(this, this::handleNextPage);

        observeEvent("connect_page", String.class)
                .observe(this, this::handleConnectPage);
    }

    @Override
    public String[] getPermissions() {
        return PermissionHelper.requiredPermissions(this);
    }

    @Override
    public void onPermissionGranted(int state) {
        // The state argument is not read; any grant starts a scan.
        viewModel.startScan();
    }

    @Override
    public void initParams(@Nullable Bundle savedInstanceState) {
        initView();
        // 注册扫描结果回调
        scanLauncher = registerForActivityResult(new ConnectContract(), this::handleScanResult);
        // The result code of the settings screen is not read; handleSettingsResult only checks
        // whether location is on now.
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleSettingsResult);
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void initData() {
        // Only asks for permissions; the scan itself starts later, from onPermissionGranted.
        checkPermissions(REQUEST_CODE_PERMISSIONS, getPermissions());
    }

    @Override
    public void checkPermissions(Activity activity) {
        PermissionHelper.request(this, activity);
    }

    public void startSearch() {
        // The connect screen gets connectPage as input, and its result comes back in
        // handleScanResult.
        scanLauncher.launch(connectPage);
    }

    public final void openNickName(String mac) {
        NickNameActivity.start(SearchActivity.this, mac);
        // Finishing here means going back from the nickname screen does not return to the search.
        finish();
    }

    private void handleScanResult(String sn) {
        // A null or empty serial connects nothing.
        if (!TextUtils.isEmpty(sn)) {
            viewModel.connectDevice(sn);
        }
    }

    private void handleSettingsResult(ActivityResult result) {
        // A scan restarts only if location is enabled after the user comes back, whatever the
        // settings screen returned.
        if (viewModel.isLocationEnabled()) {
            viewModel.startScan();
        }
    }

    private void handleSearchStatus(int status) {
        updateSearchState(status);
    }

    private void handleNextPage(String mac) {
        openNickName(mac);
    }

    private void handleConnectPage(String page) {
        this.connectPage = page;
        // The page is stored before startSearch, because startSearch reads the field rather than
        // taking an argument.
        startSearch();
    }

    public final void showLocationDialog() {
        CommonDialog rd = new CommonDialog(SearchActivity.this);
        // The left button only dismisses. The right button dismisses and then opens the system
        // location settings, whose return is handled by handleSettingsResult.
        rd.configureDoubleButton(
                getString(R.string.home_search_close_location_service_text),
                getString(R.string.ble_dialog_cancel_text),
                getString(R.string.ble_dialog_open_text),
                new CommonDialog.DialogListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        settingsLauncher.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }
        );
        rd.show();
    }

    public final void updateSearchState(int state) {
        // 0 shows the start text and stops the wave, 1 shows the in-progress text and starts it,
        // and 2 shows the finished text and stops it. 3 stops the wave and shows the error wave
        // with the empty-result text, and 4 does the same after opening the location dialog. 5
        // only asks the view model for location settings and leaves the view unchanged. Any other
        // value does nothing.
        switch (state) {
            case 0:
                binding.setKeyword(getString(R.string.home_search_start_text));
                binding.waveView.stop();
                break;
            case 1:
                binding.setKeyword(getString(R.string.home_search_ing_text));
                binding.waveView.start();
                break;
            case 2:
                binding.setKeyword(getString(R.string.home_search_wc_text));
                binding.waveView.stop();
                break;
            case 3:
                binding.setKeyword(getString(R.string.home_search_null_text));
                binding.waveView.stop();
                binding.waveView.showErrorWave();
                break;
            case 4:
                // location service is off: ask to open it and show the failed search state
                showLocationDialog();
                binding.setKeyword(getString(R.string.home_search_null_text));
                binding.waveView.stop();
                binding.waveView.showErrorWave();
                break;
            case 5:
                viewModel.requestLocationSettings(SearchActivity.this, REQUEST_CODE_LOCATION_SETTINGS);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the location settings request is handled, and only RESULT_OK restarts the scan;
        // every other request is left to the superclass call above.
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            if (resultCode == RESULT_OK) {
                viewModel.startScan();
            }
        }
    }
}
