/*
 * Base class that holds what every device handler needs: the Handler for scheduling work, the
 * device address and name, the DeviceConnection, the DeviceCallback for results and errors, and a
 * list of service pairs.
 */
package device.ble.protocol;

import android.os.Handler;

import device2.DeviceConnection;

import app.bluetooth.listener.DeviceCallback;

import java.util.ArrayList;

/**
 * BLE base protocol.
 */
public abstract class BaseDevice {
    public Handler handler;
    public String address;
    public DeviceCallback callback;
    public DeviceConnection protocol;
    public String deviceName;
    /**
     * This is a raw list that subclasses fill with their own entries. DataReceiver clears it and
     * then adds one ServiceCharPair.
     */
    public ArrayList services = new ArrayList<>();

    public BaseDevice(Handler handler, String address, String deviceName,
                      DeviceConnection protocol, DeviceCallback callback) {
        this.handler = handler;
        this.address = address;
        this.deviceName = deviceName;
        this.callback = callback;
        this.protocol = protocol;
    }
}
