/*
 * Downloads an update package as upgrade.apk into an "apk" folder of the app's cache and turns
 * each download callback into a model event. It posts "upgrade_apk_status" 1 at start,
 * "upgrade_apk_progress" with each value, "upgrade_apk_install" with the saved file, and
 * "upgrade_apk_status" 3 from onFinish.
 */
package updater;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galletor.brush.upgrade.UpgradeAppModel;

import java.io.File;

import app.net.FileDownloader;
import app.viewmodel.BaseViewModel;

/**
 * 下载新版本安装包：开始（1）、进度、完成后交给页面安装，失败（3）
 */
public class UpgradeAppViewModel extends BaseViewModel<UpgradeAppModel> {

    public static final String APK_NAME = "upgrade.apk";

    public UpgradeAppViewModel(@NonNull Application application) {
        super(application);
    }

    public void downloadApk(String url) {
        // The name is the same every time, so each download lands on the previous package's path.
        File dir = new File(getApplication().getCacheDir(), "apk");
        model.checkUpgrade(url, dir.getPath(), APK_NAME, new FileDownloader.DownloadCallback() {
            @Override
            public void onStart() {
                model.postEvent("upgrade_apk_status", 1);
            }

            @Override
            public void onProgress(int progress) {
                model.postEvent("upgrade_apk_progress", progress);
            }

            @Override
            public void onSaved(File file) {
                model.postEvent("upgrade_apk_install", file);
            }

            @Override
            public void onFinish() {
                model.postEvent("upgrade_apk_status", 3);
            }
        });
    }
}
