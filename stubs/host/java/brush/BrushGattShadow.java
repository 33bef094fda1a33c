/*
 * Part of the toothbrush stand-in (see Toothbrush): Robolectric's BluetoothGatt shadow carries no
 * exchange with a peripheral, so this one connects the app's GATT client to the stand-in brush
 * with the same MAC, and delivers every callback on a radio thread of its own, as Android
 * delivers them on a binder thread.
 */
package brush;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import uuid.DeviceUuids;

@Implements(BluetoothGatt.class)
public class BrushGattShadow extends ShadowBluetoothGatt {
    static final UUID DIS = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    static final UUID FFE0 = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    static final UUID FFE1 = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    static final UUID FFE3 = UUID.fromString("0000ffe3-0000-1000-8000-00805f9b34fb");
    static final UUID FFE4 = UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    @RealObject
    private BluetoothGatt gatt;
    private BluetoothGattCallback callback;
    private Toothbrush brush;
    private final List<BluetoothGattService> services = new ArrayList<>();
    private boolean linked;

    /** The app's connectGatt hands over its callback: the brush in range answers the connection. */
    @Override
    public void setGattCallback(BluetoothGattCallback callback) {
        super.setGattCallback(callback);
        this.callback = callback;
        String mac = gatt.getDevice().getAddress();
        brush = BrushHost.get().brushes.get(mac);
        BrushHost.radio(() -> {
            if (brush != null && brush.inRange) {
                ((ShadowBluetoothDevice) Shadow.extract(gatt.getDevice())).setName(brush.name);
                linked = true;
                callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            } else {
                callback.onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
            }
        });
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
        return new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
    }

    /**
     * Builds a fixed service table from the brush's bootloader flag, rather than discovering the
     * peripheral's own services as Android does.
     */
    @Implementation
    protected boolean discoverServices() {
        services.clear();
        if (brush.bootloader) {
            BluetoothGattService ota = new BluetoothGattService(DeviceUuids.OTA_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            ota.addCharacteristic(characteristic(DeviceUuids.OTA_CHARACTERISTIC_UUID,
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE));
            services.add(ota);
        } else {
            BluetoothGattService dis = new BluetoothGattService(DIS, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            dis.addCharacteristic(characteristic(DeviceUuids.MODEL_UUID, BluetoothGattCharacteristic.PROPERTY_READ));
            dis.addCharacteristic(characteristic(DeviceUuids.HARDWARE_UUID, BluetoothGattCharacteristic.PROPERTY_READ));
            dis.addCharacteristic(characteristic(DeviceUuids.FIRMWARE_UUID, BluetoothGattCharacteristic.PROPERTY_READ));
            BluetoothGattService data = new BluetoothGattService(FFE0, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            data.addCharacteristic(characteristic(FFE1, BluetoothGattCharacteristic.PROPERTY_WRITE));
            data.addCharacteristic(characteristic(FFE3, BluetoothGattCharacteristic.PROPERTY_WRITE));
            BluetoothGattCharacteristic notify = characteristic(FFE4, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            data.addCharacteristic(notify);
            services.add(dis);
            services.add(data);
        }
        BrushHost.radio(() -> callback.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS));
        return true;
    }

    @Implementation
    protected List<BluetoothGattService> getServices() {
        return new ArrayList<>(services);
    }

    @Implementation
    protected BluetoothGattService getService(UUID uuid) {
        for (BluetoothGattService s : services) {
            if (s.getUuid().equals(uuid)) {
                return s;
            }
        }
        return null;
    }

    /**
     * Only reports the link state and registers nothing, whereas Android enables notification
     * delivery here; this shadow sends FFE4 changes whether or not it was called.
     */
    @Implementation
    protected boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        return linked;
    }

    /**
     * The descriptor's value never reaches the brush; only success is reported back.
     */
    @Implementation
    protected boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
        BrushHost.radio(() -> callback.onDescriptorWrite(gatt, descriptor, BluetoothGatt.GATT_SUCCESS));
        return linked;
    }

    /**
     * Reports the requested MTU as agreed, whereas Android reports the MTU negotiated with the
     * peripheral, which may be smaller.
     */
    @Implementation
    protected boolean requestMtu(int mtu) {
        BrushHost.radio(() -> callback.onMtuChanged(gatt, mtu, BluetoothGatt.GATT_SUCCESS));
        return linked;
    }

    /**
     * Accepts any value, unlike Android, which throws IllegalArgumentException for a priority
     * outside its defined constants.
     */
    @Implementation
    protected boolean requestConnectionPriority(int priority) {
        return linked;
    }

    /**
     * Skips two checks Android makes, for the read property and for another operation still
     * pending; either one makes Android return false.
     */
    @Implementation
    protected boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (!linked) {
            return false;
        }
        if (brush.dropOnRead) {
            brush.dropOnRead = false;
            BrushHost.radio(this::dropLink);
            return true;
        }
        UUID uuid = characteristic.getUuid();
        BrushHost.radio(() -> {
            byte[] value;
            if (uuid.equals(DeviceUuids.MODEL_UUID)) {
                value = brush.model.getBytes(StandardCharsets.UTF_8);
            } else if (uuid.equals(DeviceUuids.HARDWARE_UUID)) {
                value = brush.hardware.getBytes(StandardCharsets.UTF_8);
            } else if (uuid.equals(DeviceUuids.FIRMWARE_UUID)) {
                value = brush.firmware.getBytes(StandardCharsets.UTF_8);
            } else {
                value = brush.onOtaRead();
            }
            characteristic.setValue(value);
            callback.onCharacteristicRead(gatt, characteristic, BluetoothGatt.GATT_SUCCESS);
        });
        return true;
    }

    /**
     * Likewise skips Android's checks for the write property and for a pending operation.
     */
    @Implementation
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (!linked) {
            return false;
        }
        byte[] value = characteristic.getValue().clone();
        UUID uuid = characteristic.getUuid();
        BrushHost.radio(() -> {
            if (uuid.equals(DeviceUuids.OTA_CHARACTERISTIC_UUID)) {
                // the bootloader takes the frame before the write completes
                brush.onOtaWrite(value);
            }
            callback.onCharacteristicWrite(gatt, characteristic, BluetoothGatt.GATT_SUCCESS);
            if (uuid.equals(FFE1)) {
                BluetoothGattCharacteristic notify = getService(FFE0).getCharacteristic(FFE4);
                for (byte[] reply : brush.onCommand(value)) {
                    notify.setValue(reply);
                    callback.onCharacteristicChanged(gatt, notify);
                }
            } else if (uuid.equals(FFE3) && value.length > 0 && value[0] == 1) {
                brush.restartIntoBootloader();
                dropLink();
            } else if (uuid.equals(DeviceUuids.OTA_CHARACTERISTIC_UUID)) {
                if ((value[0] & 0xff) == 0x83) {
                    brush.restartFromBootloader();
                    dropLink();
                }
            }
        });
        return true;
    }

    private void dropLink() {
        if (linked) {
            linked = false;
            callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    @Implementation
    protected void disconnect() {
        BrushHost.radio(this::dropLink);
    }

    @Implementation
    protected void close() {
        linked = false;
    }
}
