package com.galletor.blelib.service;

import api.ConnectionStateSource;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.galletor.blelib.R;
import com.galletor.blelib.entity.BluetoothSmartDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bluetooth.listener.DeviceCallback;
import app.bluetooth.listener.DeviceScanListener;
import app.bluetooth.listener.NotifyListener;
import app.bluetooth.listener.ProtocolCallback;
import app.bluetooth.listener.SessionListener;

import device2.BleConnectStep;
import device2.ConnectionPriority;
import device2.DataType;
import device2.DeviceConnection;

import uuid.DeviceUuids;
import task.TaskThread;
import util.ByteUtils;
import util.CalendarUtils;
import connect.GattConnectedTask;
import request.ServiceCharPair;
import request.WriteRequest;
import ota.BaseOtaTask;
import ota.HexOtaUpgrade;
import app.net.Logger;
import device.DeviceInfo2;
import device.ble.protocol.BaseDevice;
import device.ble.protocol.DataReceiver;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Queue;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * BLE 底层扫描 & GATT 连接管理服务。
 * <p>
 * 对外提供：扫描 {@link DeviceScanListener} 回调、连接 {@link SessionListener} 回调、
 * 连接状态 {@link NotifyListener} 监听等功能入口。
 */
@SuppressLint("MissingPermission")
public class BluetoothLeService extends Service implements ConnectionStateSource {

    /**
     * 服务端绑定器，由 {@link #onBind(Intent)} 返回。
     */
    public final class LocalBinder extends Binder {
        /**
         * Returns the enclosing service itself, so a bound client calls connect, startScan and the
         * other public methods on the same object whose maps the GATT callbacks update.
         */
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    /**
     * 扫描超时任务，到时后停止扫描。
     */
    public class ScanTimeoutTask extends TimerTask {
        /**
         * Runs on the Timer thread once scanTimeout has elapsed; stopScan reposts itself to the
         * main looper and reports end code 0 to the scan listener.
         */
        @Override
        public final void run() {
            stopScan(0);
        }
    }

    /**
     * Wraps the system LE scanner. Its members are built lazily on the first startScan, and both
     * starting and stopping are skipped while the adapter is off.
     */
    public class ScanController {
        /**
         * 被注册为系统扫描回调，
         * 在系统把 {@link ScanResult} 喂回来时做一层过滤和解析，再转给上层业务。
         */
        public class ScanResultCallback extends ScanCallback {

            /**
             * Batched results are ignored; only single results delivered to onScanResult reach the
             * listener.
             */
            @Override
            public final void onBatchScanResults(List<ScanResult> results) {
            }

            /**
             * 单条广播结果的处理：名字过滤 → 广播数据拆字节 → 回调。
             *
             * @param callbackType 系统扫描回调类型。
             * @param result 单次广播数据。
             */
            @Override
            public final void onScanResult(int callbackType, ScanResult result) {
                // Each advertisement is dropped unless the device name, lowercased, starts with
                // "galletor". The raw scan record is then walked as length-prefixed records to
                // find a tag, and the device is handed to scanCallback together with its MAC,
                // RSSI, tag and the raw bytes.
                if (result != null) {
                    // 只保留名称以指定前缀开头的设备
                    String name = result.getDevice().getName();
                    String mac = result.getDevice().getAddress();
                    int rssi = result.getRssi();
                    byte[] scanData = result.getScanRecord().getBytes();
                    if (TextUtils.isEmpty(name) || !name.toLowerCase().startsWith("galletor")) {
                        return;
                    }
                    // tag stays -1 when scanData is null or shorter than two bytes, or when no
                    // examined record has a type byte that matches manufacturerCode.
                    int tag = -1;
                    if (scanData != null && scanData.length > 1) {
                        int i = 0;
                        // Each record is a length byte, a type byte, then length-1 data bytes. A
                        // record is examined only while at least one byte follows its last byte,
                        // so a record that ends exactly at the end of the array is not read.
                        while (scanData.length > i && scanData.length > i + (scanData[i] & 0xFF) + 1) {
                            byte type = scanData[i + 1];
                            // Only the low eight bits of manufacturerCode are compared with the
                            // record's type byte.
                            if ((manufacturerCode & 0xFF) == (type & 0xFF)) {
                                //解析到匹配类型的数据区域，按小端拼成整数
                                byte[] infoBytes = Arrays.copyOfRange(scanData, i + 2, i + (scanData[i] & 0xFF) + 1);
                                if (infoBytes == null) {
                                    throw new RuntimeException("invalid arg");
                                }
                                // Worked example: a record 03, T, 34, 12 where T equals
                                // manufacturerCode gives infoBytes {34, 12}, so result2 = 0x34 +
                                // (0x12 << 8) = 0x1234 = 4660. Because of the break, the first
                                // matching record wins.
                                int result2 = 0;
                                for (int b = 0; b < infoBytes.length; b++) {
                                    int offset = b * 8;
                                    result2 += (infoBytes[b] & 0xFF) << offset;
                                }
                                tag = result2;
                                break;
                            }
                            // Jumps to the next record. A length byte of 0 advances by only one
                            // byte, and the length byte is read as unsigned.
                            i = i + (scanData[i] & 0xFF) + 1;
                        }
                    }
                    // The listener is read when each result arrives, so once stopScan has cleared
                    // it, later results are discarded.
                    if (scanCallback != null) {
                        scanCallback.onDeviceFound(new BluetoothSmartDevice(name, mac, rssi, tag, scanData));
                    }
                }
            }

            @Override
            public final void onScanFailed(int errorCode) {
                // The system error code is not passed on; a failed scan is always reported to the
                // listener as 2.
                if (scanCallback != null) {
                    scanCallback.onScanError(2);
                }
            }
        }

        /**
         * 真正向系统提交扫描请求和接收回调的发起方。
         * <p>
         * - {@link #scanner} 是系统 BLE 扫描器句柄；<br>
         * - {@link #scanFilters} 扫描过滤规则，这里用空列表表示不过滤；<br>
         * - {@link #scanSettings} 控制扫描行为，决定回调类型和扫描模式；<br>
         * - {@link #scanCallbackImpl} 指定 {@link ScanResultCallback} 接收结果。
         */
        //扫描器
        public BluetoothLeScanner scanner;
        //扫描过滤条件
        public ArrayList scanFilters;
        //扫描设置
        public ScanSettings scanSettings;
        //扫描结果的回调
        public ScanResultCallback scanCallbackImpl;

