/*
 * Shows a PDF named by intent extras. It reads the URL and title, builds the viewer, then loads
 * either a cached file under the documents directory or, if none exists, asks the view model to
 * download it and waits for the "download_file" event to deliver the file. The binding's progress
 * value tracks state: 1 while loading, 2 on any error, 0 once the viewer reports a page. Tapping
 * the status text repeats the same load.
 */
package com.galletor.module.web.pdf;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.module.web.R;
import com.danjdt.pdfviewer.PdfViewer;
import com.danjdt.pdfviewer.interfaces.OnErrorListener;
import com.danjdt.pdfviewer.interfaces.OnPageChangedListener;
import com.danjdt.pdfviewer.utils.PdfPageQuality;
import com.danjdt.pdfviewer.view.PdfViewerRecyclerView;

import androidx.annotation.NonNull;
import webvars.BR;
import app.web.binding.PdfActivityBinding;
import click.DebouncedClickListener;
import pdfpage.PdfInfo;
import app.util.FilePathUtils;

import java.io.File;
import java.io.IOException;

@Route(path = "/module_web/Pdf")
public class PdfAc extends BaseMvvmAc<PdfActivityBinding, PdfInfo> implements OnPageChangedListener, OnErrorListener {

    public String pdfUrl;
    public String title;

    public PdfViewer pdfViewer;


    @Override
    public int getVariableId() {
        return BR.info;
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_ac_pdf;
    }

    @Override
    public void initObservers() {
        // A null file from the download event means failure and switches to the error state.
        observeEvent("download_file", File.class).observe(this, this::onFileReady);
    }

    @Override
    public void initData() {
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        title = getIntent().getStringExtra("title");
        viewModel.setTitle(title);

        // The viewer must exist before loadPdf, because a cached file goes straight to showPdf,
        // which uses pdfViewer.
        initPdfViewer();

        loadPdf(pdfUrl);

        // Retries with the URL stored at startup, which resets progress to 1 and repeats the cache
        // or download choice.
        binding.statusText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                loadPdf(pdfUrl);
            }
        });
    }

    public final void initPdfViewer() {


        //使用builder模式构造PdfViewer
        PdfViewer.Builder builder = new PdfViewer.Builder(binding.container)
                .view(new PdfViewerRecyclerView(this))
                .quality(PdfPageQuality.QUALITY_1080);//这里的渲染尺寸控制每一页显示时的清晰度
        builder.isZoomEnabled = false;
        builder.maxZoom = 2.0F;
        pdfViewer = builder
                .setOnErrorListener(this)
                .setOnPageChangedListener(this)
                .build();//构造一个PdfViewer对象
    }

    public final void loadPdf(String pdfUrl) {
        this.binding.setProgress(1);
        // The check is a case-insensitive suffix match: "a/doc.PDF" passes, while a URL ending in
        // a query such as "doc.pdf?v=1" is rejected as an error.
        if (TextUtils.isEmpty(pdfUrl) || !pdfUrl.toLowerCase().endsWith("pdf")) {
            showError();
            return;
        }
        String localDir = FilePathUtils.getDocumentsDir(getApplication());
        // The substring keeps the leading slash, so ".../files/doc.pdf" yields "/doc.pdf", which
        // File resolves as a child of localDir; the same name is looked up on every later load.
        File downloadDir = new File(localDir, pdfUrl.substring(pdfUrl.lastIndexOf("/")));
        if (downloadDir.exists()) {
            showPdf(downloadDir);
        } else {
            // The result comes back asynchronously through onFileReady.
            viewModel.downloadFile(pdfUrl);
        }
    }

    private void onFileReady(File file) {
        if (file != null) {
            showPdf(file);
        } else {
            showError();
        }
    }

    public final void resetPageState() {
        // Page changes fire repeatedly, so the binding is written only on the first change away
        // from a non-zero state.
        if (binding.getProgress() != 0) {
            binding.setProgress(0);
        }
    }


    public final void showError() {
        this.binding.setProgress(2);
    }


    public final void showPdf(File file) {
        this.pdfViewer.load(file);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((PdfActivityBinding) this.binding).progressView.detachView();
    }

    @Override
    public void onPageChanged(int page, int max) {
        Log.i("PdfAc", page + "/" + max);
        resetPageState();
    }

    @Override
    public void onFileLoadError(@NonNull Exception exception) {
        // All three viewer error callbacks end in state 2, so the tappable status text can retry.
        Log.e("PdfAc", "FileLoadError:" + exception.getMessage());
        showError();
    }

    @Override
    public void onAttachViewError(@NonNull Exception exception) {
        Log.e("PdfAc", "AttachViewError:" + exception.getMessage());
        showError();
    }

    @Override
    public void onPdfRendererError(@NonNull IOException exception) {
        Log.e("PdfAc", "PdfRendererError:" + exception.getMessage());
        showError();
    }
}
