/*
 * Downloads a file through the shared FileDownloader, first prefixing the fixed API host onto URLs
 * that are not absolute; the caller's callback receives the outcome.
 */
package com.galletor.module.web.pdf;

import android.app.Application;

import app.net.FileDownloader;
import model.BaseModel;

public class PdfModel extends BaseModel {
    public PdfModel(Application application) {
        super(application);
    }

    public void downloadFile(String url,
                             String savePath,
                             String filename,
                             FileDownloader.DownloadCallback callback) {
        // The prefix test is case-insensitive and also matches "https", so a relative path such as
        // "/files/a.pdf" must start with a slash to join the host correctly.
        if (!url.toLowerCase().startsWith("http")) {
            url = "https://shop.api.example" + url;
        }
        FileDownloader.getInstance()
                .download(url, savePath, filename, callback);
    }
}
