/*
 * Home tab that shows the current user's saved devices in a two-column grid, with links to search,
 * device details and a points page. On attach it binds SubmitDataService through the application
 * context and keeps the service and connection in AppProvider. Each resume asks the view model to
 * load the device list. The list arrives as an event and replaces the adapter data, and a
 * state-change event carrying a MAC marks that device in the adapter. The title opens a link whose
 * target depends on the account type the view model returns.
 */
package com.galletor.module.home.fg.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.home.viewmodel.HomeViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galletor.library.common.provider.AppProvider;
import com.galletor.library.db.entity.DeviceDataEntity;
import com.galletor.library.wechat.WechatProgram;
import com.galletor.module.home.R;
import com.galletor.module.home.ac.info.DeviceInfoAc;
import com.galletor.module.home.ac.search.SearchActivity;
import com.galletor.module.home.service.SubmitDataService;

import java.util.List;

import home.BR;

import adapter.DeviceAdapter;

import base.BaseCalendarFragment;

import app.util.RouteNavigator;

import app.home.binding.FragmentHomeBinding;

/**
 * Registered under this ARouter path so the fragment can be created by path.
 */
@Route(path = "/module_home/Home")
public class HomeFragment extends BaseCalendarFragment<FragmentHomeBinding, HomeViewModel> {

    /**
     * Null until initView creates it; updateDeviceList and showNotice both use it.
     */
    public DeviceAdapter adapter;

    public HomeFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public int getVariableId() {
        return BR.homeViewModel;
    }

    @Override
    public void initView() {
        binding.rvDevice.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Turns off item change animations, so data reset by setData or setNotice redraws without
        // them.
        binding.rvDevice.setItemAnimator(null);
        binding.rvDevice.setAdapter(adapter = new DeviceAdapter(getContext()));
        adapter.setOnItemClickListener(this::onDeviceClick);
        binding.btnSearch.setOnClickListener(this::onSearchClick);
        binding.titleView.setOnClickListener(this::onCoinClick);
    }

    private void updateDeviceList(Object data){
        // A null payload keeps the current list; any other payload is treated as a List of
        // DeviceDataEntity.
        if (data != null) {
            List<DeviceDataEntity> deviceList = (List<DeviceDataEntity>) data;
            adapter.setData(deviceList);
        }
    }

    private void showNotice(String mac) {
        // A null or empty MAC marks nothing.
        if (!TextUtils.isEmpty(mac)){
            adapter.setNotice(mac);
        }
    }

    private void onDeviceClick(DeviceDataEntity entity, int position) {
        // Only the entity's bleMac is passed on; the position is not used.
        DeviceInfoAc.start(getContext(), entity.bleMac);
    }

    private void onSearchClick(View view) {
        SearchActivity.start(getContext());
    }

    private void onCoinClick(View view) {
        openLink(viewModel.getAccount(), getString(R.string.home_coin_title_text), viewModel.getToken());
    }

    public final void openLink(String account, String name, String token) {
        // The first account string opens a mini program with the token. "H5" passes the name and
        // token to RouteNavigator.navigateToWeb. Any other value, null included, does nothing,
        // since TextUtils.equals accepts nulls.
        if (TextUtils.equals("WeChat", account)) {
            WechatProgram.getInstance(getContext())
                    .openMiniProgram(token);
        } else if (TextUtils.equals("H5", account)) {
            RouteNavigator.navigateToWeb(getContext(), name, token);
        }
    }

    public final void bindSubmitService() {
        AppProvider helper = AppProvider.getInstance();
        // Binds only while AppProvider holds no service. The binding uses the application context,
        // so it is not tied to this fragment's lifetime.
        if (helper.getSubmitDataService() == null) {
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The cast works only if SubmitDataService returns its LocalBinder, which
                    // holds for a service in the same process.
                    SubmitDataService.LocalBinder binder = (SubmitDataService.LocalBinder) service;
                    AppProvider.getInstance().setSubmitDataService(binder.getService());
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Clearing the service lets the next attach bind again.
                    AppProvider.getInstance().setSubmitDataService(null);
                }
            };
            Intent intent = new Intent(helper.getApp(), SubmitDataService.class);
            boolean result = helper.getApp().bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // The connection is stored only when bindService accepted the binding.
            if (result) {
                helper.setConnection(connection);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        bindSubmitService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the grid reflects changes made while another screen was on
        // top.
        viewModel.observeDeviceList();
    }

    @Override
    public void observeViewModel() {
        // Observing with the view's lifecycle owner ends delivery when the view is destroyed, even
        // if the fragment lives on.
        observeEvent(HomeViewModel.DEVICE_LIST_KEY, Object.class)
                .observe(getViewLifecycleOwner(), this::updateDeviceList);

        observeEvent(HomeViewModel.STATE_CHANGE_KEY, String.class)
                .observe(getViewLifecycleOwner(), this::showNotice);
    }

    @Override
    public void initData() {
        // Runs once in data setup, unlike the device list, which is reloaded on each resume.
        viewModel.loadUserInfo();
    }
}
