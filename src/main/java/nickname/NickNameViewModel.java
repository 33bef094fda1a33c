/*
 * Loads a device's model name from local data for display. It then sends the new nickname to the
 * server and, only after the server reports success, stores it locally, shows the server's message
 * and closes the page.
 */
package nickname;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galletor.library.db.entity.DeviceDataEntity;
import com.galletor.module.home.R;
import com.galletor.module.home.ac.nickname.NickNameModel;

import app.viewmodel.BaseViewModel;

/**
 * 新设备的昵称：保存到服务器（绑定）与本地
 */
public class NickNameViewModel extends BaseViewModel<NickNameModel> {

    /**
     * 标题栏的 ViewModel
     */
    public final BaseViewModel<NickNameModel> baseViewModel = this;

    /**
     * 设备型号，显示在提示里
     */
    public final ObservableField<String> deviceName = new ObservableField<>("");

    public NickNameViewModel(@NonNull Application application) {
        super(application);
        setTitle(application.getString(R.string.home_add_nick_name_text));
    }

    public void loadData(String address) {
        DeviceDataEntity entity = model.getDeviceData(address);
        // An unknown address leaves deviceName unchanged, which is "" at first.
        if (entity != null) {
            deviceName.set(entity.model);
        }
    }

    public void updateNickname(String address, String nickName) {
        // This loading dialog is dismissed in the success callback.
        showLoadingDialog();
        model.updateNickname(address, nickName, new ServerCallback<Object>() {
            @Override
            public void onSuccess(String msg, Object data) {
                dismissLoading();
                // The local save waits for server success, so no local change happens unless the
                // server accepted the name.
                model.saveDeviceField(address, nickName);
                showToast(msg);
                getUiEvents().getFinishEvent().clearAsync();
            }
        });
    }
}
