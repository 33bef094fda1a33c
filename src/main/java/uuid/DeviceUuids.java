/*
 * Standard 16-bit Bluetooth UUIDs expanded onto the Bluetooth base UUID, used to address the
 * device-information characteristics and the upgrade service and characteristic.
 */
package uuid;

import java.util.UUID;

/**
 * 设备信息服务与升级服务的 UUID
 */
public class DeviceUuids {
    public static final UUID MODEL_UUID = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");
    public static final UUID FIRMWARE_UUID = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    public static final UUID HARDWARE_UUID = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_SERVICE_UUID = UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_CHARACTERISTIC_UUID = UUID.fromString("0000fee1-0000-1000-8000-00805f9b34fb");
}
