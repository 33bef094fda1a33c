/*
 * Keeps saved toothbrush devices connected and their data in sync with the shared model. The
 * constructor registers this object as a connection listener, starts a heartbeat that asks each
 * connected saved device for brushing records every 15 seconds, and schedules an app version check
 * after 5 seconds, all on a main-thread handler. When a device reports new info, queryDeviceStatus
 * writes five read commands. Their callbacks store status, mode, pNum/pattern settings and usage
 * totals in the model, and compare the device clock with the phone clock. Parsed brushing records
 * are saved as not yet uploaded, and then command 0106 is written to the same device; onCleared
 * must run to unregister the listener and stop the heartbeat.
 */
package app.ble.device;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galletor.blelib.BlueToothLeManager;
import com.galletor.brush.page.MainModel;
import com.galletor.library.base.base_api.res_data.AppVersionEntity;
import com.galletor.library.base.base_api.res_data.FirmwareEntity;
import com.galletor.library.db.entity.DeviceDataEntity;
import com.galletor.library.db.entity.RunningDataEntity;
import com.galletor.module.home.R;

import app.viewmodel.BaseViewModel;
import app.network.call.ResponseCallback;
import app.bluetooth.listener.NotifyListener;
import app.bluetooth.listener.ProtocolCallback;
import app.util.CacheSizeUtils;
import app.util.GuidGenerator;

import androidx.annotation.NonNull;

import device.DeviceInfo2;

import io.reactivex.rxjava3.disposables.Disposable;

import actions.DeviceActionsContract;
import actions.DeviceActionsDispatcher;
import actions.DeviceActionsHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 牙刷连接相关逻辑处理类
 */
public class DeviceConnectViewModel extends BaseViewModel<MainModel> implements NotifyListener, DeviceActionsContract {

    /**
     * 应用升级保存的Key
     */
    public static final String UPGRADE_STATE_KEY = "upgrade_state";
    /**
     * 连接到固件数据保存的Key
      */
    public static final String CONNECT_FIRMWARE_KEY = "connect_firmware_data";
    /**
     * 满足有效刷牙的最小时长
     */
    public static final int MIN_VALID_TIME = 15;

    /**
     * Main-looper handler that runs the heartbeat, the delayed version check and the delayed
     * dispatch after a notify, so all of them execute on the UI thread.
     */
    public Handler handler;
    /**
     * Shared manager instance; this view model adds itself as a connection state listener here in
     * the constructor and removes itself in onCleared.
     */
    public BlueToothLeManager bleManager;
    /**
     * Installed app version code, read once at construction and sent to the server by
     * checkAppVersion.
     */
    public int appCode;
    /**
     * Set true when syncTime gets a data reply; onNotify consumes it once by clearing it before
     * scheduling dispatchConnected, so later notifies are ignored until another sync succeeds.
     */
    public boolean upgradePending;

    /**
     * Held in a field so that onCleared can remove exactly this callback instance from the
     * handler.
     */
    public Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            pollDeviceData();

