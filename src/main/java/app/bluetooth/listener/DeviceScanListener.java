package app.bluetooth.listener;

import com.galletor.blelib.entity.BluetoothSmartDevice;

/**
 * The scan callbacks: the scan started, a device was found, or the scan stopped with a code (0
 * when its time ran out).
 */
public interface DeviceScanListener {

    void onDeviceFound(BluetoothSmartDevice device);

    void onScanStarted();
    
    void onScanError(int errorCode);
}
