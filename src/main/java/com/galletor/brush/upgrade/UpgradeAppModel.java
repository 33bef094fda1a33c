/*
 * Delegates an APK download to the FileDownloader singleton and passes the three strings and the
 * callback unchanged, so results reach the callback.
 */
package com.galletor.brush.upgrade;

import android.app.Application;

import app.net.FileDownloader;

import model.BaseModel;

public class UpgradeAppModel extends BaseModel {
    public UpgradeAppModel(Application application) {
        super(application);
    }

    public void checkUpgrade(String mac, String savePath, String apk, FileDownloader.DownloadCallback callback) {
        FileDownloader.getInstance().download(mac, savePath, apk, callback);
    }
}
