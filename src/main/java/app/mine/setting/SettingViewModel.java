/*
 * View model for the settings screen. The constructor fills version with the app version name and
 * description with the cache size from the model. clearCache refreshes description after clearing,
 * and checkUpdate asks the server about a newer version.
 */
package app.mine.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galletor.library.base.base_api.res_data.AppVersionEntity;
import com.galletor.module.mine.R;
import com.galletor.module.mine.ac.setting.SettingModel;

import app.util.CacheSizeUtils;
import app.viewmodel.BaseViewModel;

/**
 * 设置：版本号、缓存大小，清除缓存与检查更新
 */
public class SettingViewModel extends BaseViewModel<SettingModel> {
    public static final String UPGRADE_EVENT = "setting_upgrade_state";
    public final ObservableField<String> version = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();

    public SettingViewModel(@NonNull Application application) {
        super(application);
        setTitle(application.getString(R.string.mine_item_setting_text));
        version.set(model.getAppVersionName());
        description.set(model.getCacheSize());
    }

    public void clearCache() {
        model.clearCache();
        description.set(model.getCacheSize());
    }

    public void checkUpdate() {
        showLoadingDialog();
        // Sends the installed version code, which is 0 when the package info can't be read.
        model.checkUpdate(CacheSizeUtils.getVersionCode(getApplication()), new ServerCallback<AppVersionEntity>() {
            @Override
            public void onSuccess(String msg, AppVersionEntity data) {
                dismissLoading();
                // A reply with null data only shows the server message. A reply with data posts
                // the entity under UPGRADE_EVENT for observers.
                if (data == null) {
                    showToast(msg);
                } else {
                    model.postEvent(UPGRADE_EVENT, data);
                }
            }
        });
    }
}
