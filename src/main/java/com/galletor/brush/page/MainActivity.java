/*
 * Hosts the three-tab main screen and turns app-wide events into navigation or prompts. initTabs
 * builds the navigation bar and the TabFragmentAdapter from the same start index, and tab taps
 * call showFragment with the tapped position. Events observed in initObservers either open the
 * upgrade or OTA pages through RouteNavigator or show confirmation dialogs whose buttons call the
 * view model to disconnect, fetch firmware info or sync time. onCreate registers the class with
 * AppActivityManager, and the dialogs attach to whichever activity that manager reports as
 * current, so they can appear over other pages.
 */
package com.galletor.brush.page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galletor.brush.R;
import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.library.base.base_api.res_data.AppVersionEntity;
import com.galletor.library.base.base_api.res_data.FirmwareEntity;
import com.galletor.library.widget.navigationbar.OnTabSelectedListener;
import com.galletor.library.widget.navigationbar.TabItemView;

import androidx.annotation.Nullable;

import app.databinding2.MainBinding;
import app.ble.device.DeviceConnectViewModel;
import fragment.TabFragmentAdapter;
import manager.AppActivityManager;
import model.BaseModel;
import dialog.CommonDialog;
import app.util.RouteNavigator;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/module_main/Main")
public class MainActivity extends BaseMvvmAc<MainBinding, DeviceConnectViewModel> {
    /**
     * Labels for the fragment items, indexed 0 to 2; their order must match the icon order and
     * route order in initTabs.
     */
    public String[] tabNames = new String[]{
            "home", "mall", "mine"
    };
    /**
     * Created in initTabs and read later by the tab listener, so tab selection only works after
     * initTabs has run.
     */
    public TabFragmentAdapter tabAdapter;
    public List<TabFragmentAdapter.FragmentItem> tabItems;

    /**
     * No intent flags are added, so the new screen opens in the caller's task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean isHomePage() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Every observer is bound to this activity's lifecycle, and the keys must match the ones the
     * models post; for example, MainModel.runAction posts SYNC_TIME_EVENT with a mac, which
     * reaches showSyncTimeDialog.
     */
    @Override
    public void initObservers() {
        observeEvent("upgrade_state", AppVersionEntity.class).observe(this, this::showAppUpgradeDialog);
        observeEvent("connect_firmware_data", FirmwareEntity.class).observe(this, this::showFirmwareDialog);
        observeEvent(BaseModel.SYSTEM_UPGRADE_EVENT, String.class).observe(this, this::showSystemUpgradeDialog);
        observeEvent(BaseModel.SYNC_TIME_EVENT, String.class).observe(this, this::showSyncTimeDialog);
        observeEvent(BaseModel.MESSAGE_EVENT, String.class).observe(this, this::onMessageReceived);
        observeEvent("auto_connect_device", Boolean.class).observe(this, this::onAutoConnectChanged);
    }


    @Override
    public void initView() {
        // Opens on the first tab.
        initTabs(0);
    }

