/*
 * Handles a device's custom patterns for the list screen and reports every result as an event
 * posted through the model, never as a return value. The list is always read from local storage
 * and posted as "refresh_custom_pattern". refreshCustomList saves the server's copy locally and
 * then takes that same path, and rename, feedback and use all reload after their server call
 * succeeds. Each change goes to the server first and touches local data only in onSuccess, so a
 * request that does not succeed leaves local data as it was.
 */
package customlist;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galletor.blelib.BlueToothLeManager;
import com.galletor.library.base.base_api.res_data.device.CustomModel;
import com.galletor.module.home.R;
import com.galletor.module.home.ac.custom_list.CustomListModel;

import java.util.List;

import actions.DeviceActionsContract;
import app.bluetooth.listener.ProtocolCallback;
import app.util.DateUtils;
import app.viewmodel.BaseViewModel;
import device.ProgramConfig;

/**
 * 设备的自定义模式：先列出本地的，再取服务器的；改名、删除、评价、启用（牙刷切到自定义模式 6）
 */
public class CustomListViewModel extends BaseViewModel<CustomListModel> implements DeviceActionsContract {

    /**
     * 自定义模式在牙刷上的模式号
     */
    public static final int CUSTOM_PATTERN = 6;

    /**
     * 标题栏的 ViewModel
     */
    public final BaseViewModel<CustomListModel> baseViewModel = this;

    public final BlueToothLeManager bleManager;
    /**
     * Holds the address last passed to loadCustomList. renamePattern reloads with it, so
     * loadCustomList must run first; submitFeedback and usePattern replace it with their own mac.
     */
    public String address;

    public CustomListViewModel(@NonNull Application application) {
        super(application);
        bleManager = BlueToothLeManager.getInstance();
        setTitle(application.getString(R.string.custom_list_title_text));
    }

    public void loadCustomList(String address) {
        this.address = address;
        // The list reaches observers only through the posted event.
        model.queryCustomEntities(address, list -> model.postEvent("refresh_custom_pattern", list));
    }

    public void refreshCustomList(String address) {
        model.fetchCustomModels(address, new ServerCallback<List<CustomModel>>() {
            @Override
            public void onSuccess(String msg, List<CustomModel> data) {
                // Server data is saved before the reload, so the posted list already contains it.
                model.saveCustomModels(data);
                loadCustomList(address);
            }
        });
    }

    public void deletePattern(String mac, String id, int position) {
        model.deleteRemoteCustomPattern(id, new ServerCallback<Object>() {
            @Override
            public void onSuccess(String msg, Object data) {
                // The local row is removed only after the server confirms. position is posted
                // afterwards so the screen can remove that adapter row.
                model.deleteCustomPattern(mac, id);
                model.postEvent("delete_pattern", position);
            }
        });
    }

    public void renamePattern(String id, String title) {
        model.updateTitle(id, title, new ServerCallback<Object>() {
            @Override
            public void onSuccess(String msg, Object data) {
                // The new title is posted at once, and a full refresh from the server follows.
                model.postEvent("change_pattern", title);
                refreshCustomList(address);
            }
        });
    }

    public void submitFeedback(String evaluateId, String programId, String comment, int score, String mac) {
        model.uploadFeedBack(evaluateId, programId, comment, score, new ServerCallback<Object>() {
            @Override
            public void onSuccess(String msg, Object data) {
                model.saveFeedBack(evaluateId, programId, comment, score, mac);
                showToast(msg);
                refreshCustomList(mac);
            }
        });
    }

    /**
     * 启用：需蓝牙已打开（否则 "custom_device_state" 1）且设备已连接（否则 2）
     */
    public void usePattern(String mac, String programId, String id) {
        // A nonzero state is posted as it is and stops here, so no start request reaches the
        // server while the device cannot be reached.
        int state = checkDeviceStatus(mac);
        if (state != 0) {
            model.postEvent("custom_device_state", state);
        } else {
            // The same start time is sent to the server and written to the local entity, so both
            // records match.
            String startTime = DateUtils.getCurrentDateTime();
            model.startPattern(id, startTime, new ServerCallback<Object>() {
                @Override
                public void onSuccess(String msg, Object data) {
                    model.updateLocalEntity(mac, id, startTime);
                    ProgramConfig config = model.getProgramConfig(programId);
                    // Falls back to 0 when no ProgramConfig exists for programId.
                    model.setDeviceMode(mac, config != null ? config.num : 0);
                    // The toothbrush is always switched to CUSTOM_PATTERN. Only a reply posts
                    // "device_refresh_pattern", and an error shows the device's message as a
                    // toast.
                    bleManager.writeCommand0108(mac, CUSTOM_PATTERN, new ProtocolCallback() {
                        @Override
                        public void onDeviceConnect(String address) {
                        }

                        @Override
                        public void onDataReceived(String address, String reply) {
                            model.postEvent("device_refresh_pattern", true);
                        }

                        @Override
                        public void onError(String address, int code, String message) {
                            showToast(message);
                        }

                        @Override
                        public void onDisconnect(String address) {
                        }
                    });
                    // Runs right after writeCommand0108 returns, not after the device replies.
                    loadCustomList(mac);
                }
            });
        }
    }

    @Override
    public BlueToothLeManager getBleManager() {
        return bleManager;
    }
}
