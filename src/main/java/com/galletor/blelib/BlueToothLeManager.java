/*
 * Acts as a singleton front end over a bound Android BLE service. init records the application
 * context, picks a configuration and starts binding, and the ServiceConnection copies that
 * configuration onto the service once the binder arrives. Until then bluetoothService stays null,
 * and the public calls that use it check for that and report an error code or return a neutral
 * value. Command methods check the MAC, look the device up in the service's connections map,
 * require a syncing DATA-type connection, build a small byte frame and queue it with enqueueTask
 * as a WriteRequest. OTA calls instead go to the device's BaseOtaTask, and release unbinds, stops
 * the service and drops the singleton.
 */
package com.galletor.blelib;

import api.ConnectionStateSource;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.text.TextUtils;

import app.bluetooth.listener.DeviceScanListener;
import app.bluetooth.listener.NotifyListener;
import app.bluetooth.listener.ProtocolCallback;
import app.bluetooth.listener.SessionListener;
import app.bluetooth.listener.StateListener;

import util.ByteUtils;
import util.CalendarUtils;

import com.galletor.blelib.service.BluetoothLeService;

import androidx.annotation.NonNull;

import device.DeviceInfo2;
import device.Record;
import device.Summary;

import device.ble.protocol.BaseDevice;
import device.ble.protocol.DataReceiver;

import device2.ConnectionPriority;
import device2.DataType;

import request.WriteRequest;

import app.net.Logger;
import common.ServiceUtils;

import ota.BaseOtaTask;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

/**
 * The type Blue tooth le manager.
 */
@SuppressLint("MissingPermission")
public class BlueToothLeManager implements ConnectionStateSource {
    /**
     * The Bluetooth service.
     */
    public BluetoothLeService bluetoothService;
    /**
     * The constant appContext.
     */
    public volatile static Context appContext;
    /**
     * The constant instance.
     */
    public volatile static BlueToothLeManager instance;

    /**
     * The Mac pattern.
     */
    public String macPattern = "([A-Fa-f0-9]{2}:){5}[A-Fa-f0-9]{2}";

    /**
     * The constant config.
     */
    public volatile static BleConfig config;

    /**
     * Gets config.
     *
     * @return the config
     */
    public static BleConfig getConfig() {
        // Lazily creates a default BleConfig the first time one is needed, so init and
        // startService always have a config even when the caller never built one. An existing
        // config, such as one installed by BleConfig.initialize, is returned unchanged.
        if (config == null) {
            config = new BleConfig();
        }
        return config;
    }

    /**
     * Creates a manager with no service; bluetoothService stays null until this object's
     * serviceConnection receives a binder. A manager made with new only gets a service through its
     * own bindService, because startService binds through the static instance instead.
     */
    public BlueToothLeManager() {
    }

