package com.galletor.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.await;
import static testsupport.Screens.nextScreen;
import static testsupport.Screens.returnResult;

import android.content.Intent;
import android.os.Looper;

import com.galletor.brush.LoadingActivity;
import com.galletor.brush.page.MainActivity;
import com.galletor.library.db.entity.DeviceDataEntity;
import com.galletor.module.home.ac.connect.ConnectAc;
import com.galletor.module.home.ac.nickname.NickNameActivity;
import com.galletor.module.home.ac.search.SearchActivity;
import com.galletor.module.home.fg.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.home.binding.DeviceTypeBinding;
import app.home.binding.SmartDeviceListBinding;
import app.storage.DeviceStore;
import backend.Backend;
import brush.BrushGattShadow;
import brush.BrushHost;
import brush.BrushScannerShadow;
import brush.Toothbrush;
import device2.DeviceConnection;
import database.DatabaseManager;
import testsupport.Screens;

/** The home tab and the device screens, reached from the app's start with a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BrushGattShadow.class, BrushScannerShadow.class})
public class HomeTest {
    static final String MAC = "C0:11:22:33:44:55";
    final Screens screens = new Screens();
    Backend backend;
    Backend.User user;
    BrushHost host;
    MainActivity main;

    @Before
    public void setUp() {
        backend = Backend.get().start();
        backend.reset();
        host = BrushHost.install();
        user = backend.addUser("13800000010", "secret1");
        Screens.signedIn(backend, user);
    }

    @After
    public void closeScreens() {
        screens.closeAll();
    }

    HomeFragment startHome() {
        LoadingActivity splash = screens.open(LoadingActivity.class, null);
        main = screens.open(MainActivity.class, nextScreen(splash));
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(main.tabItems.get(0).name);
    }

    @Test
    public void addBrushFindsConnectsNamesAndShowsIt() {
        Backend.Device device = backend.addDevice(MAC, "W2", "W2");
        Toothbrush brush = host.addBrush(MAC, DeviceConnection.GALLETOR_W2.getName(), "V2.0.1");
        HomeFragment home = startHome();
        assertEquals(0, home.adapter.getItemCount());

        home.binding.btnSearch.performClick();
        SearchActivity search = screens.open(SearchActivity.class, nextScreen(main));
        SmartDeviceListBinding list = (SmartDeviceListBinding) search.binding;
        await(() -> search.viewModel.devices.size() == 1);
        assertEquals(brush.name, list.titleText.getText().toString());

        list.thirdDeviceItem.performClick();
        Intent connectIntent = nextScreen(search);
        assertEquals(MAC, connectIntent.getStringExtra("address"));
        ConnectAc connect = screens.open(ConnectAc.class, connectIntent);
        returnResult(search, connectIntent, connect);
        assertEquals(DeviceConnection.GALLETOR_W2.getName(), DeviceStore.getInstance().getDeviceType(MAC));

        NickNameActivity nickName = screens.open(NickNameActivity.class, nextScreen(search));
        DeviceTypeBinding form = (DeviceTypeBinding) nickName.binding;
        assertEquals("型号：W2", form.tvHint.getText().toString());
        form.etNickName.setText("我的牙刷");
        form.btnSave.performClick();
        await(nickName::isFinishing);
        assertEquals(user.id, device.owner);
        assertEquals("我的牙刷", device.nickName);

        screens.reshow(main);
        await(() -> home.adapter.getItemCount() == 1);
        DeviceDataEntity saved = DatabaseManager.getInstance().getDeviceDataDao(user.id).getByAddress(MAC);
        assertEquals("我的牙刷", saved.nickName);
        assertEquals("V2.0.1", saved.firmwareRevision);
        assertNotNull(saved.instructionPdf);
    }
}
