/*
 * Part of the toothbrush stand-in (see Toothbrush): puts stand-in brushes on the air of
 * Robolectric's Bluetooth shadows. It turns the adapter on, grants the Bluetooth permissions as
 * the user would, and advertises each brush to the LE scan (BrushScannerShadow);
 * BrushGattShadow connects each new GATT client to its brush. Tests and the start run with both
 * shadows.
 */
package brush;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

public final class BrushHost {
    private static BrushHost instance;
    private static ExecutorService radio = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ble-radio");
        t.setDaemon(true);
        return t;
    });

    public final Map<String, Toothbrush> brushes = new ConcurrentHashMap<>();

    public static synchronized BrushHost get() {
        if (instance == null) {
            instance = new BrushHost();
        }
        return instance;
    }

    static void radio(Runnable task) {
        radio.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
    }

    /** Waits until the radio has delivered everything queued so far. */
    public static void drainRadio() {
        try {
            radio.submit(() -> { }).get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Prepares the platform for this test or start: adapter on, permissions granted. */
    public static BrushHost install() {
        BrushHost host = get();
        host.brushes.clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        return host;
    }

    /** A brush that advertises as "<brand>-<model>" with the scan record the app reads. */
    public Toothbrush addBrush(String mac, String model, String firmware) {
        String brand = RuntimeEnvironment.getApplication().getPackageName().split("\\.")[1].toUpperCase();
        Toothbrush brush = new Toothbrush(mac, brand + "-" + mac.substring(12).replace(":", ""), model, firmware);
        brushes.put(mac, brush);
        // Every brush advertises the same signal strength of -55, where Android reports the
        // strength measured for each advertisement, and the timestamp comes from System.nanoTime
        // rather than the time since boot that Android gives.
        return brush;
    }

    /** What the brushes in range advertise. */
    public List<ScanResult> advertisements() {
        List<ScanResult> results = new ArrayList<>();
        for (Toothbrush brush : brushes.values()) {
            if (brush.inRange) {
                results.add(advertise(brush));
            }
        }
        return results;
    }

    ScanResult advertise(Toothbrush brush) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(brush.mac);
        ((ShadowBluetoothDevice) Shadow.extract(device)).setName(brush.name);
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        record.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        byte[] name = brush.name.getBytes(StandardCharsets.US_ASCII);
        record.write(name.length + 1);
        record.write(0x09);
        record.write(name, 0, name.length);
        return new ScanResult(device, ScanRecord.parseFromBytes(record.toByteArray()), -55, System.nanoTime());
    }
}
