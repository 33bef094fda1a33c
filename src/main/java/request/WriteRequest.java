/*
 * Describes one queued GATT write: the device address, its connection, the target service and
 * characteristic, the bytes, and the callback that learns the outcome. The characteristic is
 * looked up on the connection each time it is asked for, so a request can be built before services
 * are known.
 */
package request;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

import app.bluetooth.listener.ProtocolCallback;

/**
 * 队列中的一次写入：写完成与设备回复都到达后才算结束；不需要回复的写入只等写完成
 */
public class WriteRequest {
    public String mac;
    public BluetoothGatt gatt;
    public UUID serviceUuid;
    public UUID charUuid;
    public byte[] data;
    /** 本次命令的总包数 */
    public int sentCount;
    /** 本包的序号 */
    public int ackCount;
    public boolean expectReply;
    public ProtocolCallback callback;
    public boolean ackReceived;

    public WriteRequest(String mac, BluetoothGatt gatt, UUID serviceUuid, UUID charUuid, byte[] data, int sentCount,
                        int ackCount, boolean expectReply, ProtocolCallback callback) {
        this.mac = mac;
        this.gatt = gatt;
        this.serviceUuid = serviceUuid;
        this.charUuid = charUuid;
        this.data = data;
        this.sentCount = sentCount;
        this.ackCount = ackCount;
        this.expectReply = expectReply;
        this.callback = callback;
        // A write that expects no reply counts as already acknowledged, so only its write
        // completion is awaited.
        this.ackReceived = !expectReply;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        BluetoothGattService service = gatt.getService(serviceUuid);
        // Null when the connection has no such service or the service has no such characteristic,
        // so callers must check before writing.
        return service == null ? null : service.getCharacteristic(charUuid);
    }
}
