/*
 * Downloads a PDF into the app's documents directory, named after the last URL path segment. It
 * reports through the "download_file" event: onSaved posts the file and onFinish posts null.
 */
package pdfpage;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galletor.module.web.pdf.PdfModel;

import java.io.File;

import app.net.FileDownloader;
import app.util.FilePathUtils;
import app.viewmodel.BaseViewModel;

/**
 * 说明书页面：下载 PDF，结果（失败为 null）发到 "download_file"
 */
public class PdfInfo extends BaseViewModel<PdfModel> {
    public PdfInfo(@NonNull Application application) {
        super(application);
    }

    public void downloadFile(String url) {
        // With no slash, the whole URL becomes the name, and a query string stays in it:
        // ".../a.pdf?v=2" gives "a.pdf?v=2".
        String name = url.substring(url.lastIndexOf("/") + 1);
        model.downloadFile(url, FilePathUtils.getDocumentsDir(getApplication()), name, new FileDownloader.DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSaved(File file) {
                model.postEvent("download_file", file);
            }

            @Override
            public void onFinish() {
                model.postEvent("download_file", null);
            }
        });
    }
}
