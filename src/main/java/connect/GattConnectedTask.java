/*
 * Runs once a GATT connection is up. It sets the device's step to DISCOVER_SERVICES, passing that
 * mac's entry from the service's callbacks, then starts service discovery on the same gatt.
 */
package connect;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;

import com.galletor.blelib.service.BluetoothLeService;

import device2.BleConnectStep;

/**
 * 连上后开始发现服务
 */
@SuppressLint("MissingPermission")
public class GattConnectedTask implements Runnable {
    public final BluetoothLeService service;
    public final String mac;
    public final BluetoothGatt gatt;

    public GattConnectedTask(BluetoothLeService service, String mac, BluetoothGatt gatt) {
        this.service = service;
        this.mac = mac;
        this.gatt = gatt;
    }

    @Override
    public void run() {
        // The step is recorded before discovery starts, so the state already reads
        // DISCOVER_SERVICES when the discovery result comes back.
        service.updateState(mac, BleConnectStep.DISCOVER_SERVICES, service.callbacks.get(mac));
        gatt.discoverServices();
    }
}
