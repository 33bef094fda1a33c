package app.bluetooth.listener;

import com.galletor.blelib.entity.BluetoothSmartDevice;

/**
 * The scan callbacks cover three outcomes: a device was found, the scan finished, or the scan
 * failed with a code.
 */
public interface DeviceScanListener {

    void onDeviceFound(BluetoothSmartDevice device);

    void onScanFinished();
    
    void onScanError(int errorCode);
}