    /**
     * The same index selects the highlighted icon and the fragment the adapter shows first, so
     * both stay in step; initTabs(2) highlights the third icon and shows "/module_mine/Mine".
     */
    public final void initTabs(int index) {
        ((MainBinding) binding).navigationBar
                .addTabView(new TabItemView(R.mipmap.home_icon_sel_home, R.mipmap.home_icon_nor_home, ""))
                .addTabView(new TabItemView(R.mipmap.home_icon_sel_sc, R.mipmap.home_icon_nor_sc, ""))
                .addTabView(new TabItemView(R.mipmap.home_icon_sel_wd, R.mipmap.home_icon_nor_wd, ""))
                .setFirstSelectedPosition(index)
                .initialise();
        // List order must match the order of the tab views, because onTabSelected passes the bar
        // position straight to showFragment as an index into this list.
        tabItems = new ArrayList<>();
        tabItems.add(new TabFragmentAdapter.FragmentItem(tabNames[0], "/module_home/Home"));
        tabItems.add(new TabFragmentAdapter.FragmentItem(tabNames[1], "/module_mall/Mall"));
        tabItems.add(new TabFragmentAdapter.FragmentItem(tabNames[2], "/module_mine/Mine"));
        // Fragments are placed in the tab_fragment_main container through the support fragment
        // manager.
        tabAdapter = new TabFragmentAdapter(this, getSupportFragmentManager(), R.id.tab_fragment_main,
                tabItems, index);
        ((MainBinding) binding).navigationBar
                .setTabSelectedListener(new OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(int lastPosition, int position) {
                        // Position 1 shows the "/module_mall/Mall" item; lastPosition is not
                        // needed because the adapter switches from whatever fragment it is
                        // showing.
                        tabAdapter.showFragment(position);
                    }

                    // Tapping the tab that is already selected does nothing, so its fragment is
                    // not reloaded.
                    @Override
                    public void onTabReselected(int position) {
                    }
                });

    }

    private void showAppUpgradeDialog(AppVersionEntity entity) {
        // A null payload is ignored, so no upgrade page opens.
        if (entity != null) {
            RouteNavigator.navigateToUpgrade(this, entity);
        }
    }

    private void showFirmwareDialog(FirmwareEntity entity) {
        if (entity != null) {
            // The device mac is passed separately, together with the whole entity.
            RouteNavigator.navigateToOta(this, entity.mac, entity);
        }
    }

    private void onMessageReceived(String message) {
        viewModel.onMessage(message);
    }

    private void onAutoConnectChanged(Boolean autoConnect) {
        // The Boolean payload is not read; any value posted on this key triggers
        // connectSavedDevices.
        viewModel.connectSavedDevices();
    }

    public final void showSystemUpgradeDialog(String mac) {
        // 使用全局Activity管理器获取当前显示的Activity
        Activity currentActivity = AppActivityManager.getCurrentActivity();
        // Without a live, non-finishing activity, there is no window for the dialog to attach to,
        // so the event is dropped.
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        final CommonDialog commonDialog = new CommonDialog(currentActivity);
        commonDialog.configureDoubleButton(
                currentActivity.getString(com.galletor.module.home.R.string.ble_dialog_upgrade_system_text),
                currentActivity.getString(2131886147),
                currentActivity.getString(com.galletor.module.home.R.string.ble_dialog_upgrade_text),
                new CommonDialog.DialogListener() {

                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                        // The dialog is dismissed first; the left button then disconnects the
                        // device with this mac.
                        viewModel.onDisconnect(mac);
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        // The right button requests firmware info for the same mac.
                        viewModel.fetchFirmwareInfo(mac);
                    }
                });
        commonDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate so the manager knows this class once the activity
        // exists.
        AppActivityManager.register(getClass());
    }

    public void showSyncTimeDialog(String mac) {
        // 使用全局Activity管理器获取当前显示的Activity
        Activity currentActivity = AppActivityManager.getCurrentActivity();
        // Same guard as the system upgrade prompt: no current or live activity means no dialog.
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        final CommonDialog commonDialog = new CommonDialog(currentActivity);
        commonDialog.configureDoubleButton(
                currentActivity.getString(com.galletor.module.home.R.string.ble_dialog_sync_time_text),
                currentActivity.getString(2131886147),
                currentActivity.getString(com.galletor.module.home.R.string.ble_dialog_sync_text),
                new CommonDialog.DialogListener() {

                    @Override
                    public void onLeftClick(Dialog dialog) {
                        // Declining only closes the prompt; the device clock is left as it is.
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        // Accepting sends a time sync to the device whose mac arrived with the
                        // event.
                        viewModel.syncTime(mac);
                    }
                }).show();
    }

    @Override
    public int getVariableId() {
        return 0;
    }
}