            // Reschedules itself after each poll, giving a fixed 15 second cycle that continues
            // until onCleared removes it.
            handler.postDelayed(this, 15 * 1000);
        }
    };

    public DeviceConnectViewModel(@NonNull Application application) {
        super(application);

        upgradePending = false;
        handler = new Handler(Looper.getMainLooper());

        bleManager = BlueToothLeManager.getInstance();
        bleManager.addConnectionStateListener(this);

        appCode = CacheSizeUtils.getVersionCode(application);

        // The first poll runs on the next main-loop turn, while the version check waits 5 seconds.
        handler.post(heartbeatRunnable);
        handler.postDelayed(this::checkAppVersion, 5 * 1000);
    }

    @Override
    public int getStatus(String bleMac) {
        return DeviceActionsHelper.getStatus(this, bleMac);
    }

    @Override
    public void onMessage(String cmd) {
        runModelCommand(cmd);
    }

    @Override
    public void connectMacs(String[] bleMacs) {
        DeviceActionsDispatcher.connectMacs(this, bleMacs);
    }

    /**
     * 连接还没连接过的蓝牙
     */
    public void connectSavedDevices() {
        // Returns without doing anything when there is no manager or the adapter is off, so no
        // connection attempt is made.
        if(bleManager == null || !bleManager.isAdapterEnabled()) {
            return;
        }

        List<DeviceDataEntity> deviceList = model.getDeviceList();
        if(deviceList == null || deviceList.size() == 0) {
            return;
        }

        // Collects only addresses the manager reports as not connected; for example, three saved
        // devices with one already connected yield two addresses.
        ArrayList<String> connectMacs = new ArrayList<>();

        for(int i = 0; i < deviceList.size(); i++) {
            String bleMac = deviceList.get(i).bleMac;
            if(!bleManager.isDeviceConnected(bleMac)) {
                connectMacs.add(bleMac);
            }
        }

        // The dispatcher is called only when at least one address is pending, so an all-connected
        // list triggers nothing.
        if(connectMacs.size() > 0) {
            String[] connectBleMacs = connectMacs.toArray(new String[0]);
            connectMacs(connectBleMacs);
        }
    }

    /**
     * Acts only on a device the manager reports as connected: it writes command 0106 and ignores
     * every callback. It is called after brushing records are saved and when a poll reply fails to
     * parse.
     */
    public final void connectDevice(String bleMac) {
        if(bleManager != null && bleManager.isDeviceConnected(bleMac)) {
            bleManager.writeCommand0106(bleMac, new ProtocolCallback() {
                @Override public void onError(String address, int fun, String data) {}
                @Override public void onDisconnect(String address) {}
                @Override public void onDeviceConnect(String addr) {}
                @Override public void onDataReceived(String address, String data) {}
            });
        }
    }

    /**
     * Skips the request when model.isLoggedInAccount() is true; only a success reply has an
     * effect, while failure, business error and error response are ignored.
     */
    public void checkAppVersion() {
        if(model.isLoggedInAccount()) {
            return;
        }

        model.checkAppVersion(appCode, new ResponseCallback<AppVersionEntity>() {
            @Override
            public void onSuccess(String tag, AppVersionEntity data) {
                // On success the account is cleared before the version entity is posted under
                // UPGRADE_STATE_KEY.
                model.clearAccount();
                model.postEvent(UPGRADE_STATE_KEY, data);
            }

            @Override public void onSubscribe(Disposable d) {}
            @Override public void onFailure(String s, @NonNull Throwable e) {}
            @Override public void onBusinessError(String s, int e) {}
            @Override public void onErrorResponse(String s, int e, AppVersionEntity m) {}
            @Override public void onComplete() {}
        });
    }

    /**
     * Returns early, without calling dismissProgress, when the address is not a saved device;
     * otherwise sends the user name with the device's stored firmware revision and type.
     */
    public void fetchFirmwareInfo(String bleMac) {
        DeviceDataEntity device = model.getDeviceByMac(bleMac);
        if(device == null) {
            return;
        }

        String appName = model.getUserName();
        model.checkFirmwareUpdate(appName, device.firmwareRevision, bleMac, device.deviceType, new ResponseCallback<List<FirmwareEntity>>() {
            @Override
            public void onSuccess(String tag, List<FirmwareEntity> data) {
                // Only the first returned entry is tagged with the address and posted; an empty
                // list posts nothing but still dismisses progress.
                if(data.size() > 0) {
                    FirmwareEntity firmwareEntity = data.get(0);
                    firmwareEntity.mac = bleMac;

                    // 通知有固件升级
                    model.postEvent(CONNECT_FIRMWARE_KEY, firmwareEntity);
                }

                // The progress dialog is dismissed on success, failure, error response and business
                // error, but not on completion.
                dismissProgress();
            }

            @Override public void onSubscribe(Disposable d) {}
            @Override public void onFailure(String s, @NonNull Throwable e) {
                dismissProgress();
            }

            @Override public void onBusinessError(String s, int e) {
                dismissProgress();
            }

            @Override
            public void onErrorResponse(String s, int e, List<FirmwareEntity> m) {
                dismissProgress();
            }

            @Override public void onComplete() {
            }
        });
    }

    /**
     * Called by the heartbeat; it checks every saved device and skips those with an empty address
     * or no connection.
     */
    public final void pollDeviceData() {
        List<DeviceDataEntity> deviceList = model.getDeviceList();
        if(deviceList == null || deviceList.size() == 0) {
            return;
        }

        for(DeviceDataEntity entity : deviceList) {
            String bleMac = entity.bleMac;

            if(bleManager != null && !TextUtils.isEmpty(bleMac) && bleManager.isDeviceConnected(bleMac)) {
                // Each reply to command 0206 goes to parseRunningData; a reply that is not valid
                // JSON is logged and the replying address gets connectDevice instead.
                bleManager.writeCommand0206(bleMac, new ProtocolCallback() {
                    @Override
                    public void onDataReceived(String address, String data) {
                        try {
                            parseRunningData(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            connectDevice(address);
                        }
                    }

                    @Override public void onError(String address, int fun, String data) {}
                    @Override public void onDisconnect(String address) {}
                    @Override public void onDeviceConnect(String address) {}
                });
            }
        }
    }

    @Override
    public BlueToothLeManager getBleManager() {
        return bleManager;
    }

    @Override
    public void onDisconnect(String bleMac) {
        // A disconnect callback is answered by telling the manager to disconnect that address too.
        bleManager.disconnect(bleMac);
    }

    @Override
    public void onNotify(String bleMac, String version, int etime) {
        // Acts only when etime is non-zero and a time sync has succeeded since the last dispatch;
        // for example, etime 0 is ignored even right after a sync.
        if(etime == 0 || !upgradePending) {
            return;
        }

        upgradePending = false;

        // Dispatch is deferred 500 ms on the main handler instead of running inside the listener
        // callback.
        handler.postDelayed(() -> {
            dispatchConnected(bleMac);
        }, 500);
    }

    @Override
    public void onSyncFinished() {
    }

    @Override
    public void onDeviceUpdated(String bleMac, DeviceInfo2 device2) {
        // Stores the reported device info in the model, then starts the reads of queryDeviceStatus
        // for the same address.
        model.saveConnectedDevice(bleMac, device2);

        queryDeviceStatus(bleMac);
    }

    @Override
    public void onPeripheralUpdate(String bleMac, int offset) {
    }

    @Override
    public boolean shouldRetry(String bleMacs) {
        return DeviceActionsHelper.shouldRetry(this, bleMacs);
    }

    @Override
    public void dispatchConnected(String bleMacs) {
        DeviceActionsDispatcher.dispatchConnected(this, bleMacs);
    }

    @Override
    public boolean isConnecting() {
        return DeviceActionsHelper.isConnecting(this);
    }

    @Override
    public boolean isBonded(String bleMacs) {
        return DeviceActionsHelper.isBonded(this, bleMacs);
    }

    @Override
    public void requestPermission(Activity targetActivity, int requestPermReqCode) {
        DeviceActionsHelper.requestPermission(this, targetActivity, requestPermReqCode);
    }

    /**
     * 设备信息更新后读取设备的各项数据
     */
    public void queryDeviceStatus(String bleMac) {
        // The five commands are written one after another without waiting for replies; each result
        // is handled independently in its own callback.
        readDeviceValue(bleMac);
        //读取模式设置
        readRunningConfig(bleMac);
        //读取累计数据
        readUsageStats(bleMac);

        //读取常见设置项
        readDeviceSetting(bleMac);

        //检查蓝牙时间
        checkTimeSkew(bleMac);
    }

    /**
     * 解析设备返回的刷牙数据并保存
     */
    public final void parseRunningData(String response) throws JSONException {
        // Expects an object with an address and a data array; an absent or empty array returns
        // before anything is saved, notified or written.
        JSONObject object = new JSONObject(response);

        int protocol = object.optInt("protocol");
        String bleMac = object.optString("address");

        // Every record in the batch is stamped with the device type the model holds for this
        // address.
        String deviceType = model.getDeviceValue(bleMac);

        JSONArray array = object.optJSONArray("data");
        if(array == null || array.length() == 0) {
            return;
        }

        ArrayList<RunningDataEntity> runningDataList = new ArrayList<>();

        for(int i = 0; i < array.length(); i++) {
            RunningDataEntity runningData = new RunningDataEntity();
            // Missing fields become 0 or an empty string through the opt getters, so such records
            // are still saved; getJSONObject throws if an element is not an object, which aborts
            // the whole batch.
            JSONObject obj = array.getJSONObject(i);
            String date = obj.optString("Date");
            long timeStamp = obj.optLong("TimeStamp");
            String timeZone = obj.optString("TimeZone");
            int pNum = obj.optInt("pNum");
            int pattern = obj.optInt("Pattern");
            int totalTime = obj.optInt("TotalTime");
            int actualTime = obj.optInt("ActualTime");
            int score = obj.optInt("Score");
            String coverage = obj.optString("Coverage");
            int coverageValue = obj.optInt("CoverageValue");
            int uniformValue = obj.optInt("UniformValue");

            runningData.pNum = pNum;
            runningData.pattern = pattern;
            runningData.totalTime = totalTime;
            runningData.actualTime = actualTime;
            runningData.coverage = coverage;
            runningData.coverageValue = coverageValue;
            // The device's UniformValue is stored in the averageRate field.
            runningData.averageRate = uniformValue;
            runningData.score = score;
            runningData.mac = bleMac;
            runningData.deviceType = deviceType;
            // A session is valid only with actualTime of at least MIN_VALID_TIME (15) and a score
            // above 1; for example, 20 and 1 is invalid, while 15 and 2 is valid.
            runningData.valid = actualTime >= MIN_VALID_TIME && score > 1;

            runningData.timeZone = timeZone;
            runningData.timestamp = timeStamp;
            //false表示还没有上传到服务器
            runningData.upload = false;
            //生成一个唯一的guid
            runningData.guid = GuidGenerator.prefix()
                    + GuidGenerator.suffix();

            runningDataList.add(runningData);
        }

        // The whole batch is saved in one call before listeners are notified.
        model.saveRunningData(runningDataList);
        model.notifyRunningDataChanged();

        // After saving, command 0106 is written to the device that sent the records.
        connectDevice(bleMac);
    }

    /**
     * 读取设备当前的状态
     *
     * @param bleMac 设备蓝牙Mac
     */
    public final void readDeviceValue(String bleMac) {
        bleManager.writeCommand0204(bleMac, new ProtocolCallback() {
            @Override
            public void onDataReceived(String address, String data) {
                // Integer.parseInt throws NumberFormatException, which is not caught here, if the
                // reply is not a plain integer.
                model.setDeviceStatus(address, Integer.parseInt(data));

                model.notifyDeviceStatusChanged();
            }

            @Override public void onError(String address, int fun, String data) {}
            @Override public void onDisconnect(String address) {}
            @Override public void onDeviceConnect(String address) {}
        });
    }

    /**
     * 读取设备设置项
     *
     * @param bleMac 设备蓝牙Mac
     */
    public final void readDeviceSetting(String bleMac) {
        // The 0208 reply is parsed with Integer.valueOf and stored as the device mode, with no
        // listener notification.
        bleManager.writeCommand0208(bleMac, new ProtocolCallback() {
            @Override
            public void onDataReceived(String address, String data) {
                //保存当前模式
                model.setDeviceMode(address, Integer.valueOf(data));
            }

            @Override public void onError(String address, int fun, String data) {}
            @Override public void onDisconnect(String address) {}
            @Override public void onDeviceConnect(String address) {}
        });
    }

    /**
     * 读取设备的模式设置(pNum、pattern)
     *
     * @param bleMac 设备蓝牙Mac
     */
    public final void readRunningConfig(String bleMac) {
        bleManager.writeCommand0203(bleMac, new ProtocolCallback(){
            @Override
            public void onDataReceived(String address, String data) {
                try {
                    // Missing keys become 0 through optInt; a malformed reply is only logged and
                    // leaves the stored settings unchanged.
                    JSONObject obj = new JSONObject(data);
                    final int pNum = obj.optInt("pNum");
                    final int pattern = obj.optInt("pattern");

                    model.saveDeviceSettings(address, pNum, pattern);

                    model.notifyDeviceSettingsChanged();
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }

            @Override public void onError(String address, int fun, String data) {}
            @Override public void onDisconnect(String address) {}
            @Override public void onDeviceConnect(String address) {}
        });
    }

    /**
     * 读取累计使用数据
     * @param bleMac 设备蓝牙Mac
     */
    public final void readUsageStats(final String bleMac) {
        bleManager.writeCommand0205(bleMac, new ProtocolCallback(){
            @Override
            public void onDataReceived(String address, String data) {
                try {
                    JSONObject obj = new JSONObject(data);
                    final int useTime = obj.optInt("UseTime");
                    final int useDays = obj.optInt("UseDays");

                    // Arguments go in the order useDays, then useTime; the day count is also
                    // passed straight to listeners.
                    model.saveDeviceConfig(address, useDays, useTime);

                    model.notifyUseDaysChanged(useDays);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }

            @Override public void onError(String address, int fun, String data) { }
            @Override public void onDisconnect(String address) { }
            @Override public void onDeviceConnect(String address) { }
        });
    }


    /**
     * 检查设备时间与手机时间的偏差，超过10分钟时处理
     * @param bleMac 设备蓝牙Mac
     */
    public final void checkTimeSkew(String bleMac) {
        bleManager.writeCommand0202(bleMac, new ProtocolCallback() {
            @Override
            public void onDataReceived(String address, String data) {
                // The reply is treated as device time in seconds and compared with the phone clock
                // converted from milliseconds to seconds.
                long offset = Long.parseLong(data) - (Calendar.getInstance().getTimeInMillis() / 1000);

                // Acts only when the clocks differ by more than 600 seconds; for example, a device
                // 1000 seconds behind gives offset -1000, and its absolute value triggers
                // runModelAction.
                if(Math.abs(offset) > 10 * 60) {
                    runModelAction(address);
                }
            }

            @Override public void onError(String address, int fun, String data) { }
            @Override public void onDisconnect(String address) { }
            @Override public void onDeviceConnect(String address) { }
        });
    }

    public void syncTime(String bleMac) {
        bleManager.syncTime(bleMac, new ProtocolCallback() {
            @Override
            public void onDataReceived(String address, String data) {
                // A successful sync arms upgradePending, so the next notify with non-zero etime
                // triggers dispatchConnected.
                upgradePending = true;
                showToastRes(R.string.ble_dialog_sync_time_success_text);
            }

            // An error reply or a disconnect during sync is shown to the user as a failed sync.
            @Override public void onError(String address, int fun, String data) { showToastRes(com.galletor.library.base.R.string.ble_dialog_sync_time_fail_text); }
            @Override public void onDisconnect(String address) { showToastRes(com.galletor.library.base.R.string.ble_dialog_sync_time_fail_text); }
            @Override public void onDeviceConnect(String address) {}
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();

        // Unregistering stops connection callbacks into this cleared view model, and removing the
        // runnable ends the 15 second polling loop.
        bleManager.removeConnectionStateListener(this);
        handler.removeCallbacks(heartbeatRunnable);
    }
}