    /**
     * get instance.
     * @return manager
     */
    public static BlueToothLeManager getInstance() {
        // Double-checked locking: the unsynchronized null test keeps later calls lock-free, and
        // the second test inside the class lock stops two threads that both saw null from each
        // creating a manager. Because instance is volatile, other threads see the finished object.
        if (instance == null) {
            synchronized (BlueToothLeManager.class) {
                if (instance == null) {
                    instance = new BlueToothLeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Init bluetooth service.
     * @param applicationContext the application context
     * @return manager
     */
    public static BlueToothLeManager init(@NonNull Context applicationContext) {
        // Stored first because later calls read the static appContext, among them the connect
        // error messages, isBleSupported, getBleVersion and release.
        BlueToothLeManager.appContext = applicationContext;
        BlueToothLeManager manager = BlueToothLeManager.getInstance();
        // Passes the current static config, which getConfig fills with defaults when none was set.
        // startService then either refreshes an already running bound service or starts a new bind
        // and returns without waiting for it.
        manager.startService(applicationContext, BlueToothLeManager.getConfig());
        return manager;
    }

    /**
     * Enable adapter.
     *
     * @return the boolean
     */
    public boolean enableAdapter() {
        // 获取蓝牙适配器
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // enable() only asks the adapter to start turning on, so true means the request was
        // accepted; false is returned when the device has no adapter at all.
        return defaultAdapter != null && defaultAdapter.enable();
    }

    /**
     * Request enable bluetooth.
     *
     * @param activity the activity
     * @param requestCode the requestcode
     * @return the boolean
     */
    public boolean requestEnableBluetooth(@NonNull Activity activity,int requestCode) {
        // Only positive request codes launch the system enable dialog; zero or a negative code
        // returns false without showing anything. The user's answer arrives later in the
        // activity's onActivityResult under this code, so true means the dialog was started, not
        // that Bluetooth is on.
        if (requestCode > 0) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableIntent,requestCode);
            return true;
        }else {
            return false;
        }
    }

    /**
     * Start ota async.
     *
     * @param macAddress the mac address
     * @param firmwarePath the firmware path
     */
    public void startOta(String macAddress,String firmwarePath,@NonNull StateListener listener){
        // Each failed check reports through onRecordAdded with its own code, tested in this order:
        // bad MAC 100, no bound service 101, unknown or not-syncing device 105, device type other
        // than OTA 106, no OTA task 107. Only when all of them pass does the task receive the
        // firmware path and listener.
        if (!TextUtils.isEmpty(macAddress) && macAddress.matches(macPattern)) {
            if (bluetoothService != null) {
                // A missing entry and an entry whose isSyncing is false are both reported as code
                // 105.
                DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
                if (deviceInfo2 != null && deviceInfo2.isSyncing()){
                    DataType type = deviceInfo2.getType();
                    if (type == DataType.OTA) {
                        //设备连接成功
                        BaseOtaTask task = deviceInfo2.getState();
                        if (task != null) {
                            // After this hand-off the method reports nothing more; any further
                            // progress or result is up to the task and the listener passed to it.
                            task.startUpgrade(firmwarePath,listener);
                        } else {
                            listener.onRecordAdded(macAddress,107, "OTA Server Exception");
                        }
                    } else {
                        listener.onRecordAdded(macAddress,106, "The current system does not support OTA.");
                    }
                }else {
                    listener.onRecordAdded(macAddress,105, "The device is not connected or disconnected");
                }
            }else {
                listener.onRecordAdded(macAddress,101, "Bluetooth service error");
            }
        }else {
            listener.onRecordAdded(macAddress,100, "mac address error.");
        }
    }
    /**
     * Write command 0204.
     *
     * @param macAddress the mac address
     * @param callback   the callback
     */
    public void writeCommand0204(String macAddress, @NonNull ProtocolCallback callback) {
        // When validateConnection returns false it has already reported code 100 or 101, so
        // nothing more happens here. When it returns true, bluetoothService was non-null and can
        // be used for the lookup below.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            // The remaining checks run in a fixed order, and each reports one code through
            // callback.onError: device missing or not syncing 105, type other than DATA 106, no
            // connection object 107, empty payload 108.
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    // The connection is later cast to DataReceiver for its service and
                    // characteristic UUIDs, so any DATA-type connection must be a DataReceiver or
                    // the cast throws ClassCastException.
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        // The frame is just the command header decoded from hex, with no payload
                        // bytes after it.
                        byte[] bytes = ByteUtils.hexToBytes("0204");
                        if (bytes != null && bytes.length > 0) {
                            // Queues a single-packet write (count 1, index 0) to the device's
                            // notifyCharUuid in its serviceUuid, with the boolean flag true as in
                            // the other header commands. The callback travels with the request, so
                            // nothing is reported from here on success.
                            bluetoothService.enqueueTask(macAddress, new WriteRequest(macAddress, deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid, ((DataReceiver) device).notifyCharUuid, bytes, 1, 0, true, callback));
                        } else {
                            callback.onError(macAddress, 108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress, 107,"Command Server Exception.");
                    }
                } else {
                    callback.onError(macAddress, 106,"The current system does not support OTA.");
                }
            } else {
                callback.onError(macAddress, 105,"The device is not connected or disconnected.");
            }
        }

    }
    /**
     * Write command 0206.
     *
     * @param macAddress the mac address
     * @param callback   the callback
     */
    public void writeCommand0206(String macAddress, @NonNull ProtocolCallback callback) {
        // Same validation chain and error codes as writeCommand0204; only the header string
        // differs.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        // Header-only frame for 0206, decoded by ByteUtils.hexToBytes.
                        byte[] bytes = ByteUtils.hexToBytes("0206");
                        if (bytes != null && bytes.length > 0) {
                            // Queued under the device's MAC with the same single-packet arguments
                            // and notify characteristic as the other header-only commands.
                            bluetoothService.enqueueTask(macAddress, new WriteRequest(macAddress, deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid, ((DataReceiver) device).notifyCharUuid, bytes, 1, 0, true, callback));
                        } else {
                            callback.onError(macAddress, 108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress, 107,"Command Server Exception.");
                    }
                } else {
                    callback.onError(macAddress, 106,"The current system does not support OTA.");
                }
            } else {
                callback.onError(macAddress, 105,"The device is not connected or disconnected.");
            }
        }
    }
    /**
     * Write command 0203.
     *
     * @param macAddress the mac address
     * @param callback   the callback
     */
    public void writeCommand0203(String macAddress, @NonNull ProtocolCallback callback) {
        // Same checks and codes as the other header-only commands: 100 and 101 come from
        // validateConnection, then 105 to 108 from the branches below.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        // Header-only frame for 0203; the null and length check below turns an
                        // empty decode into code 108.
                        byte[] bytes = ByteUtils.hexToBytes("0203");
                        if (bytes != null && bytes.length > 0) {
                            bluetoothService.enqueueTask(macAddress, new WriteRequest(macAddress, deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid, ((DataReceiver) device).notifyCharUuid, bytes, 1, 0, true, callback));
                        } else {
                            callback.onError(macAddress, 108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress, 107,"Command Server Exception.");
                    }
                } else {
                    callback.onError(macAddress, 106,"The current system does not support OTA.");
                }
            } else {
                callback.onError(macAddress, 105,"The device is not connected or disconnected.");
            }
        }
    }
    /**
     * Write command 0208.
     *
     * @param macAddress the mac address
     * @param callback   the callback
     */
    public void writeCommand0208(String macAddress, @NonNull ProtocolCallback callback) {
        // Follows the same validation order as writeCommand0204 and queues a header-only write for
        // 0208.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        // Header 0208 is sent on its own with no trailing value byte.
                        byte[] bytes = ByteUtils.hexToBytes("0208");
                        if (bytes != null && bytes.length > 0) {
                            bluetoothService.enqueueTask(macAddress, new WriteRequest(macAddress, deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid, ((DataReceiver) device).notifyCharUuid, bytes, 1, 0, true, callback));
                        } else {
                            callback.onError(macAddress, 108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress, 107,"Command Server Exception.");
                    }
                } else {
                    callback.onError(macAddress, 106,"The current system does not support OTA.");
                }
            } else {
                callback.onError(macAddress, 105,"The device is not connected or disconnected.");
            }
        }
    }
    /**
     * Write command 0202.
     *
     * @param macAddress the mac address
     * @param callback   the callback
     */
    public void writeCommand0202(String macAddress, @NonNull ProtocolCallback callback) {
        // Header-only command 0202, with the same lookup, type check and error codes as the other
        // DATA commands.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        // The decoded header bytes are the entire frame for 0202.
                        byte[] bytes = ByteUtils.hexToBytes("0202");
                        if (bytes != null && bytes.length > 0) {
                            bluetoothService.enqueueTask(macAddress, new WriteRequest(macAddress, deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid, ((DataReceiver) device).notifyCharUuid, bytes, 1, 0, true, callback));
                        } else {
                            callback.onError(macAddress, 108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress, 107,"Command Server Exception.");
                    }
                } else {
                    callback.onError(macAddress, 106,"The current system does not support OTA.");
                }
            } else {
                callback.onError(macAddress, 105,"The device is not connected or disconnected.");
            }
        }
    }
    /**
     * Gets device version.
     *
     * @param macAddress the mac address
     * @return the string
     */
    public String getDeviceVersion(String macAddress) {
        // Starts as the empty string, so a bad MAC, an unbound service and an unknown device all
        // give "" and the caller cannot tell them apart.
        String version = "";
        if (!TextUtils.isEmpty(macAddress) && macAddress.matches(macPattern)) {
            if (bluetoothService != null) {
                DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
                // Unlike the command methods, this does not require isSyncing, so a known device
                // that is not syncing still returns its stored firmware string.
                if (deviceInfo2 != null){
                    version = deviceInfo2.getFirmware();
                }
            }
        }
        return version;
    }

    /**
     * Write command F709.
     *
     * @param macAddress the mac address
     * @param callback   the callback
     */
    public void writeCommandF709(String macAddress, @NonNull ProtocolCallback callback) {
        // Validates and routes like the other DATA commands, but builds the F709 frame through a
        // ByteBuffer.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        byte[] gestureIdBytes = ByteUtils.hexToBytes("F709");
                        //协议内容
                        byte[] sendContent;
                        // The buffer is exactly the header's length, so sendContent ends up with
                        // the same bytes as the header. Little-endian order has no effect because
                        // only whole bytes are put.
                        ByteBuffer buffer = ByteBuffer.allocate(gestureIdBytes.length).order(ByteOrder.LITTLE_ENDIAN);
                        buffer.put(gestureIdBytes);
                        sendContent = buffer.array();
                        if (sendContent != null && sendContent.length > 0) {
                            bluetoothService.enqueueTask(macAddress, new WriteRequest(macAddress, deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid, ((DataReceiver) device).notifyCharUuid, sendContent, 1, 0, true, callback));
                        } else {
                            callback.onError(macAddress, 108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress, 107,"Command Server Exception.");
                    }
                } else {
                    callback.onError(macAddress, 106,"The current system does not support OTA.");
                }
            } else {
                callback.onError(macAddress, 105,"The device is not connected or disconnected.");
            }
        }
    }
    /**
     * Write command 0205.
     *
     * @param macAddress the mac address
     * @param callback   the callback
     */
    public void writeCommand0205(String macAddress, @NonNull ProtocolCallback callback) {
        // Header-only command 0205, checked and queued the same way as 0204.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        // The decoded header is the whole frame; an empty decode reports 108.
                        byte[] gestureIdBytes = ByteUtils.hexToBytes("0205");
                        if (gestureIdBytes != null && gestureIdBytes.length > 0) {
                            bluetoothService.enqueueTask(macAddress, new WriteRequest(macAddress, deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid, ((DataReceiver) device).notifyCharUuid, gestureIdBytes, 1, 0, true, callback));
                        } else {
                            callback.onError(macAddress, 108,"Function commands are not supported.");
                        }
                    }else {
                        callback.onError(macAddress, 107,"Command Server Exception.");
                    }
                } else {
                    callback.onError(macAddress, 106,"The current system does not support OTA.");
                }
            } else {
                callback.onError(macAddress, 105,"The device is not connected or disconnected.");
            }
        }
    }
    /**
     * 读取图片信息
     *
     * @param macAddress the mac address
     */
    public void readImageInfo(String macAddress, @NonNull ProtocolCallback callback){
        // Shares validateConnection with the command methods but, like startOta, needs an OTA-type
        // device and delegates to its BaseOtaTask instead of queueing a write. The errors are 105,
        // 106 and 107 as in startOta, sent through ProtocolCallback.onError.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                type = deviceInfo2.getType();
                if (type == DataType.OTA) {
                    //设备连接成功
                    BaseOtaTask task = deviceInfo2.getState();
                    if (task != null) {
                        task.readImageInfo(callback);
                    } else {
                        callback.onError(macAddress,107,"OTA Server Exception");
                    }
                } else {
                    callback.onError(macAddress,106,"The current system does not support OTA.");
                }
            } else {
                callback.onError(macAddress,105,"The device is not connected or disconnected");
            }
        }
    }
    /**
     * Release.
     */
    public void release(){
        //释放服务,释放内存
        if (appContext != null && bluetoothService != null && ServiceUtils.isServiceRunning(appContext,BluetoothLeService.class.getName())){
            // Nothing is released unless appContext, a bound service and a running service (as
            // ServiceUtils reports) are all present; otherwise instance survives. Unbinding uses
            // the application context, matching startService, which binds with
            // context.getApplicationContext().
            appContext.getApplicationContext().unbindService(serviceConnection);
            // Both steps are done because Android keeps a service alive while it is started or has
            // bound clients.
            bluetoothService.stopSelf();
            // Clearing the static instance makes the next getInstance build a new manager. The
            // static config and appContext are kept, so a later init reuses the same config.
            instance = null;
            bluetoothService = null;
        }
    }
    /**
     * 通过Mac地址向设备发送命令F708，值为0x99
     *
     * @param macAddress the mac address
     * @param callback   the callback
     */
    public void writeCommandF70899(String macAddress, @NonNull ProtocolCallback callback) {
        // DATA-command validation as in writeCommand0204, then a frame of header F708 plus the
        // byte 0x99.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        byte[] gestureIdBytes = ByteUtils.hexToBytes("F708");
                        //协议内容
                        byte[] sendContent;
                        // The buffer holds the header plus one byte, and 0x99 goes after the
                        // header; with a two-byte header the frame is three bytes ending in 0x99.
                        ByteBuffer buffer = ByteBuffer.allocate(gestureIdBytes.length + 1).order(ByteOrder.LITTLE_ENDIAN);
                        buffer.put(gestureIdBytes).put((byte) 0x99);
                        sendContent = buffer.array();
                        if (sendContent != null && sendContent.length > 0) {
                            bluetoothService.enqueueTask(macAddress, new WriteRequest(macAddress, deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid, ((DataReceiver) device).notifyCharUuid, sendContent, 1, 0, true, callback));
                        } else {
                            callback.onError(macAddress, 108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress, 107,"Command Server Exception.");
                    }
                } else {
                    callback.onError(macAddress, 106,"The current system does not support OTA.");
                }
            } else {
                callback.onError(macAddress, 105,"The device is not connected or disconnected.");
            }
        }
    }
    /**
     * 绑定服务
     *
     * @param context the context
     * @return the boolean
     */
    public final boolean bindService(Context context) {
        // Returns false without binding when context is null, and then logs the same failure
        // message as a refused bind.
        boolean bindService = false;
        if (context != null) {
            Intent service = new Intent(context, BluetoothLeService.class);
            // 用于开启服务使用
            bindService = context.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        // true only means the bind request was accepted. The service reference arrives later in
        // onServiceConnected, so bluetoothService can still be null right after a successful
        // return.
        if (bindService) {
            Logger.logInfo("BlueToothLeManager","service bind successed!");
        } else {
            Logger.logInfo("BlueToothLeManager","Bluetooth service binding failed,Please check whether the service is registered in the manifest file!");
        }
        return bindService;
    }

    /**
     * The Service connection.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        // 在建立起于Service的连接时会调用该方法，
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast expects the binder to be the service's LocalBinder, which is what an
            // in-process bound service hands back; the service object is taken straight from it.
            BluetoothLeService.LocalBinder binder = (BluetoothLeService.LocalBinder) service;
            BlueToothLeManager.this.bluetoothService = binder.getService();

            // Copies the static config onto the service, renaming fields on the way:
            // operationTimeout becomes threadTimeout, autoReconnect becomes reconnectOnFailure and
            // bondRequired becomes the service's autoConnect. config must already be set, which
            // startService does before it binds.
            bluetoothService.threadTimeout = config.operationTimeout;
            bluetoothService.mtu = config.mtu;
            bluetoothService.connectTimeout = config.connectTimeout;
            bluetoothService.scanTimeout = config.scanTimeout;
            bluetoothService.reconnectOnFailure = config.autoReconnect;
            bluetoothService.connectionPriority = config.connectionPriority;
            bluetoothService.autoConnect = config.bondRequired;
        }

        //当与Service之间的连接丢失的时候会调用该方法，
        //这种情况经常发生在Service所在的进程崩溃或者被Kill的时候调用，
        //此方法不会移除与Service的连接，当服务重新启动的时候仍然会调用 onServiceConnected()。
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Stops the service and drops the reference, so later calls see null and report the
            // unbound codes until onServiceConnected runs again.
            bluetoothService.stopSelf();
            bluetoothService = null;
        }
    };

    /**
     * 启动服务
     *
     * @param context the context
     * @return the boolean
     */
    public final boolean startService(Context context, BleConfig config) {
        // A null argument falls back to the static config, created with defaults if needed. Either
        // way the chosen object becomes the static config that onServiceConnected reads when the
        // bind completes.
        BlueToothLeManager.config = (config == null) ? BlueToothLeManager.getConfig() : config;
        //设置是否输出Log信息
        Logger.enabled = BlueToothLeManager.config.autoConnect;
        // When a service is already bound and running, the new settings are written straight onto
        // it and no new bind happens, so calling init again with a changed config updates a live
        // service at once.
        if (bluetoothService != null &&
                ServiceUtils.isServiceRunning(context, BluetoothLeService.class.getName())) {
            bluetoothService.threadTimeout = BlueToothLeManager.config.operationTimeout;
            bluetoothService.mtu = BlueToothLeManager.config.mtu;
            bluetoothService.connectTimeout = BlueToothLeManager.config.connectTimeout;
            bluetoothService.scanTimeout = BlueToothLeManager.config.scanTimeout;
            bluetoothService.reconnectOnFailure = BlueToothLeManager.config.autoReconnect;
            bluetoothService.connectionPriority = BlueToothLeManager.config.connectionPriority;
            bluetoothService.autoConnect = BlueToothLeManager.config.bondRequired;
            Logger.logInfo("BlueToothLeManager","bind service was running");
            return true;
        } else {
            // Otherwise a bind starts through the static instance, whose serviceConnection
            // receives the binder; the result only says whether the bind request was accepted.
            boolean result = BlueToothLeManager.instance.bindService(context.getApplicationContext());
            Logger.logWarn("BlueToothLeManager","bind service result is " + result);
            return result;
        }
    }
    /**
     * 检查MAC地址是否合法
     *
     * @param macAddress the mac address
     * @param callback   the callback
     * @return the boolean
     */
    public final boolean validateConnection(String macAddress, ProtocolCallback callback) {
        // matches() must cover the whole string, so the address needs exactly six colon-separated
        // pairs of hex digits in either case, as in "0A:1b:2C:3d:4E:5f". Dashes, spaces or
        // single-digit pairs fail with code 100.
        if (TextUtils.isEmpty(macAddress) || !macAddress.matches(macPattern)) {
            callback.onError(macAddress, 100,"mac address error.");
            return false;
        }

        // Checked after the address, so a bad address on an unbound manager reports 100, not 101.
        if (bluetoothService == null) {
            callback.onError(macAddress, 101,"Bluetooth service error");
            return false;
        }

        // true means bluetoothService was non-null at this point, which callers rely on for the
        // connections lookup that follows.
        return true;
    }
    /**
     * 通过设备Mac地址关闭无线升级
     */
    public boolean triggerOta(String macAddress){
        // Returns true only when a syncing, connected device has an OTA task and that task's
        // cancel was called. Every other case, including a bad address or an unbound service,
        // returns false without any callback.
        boolean triggerResult = false;
        if (!TextUtils.isEmpty(macAddress) && macAddress.matches(macPattern)) {
            if (bluetoothService != null) {
                DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
                // Needs both isSyncing and isConnected, a stricter test than startOta, which only
                // checks isSyncing.
                if (deviceInfo2 != null && deviceInfo2.isSyncing() && deviceInfo2.isConnected()){
                    BaseOtaTask task = deviceInfo2.getState();
                    if (task != null){
                        task.cancel();
                        triggerResult = true;
                    }
                }
            }
        }
        return triggerResult;
    }
    /**
     * 通过Mac地址向设备发送命令0106
     */
    public void writeCommand0106(String macAddress,@NonNull ProtocolCallback callback){
        // Same validation and error codes as the other DATA commands, queueing the header 0106 on
        // its own.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()){
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        // The 0106 frame has no value byte; an empty decode reports 108.
                        byte[] bytes = ByteUtils.hexToBytes("0106");
                        if (bytes != null && bytes.length > 0) {
                            bluetoothService.enqueueTask(macAddress,new WriteRequest(macAddress,deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid,((DataReceiver) device).notifyCharUuid,bytes,1,0,true,callback));
                        } else {
                            callback.onError(macAddress,108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress,107,"Command Server Exception.");
                    }
                }else {
                    callback.onError(macAddress,106,"The current system does not support OTA.");
                }
            }else {
                callback.onError(macAddress,105,"The device is not connected or disconnected.");
            }
        }
    }
    /**
     * 通过Mac地址向设备发送命令0105
     */
    public void writeCommand0105(String macAddress,@NonNull ProtocolCallback callback){
        // Header-only command 0105, checked and queued like 0106.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()){
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        // The 0105 header bytes are the complete frame.
                        byte[] bytes = ByteUtils.hexToBytes("0105");
                        if (bytes != null && bytes.length > 0) {
                            bluetoothService.enqueueTask(macAddress,new WriteRequest(macAddress,deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid,((DataReceiver) device).notifyCharUuid,bytes,1,0,true,callback));
                        } else {
                            callback.onError(macAddress,108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress,107,"Command Server Exception.");
                    }
                }else {
                    callback.onError(macAddress,106,"The current system does not support OTA.");
                }
            }else {
                callback.onError(macAddress,105,"The device is not connected or disconnected.");
            }
        }
    }
    /**
     * Disable adapter boolean.
     *
     * @return the boolean
     */
    public boolean disableAdapter() {
        // disable() only starts switching the adapter off. false comes back when there is no
        // adapter or the request is refused.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        return defaultAdapter != null && defaultAdapter.disable();
    }

    /**
     * Connect device.
     *
     * @param device the device
     * @param sessionListener the session listener
     */
    public void connectDevice(BluetoothDevice device, @NonNull SessionListener sessionListener) {
        // The unbound case is handled before the null-device check, so a null device on an unbound
        // manager reports 66 with an empty address.
        if (bluetoothService != null) {
            if (device == null){
                // A null device gets code 10 and an empty address, with the message taken from the
                // service's own string resources.
                sessionListener.onSync("",10,bluetoothService.getString(R.string.connect_info_a));
            }else {
                String macAddress = device.getAddress();
                //如果存在,则抛出已注册通知
                if (bluetoothService.isDeviceActive(macAddress)) {
                    sessionListener.onPayload(macAddress, bluetoothService.connectStates.get(macAddress));
                    bluetoothService.callbacks.put(macAddress, sessionListener);
                } else {
                    // The listener is stored before connectGatt, so it is already registered for
                    // the address when the connection starts. The autoConnect passed here is the
                    // service field that onServiceConnected filled from config.bondRequired.
                    bluetoothService.callbacks.put(macAddress, sessionListener);
                    bluetoothService.connectGatt(device, bluetoothService.autoConnect, true);
                }
            }
        } else {
            // The message comes from appContext, so init must have run before this path is
            // reached.
            sessionListener.onSync(device == null ? "" : device.getAddress(),66,appContext.getString(R.string.command_info_0x42));
        }
    }

    /**
     * Connect mac.
     *
     * @param macAddress the mac address
     * @param sessionListener the session listener
     */
    public void connectMac(String macAddress, @NonNull SessionListener sessionListener) {
        // Checked before the service, so an invalid address reports 65 even when nothing is bound.
        if (TextUtils.isEmpty(macAddress) || !macAddress.matches(macPattern)) {
            sessionListener.onSync(macAddress,65,appContext.getString(R.string.command_info_0x41));
            return;
        }

        if (bluetoothService != null) {
            // The connection itself is left entirely to the service's connect, which gets the
            // address string and the listener.
            bluetoothService.connect(macAddress, sessionListener);
        } else {
            sessionListener.onSync(macAddress,66,appContext.getString(R.string.command_info_0x42));
        }
    }

    /**
     * Connect all.
     *
     * @param listener   the listener
     * @param macAddresses the mac addresses
     */
    public void connectAll(@NonNull SessionListener listener ,String... macAddresses) {
        // Each address is handled on its own: an invalid one reports 65 and the loop moves on, so
        // one bad entry does not stop the rest. An empty argument list does nothing.
        for (String macAddress : macAddresses) {
            if (TextUtils.isEmpty(macAddress) || !macAddress.matches(macPattern)) {
                listener.onSync(macAddress,65,appContext.getString(R.string.command_info_0x41));
                continue;
            }

            // The bound check is repeated for each address, so with no service every valid address
            // gets its own 66 report.
            if (bluetoothService != null) {
                bluetoothService.connect(macAddress, listener);
            } else {
                listener.onSync(macAddress,66,appContext.getString(R.string.command_info_0x42));
            }
        }
    }

    /**
     * Disconnect mac boolean.
     *
     * @param macAddress the mac address
     * @return the boolean
     */
    public boolean disconnect(String macAddress) {
        // Returns false, with no callback, for an invalid address or when no service is bound;
        // otherwise it passes through the service's own result.
        if (TextUtils.isEmpty(macAddress) || !macAddress.matches(macPattern)) {
            return false;
        } else {
            if (bluetoothService != null) {
                // Returns the service's disconnect result.
                return bluetoothService.disconnect(macAddress);
            } else {
                return false;
            }
        }
    }

    /**
     * Stop service boolean.
     *
     * @return the boolean
     */
    public boolean stopService() {
        // When bound, every device is disconnected through the service, but the service stays
        // bound and running. The return value is false in both branches.
        if (bluetoothService != null) {
            bluetoothService.disconnectAll();
            return false;
        } else {
            return false;
        }
    }

    /**
     * Gets sdk version.
     *
     * @return the string
     */
    public String getBleVersion() {
        // Reads the BLE_VERSION entry from the application's manifest meta-data. If the package is
        // not found the value stays empty, and Bundle.getString gives null when the key is absent.
        // appContext must have been set by init.
        String version = "";
        Context context = appContext;
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            version = applicationInfo.metaData.getString("BLE_VERSION");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 通过蓝牙Mac地址获取设备信息
     *
     * @param macAddress the mac address
     * @return the device
     */
    public DeviceInfo2 getDevice(String macAddress) {
        // Returns null when unbound or when the service has no map. Otherwise it is a plain lookup
        // with no address check and no isSyncing filter, so a registered device that is not
        // syncing is still returned.
        return bluetoothService == null ? null : bluetoothService.connections == null ? null : bluetoothService.connections.get(macAddress);
    }

    /**
     * 获取已经连接的蓝牙设备列表
     *
     * @return the list
     */
    public List<DeviceInfo2> getConnectedDevices() {
        // Unbound returns null, while bound with nothing syncing returns an empty list, so callers
        // must handle both.
        if (bluetoothService != null) {
            List<DeviceInfo2> devices = new ArrayList<>();
            if (bluetoothService.connections != null) {
                Set<String> macList = bluetoothService.connections.keySet();
                // Each key is looked up again and kept only if its entry is non-null and
                // isSyncing, the same test isDeviceConnected uses.
                for (String key : macList) {
                    DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(key);
                    if (deviceInfo2 != null && deviceInfo2.isSyncing()){
                        devices.add(deviceInfo2);
                    }
                }
            }
            return devices;
        } else {
            return null;
        }
    }

    /**
     * Is ble supported boolean.
     *
     * @return the boolean
     */
    public boolean isBleSupported(){
        //检查设备是否支持蓝牙，true为支持
        return appContext != null && appContext.getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
    /**
     * Add connection state listener.
     *
     * @param notifyListener the notify listener
     */
    @Override
    public void addConnectionStateListener(@NonNull NotifyListener notifyListener) {
        // Ignored when no service is bound, so a listener added before the bind completes is never
        // registered and has to be added again later.
        if (bluetoothService != null) {
            bluetoothService.addConnectionStateListener(notifyListener);
        }
    }

    /**
     * Remove connection state listener.
     *
     * @param notifyListener the notify listener
     */
    @Override
    public void removeConnectionStateListener(@NonNull NotifyListener notifyListener) {
        // Also does nothing when unbound; a listener registered with an earlier service cannot be
        // removed through this call then.
        if (bluetoothService != null) {
            bluetoothService.removeConnectionStateListener(notifyListener);
        }
    }
    /**
     * Is adapter enabled boolean.
     *
     * @return the boolean
     */
    public boolean isAdapterEnabled() {
        // false both when the device has no adapter and when Bluetooth is off.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // 判断蓝牙适配器是否开启
        return defaultAdapter != null && defaultAdapter.isEnabled();
    }

    /**
     * Check if the device is connected.
     * @param macAddress the mac address
     * @return boolean
     */
    public boolean isDeviceConnected(String macAddress) {
        // Here "connected" means the service has an entry for the address whose isSyncing is true;
        // a bad address or an unbound service gives false.
        boolean connectedResult = false;
        if (!TextUtils.isEmpty(macAddress) && macAddress.matches(macPattern)) {
            if (bluetoothService != null) {
                DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
                if (deviceInfo2 != null && deviceInfo2.isSyncing()){
                    connectedResult = true;
                }
            }
        }
        return connectedResult;
    }

    /**
     * Check if the device is already registered.
     */
    public boolean isDeviceRegistered(String macAddress) {
        // Unlike the other MAC queries, this skips format checking and asks the service's
        // isDeviceActive directly, the same test connectDevice uses to avoid connecting twice.
        if (bluetoothService != null) {
            return bluetoothService.isDeviceActive(macAddress);
        } else {
            return false;
        }
    }
    /**
     * Check if the device is currently being upgraded.
     * @param macAddress the mac address
     * @return boolean
     */
    public boolean isOtaActive(String macAddress){
        // true only when a syncing device has an OTA task that reports isUpgrading; a missing task
        // counts as not upgrading.
        boolean connectedResult = false;
        if (!TextUtils.isEmpty(macAddress) && macAddress.matches(macPattern)) {
            if (bluetoothService != null) {
                DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
                if (deviceInfo2 != null && deviceInfo2.isSyncing()){
                    BaseOtaTask task = deviceInfo2.getState();
                    if (task != null){
                        connectedResult = task.isUpgrading();
                    }
                }
            }
        }
        return connectedResult;
    }
    /**
     * Is service running boolean.检测sdk服务状态是否启动
     *
     * @return the boolean
     */
    public boolean isServiceRunning(){
        // Returns the service's scanning flag, so a bound service that is not scanning reports
        // false.
        if (bluetoothService != null){
            return bluetoothService.scanning;
        }else {
            return false;
        }
    }

    /**
     * 开始设备扫描
     * @param scanListener the scanListener
     */
    public boolean startScan(@NonNull DeviceScanListener scanListener) {
        // Passes true to the service's startScan along with the listener. It returns true whenever
        // a service is bound, without saying whether scanning actually started.
        if (bluetoothService != null) {
            bluetoothService.startScan(true, scanListener);
            return true;
        }else {
            return false;
        }
    }

    /**
     * 结束设备扫描
     * @param scanListener the scanListener
     */
    public boolean stopScan(@NonNull DeviceScanListener scanListener){
        // Stopping reuses startScan with false and the same listener, while the listener-free
        // stopScan below calls the service's stopScan with the argument 1 instead.
        if (bluetoothService != null) {
            bluetoothService.startScan(false, scanListener);
            return true;
        }else {
            return false;
        }
    }
    /**
     * Stops the scan.
     *
     * @return false when no service is bound
     */
    public boolean stopScan(){
        // true only means a bound service was asked to stop scanning.
        if (bluetoothService != null) {
            bluetoothService.stopScan(1);
            return true;
        }else {
            return false;
        }
    }
    /**
     * 通过MAC地址向设备发送命令0403
     *
     * @param macAddress the mac address
     * @param value      the value
     * @param callback   the callback
     */
    public void writeCommand0403(String macAddress, int value, @NonNull ProtocolCallback callback) {
        //检查mac地址是否合法
        if (validateConnection(macAddress, callback)) {
            //获取设备信息
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            // The steps below follow the same validation order and codes as writeCommand0204, with
            // one value byte added after the 0403 header.
            DataType type = null;
            //检查设备信息是否存在,是否已连接
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                //获取协议类型
                type = deviceInfo2.getType();
                //如果为数据传输设备
                if (type == DataType.DATA) {
                    //获取连接对象
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        byte[] gestureIdBytes = ByteUtils.hexToBytes("0403");
                        //协议内容
                        byte[] sendContent;
                        // Sized for the header plus one value byte; byte order does not matter
                        // because only single bytes are put.
                        ByteBuffer buffer = ByteBuffer.allocate(gestureIdBytes.length + 1).order(ByteOrder.LITTLE_ENDIAN);
                        buffer.put(gestureIdBytes);
                        // Only the low 8 bits of value are sent, so 260 becomes 4 and -1 becomes
                        // 0xFF.
                        byte time = (byte) (value & 0x0ff);
                        buffer.put(time);
                        sendContent = buffer.array();
                        if (sendContent != null && sendContent.length > 0) {
                            //加入写队列中
                            bluetoothService.enqueueTask(macAddress, new WriteRequest(macAddress, deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid, ((DataReceiver) device).notifyCharUuid, sendContent, 1, 0, true, callback));
                        } else {
                            callback.onError(macAddress, 108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress, 107,"Command Server Exception.");
                    }
                } else {
                    callback.onError(macAddress, 106,"The current system does not support OTA.");
                }
            } else {
                callback.onError(macAddress, 105,"The device is not connected or disconnected.");
            }
        }
    }

    /**
     * 通过Mac地址设置日程
     *
     * @param macAddress  the mac address
     * @param summary     the summary
     * @param callback the callback
     */
    public void writeSchedule(String macAddress, @NonNull Summary summary,@NonNull ProtocolCallback callback) {
        // Builds one frame from the summary (two header bytes, heart rate, record count, then
        // three bytes per record) and sends it as one packet or splits it into two. An empty
        // result ends in code 108.
        if (validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        // commandHeaders supplies the hex headers: entry 0 starts the frame and
                        // entry 1 starts the second packet, so it needs two entries whenever the
                        // frame is longer than 20 bytes.
                        String[] commands = ((DataReceiver) device).commandHeaders;
                        byte[] command0 = null;
                        byte[] command1 = null;
                        byte[] command0405 = null;
                        int cs0400 = 0;
                        //协议内容
                        byte[][] sendContent = null;
                        // A null summary or an empty record list leaves sendContent null, which
                        // ends in code 108 below.
                        if (summary != null) {
                            //获取日程列表
                            List<Record> records = summary.getRecords();
                            if (records != null && records.size() > 0) {
                                int calorie = summary.getCalories();
                                // A non-zero calorie count derives each record's code from quality
                                // or the record value; zero instead parses the code from each
                                // record's label. The frame layout and splitting are the same in
                                // both branches.
                                if (calorie != 0) {
                                    command0405 = ByteUtils.hexToBytes(commands[0]);
                                    int recordCount = records.size();
                                    // Frame length is four fixed bytes plus three per record, so 6
                                    // records give 6*3+4 = 22 bytes, which needs two packets.
                                    cs0400 = recordCount * 3 + 4;
                                    byte[] command0400 = new byte[cs0400];
                                    //建立命令数组
                                    command0400[0] = command0405[0];
                                    command0400[1] = command0405[1];
                                    // Heart rate and record count are cast to byte, keeping only
                                    // their low 8 bits, so a count of 300 would be sent as 44.
                                    command0400[2] = (byte) summary.getHeartRate();
                                    command0400[3] = (byte) records.size();
                                    int quanlity = summary.getQuality();
                                    for (int i = 0; i < records.size(); i++) {
                                        Record record = records.get(i);
                                        int cmd = 0;
                                        // Quality 1 forces every record's code to 0x20 whatever
                                        // its value; any other quality maps the value through the
                                        // switch.
                                        if (quanlity == 1) {
                                            cmd = 0x20;
                                        } else {
                                            // Values 1 to 4 map to 0x05 to 0x08 and values 5 to 12
                                            // map to 0x11 to 0x18; anything else leaves the code
                                            // at 0. For example, value 6 gives 0x12.
                                            switch (record.getValue()) {
                                                case 1:
                                                    cmd = 0x05;
                                                    break;
                                                case 2:
                                                    cmd = 0x06;
                                                    break;
                                                case 3:
                                                    cmd = 0x07;
                                                    break;
                                                case 4:
                                                    cmd = 0x08;
                                                    break;
                                                case 5:
                                                    cmd = 0x11;
                                                    break;
                                                case 6:
                                                    cmd = 0x12;
                                                    break;
                                                case 7:
                                                    cmd = 0x13;
                                                    break;
                                                case 8:
                                                    cmd = 0x14;
                                                    break;
                                                case 9:
                                                    cmd = 0x15;
                                                    break;
                                                case 10:
                                                    cmd = 0x16;
                                                    break;
                                                case 11:
                                                    cmd = 0x17;
                                                    break;
                                                case 12:
                                                    cmd = 0x18;
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                        // Record i takes bytes i*3+4 to i*3+6 as code, value and
                                        // timestamp, each cut to its low byte; record 2 lands at
                                        // bytes 10, 11 and 12, and a timestamp of 300 is stored as
                                        // 44.
                                        int t = i * 3 + 4;
                                        command0400[t + 0] = (byte) cmd;
                                        command0400[t + 1] = (byte) record.getValue();
                                        command0400[t + 2] = (byte) record.getTimestamp();
                                    }
                                    //命令长度是否超过20
                                    if (cs0400 > 20) {
                                        // The first packet is always 20 bytes: frame bytes 0 to
                                        // 15, the two separator characters at 16 and 17, and zeros
                                        // at 18 and 19. With 6 records (22 bytes) the second
                                        // packet is max(20, 8) = 20 bytes; with 11 records (37
                                        // bytes) it is 23.
                                        sendContent = new byte[][]{new byte[20], new byte[Math.max(20, cs0400 - 14)]};
                                        for (int i = 0; i < 16; i++) {
                                            sendContent[0][i] = command0400[i];
                                        }
                                        //数据包分隔符
                                        sendContent[0][16] = (byte) "*+".charAt(0);
                                        sendContent[0][17] = (byte) "*+".charAt(1);
                                        // Frame byte i goes to index i-14 of the second packet, so
                                        // byte 16 lands at index 2 and indexes 0..1 stay free for
                                        // the second header. The second packet is 20 bytes, or
                                        // cs0400-14 bytes when the frame needs more, so the
                                        // highest index written, cs0400-15, always fits.
                                        for (int i = 16; i < cs0400; i++) {
                                            sendContent[1][i - 14] = command0400[i];
                                        }
                                        //第二条命令
                                        command1 = ByteUtils.hexToBytes(commands[1]);
                                        // Only the first two bytes of the decoded commands[1] are
                                        // used, so that header must decode to at least two bytes.
                                        sendContent[1][0] = command1[0];
                                        sendContent[1][1] = command1[1];
                                    } else {
                                        // Frames of 20 bytes or fewer, which is up to 5 records
                                        // (5*3+4 = 19), go out as one packet of exactly the frame
                                        // length with no separator.
                                        sendContent = new byte[1][cs0400];
                                        for (int i = 0; i < cs0400; i++) {
                                            sendContent[0][i] = command0400[i];
                                        }
                                    }
                                } else {
                                    // Label branch: the same header, heart-rate and count bytes,
                                    // but each record's code comes from its label instead of its
                                    // value.
                                    command0 = ByteUtils.hexToBytes(commands[0]);
                                    int recordCount = records.size();
                                    cs0400 = recordCount * 3 + 4;
                                    byte[] command0400 = new byte[cs0400];
                                    //建立命令数组
                                    command0400[0] = command0[0];
                                    command0400[1] = command0[1];
                                    command0400[2] = (byte) summary.getHeartRate();
                                    command0400[3] = (byte) records.size();
                                    for (int i = 0; i < records.size(); i++) {
                                        Record record = records.get(i);
                                        String label = record.getLabel();
                                        int cmd = 0;
                                        // An empty label keeps code 0. A label that is not a
                                        // number is caught and also keeps 0, and a number outside
                                        // 0 to 32 is reset to 0, so "12" gives 12 while "40" or
                                        // "x" give 0.
                                        if (!TextUtils.isEmpty(label)) {
                                            try {
                                                cmd = Integer.parseInt(label);
                                                if (cmd < 0 || cmd > 32) {
                                                    cmd = 0;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        int t = i * 3 + 4;
                                        command0400[t + 0] = (byte) cmd;
                                        command0400[t + 1] = (byte) record.getValue();
                                        command0400[t + 2] = (byte) record.getTimestamp();
                                    }
                                    //命令长度是否超过20
                                    if (cs0400 > 20) {
                                        // Splitting is identical to the calorie branch: a 20-byte
                                        // first packet with the separator at 16 and 17, then frame
                                        // bytes from 16 onward at index 2 of the second packet.
                                        sendContent = new byte[][]{new byte[20], new byte[Math.max(20, cs0400 - 14)]};
                                        for (int i = 0; i < 16; i++) {
                                            sendContent[0][i] = command0400[i];
                                        }
                                        //数据包分隔符
                                        sendContent[0][16] = (byte) "*+".charAt(0);
                                        sendContent[0][17] = (byte) "*+".charAt(1);
                                        for (int i = 16; i < cs0400; i++) {
                                            sendContent[1][i - 14] = command0400[i];
                                        }
                                        //第二条命令
                                        command1 = ByteUtils.hexToBytes(commands[1]);
                                        sendContent[1][0] = command1[0];
                                        sendContent[1][1] = command1[1];
                                    } else {
                                        sendContent = new byte[1][cs0400];
                                        for (int i = 0; i < cs0400; i++) {
                                            sendContent[0][i] = command0400[i];
                                        }
                                    }
                                }
                            }
                        }
                        // Each packet is queued in order with the packet count and its own index,
                        // so a split frame gives two requests, (2, 0) and (2, 1), sharing the same
                        // callback.
                        if (sendContent != null && sendContent.length > 0) {
                            for (int i = 0; i < sendContent.length; i++) {
                                bluetoothService.enqueueTask(macAddress, new WriteRequest(macAddress, deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid, ((DataReceiver) device).notifyCharUuid, sendContent[i], sendContent.length, i, true, callback));
                            }
                        } else {
                            callback.onError(macAddress, 108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress, 107,"Command Server Exception.");
                    }
                }else {
                    callback.onError(macAddress, 106,"The current system does not support OTA.");
                }
            }else {
                callback.onError(macAddress, 105,"The device is not connected or disconnected.");
            }
        }
    }

    /**
     * 通过Mac地址向设备发送命令0108
     *
     * @param macAddress the mac address
     * @param value      the value
     * @param callback     the callback
     */
    public void writeCommand0108(String macAddress, int value, @NonNull ProtocolCallback callback) {
        // Same DATA-command checks, then the 0108 header followed by one value byte.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        byte[] gestureIdBytes = ByteUtils.hexToBytes("0108");
                        //协议内容
                        byte[] sendContent;
                        ByteBuffer buffer = ByteBuffer.allocate(gestureIdBytes.length + 1).order(ByteOrder.LITTLE_ENDIAN);
                        buffer.put(gestureIdBytes);
                        // Only the low byte of value is sent, so 511 goes out as 0xFF and 256 as
                        // 0x00.
                        byte time = (byte) (value & 0x0ff);
                        buffer.put(time);
                        sendContent = buffer.array();
                        if (sendContent != null && sendContent.length > 0) {
                            bluetoothService.enqueueTask(macAddress, new WriteRequest(macAddress, deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid, ((DataReceiver) device).notifyCharUuid, sendContent, 1, 0, true, callback));
                        } else {
                            callback.onError(macAddress, 108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress, 107,"Command Server Exception.");
                    }
                }else {
                    callback.onError(macAddress, 106,"The current system does not support OTA.");
                }
            }else {
                callback.onError(macAddress, 105,"The device is not connected or disconnected.");
            }
        }
    }

    /**
     * 通过Mac地址同步时间
     *
     * @param macAddress the mac address
     * @param callback   the callback
     */
    public void syncTime(String macAddress, @NonNull ProtocolCallback callback) {
        // Builds the 0102 header followed by one byte per time field taken from the current local
        // calendar, after the usual DATA-command checks.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        // dateStr starts empty, so the current time always fills it.
                        String dateStr = "";
                        if (TextUtils.isEmpty(dateStr)) {
                            Calendar calendar = Calendar.getInstance();
                            // Year is sent as an offset from 2021, month is made 1-based from
                            // Calendar's 0-based field, hour uses the 24-hour field, and the
                            // weekday comes from CalendarUtils.dayOfWeek.
                            int year = calendar.get(Calendar.YEAR) - 2021;
                            int month = calendar.get(Calendar.MONTH) + 1;
                            int date = calendar.get(Calendar.DATE);
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            int minute = calendar.get(Calendar.MINUTE);
                            int second = calendar.get(Calendar.SECOND);
                            int weeks = CalendarUtils.dayOfWeek(calendar);
                            // Each field is formatted as two decimal digits, and the pairs are
                            // parsed back as decimal below, so each field becomes one byte holding
                            // its plain value. For example, fields 3, 12, 9, 14, 30, 0 give
                            // "031209143000" plus the weekday pair, then the bytes 3, 12, 9, 14,
                            // 30, 0 and the weekday.
                            dateStr = String.format("%02d%02d%02d%02d%02d%02d%02d", year, month, date, hour, minute, second, weeks);
                        }
                        byte[] timeCommand = ByteUtils.hexToBytes("0102");
                        byte[] timeContent = null;
                        if (dateStr != null) {
                            int len = dateStr.length();
                            try {
                                // Seven two-digit fields give 14 characters and so 7 bytes. An odd
                                // length makes the last substring call throw, which, like any
                                // parse failure, is caught and sets timeContent to null.
                                timeContent = new byte[len / 2];
                                for (int i = 0; i < len; i += 2) {
                                    timeContent[i / 2] = (byte) Integer.parseInt(dateStr.substring(i, i + 2));
                                }
                            } catch (Exception e) {
                                timeContent = null;
                            }
                        }
                        byte[] sendContent;
                        // The frame is the 0102 header followed by the time bytes: 9 bytes when
                        // the header decodes to two.
                        ByteBuffer buffer = ByteBuffer.allocate(timeCommand.length + timeContent.length).order(ByteOrder.LITTLE_ENDIAN);
                        buffer.put(timeCommand).put(timeContent);
                        sendContent = buffer.array();
                        if (sendContent != null && sendContent.length > 0) {
                            bluetoothService.enqueueTask(macAddress, new WriteRequest(macAddress, deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid, ((DataReceiver) device).notifyCharUuid, sendContent, 1, 0, true, callback));
                        } else {
                            callback.onError(macAddress, 108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress, 107,"Command Server Exception.");
                    }
                } else {
                    callback.onError(macAddress, 106,"The current system does not support OTA.");
                }
            } else {
                callback.onError(macAddress, 105,"The device is not connected or disconnected.");
            }
        }
    }

    /**
     * 通过Mac地址向设备发送命令F708，值为0x88
     *
     * @param macAddress the mac address
     * @param callback   the callback
     */
    public void writeCommandF708Alarm(String macAddress, @NonNull ProtocolCallback callback) {
        // Same checks as writeCommandF70899, with the fixed value 136 after the F708 header.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        byte[] gestureIdBytes = ByteUtils.hexToBytes("F708");
                        //协议内容
                        byte[] sendContent;
                        ByteBuffer buffer = ByteBuffer.allocate(gestureIdBytes.length + 1).order(ByteOrder.LITTLE_ENDIAN);
                        buffer.put(gestureIdBytes);
                        // 136 is 0x88; the byte cast keeps the bit pattern 0x88, which Java reads
                        // as -120, and that same byte is what gets written.
                        int alarmValue = 136;
                        buffer.put((byte) alarmValue);
                        sendContent = buffer.array();
                        if (sendContent != null && sendContent.length > 0) {
                            bluetoothService.enqueueTask(macAddress, new WriteRequest(macAddress, deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid, ((DataReceiver) device).notifyCharUuid, sendContent, 1, 0, true, callback));
                        } else {
                            callback.onError(macAddress, 108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress, 107,"Command Server Exception.");
                    }
                } else {
                    callback.onError(macAddress, 106,"The current system does not support OTA.");
                }
            } else {
                callback.onError(macAddress, 105,"The device is not connected or disconnected.");
            }
        }
    }

    /**
     * 命令0109
     *
     * @param macAddress the mac address
     * @param average    the average
     * @param initial    the initial
     * @param step       the step
     * @param callback   the callback
     */
    public void writeCommand0109(String macAddress, int average, int initial, int step, @NonNull ProtocolCallback callback) {
        // Same DATA-command checks, then a frame with a two-byte average and one byte each for
        // initial and step.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        byte[] gestureIdBytes = ByteUtils.hexToBytes("0109");
                        //协议内容
                        byte[] sendContent;
                        // average is cut to a short first, so only its low 16 bits reach the
                        // frame.
                        short avgTime = (short) average;
                        byte gesture[] = new byte[2];
                        // big-endian: high byte first
                        for (int i = 0; i < 2; i++) {
                            int offset = i * 8;
                            // i = 0 writes the low byte to gesture[1] and i = 1 writes the high
                            // byte to gesture[0], so an average of 300 (0x012C) becomes 0x01,
                            // 0x2C.
                            gesture[2 - i - 1] = (byte) ((avgTime >> offset) & 0xff);
                        }
                        // Frame order is header, the two average bytes, then the low bytes of
                        // initial and step; for example, initial 5 and step 258 give 0x05 and
                        // 0x02.
                        ByteBuffer buffer = ByteBuffer.allocate(gestureIdBytes.length + 4).order(ByteOrder.LITTLE_ENDIAN);
                        buffer.put(gestureIdBytes);
                        buffer.put(gesture);
                        byte initialTime = (byte) (initial & 0x0ff);
                        buffer.put(initialTime);
                        byte stepTime = (byte) (step & 0x0ff);
                        buffer.put(stepTime);
                        sendContent = buffer.array();
                        if (sendContent != null && sendContent.length > 0) {
                            bluetoothService.enqueueTask(macAddress, new WriteRequest(macAddress, deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid, ((DataReceiver) device).notifyCharUuid, sendContent, 1, 0, true, callback));
                        } else {
                            callback.onError(macAddress, 108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress, 107,"Command Server Exception.");
                    }
                } else {
                    callback.onError(macAddress, 106,"The current system does not support OTA.");
                }
            } else {
                callback.onError(macAddress, 105,"The device is not connected or disconnected.");
            }
        }
    }

    /**
     * 通过Mac地址向设备发送命令F708，附带一个值
     *
     * @param macAddress the mac address
     * @param intervalMin the interval min
     * @param callback    the callback
     */
    public void writeCommandF708Value(String macAddress, int intervalMin, @NonNull ProtocolCallback callback) {
        // Same checks as the other F708 writers, with the caller's value as the single byte after
        // the header.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        byte[] gestureIdBytes = ByteUtils.hexToBytes("F708");
                        //协议内容
                        byte[] sendContent;
                        ByteBuffer buffer = ByteBuffer.allocate(gestureIdBytes.length + 1).order(ByteOrder.LITTLE_ENDIAN);
                        buffer.put(gestureIdBytes);
                        // intervalMin is sent as its low byte, so 90 is 0x5A and 300 becomes 44.
                        byte time = (byte) (intervalMin & 0x0ff);
                        buffer.put(time);
                        sendContent = buffer.array();
                        if (sendContent != null && sendContent.length > 0) {
                            bluetoothService.enqueueTask(macAddress, new WriteRequest(macAddress, deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid, ((DataReceiver) device).notifyCharUuid, sendContent, 1, 0, true, callback));
                        } else {
                            callback.onError(macAddress, 108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress, 107,"Command Server Exception.");
                    }
                } else {
                    callback.onError(macAddress, 106,"The current system does not support OTA.");
                }
            } else {
                callback.onError(macAddress, 105,"The device is not connected or disconnected.");
            }
        }
    }

    /**
     * 写入开关值0x01（不带命令头）
     *
     * @param macAddress the mac address
     * @param callback   the callback
     */
    public void writeSwitch(String macAddress, @NonNull ProtocolCallback callback) {
        // Uses the same validation order and codes as the DATA commands, but writes a bare
        // one-byte frame.
        if (this.validateConnection(macAddress, callback)) {
            DeviceInfo2 deviceInfo2 = bluetoothService.connections.get(macAddress);
            DataType type = null;
            if (deviceInfo2 != null && deviceInfo2.isSyncing()) {
                type = deviceInfo2.getType();
                if (type == DataType.DATA) {
                    BaseDevice device = deviceInfo2.getConnection();
                    if (device != null) {
                        byte[] sendContent;
                        ByteBuffer buffer = ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN);
                        buffer.put((byte) 0x01);
                        sendContent = buffer.array();
                        if (sendContent != null && sendContent.length > 0) {
                            // Unlike the command methods, this write goes to writeCharUuid and
                            // passes false for the flag that the others set to true.
                            bluetoothService.enqueueTask(macAddress, new WriteRequest(macAddress, deviceInfo2.getGatt(), ((DataReceiver) device).serviceUuid, ((DataReceiver) device).writeCharUuid, sendContent, 1, 0, false, callback));
                        } else {
                            callback.onError(macAddress, 108,"Function commands are not supported.");
                        }
                    } else {
                        callback.onError(macAddress, 107,"Command Server Exception.");
                    }
                } else {
                    callback.onError(macAddress, 106,"The current system does not support OTA.");
                }
            } else {
                callback.onError(macAddress, 105,"The device is not connected or disconnected.");
            }
        }
    }


    /**
     * The type Ble config.
     */
    public static class BleConfig {
        /**
         * 是否输出Log信息
         */
        public boolean autoConnect = true;
        /**
         * 自动重连设备
         */
        public boolean autoReconnect = true;
        /**
         * 设置蓝牙扫描超时时间
         */
        public int scanTimeout = 15000;
        /**
         * 设置设备连接超时时间
         */
        public int connectTimeout = 2000;
        /**
         * 设置设备操作超时时间
         */
        public int operationTimeout = 20000;
        /**
         * 设置MTU值
         */
        public int mtu = 102;
        /**
         * 设置蓝牙连接优先级
         */
        public ConnectionPriority connectionPriority = ConnectionPriority.NONE;
        /**
         * 是否需要绑定
         */
        public boolean bondRequired = false;

        /**
         * 初始化服务
         *
         * @param applicationContext the application context
         * @return the blue tooth le manager
         */
        public BlueToothLeManager initialize(@NonNull Context applicationContext){
            // Installs this object as the static config, then calls init, which binds using it.
            BlueToothLeManager.config = this;
            // Returns the singleton. Unless a service was already running, the bind it starts
            // finishes later, so the service fields are not set yet when this returns.
            return init(applicationContext);
        }

        /**
         * Instantiates a new Ble config.
         */
        public BleConfig() {}


        /**
         * Sets auto reconnect.
         *
         * @param autoReconnect the auto reconnect
         * @return the config
         */
        public BleConfig setAutoReconnect(boolean autoReconnect) {
            // Each setter returns this for chaining. Values are only read when startService or
            // onServiceConnected copies them, so a change made after binding reaches the service
            // only when startService runs again.
            this.autoReconnect = autoReconnect;
            return this;
        }

        /**
         * Sets bond required.
         *
         * @param bondRequired the bond required
         * @return the bond required
         */
        public BleConfig setBondRequired(boolean bondRequired) {
            // bondRequired ends up in the service's autoConnect field, which connectDevice passes
            // to connectGatt; the default is false.
            this.bondRequired = bondRequired;
            return this;
        }

        /**
         * Sets scan timeout.
         *
         * @param scanTimeout the scan timeout
         * @return the scan timeout
         */
        public BleConfig setScanTimeout(int scanTimeout) {
            // Copied into the service's scanTimeout; the default is 15000.
            this.scanTimeout = scanTimeout;
            return this;
        }

        /**
         * Sets connection priority.
         *
         * @param connectionPriority the connection priority
         * @return the connection priority
         */
        public BleConfig setConnectionPriority(ConnectionPriority connectionPriority) {
            // Copied as-is into the service's connectionPriority; the default is
            // ConnectionPriority.NONE.
            this.connectionPriority = connectionPriority;
            return this;
        }

        /**
         * Sets auto connect.
         *
         * @param autoConnect the auto connect
         * @return the auto connect
         */
        public BleConfig setAutoConnect(boolean autoConnect) {
            // This flag only sets Logger.enabled in startService; it is not copied onto the
            // service, and it defaults to true.
            this.autoConnect = autoConnect;
            return this;
        }

        /**
         * Sets operation timeout.
         *
         * @param operationTimeout the operation timeout
         * @return the operation timeout
         */
        public BleConfig setOperationTimeout(int operationTimeout) {
            // Becomes the service's threadTimeout; the default is 20000.
            this.operationTimeout = operationTimeout;
            return this;
        }

        /**
         * Sets mtu.
         *
         * @param mtu the mtu
         * @return the mtu
         */
        public BleConfig setMtu(int mtu) {
            // Copied into the service's mtu field; the default is 102.
            this.mtu = mtu;
            return this;
        }

        /**
         * Sets connect timeout.
         *
         * @param connectTimeout the connect timeout
         * @return the connect timeout
         */
        public BleConfig setConnectTimeout(int connectTimeout) {
            // Becomes the service's connectTimeout; the default is 2000.
            this.connectTimeout = connectTimeout;
            return this;
        }

    }
}
