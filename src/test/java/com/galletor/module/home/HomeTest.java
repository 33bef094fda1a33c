/*
 * Drives the home tab and the brush screens end to end under Robolectric: each test opens screens
 * through Screens, taps their views and then waits for the effects to reach the Toothbrush held by
 * BrushHost, the Backend, the per-user database and DeviceStore. setUp resets the backend,
 * installs the brush host and signs a user in before any screen opens, so the splash leads to
 * MainActivity. The helpers build on each other: savedBrush seeds one device in three places under
 * the same MAC, startHome goes from splash to the home fragment, and openDevice, openSettings,
 * openPatterns and openUpgrade each start from there. closeScreens closes every screen a test
 * opened, so none carries into the next test.
 */
package com.galletor.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.await;
import static testsupport.Screens.awaitToast;
import static testsupport.Screens.nextScreen;
import static testsupport.Screens.returnResult;

import android.content.Intent;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galletor.blelib.BlueToothLeManager;
import com.galletor.blelib.BlueToothLeManagerTest;
import com.galletor.brush.LoadingActivity;
import com.galletor.brush.page.MainActivity;
import com.galletor.library.db.entity.DeviceDataEntity;
import com.galletor.module.home.ac.connect.ConnectAc;
import com.galletor.module.home.ac.custom.CustomPatternAc;
import com.galletor.module.home.ac.custom_list.CustomListAc;
import com.galletor.module.home.ac.head.BroomHeadAc;
import com.galletor.module.home.ac.info.DeviceInfoAc;
import com.galletor.module.home.ac.more.MoreSettingAc;
import com.galletor.module.home.ac.nickname.NickNameActivity;
import com.galletor.module.home.ac.ota_info.OtaInfoAc;
import com.galletor.module.home.ac.search.SearchActivity;
import com.galletor.module.home.fg.home.HomeFragment;
import com.galletor.module.home.fg.smart.HabitFragment;
import com.galletor.module.home.fg.smart.MouthFragment;
import com.galletor.module.home.fg.smart.NameFragment;
import com.galletor.module.home.fg.smart.PeriodFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adapter.CustomListAdapter;
import app.binding.IncludeLayoutBackTitleBindingImpl;
import app.dialog.CustomNameDialog;
import app.dialog.EditNameDialog;
import app.dialog.EvaluateDialog;
import app.dialog.LanguageDialog;
import app.dialog.OtaTipDialog;
import app.dialog.PatternDialog;
import app.home.binding.ActivityBroomHeadBinding;
import app.home.binding.DeviceTypeBinding;
import app.home.binding.ContentBackTitleBinding;
import app.home.binding.CustomModelDialogBinding;
import app.home.binding.DialogDeviceModelBinding;
import app.home.binding.DialogEvaluateModelBinding;
import app.home.binding.ItemCustomInfoBinding;
import app.home.binding.DialogEditNameBinding;
import app.home.binding.HomeDeviceBindingImpl;
import app.home.binding.SmartDeviceListBinding;
import app.dao.RunningDataDao;
import app.storage.DeviceStore;
import app.storage.UserPrefs;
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
    // One address is shared by the backend record, the database row and the host's brush, so every
    // lookup in the assertions refers to the same device.
    public static final String MAC = "C0:11:22:33:44:55";
    // Records every activity opened through it, which lets closeScreens and closeAll shut them
    // together.
    public final Screens screens = new Screens();
    public Backend backend;
    public Backend.User user;
    BrushHost host;
    public MainActivity main;

    @Before
    public void setUp() {
        // Starting and then resetting gives each test an empty backend, whatever an earlier test
        // left in it.
        backend = Backend.get().start();
        backend.reset();
        // Installed before any screen opens; savedBrush and addBrushFindsConnectsNamesAndShowsIt
        // add their brushes to this host.
        host = BrushHost.install();
        // The user's id is the key for every per-user DAO queried below and the owner checked on
        // backend devices.
        user = backend.addUser("13800000010", "secret1");
        // Signing in before the splash opens is what makes nextScreen(splash) in startHome lead to
        // MainActivity rather than to login.
        Screens.signedIn(backend, user);
    }

    @After
    public void closeScreens() {
        screens.closeAll();
    }

    // Opens the splash, then MainActivity from the intent the splash issued, and returns the
    // fragment tagged with the first tab's name; the cast fails if that tab holds anything other
    // than a HomeFragment.
    public HomeFragment startHome() {
        LoadingActivity splash = screens.open(LoadingActivity.class, null);
        main = screens.open(MainActivity.class, nextScreen(splash));
        // Fragment transactions are queued on the main looper, so without this idle
        // findFragmentByTag can return null.
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(main.tabItems.get(0).name);
    }

    /** A brush that the user added on an earlier run, with its record on the backend. */
    public Toothbrush savedBrush() {
        // The backend record gets an owner and a nickname, matching a brush that was already bound
        // to this user.
        Backend.Device device = backend.addDevice(MAC, "W2", "W2");
        device.owner = user.id;
        device.nickName = "小白";
        DeviceDataEntity entity = new DeviceDataEntity();
        entity.bleMac = MAC;
        entity.nickName = "小白";
        entity.model = "W2";
        entity.deviceType = "W2";
        entity.firmwareRevision = "V2.0.1";
        // The row goes into the DAO for user.id, the same one the assertions later read.
        DatabaseManager.getInstance().getDeviceDataDao(user.id).insert(entity);
        // The host brush reports the same firmware as the database row, V2.0.1, so the upgrade
        // tests start from a known version.
        return host.addBrush(MAC, DeviceConnection.GALLETOR_W2.getName(), "V2.0.1");
    }

    /** The first brush on the home tab, once the list shows one. */
    static View firstBrush(HomeFragment home) {
        // Waits for exactly one row, then forces a measure and layout pass with fixed bounds;
        // without layout the RecyclerView has no child views and getChildAt(0) returns null.
        await(() -> home.adapter.getItemCount() == 1);
        home.binding.rvDevice.measure(0, 0);
        home.binding.rvDevice.layout(0, 0, 1000, 2000);
        return home.binding.rvDevice.getChildAt(0);
    }

    // Relies on main having been set by startHome, because the device screen is opened from the
    // intent main started.
    public DeviceInfoAc openDevice(HomeFragment home) {
        firstBrush(home).performClick();
        return screens.open(DeviceInfoAc.class, nextScreen(main));
    }

    @Test
    public void homeTabListsTheBrushesAndTheCoinOpensThePointsLink() {
        savedBrush();
        // Both preferences are set before the home tab opens, and the coin tap must then pass the
        // point URL as the webUrl extra.
        UserPrefs.getInstance().setMallUrlType("H5");
        UserPrefs.getInstance().setPointUrl("https://points.example/user");
        HomeFragment home = startHome();
        assertEquals("小白", ((TextView) firstBrush(home).findViewById(R.id.tv_device_name)).getText().toString());

        home.binding.titleView.performClick();
        Intent web = nextScreen(main);
        assertEquals("https://points.example/user", web.getStringExtra("webUrl"));
    }

    @Test
    public void connectFailsOutOfRangeAndAsksToEnableBluetooth() {
        // With the brush out of range, the connect screen must finish on its own with
        // RESULT_CANCELED and a failure toast.
        savedBrush().inRange = false;
        DeviceInfoAc info = openDevice(startHome());
        Intent connectIntent = nextScreen(info);
        ConnectAc connect = screens.open(ConnectAc.class, connectIntent);
        await(connect::isFinishing);
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(connect).getResultCode());

        // Bluetooth is switched off only after the first attempt; a second ConnectAc opened with
        // the same intent must then ask to enable it instead of connecting.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ConnectAc again = screens.open(ConnectAc.class, connectIntent);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nextScreen(again).getAction());
    }

    @Test
    public void brushHeadShowsDaysLeftBuysAndResets() {
        // Worked numbers: 30 used days read from the brush show as 60 days left and a progress of
        // 60; after the reset the page shows 90 left and the brush reports 0 used.
        savedBrush().useDays = 30;
        HomeFragment home = startHome();
        // Waiting here confirms the home tab has read the brush's used days before the device page
        // opens.
        await(() -> DeviceStore.getInstance().getUseDays(MAC) == 30);
        DeviceInfoAc info = openDevice(home);
        info.binding.bottomPanel.performClick();
        BroomHeadAc head = screens.open(BroomHeadAc.class, nextScreen(info));
        ActivityBroomHeadBinding page = head.binding;
        await(() -> "60".contentEquals(page.tvResidueDays.getText()));
        assertEquals(60, page.progressHead.getProgress());

        // The buy tap is checked against backend.accessoryUrl, so it waits until the view model
        // has loaded a head URL.
        await(() -> head.viewModel.getHeadUrl() != null);
        page.layoutBuy.performClick();
        assertEquals(backend.accessoryUrl, nextScreen(head).getStringExtra("webUrl"));

        // Called directly with a null view; the confirm dialog's right button then performs the
        // reset.
        head.onChangeHead(null);
        ShadowDialog.getLatestDialog().findViewById(com.galletor.library.base.R.id.btn_dialog_right).performClick();
        await(() -> "90".contentEquals(page.tvResidueDays.getText()));
        assertEquals(0, host.brushes.get(MAC).useDays);
    }

    @Test
    public void deviceHomeShowsTheBrushAndSetsAPresetMode() {
        Toothbrush brush = savedBrush();
        brush.battery = 64;
        // Only the last argument is checked below: 88 is the text the device page's subtitle
        // shows.
        brush.brush(System.currentTimeMillis() / 1000 - 3600, 120, 110, new int[]{1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 88);
        HomeFragment home = startHome();
        // Opens the device page only after the brushing record is in the database, so the page has
        // a record to show.
        await(() -> DatabaseManager.getInstance().getRunningDataDao(user.id).getLatest(MAC, Long.MAX_VALUE) != null);
        DeviceInfoAc info = openDevice(home);
        HomeDeviceBindingImpl page = (HomeDeviceBindingImpl) info.binding;
        await(() -> "电量 64%".contentEquals(page.batteryText.getText()));
        assertEquals("小白", page.timeText.getText().toString());
        assertEquals(View.VISIBLE, page.toothLayout.getVisibility());
        assertEquals("88", page.subtitleText.getText().toString());

        // The right panel opens the pattern dialog; choosing its white option must set the brush's
        // pNum and the stored pattern to 2.
        page.rightShadow.performClick();
        Dialog patterns = ShadowDialog.getLatestDialog();
        ((DialogDeviceModelBinding) ((PatternDialog) patterns).binding).whiteLayout.performClick();
        await(() -> brush.pNum == 2);
        await(() -> page.secondWaveButton.getVisibility() == View.VISIBLE);
        assertEquals(2, DeviceStore.getInstance().getUsePattern(MAC));

        // Each panel click is followed by its own nextScreen check, so each assertion reads the
        // screen that click started.
        page.footerPanel.performClick();
        assertEquals(MoreSettingAc.class.getName(), nextScreen(info).getComponent().getClassName());
        page.leftShadow.performClick();
        assertEquals(CustomListAc.class.getName(), nextScreen(info).getComponent().getClassName());
        page.bottomPanel.performClick();
        assertEquals(BroomHeadAc.class.getName(), nextScreen(info).getComponent().getClassName());
    }

    @Test
    public void brushingReachesTheDatabaseAndTheBackendAndTheClockIsSynced() {
        Toothbrush brush = savedBrush();
        // Worked number: 700_000 ms is about 11.7 minutes of drift; after confirming the dialog
        // the offset must be under 5000 ms.
        brush.clockOffsetMillis = 700_000;
        brush.brush(System.currentTimeMillis() / 1000 - 600, 120, 100, new int[]{1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0}, 90);
        startHome();
        RunningDataDao records = DatabaseManager.getInstance().getRunningDataDao(user.id);
        // The record must reach the local database, leave the brush's history, arrive once on the
        // backend and leave no row still waiting for upload.
        await(() -> records.getLatest(MAC, Long.MAX_VALUE) != null);
        await(brush.history::isEmpty);
        await(() -> backend.recordsOf(user.id).size() == 1);
        await(() -> records.getByUploadStatus(false).isEmpty());

        // The dialog appears only after the data sync, so the test waits until one is showing
        // before confirming it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(com.galletor.library.base.R.id.btn_dialog_right).performClick();
        await(() -> Math.abs(brush.clockOffsetMillis) < 5000);
    }

    MoreSettingAc openSettings(Toothbrush brush) {
        HomeFragment home = startHome();
        // Waits for the BLE connection first, so the commands the settings page sends can reach
        // the brush.
        await(() -> BlueToothLeManager.getInstance().isDeviceConnected(MAC));
        DeviceInfoAc info = openDevice(home);
        info.binding.footerPanel.performClick();
        return screens.open(MoreSettingAc.class, nextScreen(info));
    }

    // Taps the right-hand button of whichever dialog opened last; callers use it straight after
    // the click that shows the dialog.
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(com.galletor.library.base.R.id.btn_dialog_right).performClick();
    }

    @Test
    public void moreSettingsSyncRenameLanguageSpecificationResetAndUnbind() {
        Toothbrush brush = savedBrush();
        brush.useDays = 12;
        MoreSettingAc more = openSettings(brush);
        awaitToast("设置成功");
        // The & 0xff turns the signed byte into 0..255: the byte 0xF7 reads as -9 in Java and
        // would never equal 247 without the mask.
        assertTrue(brush.commandsReceived.stream().anyMatch(c -> (c[0] & 0xff) == 0xF7 && c[1] == 0x08));

        more.binding.firstIcon.performClick();
        DialogEditNameBinding nameForm = ((EditNameDialog) ShadowDialog.getLatestDialog()).binding;
        nameForm.nameEdit.setText("新名字");
        nameForm.saveButton.performClick();
        // The new name must reach the backend, the local row and the settings page's own name
        // text.
        await(() -> "新名字".equals(backend.devices.get(MAC).nickName));
        await(() -> "新名字".equals(DatabaseManager.getInstance().getDeviceDataDao(user.id).getByAddress(MAC).nickName));
        await(() -> "新名字".equals(((app.home.binding.DeviceSettingsBindingImpl) more.binding).nameText.getText().toString()));

        more.binding.secondRow.performClick();
        ((LanguageDialog) ShadowDialog.getLatestDialog()).binding.layoutEn.performClick();
        // Choosing English must set the brush's language and the value DeviceStore keeps to the
        // same number.
        await(() -> brush.language == 3);
        assertEquals(3, DeviceStore.getInstance().getDeviceLanguage(MAC));

        more.binding.firstRow.performClick();
        Intent manual = nextScreen(more);
        // The manual screen receives the instruction PDF URL stored in the device row.
        assertEquals(DatabaseManager.getInstance().getDeviceDataDao(user.id).getInstructionPdf(MAC), manual.getStringExtra("pdfUrl"));

        more.binding.fifthRow.performClick();
        // No newer firmware was added in this test, so the update row answers with the up-to-date
        // toast.
        awaitToast("已是最新版本");

        more.binding.thirdRow.performClick();
        confirm();
        // The brush started this test with 12 used days; confirming the reset must bring them to
        // 0.
        await(() -> brush.useDays == 0);

        more.binding.fourthRow.performClick();
        confirm();
        // Unbinding finishes the settings page with RESULT_OK, deletes the device row and drops
        // the BLE connection.
        await(more::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(more).getResultCode());
        assertNull(DatabaseManager.getInstance().getDeviceDataDao(user.id).getByAddress(MAC));
        await(() -> !BlueToothLeManager.getInstance().isDeviceConnected(MAC));
    }

    @Test
    public void firmwareUpgradeDownloadsSwitchesAndProgramsTheBrush() throws Exception {
        Toothbrush brush = savedBrush();
        OtaInfoAc ota = openUpgrade(brush);
        ota.binding.button.performClick();
        await(ota::isFinishing);
        assertEquals("升级成功", ShadowToast.getTextOfLatestToast());
        assertEquals(100, ota.binding.progressBar.getProgress());
        assertTrue(brush.otaFinished());
        // The upgraded version must also be written to the device row, replacing V2.0.1.
        assertEquals("V2.1.0", DatabaseManager.getInstance().getDeviceDataDao(user.id).getByAddress(MAC).firmwareRevision);
    }

    CustomListAc openPatterns() {
        HomeFragment home = startHome();
        // Waits for the connection, as openSettings does, before opening the device page.
        await(() -> BlueToothLeManager.getInstance().isDeviceConnected(MAC));
        DeviceInfoAc info = openDevice(home);
        info.binding.leftShadow.performClick();
        return screens.open(CustomListAc.class, nextScreen(info));
    }

    // Idles after the click so fragment transactions the click queued have run before step() reads
    // the fragment list.
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Returns the last child fragment of the creator's container, which is the step shown most
    // recently; with no child fragments the index is -1 and get throws.
    static Fragment step(CustomPatternAc create) {
        Fragment host = create.getSupportFragmentManager().findFragmentById(R.id.fragment_smart_scheme);
        List<Fragment> shown = host.getChildFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }

    /** Goes through the five steps of the creator; each needs a choice before the next. */
    void createPattern(CustomListAc list, String name) {
        list.binding.rootLayout.performClick();
        Intent createIntent = nextScreen(list);
        CustomPatternAc create = screens.open(CustomPatternAc.class, createIntent);
        TextView next = ((IncludeLayoutBackTitleBindingImpl) ((ContentBackTitleBinding) create.binding).backTitle).tvRight;
        assertEquals("下一步", next.getText().toString());
        // The first tap moves to the habit step; the second, before any habit is checked, must be
        // refused with a toast.
        tap(next);
        HabitFragment habit = (HabitFragment) step(create);
        tap(next);
        assertEquals("请选择刷牙习惯", ShadowToast.getTextOfLatestToast());
        habit.binding.checkBoxHabit2.performClick();
        tap(next);
        ((MouthFragment) step(create)).binding.rgChecked.check(R.id.rb_mouth_3);
        tap(next);
        ((PeriodFragment) step(create)).binding.periodGroup.check(R.id.rb_period_2);
        tap(next);
        // The button's text switches to the finish label only on the last step, where the name is
        // entered.
        assertEquals("完成", next.getText().toString());
        ((NameFragment) step(create)).binding.nameInput.setText(name);
        tap(next);
        // Hands the creator's result back to the list screen, which is how the list learns a
        // pattern was added.
        returnResult(list, createIntent, create);
    }

    // Forces a layout pass so the holder at position 0 exists; the cast target is the adapter's
    // own holder, which exposes the row's binding.
    static ItemCustomInfoBinding firstPattern(CustomListAc list) {
        list.binding.recyclerList.measure(0, 0);
        list.binding.recyclerList.layout(0, 0, 1000, 2000);
        return ((CustomListAdapter.Holder) list.binding.recyclerList.findViewHolderForAdapterPosition(0)).binding;
    }

    @Test
    public void customPatternIsCreatedInFiveSteps() {
        savedBrush();
        CustomListAc list = openPatterns();
        createPattern(list, "晨间护理");
        // The backend keeps created patterns in order, so index 0 is the pattern just made.
        Map<String, Object> created = backend.customs.get(0);
        assertEquals("晨间护理", created.get("title"));
        assertEquals("1", created.get("mouthtype"));
        assertEquals("2", created.get("mouthhabbit"));
        assertEquals("3", created.get("meibai"));
        assertEquals(42, ((Number) created.get("period")).intValue());
        assertEquals(1, DatabaseManager.getInstance().getCustomEntityDao(user.id).getByAddress(MAC).size());
        await(() -> list.adapter.getItemCount() == 1);
    }

    @Test
    public void customPatternsAreRenamedEvaluatedActivatedAndDeleted() {
        Toothbrush brush = savedBrush();
        CustomListAc list = openPatterns();
        createPattern(list, "晨间护理");
        await(() -> list.adapter.getItemCount() == 1);
        firstPattern(list).rootLayout.performClick();
        CustomModelDialogBinding rename = ((CustomNameDialog) ShadowDialog.getLatestDialog()).binding;
        rename.editText.setText("夜间护理");
        rename.commitButton.performClick();
        await(() -> "夜间护理".equals(backend.customs.get(0).get("title")));
        await(() -> "夜间护理".equals(list.adapter.getItem(0).title));

        firstPattern(list).tvSubtitle.performClick();
        DialogEvaluateModelBinding evaluate = ((EvaluateDialog) ShadowDialog.getLatestDialog()).binding;
        // Each right-arrow key press steps the rating bar up by one star from zero, so four
        // presses give the score of 4 asserted below.
        for (int star = 0; star < 4; star++) {
            evaluate.rbEvaluate.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        evaluate.etEvaluateInfo.setText("很干净");
        evaluate.btnCommit.performClick();
        await(() -> backend.customs.get(0).get("feedBack") != null);
        Map<?, ?> feedback = (Map<?, ?>) backend.customs.get(0).get("feedBack");
        assertEquals("很干净", feedback.get("comment"));
        assertEquals(4, ((Number) feedback.get("score")).intValue());
        await(() -> DatabaseManager.getInstance().getCustomEntityDao(user.id).getByAddress(MAC).get(0).feedBack != null);
        assertEquals("很干净", DatabaseManager.getInstance().getCustomEntityDao(user.id).getByAddress(MAC).get(0).feedBack.comment);

        // Tapping the title activates the pattern: the brush switches to pNum 6, the backend marks
        // it with status 1 and DeviceStore stores 6.
        firstPattern(list).tvTitle.performClick();
        await(() -> brush.pNum == 6);
        assertEquals(1, ((Number) backend.customs.get(0).get("status")).intValue());
        assertEquals(6, DeviceStore.getInstance().getUsePattern(MAC));

        // The icon deletes the pattern from the backend, the list and the local table.
        firstPattern(list).ivIcon.performClick();
        await(backend.customs::isEmpty);
        await(() -> list.adapter.getItemCount() == 0);
        assertTrue(DatabaseManager.getInstance().getCustomEntityDao(user.id).getByAddress(MAC).isEmpty());
    }

    @Test
    public void searchAsksForLocationThenBluetooth() {
        HomeFragment home = startHome();
        LocationManager location = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // With location off, the search screen must first show a prompt whose right button opens
        // the location settings.
        shadowOf(location).setLocationEnabled(false);
        home.binding.btnSearch.performClick();
        Intent searchIntent = nextScreen(main);
        SearchActivity search = screens.open(SearchActivity.class, searchIntent);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(com.galletor.library.base.R.id.btn_dialog_right).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextScreen(search).getAction());

        shadowOf(location).setLocationEnabled(true);
        // With location on but Bluetooth off, a fresh search screen asks to enable Bluetooth
        // instead.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        SearchActivity again = screens.open(SearchActivity.class, searchIntent);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nextScreen(again).getAction());
    }

    /** Newer firmware on the backend: the settings page offers it and the upgrade page opens. */
    void addFirmware() throws Exception {
        // Builds a 700-byte image with the version text at offset 100, matching the version V2.1.0
        // registered on the backend for model W2.
        byte[] image = new byte[700];
        image[5] = 0x10;
        byte[] version = "FWVER=V2.1.0".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(version, 0, image, 100, version.length);
        backend.addFirmware("W2", "V2.1.0", "修复问题", Files.readAllBytes(BlueToothLeManagerTest.hexFile(image).toPath()));
    }

    OtaInfoAc openUpgrade(Toothbrush brush) throws Exception {
        // The firmware must be on the backend before the settings page opens, because that page is
        // what shows the upgrade dialog.
        addFirmware();
        MoreSettingAc more = openSettings(brush);
        await(() -> ShadowDialog.getLatestDialog() instanceof OtaTipDialog && ShadowDialog.getLatestDialog().isShowing());
        ((OtaTipDialog) ShadowDialog.getLatestDialog()).binding.updateButton.performClick();
        return screens.open(OtaInfoAc.class, nextScreen(more));
    }

    @Test
    public void firmwareUpgradeAsksForBluetoothAndCanBeCancelled() throws Exception {
        Toothbrush brush = savedBrush();
        OtaInfoAc ota = openUpgrade(brush);
        // Bluetooth is off for the first tap, so the upgrade must ask to enable it rather than
        // start.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ota.binding.button.performClick();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nextScreen(ota).getAction());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ota.binding.button.performClick();
        // Backing out only after progress has started shows that cancelling stops a running
        // upgrade.
        await(() -> ota.binding.progressBar.getProgress() > 0);
        ota.onBackPressed();
        // The left-hand button confirms leaving; afterwards no upgrade is active and the brush
        // remains in its bootloader without a finished upgrade.
        ShadowDialog.getLatestDialog().findViewById(com.galletor.library.base.R.id.btn_dialog_lift).performClick();
        assertTrue(ota.isFinishing());
        await(() -> !BlueToothLeManager.getInstance().isOtaActive(MAC));
        assertFalse(brush.otaFinished());
        assertTrue("the brush stays in its bootloader", brush.bootloader);
    }

    /** The prompt that the main screen shows for a brush that connected in its bootloader. */
    Dialog upgradePrompt() {
        // A one-element array lets the lambda keep the dialog it matched; the content text is
        // compared so an unrelated dialog that opened last is not mistaken for the prompt.
        Dialog[] prompt = new Dialog[1];
        await(() -> (prompt[0] = ShadowDialog.getLatestDialog()) != null && prompt[0].isShowing()
                && main.getString(R.string.ble_dialog_upgrade_system_text).equals(
                ((TextView) prompt[0].findViewById(com.galletor.library.base.R.id.tv_dialog_content)).getText().toString()));
        return prompt[0];
    }

    @Test
    public void aBrushLeftInItsBootloaderIsOfferedTheUpgradeAtStart() throws Exception {
        Toothbrush brush = savedBrush();
        addFirmware();
        brush.bootloader = true; // an upgrade was cancelled part-way
        startHome();
        // Declining the prompt must disconnect the brush.
        upgradePrompt().findViewById(com.galletor.library.base.R.id.btn_dialog_lift).performClick();
        await(() -> !BlueToothLeManager.getInstance().isDeviceConnected(MAC));

        // Closing everything and starting again shows the prompt is offered on each start while
        // the brush stays in its bootloader.
        screens.closeAll();
        startHome();
        upgradePrompt().findViewById(com.galletor.library.base.R.id.btn_dialog_right).performClick();
        OtaInfoAc ota = screens.open(OtaInfoAc.class, nextScreen(main));
        ota.binding.button.performClick();
        await(ota::isFinishing);
        assertTrue(brush.otaFinished());
        assertEquals("V2.1.0", brush.firmware);
    }

    @Test
    public void firmwareUpgradeWithAMissingFileFails() throws Exception {
        Toothbrush brush = savedBrush();
        OtaInfoAc ota = openUpgrade(brush);
        // Clearing the files after the page opened makes the download fail, so the brush keeps
        // V2.0.1 and a failure toast shows.
        backend.files.clear();
        ota.binding.button.performClick();
        await(ota::isFinishing);
        assertEquals("升级失败", ShadowToast.getTextOfLatestToast());
        assertEquals("V2.0.1", brush.firmware);
    }

    @Test
    public void addBrushFindsConnectsNamesAndShowsIt() {
        // The backend knows the device but gives it no owner, and there is no database row, so the
        // home list starts empty.
        Backend.Device device = backend.addDevice(MAC, "W2", "W2");
        Toothbrush brush = host.addBrush(MAC, DeviceConnection.GALLETOR_W2.getName(), "V2.0.1");
        HomeFragment home = startHome();
        assertEquals(0, home.adapter.getItemCount());

        home.binding.btnSearch.performClick();
        SearchActivity search = screens.open(SearchActivity.class, nextScreen(main));
        SmartDeviceListBinding list = (SmartDeviceListBinding) search.binding;
        await(() -> search.viewModel.devices.size() == 1);
        assertEquals(brush.name, list.titleText.getText().toString());

        // Tapping the found device must open the connect screen with the brush's MAC as the
        // address extra.
        list.thirdDeviceItem.performClick();
        Intent connectIntent = nextScreen(search);
        assertEquals(MAC, connectIntent.getStringExtra("address"));
        ConnectAc connect = screens.open(ConnectAc.class, connectIntent);
        // The connect screen's result goes back to search, which then stores the device type and
        // opens the nickname screen.
        returnResult(search, connectIntent, connect);
        assertEquals(DeviceConnection.GALLETOR_W2.getName(), DeviceStore.getInstance().getDeviceType(MAC));

        NickNameActivity nickName = screens.open(NickNameActivity.class, nextScreen(search));
        DeviceTypeBinding form = (DeviceTypeBinding) nickName.binding;
        assertEquals("型号：W2", form.tvHint.getText().toString());
        form.etNickName.setText("我的牙刷");
        form.btnSave.performClick();
        await(nickName::isFinishing);
        // Saving the nickname binds the device to this user on the backend.
        assertEquals(user.id, device.owner);
        assertEquals("我的牙刷", device.nickName);

        // Showing main again makes the home list reload, and the new row carries the nickname,
        // firmware and a manual URL.
        screens.reshow(main);
        await(() -> home.adapter.getItemCount() == 1);
        DeviceDataEntity saved = DatabaseManager.getInstance().getDeviceDataDao(user.id).getByAddress(MAC);
        assertEquals("我的牙刷", saved.nickName);
        assertEquals("V2.0.1", saved.firmwareRevision);
        assertNotNull(saved.instructionPdf);
    }
}
