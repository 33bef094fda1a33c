/*
 * Runs the BLE manager end to end under Robolectric, with the Bluetooth GATT and scanner classes
 * replaced by BrushGattShadow and BrushScannerShadow, against a Toothbrush installed through
 * BrushHost. Each test sets fields on the brush, drives the manager through scan, connect,
 * commands, history, firmware upgrade or malformed replies, then checks both the callbacks and the
 * brush's own fields. The manager is one shared instance, so setUp waits until its service belongs
 * to the current test application before any test runs. All asynchronous waiting goes through
 * await, which pumps the radio and the main looper until a condition holds, and the Reply and
 * Session classes collect callbacks for await to poll.
 */
package com.galletor.blelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galletor.blelib.entity.BluetoothSmartDevice;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.bluetooth.listener.DeviceScanListener;
import app.bluetooth.listener.NotifyListener;
import app.bluetooth.listener.ProtocolCallback;
import app.bluetooth.listener.SessionListener;
import app.bluetooth.listener.StateListener;
import brush.BrushGattShadow;
import brush.BrushHost;
import brush.BrushScannerShadow;
import brush.Toothbrush;
import device.DeviceInfo2;
import device2.BleConnectStep;
import device2.DataType;
import device2.DeviceConnection;

/** The BLE library as the app calls it, against the stand-in brush. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BrushGattShadow.class, BrushScannerShadow.class})
public class BlueToothLeManagerTest {
    // The one address that setUp registers the brush under and that every manager call in the
    // tests uses.
    static final String MAC = "C0:11:22:33:44:55";
    BlueToothLeManager manager;
    Toothbrush brush;

    // Checks the condition before each round, so a condition that already holds returns at once.
    // Otherwise it keeps pumping until 10000 ms of wall-clock time have passed, then fails the
    // test with an AssertionError.
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The radio is drained before the looper is idled, so that callbacks the brush's
            // traffic posts to the main thread run in the same round. Without idling the looper,
            // those callbacks would never run and every wait would time out.
            BrushHost.drainRadio();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /** Records what the manager reports to one command. */
    static class Reply implements ProtocolCallback {
        final List<String> data = new ArrayList<>();
        final List<String> errors = new ArrayList<>();

        @Override public void onDeviceConnect(String mac) { }
        /**
         * Each error is stored as "code:message", so code 204 with "Command timeout." becomes
         * "204:Command timeout.", the form the assertions in frameRules compare against.
         */
        @Override public void onDataReceived(String mac, String value) { data.add(value); }
        @Override public void onError(String mac, int code, String message) { errors.add(code + ":" + message); }
        @Override public void onDisconnect(String mac) { }

        /**
         * Returns as soon as either list has an entry and returns this, so a caller can go on to
         * check errors for an expected failure.
         */
        Reply await() {
            BlueToothLeManagerTest.await(() -> !data.isEmpty() || !errors.isEmpty());
            return this;
        }

        /**
         * Requires exactly one data entry. The assertion message carries the errors list, so a
         * failed command shows its code instead of an empty result.
         */
        String value() {
            await();
            assertEquals("errors " + errors, 1, data.size());
            return data.get(0);
        }
    }

    // Collects one connect attempt: info is set from onSessionStart whatever its success flag, and
    // every onRecord and onSync call is counted as a failure.
    static class Session implements SessionListener {
        DeviceInfo2 info;
        final List<String> failures = new ArrayList<>();

        @Override public void onSessionStart(String mac, DeviceInfo2 info, boolean success) { this.info = info; }
        @Override public void onRecord(String mac, int type, String payload) { failures.add(type + ":" + payload); }
        @Override public void onSync(String mac, int cmd, String payload) { failures.add(cmd + ":" + payload); }
        @Override public void onPayload(String mac, BleConnectStep payload) { }
    }

    @Before
    public void setUp() {
        // The model name and firmware "V2.0.1" given here are the values scanConnectAndDisconnect
        // later reads back from the connected device.
        brush = BrushHost.install().addBrush(MAC, DeviceConnection.GALLETOR_W2.getName(), "V2.0.1");
        manager = BlueToothLeManager.getInstance();
        // the service that this app's start bound (the manager is one per process)
        await(() -> manager.bluetoothService != null
                && manager.bluetoothService.getApplication() == RuntimeEnvironment.getApplication());
    }

    // Every test connects through here; the assertion message carries the session's failures, so a
    // failed connect reports why.
    DeviceInfo2 connect() {
        Session session = new Session();
        manager.connectMac(MAC, session);
        await(() -> session.info != null || !session.failures.isEmpty());
        assertNotNull("connected " + session.failures, session.info);
        return session.info;
    }

    @Test
    public void scanConnectAndDisconnect() {
        List<BluetoothSmartDevice> found = new ArrayList<>();
        manager.startScan(new DeviceScanListener() {
            @Override public void onDeviceFound(BluetoothSmartDevice device) { found.add(device); }
            @Override public void onScanStarted() { }
            @Override public void onScanError(int errorCode) { }
        });
        await(() -> !found.isEmpty());
        assertEquals(MAC, found.get(0).getAddress());
        // Scanning is stopped before any connect attempt.
        manager.stopScan();

        // the link drops while the brush's information is read: that connect fails, the next one connects
        brush.dropOnRead = true;
        Session dropped = new Session();
        manager.connectMac(MAC, dropped);
        // Only the failure is awaited; the second connect starts after the first attempt has
        // ended.
        await(() -> !dropped.failures.isEmpty());

        List<Integer> states = new ArrayList<>();
        NotifyListener listener = (mac, name, state) -> states.add(state);
        // The state listener is added after the dropped attempt, so states holds only the two
        // values from the later connect and disconnect, 0 then 1.
        manager.addConnectionStateListener(listener);
        DeviceInfo2 info = connect();
        assertEquals(DeviceConnection.GALLETOR_W2.getName(), info.getModel());
        assertEquals("V2.0.1", info.getFirmware());
        // The hardware string is not set anywhere in this test, so it is whatever the brush
        // reports without changes.
        assertEquals("H1.0", info.getHardware());
        assertEquals(DataType.DATA, info.getType());
        assertTrue(manager.isDeviceConnected(MAC));

        assertTrue(manager.disconnect(MAC));
        await(() -> states.size() == 2);
        assertEquals(List.of(0, 1), states);
    }

    @Test
    public void readCommandsReturnTheBrushState() throws Exception {
        // These fields are set before connect so the very first reads see them.
        brush.battery = 66;
        brush.pNum = 3;
        brush.pattern = 2;
        // 300 does not fit in one byte; it travels as 0x01 0x2C, which decodes back to 300 only
        // when the high byte is read first.
        brush.useTime = 300;
        brush.useDays = 12;
        brush.language = 3;
        connect();
        Reply battery = new Reply();
        manager.writeCommand0204(MAC, battery);
        assertEquals("66", battery.value());
        Reply mode = new Reply();
        manager.writeCommand0203(MAC, mode);
        // Both sides go through JSONObject, so the comparison is of parsed JSON rather than raw
        // text.
        assertEquals(new JSONObject("{\"pNum\":3,\"pattern\":2}").toString(), new JSONObject(mode.value()).toString());
        Reply usage = new Reply();
        manager.writeCommand0205(MAC, usage);
        JSONObject use = new JSONObject(usage.value());
        assertEquals(300, use.getInt("UseTime")); // two bytes, high byte first
        assertEquals(12, use.getInt("UseDays"));
        Reply language = new Reply();
        manager.writeCommand0208(MAC, language);
        assertEquals("3", language.value());

        // setting the clock and the language changes the brush
        brush.clockOffsetMillis = -3_600_000L;
        Reply sync = new Reply();
        manager.syncTime(MAC, sync);
        assertEquals("OK", sync.value());
        Reply clock = new Reply();
        manager.writeCommand0202(MAC, clock);
        long brushSeconds = Long.parseLong(clock.value());
        assertTrue(Math.abs(brushSeconds - System.currentTimeMillis() / 1000) < 5);
        Reply setLanguage = new Reply();
        manager.writeCommand0403(MAC, 4, setLanguage);
        assertEquals("OK", setLanguage.value());
        assertEquals(4, brush.language);
    }

    @Test
    public void historyArrivesDecodedInOrderAndIsCleared() throws Exception {
        // The first session is 7200 s, two hours, in the past and the second 3600 s after it, so
        // both lie before now and in recording order.
        long first = System.currentTimeMillis() / 1000 - 7200;
        brush.brush(first, 120, 118, new int[]{10, 20, 30, 40, 1, 2, 3, 4, 5, 6, 7, 8}, 91);
        brush.brush(first + 3600, 120, 60, new int[]{5, 5, 5, 5}, 40);
        connect();
        Reply history = new Reply();
        manager.writeCommand0206(MAC, history);
        JSONObject result = new JSONObject(history.value());
        assertEquals(MAC, result.getString("address"));
        JSONArray data = result.getJSONArray("data");
        // Both sessions come back in the order they were recorded, the first one with its twelve
        // coverage values intact.
        assertEquals(2, data.length());
        JSONObject a = data.getJSONObject(0);
        assertEquals(first, a.getLong("TimeStamp"));
        assertEquals(118, a.getInt("ActualTime"));
        assertEquals(91, a.getInt("Score"));
        assertEquals("[10,20,30,40,1,2,3,4,5,6,7,8]", a.getJSONArray("Coverage").toString());
        assertEquals(first + 3600, data.getJSONObject(1).getLong("TimeStamp"));

        Reply clear = new Reply();
        manager.writeCommand0106(MAC, clear);
        assertEquals("OK", clear.value());
        // Clearing empties the brush's own history, and the following read returns an empty data
        // array instead of an error.
        assertTrue(brush.history.isEmpty());
        Reply empty = new Reply();
        manager.writeCommand0206(MAC, empty);
        assertEquals(0, new JSONObject(empty.value()).getJSONArray("data").length());
    }

    /** An Intel HEX file of the image, 16 bytes a record from 0x1000. */
    public static File hexFile(byte[] image) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (int off = 0; off < image.length; off += 16) {
            int len = Math.min(16, image.length - off);
            int address = 0x1000 + off;
            // The two address bytes are summed separately, and the type byte 00 adds nothing. For
            // the first record this gives 16 + 0x10 + 0x00 = 32 before the data bytes are added.
            int sum = len + (address >> 8) + (address & 0xff);
            hex.append(String.format(":%02X%04X00", len, address));
            for (int i = 0; i < len; i++) {
                hex.append(String.format("%02X", image[off + i] & 0xff));
                sum += image[off + i] & 0xff;
            }
            // (-sum) & 0xff makes all bytes of the record, checksum included, add up to 0 modulo
            // 256.
            hex.append(String.format("%02X%n", (-sum) & 0xff));
        }
        hex.append(":00000001FF\n");
        File file = File.createTempFile("firmware", ".hex");
        Files.write(file.toPath(), hex.toString().getBytes(StandardCharsets.US_ASCII));
        return file;
    }

    @Test
    public void firmwareUpgradeReachesTheBrush() throws Exception {
        connect();
        Reply toBootloader = new Reply();
        manager.writeSwitch(MAC, toBootloader);
        assertEquals("OK", toBootloader.value());
        // The switch is answered with "OK" before the brush enters its bootloader and drops the
        // link; waiting for both prevents the next connect from reaching the old session.
        await(() -> brush.bootloader && !manager.isDeviceConnected(MAC));

        DeviceInfo2 ota = connect();
        assertEquals(DataType.OTA, ota.getType());
        // Bytes 4 and 5 hold the start address, offset 100 holds the version text, and bytes from
        // 200 on are i*7 cut to a byte, so a misplaced byte shows in the flash comparison; for
        // example, i = 200 gives 1400, stored as 120.
        byte[] image = new byte[700];
        image[4] = 0x00;
        image[5] = 0x10; // the image's start address, 0x1000, little-endian
        byte[] version = "FWVER=V2.1.0".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(version, 0, image, 100, version.length);
        for (int i = 200; i < image.length; i++) {
            image[i] = (byte) (i * 7);
        }
        List<Float> progress = new ArrayList<>();
        List<String> events = new ArrayList<>();
        StateListener listener = new StateListener() {
            @Override public void onRecordAdded(String mac, int code, String key) { events.add("error " + code + " " + key); }
            @Override public void onStart(String mac) { events.add("start"); }
            @Override public void onStop(String mac) { events.add("stop"); }
            @Override public void onFinish(String mac) { events.add("finish"); }
            @Override public void onProgress(String mac, float p) { progress.add(p); }
        };
        // a missing file is refused, and the next start is not taken for one still running
        File firmware = hexFile(image);
        manager.startOta(MAC, new File(firmware.getParent(), "missing.hex").getPath(), listener);
        await(() -> !events.isEmpty());
        // The refusal carries code 201 and is removed from the list, so events afterwards holds
        // only the second run.
        assertTrue(events.remove(0).startsWith("error 201"));
        manager.startOta(MAC, firmware.getPath(), listener);
        await(() -> events.contains("finish") || events.stream().anyMatch(e -> e.startsWith("error")));
        // Exactly start then finish: no stop and no error event during the upgrade.
        assertEquals(List.of("start", "finish"), events);
        assertEquals(1.0f, progress.get(progress.size() - 1), 0.0001f);
        assertTrue(brush.otaFinished());
        // The flash from 0x1000 must match the image byte for byte, at the address the hex records
        // carry.
        assertTrue(java.util.Arrays.equals(image, java.util.Arrays.copyOfRange(brush.flash, 0x1000, 0x1000 + image.length)));

        // After finishing, the link drops; the reconnect reports the normal data type and the
        // firmware "V2.1.0" from the FWVER text written at offset 100.
        await(() -> !manager.isDeviceConnected(MAC));
        DeviceInfo2 after = connect();
        assertEquals(DataType.DATA, after.getType());
        assertEquals("V2.1.0", after.getFirmware());
    }

    @Test
    public void frameRules() {
        connect();
        // a set command must be answered with "OK"
        brush.nextReplies = List.of(new byte[]{0x04, 0x03, 'N', 'G'});
        Reply refused = new Reply();
        manager.writeCommand0403(MAC, 1, refused);
        assertEquals(List.of("202:Failed to set command."), refused.await().errors);

        // a reply shorter than 4 bytes is passed on as raw hex
        brush.nextReplies = List.of(new byte[]{0x02, 0x04, 0x33});
        Reply raw = new Reply();
        manager.writeCommand0204(MAC, raw);
        assertEquals("020433", raw.value());

        // no reply at all: the request times out and the queue goes on
        brush.nextReplies = List.of();
        Reply silent = new Reply();
        manager.writeCommand0204(MAC, silent);
        assertEquals(List.of("204:Command timeout."), silent.await().errors);
        Reply next = new Reply();
        manager.writeCommand0204(MAC, next);
        assertEquals(String.valueOf(brush.battery), next.value());

        // history whose last packet never comes ends as incomplete
        brush.brush(System.currentTimeMillis() / 1000, 120, 110, new int[12], 80);
        brush.truncateHistory = true;
        Reply partial = new Reply();
        manager.writeCommand0206(MAC, partial);
        assertEquals(List.of("203:The packet data is incomplete."), partial.await().errors);
    }
}
