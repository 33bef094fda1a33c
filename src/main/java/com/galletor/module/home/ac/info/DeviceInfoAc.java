/*
 * Shows a broom's summary for one address: its latest running record, battery and connection
 * state, and which usage pattern is active. It also routes to the report page, the head page, a
 * pattern picker and two setting pages. Views are filled from the view model during setup and
 * again whenever one of four events arrives. The address field feeds every call and is read from
 * the saved bundle before the intent. After permissions are granted, the device status code
 * decides whether Bluetooth is enabled first or the connect contract is launched directly.
 */
package com.galletor.module.home.ac.info;

import app.dialog.PatternDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.library.db.entity.RunningDataEntity;
import com.galletor.module.home.R;
import com.galletor.module.home.ac.head.BroomHeadAc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import status.StatusViewModel;

import home.BR;

import contract.ConnectContract;
import contract.CustomPatternContract;
import contract.DeviceSettingContract;

import permission.PermissionCallback;
import permission.PermissionHelper;

import app.util.RouteNavigator;
import app.util.RunningDataStats;
import app.util.DateUtils;

import app.home.binding.ActivityDeviceInfoBinding;

/**
 * Uses the same request codes, 208 and 209, as the broom head page and handles them in the same
 * way.
 */
public class DeviceInfoAc extends BaseMvvmAc<ActivityDeviceInfoBinding, StatusViewModel> implements PermissionCallback {


    /**
     * 打开蓝牙请求码
     */
    public static final int REQUEST_CODE_ENABLE = 209;

    /**
     * 权限请求码
     */
    public static final int REQUEST_CODE_HEAD = 208;

    public ActivityResultLauncher resultLauncher;
    /**
     * Launches the device setting contract, and its result goes to onFinishResult.
     */
    public ActivityResultLauncher secondWaveLauncher;
    /**
     * Launches the custom pattern contract. Any result, empty or not, makes the page re-read the
     * pattern.
     */
    public ActivityResultLauncher firstWaveLauncher;

    public String address; // 扫把地址

    /**
     * 上次显示的电量
     */
    public int mode = -1;

    /**
     * 启动设备信息页面
     *
     * @param context 上下文
     * @param address 扫把地址
     */
    public static void start(Context context, String address) {
        Intent intent = new Intent(context, DeviceInfoAc.class);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_info;
    }

    @Override
    public void initParams(@Nullable Bundle savedInstanceState) {
        setupWindow();
        // The connect result is discarded on this page, unlike the head page, which rebinds to the
        // returned address.
        resultLauncher = registerForActivityResult(new ConnectContract(), address -> {
        });
        secondWaveLauncher = registerForActivityResult(new DeviceSettingContract(), this::onFinishResult);
        firstWaveLauncher = registerForActivityResult(new CustomPatternContract(), address -> refreshPattern());

        // A saved bundle takes priority over the launch intent, so the address survives
        // recreation.
        if (savedInstanceState != null) {
            address = savedInstanceState.getString("address");
        } else {
            address = getIntent().getStringExtra("address");
        }
    }

    @Override
    public void initObservers() {
        //变量监听
        observeEvent("info_device_state", Integer.class).observe(this, this::onInfoStateChanged);
        observeEvent("device_refresh_data", Boolean.class).observe(this, this::onDataRefresh);
        observeEvent("device_refresh_battery", Boolean.class).observe(this, this::onBatteryRefresh);
        observeEvent("device_refresh_pattern", Boolean.class).observe(this, this::onPatternRefresh);
    }


    @Override
    public void initData() {
        //初始化数据
        binding.submitButton.setOnClickListener(this::onInstructionClick);
        binding.rightShadow.setOnClickListener((view) -> {
            showPatternDialog();
        });
        binding.leftShadow.setOnClickListener(this::onFirstClick);
        binding.bottomPanel.setOnClickListener(this::onHeadClick);
        binding.footerPanel.setOnClickListener(this::onSecondClick);
        // The device is loaded for the address before refreshAll and refreshData draw the stored
        // state, and the permission check starts last.
        viewModel.loadDevice(address);
        refreshAll();
        refreshData();
        checkPermissions(REQUEST_CODE_HEAD, getPermissions());
    }

    @Override
    public String[] getPermissions() {
        return PermissionHelper.requiredPermissions(this);
    }

    @Override
    public void checkPermissions(Activity activity) {
        PermissionHelper.request(this, activity);
    }

    @Override
    public void onPermissionGranted(int code) {
        handleState(viewModel.checkDeviceStatus(address));
    }


    private void onInstructionClick(View view) {
        RouteNavigator.navigateToReport(this, address);
    }

    public final void refreshAll() {
        refreshPattern();
        refreshBattery();
    }

