/*
 * Part of the toothbrush stand-in (see Toothbrush): Robolectric's LE scanner shadow reports no
 * result to a scan with an empty filter list, which on Android means "no filter"; this one reports
 * every advertising stand-in brush to such a scan.
 */
package brush;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.List;

@Implements(BluetoothLeScanner.class)
public class BrushScannerShadow extends ShadowBluetoothLeScanner {
    @Override
    @Implementation
    protected void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        super.startScan(filters, settings, callback);
        if (filters == null || filters.isEmpty()) {
            for (ScanResult result : BrushHost.get().advertisements()) {
                // Results arrive on the radio thread, whereas Android's scanner posts them on the
                // main looper.
                BrushHost.radio(() -> callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result));
            }
        }
    }
}
