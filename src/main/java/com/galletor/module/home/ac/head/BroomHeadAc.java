/*
 * Shows how many days a broom head has left for one device address, opens a link to buy a new
 * head, and asks the user to confirm a head change. Setup fetches the head link, loads the head
 * data for the address and starts a permission check. Once permissions are granted, the device
 * status code decides the next step: code 1 asks for Bluetooth to be switched on first, and code 2
 * launches the connect contract at once. Head usage and device state arrive as events. The address
 * sits in a field that every later call reads, and the saved-state bundle keeps it when the
 * activity is recreated.
 */
package com.galletor.module.home.ac.head;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.library.base.base_api.res_data.device.BrushHeadUrl;
import com.galletor.library.wechat.WechatProgram;
import com.galletor.module.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import home.BR;
import broom.BroomViewModel;
import contract.ConnectContract;
import app.home.binding.ActivityBroomHeadBinding;
import dialog.CommonDialog;
import permission.PermissionCallback;
import permission.PermissionHelper;
import app.util.RouteNavigator;

/**
 * BroomHeadAc - 扫把刷头页面
 * <p>
 * 用户可以查看刷头使用剩余天数并点击"更换刷头"按钮。
 */
public class BroomHeadAc extends BaseMvvmAc<ActivityBroomHeadBinding, BroomViewModel> implements PermissionCallback {

    /**
     * 权限请求码
     */
    public static final int REQUEST_CODE_HEAD = 208;

    /**
     * 打开蓝牙请求码
     */
    public static final int REQUEST_CODE_ENABLE = 209;

    /**
     * 扫把地址
     */
    public String address;

    /**
     * 蓝牙就绪后启动的页面
     */
    public ActivityResultLauncher resultLauncher;

    /**
     * 启动刷头页面
     *
     * @param context 上下文
     * @param address 扫把地址
     */
    public static void start(Context context, String address) {
        Intent intent = new Intent(context, BroomHeadAc.class);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_broom_head;
    }

    @Override
    public void initParams(@Nullable Bundle savedInstanceState) {
        //变量初始化
        setupWindow();
        // AndroidX requires result launchers to be registered before the activity is started, so
        // this one is registered during setup and not when Bluetooth becomes ready. The address it
        // returns goes to onScanResult.
        resultLauncher = registerForActivityResult(new ConnectContract(), this::onScanResult);
        // A saved bundle wins over the launch intent, so an address replaced by a scan result is
        // kept across recreation and does not fall back to the original extra.
        if (savedInstanceState != null) {
            address = savedInstanceState.getString("address");
        } else {
            address = getIntent().getStringExtra("address");
        }
    }

    @Override
    public void initObservers() {
        //变量监听
        observeEvent("device_refresh_head", Integer.class).observe(this, this::onDeviceRefresh);
        // A device status pushed as an event goes through the same handleAction branch as the
        // status read after permissions are granted.
        observeEvent("head_device_state", Integer.class).observe(this, this::onDeviceState);
    }

    @Override
    public void initData() {
        //初始化数据
        viewModel.fetchHeadUrl();
        bindAddress(address);
        binding.layoutBuy.setOnClickListener(this::onOpenClick);
        // The permission check runs last, after the head data load and the click listener are set
        // up. A grant comes back through onPermissionGranted.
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
        handleAction(viewModel.checkDeviceStatus(address));
    }

    /**
     * 处理蓝牙状态
     */
    public final void handleAction(int state) {
        // Only codes 1 and 2 are acted on. Code 1 asks to enable Bluetooth with
        // REQUEST_CODE_ENABLE, and its answer returns through onActivityResult. Code 2 goes
        // straight on. Any other code does nothing.
        if (state == 1) {
            viewModel.requestBluetooth(this, REQUEST_CODE_ENABLE);
        } else if (state == 2) {
            onBluetoothReady();
        }
    }

    /**
     * 页面返回结果
     *
     * @param address 返回的地址
     */
    private void onScanResult(String address) {
        // An empty or null result leaves the current address and the loaded head data as they are.
        if (!TextUtils.isEmpty(address)) {
            bindAddress(address);
        }
    }

    /**
     * 查看刷头天数刷新
     */
    private void onDeviceRefresh(Integer tag) {
        updateProgress(tag);
    }

    /**
     * 设备状态结果
     */
    private void onDeviceState(Integer state) {
        handleAction(state);
    }

    /**
     * 按地址加载刷头数据
     */
    public final void bindAddress(String address) {
        // This also assigns the field, so after a scan result the stored address used by save
        // and confirm matches the loaded head data.
        this.address = address;
        viewModel.loadHead(address);
    }

    /**
     * 更新刷头剩余天数
     */
    public final void updateProgress(Integer tag) {
        // 剩余天数 = 90 - 已使用天数
        int days = 90 - tag;
        // For example, a tag of 30 gives 60 days, which is written to the progress bar and also
        // shown as text.
        binding.progressHead.setProgress(days);
        binding.tvResidueDays.setText(String.valueOf(days));
    }

    /**
     * 打开刷头购买链接
     */
    private void onOpenClick(View view) {
        openHeadUrl();
    }

    /**
     * 打开刷头链接（小程序或H5）
     */
    public final void openHeadUrl() {
        BrushHeadUrl data = viewModel.getHeadUrl();
        // Nothing happens when the link has not been loaded or its type is neither "WeChat" nor
        // "H5". TextUtils.equals also accepts a null type without failing.
        if (data != null) {
            if (TextUtils.equals("WeChat", data.urltype)) {
                WechatProgram.getInstance(this).openMiniProgram(data.accessoryurl);
            } else if (TextUtils.equals("H5", data.urltype)) {
                RouteNavigator.navigateToWeb(this, "", data.accessoryurl);
            }
        }
    }

    /**
     * 提醒更换刷头 - 显示确认对话框
     *
     * @param view 点击的视图
     */
    public void onChangeHead(View view) {
        showRemandDialog();
    }

    /**
     * 显示提醒更换刷头对话框
     */
    public final void showRemandDialog() {
        new CommonDialog(this)
                .configureDoubleButton(
                        getString(R.string.broom_remand_dialog_info),
                        getString(com.galletor.library.base.R.string.dialog_cancel_text), // 取消
                        getString(com.galletor.library.base.R.string.dialog_confirm_text), // 确认
                        new CommonDialog.DialogListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                // The dialog is closed first, and then the reminder is confirmed
                                // for the address held at click time, which may be one set by a
                                // scan result.
                                viewModel.confirmRemind(address);
                            }
                        }
                )
                .show();

    }

    @Override
    public void onBluetoothReady() {
        // Both paths, status 2 and a successful Bluetooth enable, end here. The connect contract
        // gets the current address, and its result comes back through onScanResult.
        resultLauncher.launch(address);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful enable request continues. A cancelled request or any other request
        // code stops the flow until a new status event arrives.
        if (requestCode == REQUEST_CODE_ENABLE && resultCode == Activity.RESULT_OK) {
            //蓝牙已打开
            onBluetoothReady();
        }
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("address", address);
    }
}