    /**
     * 模式切换刷新
     */
    public final void refreshPattern() {
        int pattern = viewModel.getPattern(address);
        // 模式1-5高亮右侧，模式6高亮左侧
        if (pattern > 0 && pattern < 6) {
            // Patterns 1 to 5 highlight the right panel and show only the second wave button.
            binding.rightShadow.invalidateShadow(true);
            binding.secondWaveButton.setVisibility(View.VISIBLE);
            binding.leftShadow.invalidateShadow(false);
            binding.firstWaveButton.setVisibility(View.INVISIBLE);
        } else if (pattern == 6) {
            binding.rightShadow.invalidateShadow(false);
            binding.secondWaveButton.setVisibility(View.INVISIBLE);
            binding.leftShadow.invalidateShadow(true);
            binding.firstWaveButton.setVisibility(View.VISIBLE);
        } else {
            // Zero, negative values and anything above 6 clear both highlights and hide both wave
            // buttons.
            binding.rightShadow.invalidateShadow(false);
            binding.secondWaveButton.setVisibility(View.INVISIBLE);
            binding.leftShadow.invalidateShadow(false);
            binding.firstWaveButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 数据刷新
     */
    private void onDataRefresh(Boolean tag) {
        refreshData();
    }

    /**
     * 电量刷新
     */
    private void onBatteryRefresh(Boolean tag) {
        refreshBattery();
    }

    /**
     * 模式刷新
     */
    private void onPatternRefresh(Boolean tag) {
        refreshPattern();
    }

    /**
     * 设备状态结果
     */
    private void onInfoStateChanged(Integer state) {
        handleState(state);
    }

    /**
     * 页面返回结果
     */
    private void onFinishResult(String result) {
        // A non-empty result closes this page. An empty or null result keeps it open and refreshes
        // the device for the current address.
        if (!TextUtils.isEmpty(result)) {
            finish();
        } else {
            viewModel.refreshDevice(address);
        }
    }


    /**
     * 处理蓝牙状态
     */
    public final void handleState(int state) {
        // Only code 1, which asks to enable Bluetooth, and code 2, which connects at once, are
        // acted on. Other codes leave the page as it is.
        if (state == 1) {
            viewModel.requestBluetooth(this, REQUEST_CODE_ENABLE);
        } else if (state == 2) {
            onBluetoothReady();
        }
    }

    /**
     * 刷新最近一次运行数据
     */
    public final void refreshData() {
        RunningDataEntity data = viewModel.getRunningData(address);
        // If there is no record up to the end of today, the date, duration, score and icons keep
        // what they already show.
        if (data == null) {
            return;
        }
        binding.titleText.setText(DateUtils.formatTimestamp(data.timestamp));
        updateColorLevels(data.coverage);
        binding.valueText.setText(DateUtils.formatDuration(data.actualTime));
        binding.subtitleText.setText(String.valueOf(data.score));
    }

    /**
     * 刷新电量显示
     */
    public final void refreshBattery() {
        boolean connected = viewModel.isConnected(address);
        binding.setConnected(connected);
        int battery = viewModel.getBattery(address);
        // mode starts at -1, so the first call sets the level unless getBattery also returns -1.
        // After that the binding is only touched when the value changes. The connection state, by
        // contrast, is set on every call.
        if (mode != battery) {
            mode = battery;
            binding.setBatteryLevel(battery);
        }
    }

    /**
     * 更新覆盖区域图标层级
     *
     * @param coverageString 覆盖率字符串
     */
    public final void updateColorLevels(String coverageString) {
        // The parsed array is read at indices 0 to 3 in reverse icon order: index 0 goes to the
        // fourth icon and index 3 to the first. The array therefore needs at least four entries.
        Integer[] coverage = RunningDataStats.parseCoverageFlagsBoxed(coverageString);
        binding.fourthIcon.setImageLevel(coverage[0]);
        binding.thirdIcon.setImageLevel(coverage[1]);
        binding.secondIcon.setImageLevel(coverage[2]);
        binding.firstIcon.setImageLevel(coverage[3]);
    }


    /**
     * 显示模式选择对话框
     */
    public final void showPatternDialog() {
        int pattern = viewModel.getPattern(address);
        // The dialog is built with the pattern currently stored for the address, and the user's
        // choice comes back through onPatternChanged.
        PatternDialog dialog = new PatternDialog(this, pattern);
        dialog.setOnChangePatternListener(this::onPatternChanged);
        dialog.show();
    }

    /**
     * 模式变化
     */
    private void onPatternChanged(Dialog dialog, int pattern) {
        dialog.dismiss();
        // The new pattern is stored through the view model after the dialog closes. This method
        // does not call refreshPattern itself.
        viewModel.setPattern(address, pattern);
    }


    @Override
    public void onBluetoothReady() {
        resultLauncher.launch(address);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful enable request continues to the connect launch. A cancelled request
        // leaves the page waiting for a new status event.
        if (requestCode == REQUEST_CODE_ENABLE && resultCode == Activity.RESULT_OK) {
            //蓝牙已打开
            onBluetoothReady();
        }
    }

    @Override
    public int getVariableId() {
        return BR.deviceInfo;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("address", address);
    }

    /**
     * 打开刷头页面
     */
    private void onHeadClick(View view) {
        // The head page gets the address through its start method and keeps its own copy from then
        // on.
        BroomHeadAc.start(this, address);
    }

    /**
     * 启动页面，返回非空结果时关闭本页
     */
    private void onSecondClick(View view) {
        secondWaveLauncher.launch(address);
    }

    /**
     * 启动页面，返回后刷新模式
     */
    private void onFirstClick(View view) {
        firstWaveLauncher.launch(address);
    }

}