        /**
         * Members are built only while scanner is null. If getBluetoothLeScanner returns null, as
         * it does while Bluetooth is off, scanner stays null and the next call tries again. The
         * empty filter list lets every advertisement through to onScanResult, which does the name
         * filtering itself.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public final void startScan() {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (scanner == null) {
                scanner = bluetoothAdapter.getBluetoothLeScanner();
                scanFilters = new ArrayList();
                // CALLBACK_TYPE_ALL_MATCHES is set only from API 23 on; below that the builder's
                // default callback type applies. Both branches use low-latency scanning.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    scanSettings = new ScanSettings.Builder()
                            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                            .build();
                } else {
                    scanSettings = new ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                            .build();
                }
                scanCallbackImpl = new ScanResultCallback();
            }
            // The scan starts only while the adapter is enabled; otherwise the call returns
            // without telling any listener.
            if (scanner != null) {
                if (bluetoothAdapter.isEnabled()) {
                    scanner.startScan(this.scanFilters, this.scanSettings, this.scanCallbackImpl);
                }
            }
        }

        /**
         * Stops the scan that was registered with the same callback object in startScan. Nothing
         * happens before the first startScan or while the adapter is off.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public final void stopScan() {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (scanner != null) {
                if (bluetoothAdapter.isEnabled()) {
                    scanner.stopScan(scanCallbackImpl);
                }
            }
        }
    }


    /**
     * Receives GATT events for every device connected through connectGatt and looks each one up in
     * connections by MAC. It routes by DataType: DATA devices drive the setup chain and the
     * per-device TaskThread request queue. OTA devices hand reads, writes and notifications to
     * their BaseOtaTask with event code 1, 2 or 3. Events for a MAC with no record are ignored,
     * except connection state changes, which create one.
     */
    public class GattCallback extends BluetoothGattCallback {
        @Override
        public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // Each notification on a DATA device answers the request at the head of that device's
            // TaskThread. The pending timeout is removed first, so the head is not timed out while
            // its reply is being handled.
            final String mac = gatt.getDevice().getAddress();
            byte[] value = characteristic.getValue();
            Logger.logData("onCharacteristicChanged：[" + mac + "]", characteristic.getUuid().toString(), value);
            DeviceInfo2 deviceInfo2 = connections.get(mac);
            if (deviceInfo2 != null) {
                if (deviceInfo2.getType() == DataType.DATA) {
                    TaskThread taskThread = workerThreads.get(mac);
                    if (taskThread == null) {
                        return;
                    }
                    taskThread.handler.removeCallbacks(taskThread.timeoutTask);
                    // Requests advance through a two-event handshake shared with
                    // onCharacteristicWrite. Whichever of the write confirmation or the reply
                    // comes first sets ackReceived, and the second calls advance(1), so a request
                    // leaves the queue only after both arrive, in either order.
                    WriteRequest head = taskThread.current();
                    if (head != null) {
                        ProtocolCallback callback = (ProtocolCallback) head.callback;
                        BaseDevice connection = deviceInfo2.getConnection();
                        String[] handleData2;
                        UUID uuid = characteristic.getUuid();
                        DataReceiver connect = (DataReceiver) connection;
                        // Notifications from any characteristic other than the receiver's
                        // readCharUuid become {"null", "null"}. That pair falls through to the
                        // final branch below and reports error 202.
                        if (uuid.compareTo(connect.readCharUuid) == 0) {
                            // Payloads shorter than four bytes are passed on as hex without
                            // checking a type.
                            if (value == null || value.length < 4) {
                                handleData2 = new String[]{"message", ByteUtils.toHex(value, value.length)};
                            } else {
                                // The first two bytes, rendered by ByteUtils.toHex, choose the
                                // decoding. Every branch yields a pair of kind and payload text
                                // that the routing below acts on.
                                String dataType = ByteUtils.toHex(value, 2);
                                if (TextUtils.equals(dataType, "0102") || TextUtils.equals(dataType, "0105") || TextUtils.equals(dataType, "0403") || TextUtils.equals(dataType, "0107") || TextUtils.equals(dataType, "0108") || TextUtils.equals(dataType, "0109") || TextUtils.equals(dataType, "0106") || TextUtils.equals(dataType, "F707") || TextUtils.equals(dataType, "F708")) {
                                    // These types report only the last two bytes, read as text (set commands answer "OK").
                                    handleData2 = new String[]{dataType, ByteUtils.readString(value, value.length - 2, 2)};
                                } else if (TextUtils.equals(dataType, "0103") || TextUtils.equals(dataType, "0303")) {
                                    // These two types are tagged "project", so the reply is
                                    // checked against the head's sentCount and ackCount below.
                                    handleData2 = new String[]{"project", ByteUtils.readString(value, value.length - 2, 2)};
                                } else if (TextUtils.equals(dataType, "0205")) {
                                    // Decoded numbers are returned as a JSON object string under
                                    // the "message" kind.
                                    int UseTime = ByteUtils.readUnsigned(value, 2, 4);
                                    int UseDays = ByteUtils.readUnsigned(value, 4, 6);
                                    handleData2 = new String[]{"message", "{\"UseTime\":" + UseTime + ",\"UseDays\":" + UseDays + "}"};
                                } else if (TextUtils.equals(dataType, "F709")) {
                                    int Acc_x = ByteUtils.readSigned(value, 2, 4);
                                    int Acc_y = ByteUtils.readSigned(value, 4, 6);
                                    int Acc_z = ByteUtils.readSigned(value, 6, 8);
                                    // The DateTime field is the phone's clock at receipt,
                                    // formatted in the default time zone, not a value sent by the
                                    // device.
                                    String DateTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
                                    handleData2 = new String[]{"message", "{\"DateTime\":\"" + DateTime + "\",\"Acc_x\":" + Acc_x + ",\"Acc_y\":" + Acc_y + ",\"Acc_z\":" + Acc_z + "}"};
                                } else if (TextUtils.equals(dataType, "0203")) {
                                    int pNum = ByteUtils.readUnsigned(value, 2, 3);
                                    int pattern = ByteUtils.readUnsigned(value, 3, 4);
                                    handleData2 = new String[]{"message", "{\"pNum\":" + pNum + ",\"pattern\":" + pattern + "}"};
                                } else if (TextUtils.equals(dataType, "0204")) {
                                    int offset = ByteUtils.readUnsigned(value, 2, 3);
                                    handleData2 = new String[]{"message", String.valueOf(offset)};
                                } else if (TextUtils.equals(dataType, "0208")) {
                                    int range = ByteUtils.readUnsigned(value, 2, 3);
                                    handleData2 = new String[]{"message", String.valueOf(range)};
                                } else if (TextUtils.equals(dataType, "0202")) {
                                    // The stored year is an offset added to 2021. The stored month
                                    // is one-based, so 1 is subtracted to match Calendar's
                                    // zero-based months.
                                    int year = ByteUtils.readUnsigned(value, 2, 3) + 2021;
                                    int month = ByteUtils.readUnsigned(value, 3, 4) - 1;
                                    int day = ByteUtils.readUnsigned(value, 4, 5);
                                    int hour = ByteUtils.readUnsigned(value, 5, 6);
                                    int minute = ByteUtils.readUnsigned(value, 6, 7);
                                    int second = ByteUtils.readUnsigned(value, 7, 8);
                                    int timezone = ByteUtils.readUnsigned(value, 8, 9);
                                    Calendar instance = Calendar.getInstance();
                                    instance.set(year, month, day, hour, minute, second);
                                    // A zone byte from 1 to 33 selects
                                    // CalendarUtils.TIME_ZONES[zone - 1], so 1 maps to index 0. A
                                    // byte of 0, or 34 and above, keeps the phone's default zone.
                                    // The result is converted to whole seconds.
                                    if (timezone > 0 && timezone < 34) {
                                        instance.setTimeZone(TimeZone.getTimeZone(CalendarUtils.TIME_ZONES[timezone - 1]));
                                    }
                                    long timestamp = instance.getTimeInMillis() / 1000L;
                                    handleData2 = new String[]{"message", String.valueOf(timestamp)};
                                } else if (TextUtils.equals(dataType, "0206")) {
                                    // Both of these types strip the two type bytes and let
                                    // DataReceiver.handleData decode the rest, with true or false
                                    // as the first argument. Its returned pair is routed like the
                                    // others, and this is the only path that can yield the "OVO"
                                    // kind.
                                    byte[] bytes = new byte[value.length - 2];
                                    System.arraycopy(value, 2, bytes, 0, value.length - 2);
                                    handleData2 = connect.handleData(true, bytes);
                                } else if (TextUtils.equals(dataType, "2A42")) {
                                    byte[] bytes = new byte[value.length - 2];
                                    System.arraycopy(value, 2, bytes, 0, value.length - 2);
                                    handleData2 = connect.handleData(false, bytes);
                                } else {
                                    handleData2 = new String[]{"message", ByteUtils.toHex(value, value.length)};
                                }
                            }
                        } else {
                            handleData2 = new String[]{"null", "null"};
                        }
                        String[] handleData = handleData2;
                        // Routing by kind: "project" replies are checked for "OK", "OVO" is
                        // ignored without touching the handshake, "message" is delivered as data,
                        // and any other kind succeeds only when its payload reads "OK".
                        if (TextUtils.equals(handleData[0], "project")) {
                            if (TextUtils.equals(handleData[1], "OK")) {
                                // onDataReceived fires only when sentCount is exactly ackCount +
                                // 1. For example, sentCount 3 with ackCount 2 delivers, while
                                // sentCount 3 with ackCount 0 does not.
                                if (head.sentCount == head.ackCount + 1) {
                                    callback.onDataReceived(mac, handleData[1]);
                                }
                                if (head.ackReceived) {
                                    taskThread.advance(1);
                                } else {
                                    head.ackReceived = true;
                                }
                            } else {
                                //Failed to set command
                                callback.onError(mac, 202, "Failed to set command.");
                                // On a rejected project reply, advance is first called with
                                // sentCount - ackCount (for example 3 - 1 = 2), and then the usual
                                // handshake step follows.
                                taskThread.advance(head.sentCount - head.ackCount);
                                if (head.ackReceived) {
                                    taskThread.advance(1);
                                } else {
                                    head.ackReceived = true;
                                }
                            }
                        } else if (TextUtils.equals(handleData[0], "OVO")) {
                            //OVO 回复不做处理
                        } else if (TextUtils.equals(handleData[0], "message")) {
                            //正常返回值
                            callback.onDataReceived(mac, handleData[1]);
                            // Without this step the head would stay at the front of the queue
                            // until its timeout, and every later request would wait behind it.
                            if (head.ackReceived) {
                                taskThread.advance(1);
                            } else {
                                head.ackReceived = true;
                            }
                        } else if (TextUtils.equals(handleData[1], "OK")) {
                            callback.onDataReceived(mac, handleData[1]);
                            if (head.ackReceived) {
                                taskThread.advance(1);
                            } else {
                                head.ackReceived = true;
                            }
                        } else {
                            // This branch is also reached for notifications from other
                            // characteristics, through the {"null", "null"} pair.
                            callback.onError(mac, 202, "Failed to set command.");
                            if (head.ackReceived) {
                                taskThread.advance(1);
                            } else {
                                head.ackReceived = true;
                            }
                        }
                    }
                } else if (deviceInfo2.getType() == DataType.OTA) {
                    // An OTA device forwards the notification to its upgrade task as event code 3,
                    // with GATT_SUCCESS as the status.
                    BaseOtaTask ota = deviceInfo2.getState();
                    if (ota != null) {
                        ota.sendCommand(mac, BluetoothGatt.GATT_SUCCESS, 3, characteristic);
                    }
                }
            }
        }

        @Override
        public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Part of the setup chain started in onServicesDiscovered: each completed read stores
            // the model, firmware or hardware text, and then hands control back to
            // continueServiceSetup for the next queued read.
            super.onCharacteristicRead(gatt, characteristic, status);
            String mac = gatt.getDevice().getAddress();
            byte[] value = characteristic.getValue();
            Logger.logData("onCharacteristicRead：[" + mac + "]", characteristic.getUuid().toString(), value);
            DeviceInfo2 deviceInfo2 = connections.get(mac);
            if (deviceInfo2 != null) {
                if (deviceInfo2.getType() == DataType.DATA) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        if (characteristic.getUuid().equals(DeviceUuids.MODEL_UUID)) {
                            deviceInfo2.setModel(ByteUtils.bytesToString(value));
                        } else if (characteristic.getUuid().equals(DeviceUuids.FIRMWARE_UUID)) {
                            deviceInfo2.setFirmware(ByteUtils.bytesToString(value));
                        } else if (characteristic.getUuid().equals(DeviceUuids.HARDWARE_UUID)) {
                            deviceInfo2.setHardware(ByteUtils.bytesToString(value));
                        }
                    }
                    // Called whatever the status, so a failed read leaves that field unset but
                    // still moves the chain on; without this call, setup would stop after the
                    // first read.
                    BluetoothLeService.continueServiceSetup(BluetoothLeService.this, mac);
                } else if (deviceInfo2.getType() == DataType.OTA) {
                    BaseOtaTask ota = deviceInfo2.getState();
                    if (ota != null) {
                        ota.sendCommand(mac, status, 1, characteristic);
                    }
                }
            }
        }

        @Override
        public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // A successful write counts as one half of the head request's handshake, but only if
            // the written characteristic's UUID matches the head's. Failed writes, and writes to
            // other characteristics, leave the queue unchanged.
            super.onCharacteristicWrite(gatt, characteristic, status);
            String mac = gatt.getDevice().getAddress();
            byte[] value = characteristic.getValue();
            Logger.logData("onCharacteristicWrite：[" + mac + "]", characteristic.getUuid().toString(), value);
            DeviceInfo2 deviceInfo2 = connections.get(mac);
            if (deviceInfo2 != null) {
                if (deviceInfo2.getType() == DataType.DATA) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        TaskThread taskThread = workerThreads.get(mac);
                        if (taskThread == null) {
                            return;
                        }
                        WriteRequest head = taskThread.current();
                        if (head != null && characteristic.getUuid().compareTo(head.getCharacteristic().getUuid()) == 0) {
                            if (head.ackReceived) {
                                taskThread.advance(1);
                            } else {
                                head.ackReceived = true;
                            }
                        }
                    }
                } else if (deviceInfo2.getType() == DataType.OTA) {
                    BaseOtaTask ota = deviceInfo2.getState();
                    if (ota != null) {
                        // OTA devices get the write result as event code 2, passing the status
                        // through unchanged.
                        ota.sendCommand(mac, status, 2, characteristic);
                    }
                }
            }
        }

        @Override
        public final void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
            // The record is created if it is missing, with notifyEnabled taken from autoConnect.
            // The MAC, name and gatt are refreshed on every event, so later lookups see the
            // current gatt object.
            super.onConnectionStateChange(gatt, status, newState);
            final String mac = gatt.getDevice().getAddress();
            final String bleName = gatt.getDevice().getName();
            Logger.info("onConnectionStateChange：[" + mac + "]" + ",status:" + status + "," + "newState:" + newState);
            //底层连接状态变化 先取出mac代表的设备
            DeviceInfo2 deviceInfo = connections.get(mac);
            if (deviceInfo == null) {
                //没有记录时新建一条
                deviceInfo = new DeviceInfo2();
                deviceInfo.notifyEnabled = autoConnect;
                connections.put(mac, deviceInfo);
            }
            deviceInfo.setMac(mac);
            deviceInfo.setBleName(bleName);
            deviceInfo.setGatt(gatt);
            //当前连接步骤
            BleConnectStep connectState = connectStates.get(mac);
            // A connect event counts only while the step is CONNECT_START; once setup has moved
            // the step on or cleared it, a repeated connect event is ignored.
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                //设备已连接
                if (connectState == BleConnectStep.CONNECT_START) {
                    //连接成功后延迟 300ms 执行后续操作
                    mainHandler.postDelayed(new GattConnectedTask(BluetoothLeService.this, mac, gatt), 300);
                }
            } else {
                //连接已断开
                if (disconnecting.containsKey(mac)) {
                    //主动断开连接
                    handleDisconnect(BluetoothLeService.this, gatt, deviceInfo, mac, bleName, 1);
                    // The marker set by disconnect or disconnectAll is removed after handling, so
                    // a later unexpected drop of the same MAC is reported with flag 2.
                    disconnecting.remove(mac);
                } else {
                    // If the step is still CONNECT_START, the link dropped before setup finished.
                    if (connectState == BleConnectStep.CONNECT_START) {
                        //连接时出错，判断是否自动重连
                        if (reconnectOnFailure) {
                            //自动重连
                            gatt.close();
                            // Passing syncConnect false means no new timeout is scheduled and the
                            // step stays CONNECT_START, so the timeout from the first attempt
                            // still bounds every retry. When called off the main looper,
                            // connectGatt reposts itself with a 300 ms delay.
                            connectGatt(gatt.getDevice(), deviceInfo.isNotifyEnabled(), false);
                        } else {
                            // Reports failure type 1 with code 101, and clears the step, the
                            // record and the session listener.
                            onConnectionFailed(gatt, 1, mac, 101);
                        }
                    } else {
                        //非手动断开
                        handleDisconnect(BluetoothLeService.this, gatt, deviceInfo, mac, bleName, 2);
                    }
                }
            }
        }

        @Override
        public final void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // DATA devices ignore descriptor reads; for an OTA device, the upgrade task is closed.
            super.onDescriptorRead(gatt, descriptor, status);
            String mac = gatt.getDevice().getAddress();
            byte[] value = descriptor.getValue();
            Logger.logData("onDescriptorRead：[" + mac + "]", descriptor.getUuid().toString(), value);
            DeviceInfo2 deviceInfo2 = connections.get(mac);
            if (deviceInfo2 != null) {
                if (deviceInfo2.getType() == DataType.DATA) {

                } else if (deviceInfo2.getType() == DataType.OTA) {
                    BaseOtaTask ota = deviceInfo2.getState();
                    if (ota != null) {
                        ota.close();
                    }
                }
            }
        }

        @Override
        public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // For DATA devices, each completed descriptor write issues the next one. The status is
            // not checked, so a failed write still advances the chain. The containsKey check
            // ignores callbacks that arrive after the queue has drained and been removed.
            super.onDescriptorWrite(gatt, descriptor, status);
            String mac = gatt.getDevice().getAddress();
            byte[] value = descriptor.getValue();
            Logger.logData("onDescriptorWrite：[" + mac + "]", descriptor.getUuid().toString(), value);
            DeviceInfo2 deviceInfo2 = connections.get(mac);
            if (deviceInfo2 != null) {
                if (deviceInfo2.getType() == DataType.DATA) {
                    if (pendingDescriptors.containsKey(mac)) {
                        writeNextDescriptor(mac, gatt, deviceInfo2);
                    }
                } else if (deviceInfo2.getType() == DataType.OTA) {
                    BaseOtaTask ota = deviceInfo2.getState();
                    if (ota != null) {
                        ota.close();
                    }
                }
            }
        }

        @Override
        public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // Overwrites notifyEnabled with whether the MTU change succeeded; requestMtu had set
            // it to whether the request was issued.
            super.onMtuChanged(gatt, mtu, status);
            String mac = gatt.getDevice().getAddress();
            Logger.info("onMtuChanged:[" + mac + "]" + mtu);
            DeviceInfo2 deviceInfo2 = connections.get(mac);
            deviceInfo2.setNotifyEnabled(status == BluetoothGatt.GATT_SUCCESS);
        }

        @Override
        public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // The connection timeout is cancelled and dropped whatever the status. On success, a
            // device that exposes the OTA service and characteristic is switched to OTA mode;
            // otherwise the device-information reads are queued and the setup chain starts. On a
            // failed status, nothing further is started here.
            super.onServicesDiscovered(gatt, status);
            String mac = gatt.getDevice().getAddress();
            //连接成功 不再需要连接超时处理
            TimerTask connectTask2 = connectTimeoutTasks.get(mac);
            if (connectTask2 != null) {
                connectTask2.cancel();
                connectTimeoutTasks.remove(mac);
            }
            Logger.info("onServicesDiscovered：[" + mac + "],status=" + (status == 0));
            DeviceInfo2 deviceInfo2 = connections.get(mac);
            if (deviceInfo2 == null) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BluetoothGattService service = gatt.getService(DeviceUuids.OTA_SERVICE_UUID);
                if (service != null) {
                    BluetoothGattCharacteristic writeCharacteristic = service.getCharacteristic(DeviceUuids.OTA_CHARACTERISTIC_UUID);
                    if (writeCharacteristic != null) {
                        // Uses write without response. The same characteristic is passed to
                        // HexOtaUpgrade in both of its characteristic roles.
                        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                        deviceInfo2.setType(DataType.OTA);
                        // Setting syncing to true marks the link as established, which disconnect
                        // and disconnectAll require and which makes connectGatt refuse a second
                        // attempt.
                        deviceInfo2.setSyncing(true);
                        deviceInfo2.setState(new HexOtaUpgrade(deviceInfo2, writeCharacteristic, writeCharacteristic, deviceInfo2.isNotifyEnabled()));
                        //延迟发送
                        scheduleAfterDelay(mac, deviceInfo2, 200);
                        return;
                    }
                }
                //非升级服务 收集要读取的设备信息特征
                Queue<BluetoothGattCharacteristic> readQueue = pendingCharacteristics.get(mac);
                // Any queue left from an earlier connection is replaced with a fresh one, so stale
                // reads are never issued.
                if (readQueue != null) {
                    pendingCharacteristics.remove(mac);
                }
                readQueue = new ArrayDeque<BluetoothGattCharacteristic>();
                pendingCharacteristics.put(mac, readQueue);
                // Every service is searched, so each matching characteristic is queued in service
                // order; a UUID that appears in two services is read twice.
                for (BluetoothGattService s : gatt.getServices()) {
                    for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
                        if (c.getUuid().equals(DeviceUuids.MODEL_UUID)) {
                            readQueue.add(c);
                        } else if (c.getUuid().equals(DeviceUuids.HARDWARE_UUID)) {
                            readQueue.add(c);
                        } else if (c.getUuid().equals(DeviceUuids.FIRMWARE_UUID)) {
                            readQueue.add(c);
                        }
                    }
                }
                updateState(mac, BleConnectStep.CHECK_EQUIPMENT, callbacks.get(mac));
                // Issues the first read, or goes straight to device type detection if none of the
                // three characteristics was found.
                continueServiceSetup(BluetoothLeService.this, mac);
            }
        }

    }

    /**
     * Given to each DataReceiver. It forwards the receiver's errors, with code 203, to the
     * callback of the request at the head of that MAC's queue, and drops them when there is no
     * worker thread or no current request.
     */
    public class ErrorListener implements DeviceCallback {
        @Override
        public final void error(String mac, String msg) {
            TaskThread taskThread = workerThreads.get(mac);
            if (taskThread != null) {
                WriteRequest head = taskThread.current();
                if (head != null) {
                    ((ProtocolCallback) head.callback).onError(mac, 203, msg);
                }
            }
        }
    }

    public static final int SCAN_TIMEOUT = 0;

    /**
     * A main-looper handler that moves scan, connect and delayed setup steps onto the main thread;
     * it is also handed to every TaskThread and DataReceiver.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A daemon timer: scan and connection timeouts run on its thread, not on the main thread.
     */
    public Timer timer = new Timer(true);

    /**
     * Set to true by startScanCallback and back to false by stopScan; startScan uses it to stop a
     * running scan before starting a new one.
     */
    public boolean scanning = false;
    /**
     * 扫描超时任务
     */
    public ScanTimeoutTask scanTimeoutTask;
    /**
     * The current scan listener. stopScan reports to it once and then clears it.
     */
    public DeviceScanListener scanCallback;
    /**
     * NONE leaves the connection priority unchanged in applyConnectionPriority.
     */
    public ConnectionPriority connectionPriority = ConnectionPriority.NONE;
    /**
     * 扫描超时时间
     */
    public int scanTimeout = 20000;
    /**
     * 连接超时时间
     */
    public int connectTimeout = 15000;
    /**
     * 工作线程的超时参数
     */
    public int threadTimeout = 2000;
    /**
     * 请求的 MTU
     */
    public int mtu;
    /**
     * 连接出错时是否自动重连
     */
    public boolean reconnectOnFailure;
    /**
     * 连接设备时使用的默认标志
     */
    public boolean autoConnect;
    /**
     * 扫描时匹配的广播数据类型
     */
    public int manufacturerCode;

    /**
     * 当前连接的步骤
     */
    public ConcurrentHashMap<String, BleConnectStep> connectStates = new ConcurrentHashMap<>();
    /**
     * 连接超时的计时器
     */
    public ConcurrentHashMap<String, TimerTask> connectTimeoutTasks = new ConcurrentHashMap<>();
    /**
     * 连接设备的读命令队列
     */
    public ConcurrentHashMap<String, Queue<BluetoothGattCharacteristic>> pendingCharacteristics = new ConcurrentHashMap<>();
    /**
     * 连接设备的描述符写队列
     */
    public ConcurrentHashMap<String, Queue<BluetoothGattDescriptor>> pendingDescriptors = new ConcurrentHashMap<>();
    /**
     * 正在断开连接的列表
     */
    public ConcurrentHashMap<String, Object> disconnecting = new ConcurrentHashMap<>();
    /**
     * 已经连接的设备信息
     */
    public ConcurrentHashMap<String, DeviceInfo2> connections = new ConcurrentHashMap<>();
    /**
     * 设备的发送信息工作线程列表
     */
    public ConcurrentHashMap<String, TaskThread> workerThreads = new ConcurrentHashMap<>();
    /**
     * 设备的连接回调列表
     */
    public ConcurrentHashMap<String, SessionListener> callbacks = new ConcurrentHashMap<>();
    /**
     * 设备的gatt对象列表
     */
    public ConcurrentHashMap<String, BluetoothGatt> gatts = new ConcurrentHashMap<>();

    public ArrayList<NotifyListener> listeners = new ArrayList<>();

    /**
     * Set to this in onCreate and used as the Context for connectGatt and for string lookups, so
     * those paths need onCreate to have run.
     */
    public BluetoothLeService appService;

    public ScanController scanHelper = new ScanController();

    public GattCallback gattCallback = new GattCallback();

    public ErrorListener errorListener = new ErrorListener();

    /**
     * Assigned from scanHelper in onCreate. startScan and stopScan go through this field, so they
     * too need onCreate to have run.
     */
    public ScanController scanController;

    @Override
    @Nullable
    public final IBinder onBind(Intent data) {
        // Each bind gets a new binder, but every binder returns the same service.
        return new LocalBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.appService = this;
        this.scanController = this.scanHelper;
    }

    /**
     * A private alias for stopScan that passes the same end code.
     */
    private void endScan(int sendFlag) {
        stopScan(sendFlag);
    }

    /**
     * 处理连接断开的通用逻辑。
     * <p>
     * 按顺序完成：关闭 GATT、清理连接记录、停掉工作线程、通知 OTA 任务，
     * 最后通知所有监听者连接状态变化。
     *
     * @param gatt 即将断开的 GATT 客户端。
     * @param deviceInfo 设备缓存信息。
     * @param mac 目标设备 MAC。
     * @param bleName 目标设备蓝牙名称，回传给监听者。
     * @param sendFlag 断开类型：1 为主动断开，2 为非手动断开。
     */
    public static void handleDisconnect(final BluetoothLeService appService, final BluetoothGatt gatt, final DeviceInfo2 deviceInfo, final String mac, String bleName, int sendFlag) {
        // Used for both requested drops (1) and unexpected drops (2). After connections is
        // cleared, a step still recorded in connectStates means setup never finished, so the
        // session listener gets failure 101 through onConnectionFailed, which also clears the step
        // and the listener.
        final int mode = sendFlag;
        //关闭gatt
        gatt.close();
        //移除列表
        appService.connections.remove(mac);
        if (appService.isDeviceActive(mac)) {
            appService.onConnectionFailed(null, 1, mac, 101);
        }
        //强制关闭工作线程
        TaskThread thread = appService.workerThreads.get(mac);
        if (thread != null) {
            // The worker thread is flagged to stop and unpaused, its pending requests are
            // discarded, and it is unregistered, so the callbacks and enqueueTask no longer find
            // it.
            thread.running = false;
            thread.paused = false;
            ((ArrayDeque) thread.queue).clear();
            appService.workerThreads.remove(mac);
        }
        //通知 OTA 任务断开类型
        if (deviceInfo.isConnected()) {
            BaseOtaTask ota = deviceInfo.getState();
            if (ota != null) {
                ota.setCommandMode(mode);
            }
        }
        //遍历连接状态监听者
        for (NotifyListener listener : appService.listeners) {
            //回调监听者方法
            listener.onNotify(mac, bleName, sendFlag);
        }
    }

    /**
     * 在发现服务后继续完成连接流程。
     * <p>
     * 这里会按队列逐条读取设备模型/硬件/固件信息，读取完成后按设备类型
     * 打开通知特征，然后再结束本次连接流程。
     *
     * @param appService 服务实例。
     * @param mac 目标设备 MAC。
     */
    public static void continueServiceSetup(final BluetoothLeService appService, final String mac) {
        // Re-entered from onCharacteristicRead after each read completes, so the queued reads are
        // issued one at a time and descriptor setup begins only after the last one has completed.
        DeviceInfo2 deviceInfo2 = appService.connections.get(mac);
        BluetoothGatt gatt = deviceInfo2.getGatt();
        Queue<BluetoothGattCharacteristic> readQueue = appService.pendingCharacteristics.get(mac);
        if (readQueue != null && readQueue.size() > 0) {
            //读队列不为空 先出队列 并发起读请求
            //读取完成后会再次进入这里进行后续操作
            gatt.readCharacteristic(readQueue.poll());
        } else {
            //读队列为空
            DeviceConnection connect = DeviceConnection.getDeviceType(deviceInfo2.getModel());
            // The device type comes from the model string read earlier. A model that was never
            // read, or that matches nothing, gives UNKNOWN and fails the connection with type 2,
            // code 102.
            if (connect == DeviceConnection.UNKNOWN) {
                //类型无法识别
                appService.onConnectionFailed(gatt, 2, mac, 102);
            } else {
                deviceInfo2.setBattery(connect.getProtocol());
                // Only W20 and W2 models get a new DataReceiver. For any other recognised type the
                // connection field keeps its earlier value; when it is null, the descriptor queue
                // stays empty and setup goes straight to applyConnectionPriority.
                switch (connect) {
                    case GALLETOR_W20:
                    case GALLETOR_W2:
                        //按设备类型创建数据接收器
                        deviceInfo2.setConnection(new DataReceiver(appService.mainHandler, deviceInfo2.getMac(), deviceInfo2.getFirmware(), connect, appService.errorListener, deviceInfo2.isNotifyEnabled()));
                        break;
                    default:
                        break;
                }
                //根据设备模型遍历该模型的所有服务
                Queue<BluetoothGattDescriptor> descriptorQueue = new ArrayDeque<BluetoothGattDescriptor>();
                BaseDevice connectionDevice = deviceInfo2.getConnection();
                if (connectionDevice != null) {
                    ArrayList<ServiceCharPair> services = connectionDevice.services;
                    if (services != null && services.size() > 0) {
                        for (ServiceCharPair pair : services) {
                            BluetoothGatt gatt2 = deviceInfo2.getGatt();
                            BluetoothGattService service = gatt2.getService(pair.serviceUuid);
                            if (service != null) {
                                BluetoothGattCharacteristic characteristic = service.getCharacteristic(pair.charUuid);
                                if (characteristic != null) {
                                    // Descriptors are queued only when local notification was
                                    // enabled for the characteristic. Each one gets the
                                    // notification value if the characteristic notifies, or else
                                    // the indication value if it indicates. It is queued even when
                                    // neither applies, keeping whatever value it already had.
                                    if (gatt2.setCharacteristicNotification(characteristic, true)) {
                                        List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
                                        if (descriptors != null && descriptors.size() > 0) {
                                            for (BluetoothGattDescriptor descriptor : descriptors) {
                                                if (descriptor != null) {
                                                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                                                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                                    } else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                                                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                                                    }
                                                    // Descriptor writes are queued and issued one at a
                                                    // time, each after the previous write's callback.
                                                    descriptorQueue.add(descriptor);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Publishing the queue before the first write lets onDescriptorWrite find it and
                // continue the chain.
                appService.pendingDescriptors.put(mac, descriptorQueue);
                appService.writeNextDescriptor(mac, gatt, deviceInfo2);
            }
        }
    }

    /**
     * 断开指定设备并清理其全部连接缓存。
     *
     * @param appService 服务实例。
     * @param mac 目标设备 MAC。
     * @param message 回传给会话监听者的断开原因文本。
     */
    public static void disconnectAndRemove(final BluetoothLeService appService, final String mac, final String message) {
        //底层设备的连接对象
        DeviceInfo2 deviceInfo = appService.connections.get(mac);
        // Called from the connection timeout on the timer thread. It closes the gatt without
        // calling disconnect, clears the record and the step, and gives the session listener
        // onRecord with code 1 and the given text.
        if (deviceInfo != null) {
            BluetoothGatt gatt = deviceInfo.getGatt();
            if (gatt != null) {
                gatt.close();
            }
        }
        //清理相关列表
        appService.connections.remove(mac);
        appService.connectStates.remove(mac);
        SessionListener connectCallback = appService.callbacks.get(mac);
        if (connectCallback != null) {
            connectCallback.onRecord(mac, 1, message);
            appService.callbacks.remove(mac);
        }
    }

    /**
     * Polls until the stack accepts a write, then returns to wait for onDescriptorWrite; a
     * rejected write drops that descriptor and tries the next one. Example with three queued, the
     * second rejected: write 1, wait for its callback, write 2 fails so write 3, wait for its
     * callback, find the queue empty. Once the queue is empty or missing, it is removed and setup
     * moves on to applyConnectionPriority.
     */
    private void writeNextDescriptor(String mac, BluetoothGatt gatt, DeviceInfo2 deviceInfo) {
        Queue<BluetoothGattDescriptor> descriptorQueue = this.pendingDescriptors.get(mac);
        while (descriptorQueue != null && descriptorQueue.size() > 0) {
            if (gatt.writeDescriptor(descriptorQueue.poll())) {
                return;
            }
        }
        this.pendingDescriptors.remove(mac);
        applyConnectionPriority(mac, gatt, deviceInfo);
    }

    /**
     * Clearing the step makes isDeviceActive false, so a later connect for this MAC starts a fresh
     * attempt. The flag passed to onSessionStart is true when other MACs still hold session
     * listeners; for example, two connects in flight give a size of 2, so true.
     */
    private void onConnectSuccess(final String mac, final DeviceInfo2 deviceInfo) {
        //清理连接信息
        this.connectStates.remove(mac);
        //获取连接回调
        SessionListener connectCallback = this.callbacks.get(mac);
        if (connectCallback != null) {
            //回调连接成功方法
            connectCallback.onSessionStart(mac, deviceInfo, this.callbacks.size() > 1);
            this.callbacks.remove(mac);
        }
        //遍历连接状态监听者
        for (NotifyListener listener : this.listeners) {
            //回调监听者连接状态
            listener.onNotify(mac, deviceInfo.getBleName(), 0);
        }
    }

    /**
     * 在回调前统一做线程切换，保证扫描回调与状态初始化发生在主线程。
     */
    private void startScanCallback(final DeviceScanListener cb) {
        // Calls from any other thread are reposted to the main looper, so the listener and the
        // scanning flag are written only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.mainHandler.post(() -> startScanCallback(cb));
            return;
        }
        if (cb != null) {
            // onScanStarted is called before the listener is stored.
            cb.onScanStarted();
        }
        this.scanCallback = cb;
        this.scanning = true;
    }

    /**
     * 统一的底层连接入口。
     */
    private void connectInternal(BluetoothDevice device, boolean notifyEnabled, boolean refreshNow) {
        // Same as connectGatt; the third argument is passed through as syncConnect.
        connectGatt(device, notifyEnabled, refreshNow);
    }

    /**
     * 发起 MTU 变更请求，并通过延迟任务完成连接成功回调。
     */
    private void requestMtu(String mac, BluetoothGatt gatt, DeviceInfo2 deviceInfo) {
        // Requests an MTU of 123. The session-start report is scheduled 300 ms later whether or
        // not onMtuChanged has arrived, so the session may start before the MTU outcome is known.
        updateState(mac, BleConnectStep.CHANGE_MTU, this.callbacks.get(mac));
        boolean requested = gatt.requestMtu(123);
        Logger.info("requestMtu:" + requested);
        deviceInfo.setNotifyEnabled(requested);
        scheduleAfterDelay(mac, deviceInfo, 300);
    }

    @Override
    public void addConnectionStateListener(@NonNull final NotifyListener listener) {
        // Duplicates are ignored; the list is iterated on every connect and disconnect
        // notification.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public final void connectGatt(final BluetoothDevice device, final boolean notifyEnabled, final boolean syncConnect) {
        // Runs on the main looper. Calls from elsewhere are reposted at once for a user-started
        // connect (syncConnect true), and after 300 ms for an automatic retry.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Runnable runnable = () -> connectGatt(device, notifyEnabled, syncConnect);
            if (syncConnect) {
                this.mainHandler.post(runnable);
                return;
            }
            this.mainHandler.postDelayed(runnable, 300);
            return;
        }
        final String mac = device.getAddress();
        SessionListener connectCallback = this.callbacks.get(mac);
        DeviceInfo2 deviceInfo = this.connections.get(mac);
        if (deviceInfo != null) {
            // An existing record that is syncing means the link is already up, so the attempt
            // ends: the step is cleared and the listener, if any, gets code 6.
            if (deviceInfo.isSyncing()) {
                this.connectStates.remove(mac);
                if (connectCallback != null) {
                    connectCallback.onSync(mac, 6, appService.getString(R.string.connect_info_6));
                    return;
                }
                return;
            }
        } else {
            deviceInfo = new DeviceInfo2();
        }
        deviceInfo.setNotifyEnabled(notifyEnabled);
        BluetoothGatt gatt = null;
        try {
            // Only user-started connects register a timeout and set CONNECT_START; retries keep
            // the step and the timeout of the first attempt.
            if (syncConnect) {
                //登记连接超时任务
                scheduleConnectTimeout(mac);
            }
            deviceInfo.setSyncing(false);
            deviceInfo.setMac(mac);
            deviceInfo.setBleName(device.getName());
            // The record is stored before connectGatt is called, so onConnectionStateChange finds
            // it with notifyEnabled as passed in.
            this.connections.put(mac, deviceInfo);
            //正式连接蓝牙
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Passing false as the auto-connect argument asks for a direct connection. The LE
                // transport is forced from API 23 on, and the 1M PHY from API 26 on.
                gatt = device.connectGatt(this.appService, false, this.gattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                gatt = device.connectGatt(this.appService, false, this.gattCallback, BluetoothDevice.TRANSPORT_LE);
            } else {
                gatt = device.connectGatt(this.appService, false, this.gattCallback);
            }
            this.gatts.put(mac, gatt);
            deviceInfo.setGatt(gatt);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception closes whatever gatt was obtained and reports failure type 1 with code
            // 100.
            onConnectionFailed(gatt, 1, mac, 100);
        }
    }

    /**
     * errorCode is only logged. The listener sees errorType with a text: type 2 uses
     * connect_info_2 and any other type uses connect_info_1. Clearing the step and the record
     * makes isDeviceActive false for this MAC.
     */
    public final void onConnectionFailed(BluetoothGatt gatt, int errorType, String mac, int errorCode) {
        Logger.info("ConnectionFail:" + errorCode);
        if (gatt != null) {
            gatt.close();
        }
        this.connectStates.remove(mac);
        this.connections.remove(mac);
        SessionListener connectCallback = this.callbacks.get(mac);
        if (connectCallback != null) {
            connectCallback.onSync(mac, errorType, errorType == 2 ? this.appService.getString(R.string.connect_info_2) : this.appService.getString(R.string.connect_info_1));
            this.callbacks.remove(mac);
        }
    }

    /**
     * The last setup step for DATA devices, reached once the descriptor queue drains. With
     * notifyEnabled set, the MTU is requested after 500 ms and the session is reported 300 ms
     * after that, about 800 ms after the last descriptor; otherwise the session is reported after
     * 200 ms.
     */
    public final void applyConnectionPriority(String mac, BluetoothGatt gatt, DeviceInfo2 deviceInfo) {
        deviceInfo.setSyncing(true);
        // LOW_POWER, BALANCE and LOW_LATENCY map to the three system priorities; NONE requests
        // nothing.
        if (this.connectionPriority == ConnectionPriority.LOW_POWER) {
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER);
        } else if (this.connectionPriority == ConnectionPriority.BALANCE) {
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED);
        } else if (this.connectionPriority == ConnectionPriority.LOW_LATENCY) {
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        }
        if (deviceInfo.isConnected()) {
            BaseOtaTask ota = deviceInfo.getState();
            if (ota != null) {
                ota.setCommandMode(0);
            }
        }
        if (deviceInfo.isNotifyEnabled()) {
            this.mainHandler.postDelayed(() -> requestMtu(mac, gatt, deviceInfo), 500);
        } else {
            deviceInfo.setNotifyEnabled(false);
            scheduleAfterDelay(mac, deviceInfo, 200);
        }
    }

    /**
     * 建立与目标设备的连接。
     * <p>
     * 先检查设备是否已在连接流程中，再按 mac 取得远端设备。
     * 成功后进入 GATT 连接阶段，失败则立即通过会话监听者回调错误。
     *
     * @param mac 目标设备 MAC。
     * @param connectCallback 连接过程监听器。
     */
    public final void connect(String mac, @NonNull SessionListener connectCallback) {
        //已在连接流程中的设备 直接返回当前步骤，不再次连接
        if (isDeviceActive(mac)) {
            // An attempt already in progress is not restarted. The caller gets the current step
            // and replaces any earlier listener, so only the latest listener receives the result.
            connectCallback.onPayload(mac, this.connectStates.get(mac));
            this.callbacks.put(mac, connectCallback);
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        // On success the listener is stored before connectGatt, because scheduleConnectTimeout
        // reports CONNECT_START to it straight away.
        if (device != null) {
            //将id和回调绑定
            this.callbacks.put(mac, connectCallback);
            //发起连接
            connectGatt(device, this.autoConnect, true);
        } else {
            // Code 10 is reported when no device object is returned for the MAC.
            connectCallback.onSync(mac, 10, this.appService.getString(R.string.connect_info_a));
        }
    }

    /**
     * Every step change goes through here, so isDeviceActive and repeated connect calls see it;
     * callback may be null.
     */
    public final void updateState(String mac, BleConnectStep state, SessionListener callback) {
        this.connectStates.put(mac, state);
        if (callback != null) {
            callback.onPayload(mac, state);
        }
    }

    /**
     * 把写请求加入指定设备工作线程的队列。
     */
    public final void enqueueTask(String mac, WriteRequest request) {
        // Appends to the thread that scheduleAfterDelay registered for this MAC, creating one with
        // threadTimeout and mainHandler when none is found, and starts it if it is not running.
        TaskThread waitter = this.workerThreads.get(mac);
        if (waitter == null) {
            waitter = new TaskThread(this.threadTimeout, this.mainHandler);
        }
        ((ArrayDeque) waitter.queue).add(request);
        if (!waitter.running) {
            waitter.start();
        }
    }

    @Override
    public void removeConnectionStateListener(@NonNull final NotifyListener listener) {
        if (this.listeners.contains(listener)) {
            this.listeners.remove(listener);
        }
    }

    /**
     * Does the same as disconnect for every record while the adapter is on. The result is false
     * whatever requests were sent; each drop then reaches onConnectionStateChange and goes through
     * handleDisconnect with flag 1.
     */
    public final boolean disconnectAll() {
        for (String mac : this.connections.keySet()) {
            DeviceInfo2 deviceInfo = this.connections.get(mac);
            boolean canOperate = false;
            BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            if (btAdapter != null && btAdapter.isEnabled()) {
                canOperate = true;
            }
            if (canOperate && deviceInfo != null) {
                BluetoothGatt gatt = deviceInfo.getGatt();
                if (deviceInfo.isSyncing() && gatt != null) {
                    this.disconnecting.put(mac, "");
                    deviceInfo.setSyncing(false);
                    gatt.disconnect();
                }
            }
        }
        return false;
    }

    /**
     * 主动断开指定设备连接。
     *
     * @param mac 目标设备 MAC。
     * @return true 表示已经发出断开请求, false 表示当前设备并未处于可断开状态。
     */
    public final boolean disconnect(String mac) {
        // Only an established link, one that is syncing and has a gatt, can be dropped. Clearing
        // syncing and marking the MAC in disconnecting makes the coming state change count as a
        // requested drop, flag 1.
        DeviceInfo2 info = this.connections.get(mac);
        if (info != null) {
            BluetoothGatt gatt = info.getGatt();
            if (info.isSyncing() && gatt != null) {
                this.disconnecting.put(mac, "");
                info.setSyncing(false);
                gatt.disconnect();
                return true;
            }
        }
        return false;
    }

    /**
     * 停止当前扫描，并把结束码回传给扫描监听者。
     *
     * @param errorCode 回传给扫描监听者的结束码。
     */
    public final void stopScan(final int errorCode) {
        // Reposts itself to the main looper. The listener hears errorCode once and is then
        // cleared, so a second stopScan reports nothing; the scan timeout passes 0, and endScan
        // passes its own code.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.mainHandler.post(() -> stopScan(errorCode));
            return;
        }
        if (this.scanCallback != null) {
            //触发 onScanError
            this.scanCallback.onScanError(errorCode);
        }
        this.scanCallback = null;
        this.scanning = false;
        if (this.scanTimeoutTask != null) {
            this.scanTimeoutTask.cancel();
            this.scanTimeoutTask = null;
        }
        this.scanController.stopScan();
    }

    /**
     * Any step other than NONE counts as active, from CONNECT_START until onConnectSuccess,
     * onConnectionFailed or disconnectAndRemove removes it.
     */
    public final boolean isDeviceActive(final String mac) {
        BleConnectStep state = this.connectStates.get(mac);
        return (state == null || state == BleConnectStep.NONE) ? false : true;
    }


    /**
     * A scan that is already running is stopped and its timeout cancelled without telling its
     * listener, and the new listener replaces it. With seachInBg set, ScanTimeoutTask ends the
     * scan after scanTimeout ms (20000 by default); otherwise the scan runs until stopScan. Called
     * off the main looper, the listener is stored later, while the system scan starts at once.
     */
    public final void startScan(boolean seachInBg, DeviceScanListener cb) {
        if (this.scanning) {
            if (this.scanTimeoutTask != null) {
                this.scanTimeoutTask.cancel();
                this.scanTimeoutTask = null;
            }
            this.scanController.stopScan();
        }
        startScanCallback(cb);
        if (seachInBg) {
            this.scanTimeoutTask = new ScanTimeoutTask();
            this.timer.schedule(this.scanTimeoutTask, this.scanTimeout);
        }
        this.scanController.startScan();
    }

    /**
     * 登记连接超时任务，并把当前状态切换到“连接开始”通知上层。
     */
    public final void scheduleConnectTimeout(final String mac) {
        // Any earlier timeout for this MAC is cancelled, so only one can fire. On expiry,
        // disconnectAndRemove closes the gatt and reports connect_info_3_1; onServicesDiscovered
        // cancels the timeout if discovery arrives first.
        TimerTask previousTask = this.connectTimeoutTasks.get(mac);
        if (previousTask != null) {
            previousTask.cancel();
        }
        TimerTask timeoutTask = new TimerTask() {
            @Override
            public void run() {
                disconnectAndRemove(BluetoothLeService.this, mac, getString(R.string.connect_info_3_1));
            }
        };
        this.connectTimeoutTasks.put(mac, timeoutTask);
        this.timer.schedule(timeoutTask, this.connectTimeout);
        updateState(mac, BleConnectStep.CONNECT_START, this.callbacks.get(mac));
    }

    /**
     * 启动设备的发送工作线程，并在延迟一段时间后于主线程回调连接成功。
     */
    public final void scheduleAfterDelay(String mac, DeviceInfo2 deviceInfo, long delayMillis) {
        // Registers a fresh worker thread for the MAC, replacing any map entry, and then posts
        // onConnectSuccess on the main looper after delayMillis, so the thread already exists when
        // the session starts.
        TaskThread thread = new TaskThread(this.threadTimeout, this.mainHandler);
        thread.start();
        this.workerThreads.put(mac, thread);
        this.mainHandler.postDelayed(() -> onConnectSuccess(mac, deviceInfo), delayMillis);
    }

}
