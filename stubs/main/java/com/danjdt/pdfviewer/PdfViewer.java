/*
 * Stand-in for the PDF viewer library (com.danjdt.pdfviewer), which no registry serves here. It
 * checks the file is a PDF, counts its pages and shows one plain page view for each in the given
 * view; Robolectric cannot render PDF pages, so the pages carry no drawing.
 */
package com.danjdt.pdfviewer;

import android.view.ViewGroup;

import com.danjdt.pdfviewer.interfaces.OnErrorListener;
import com.danjdt.pdfviewer.interfaces.OnPageChangedListener;
import com.danjdt.pdfviewer.utils.PdfPageQuality;
import com.danjdt.pdfviewer.view.PdfViewerRecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfViewer {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![s\\w])");

    final Builder builder;

    PdfViewer(Builder builder) {
        this.builder = builder;
    }

    public void load(File file) {
        byte[] content;
        try {
            content = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            if (builder.errorListener != null) {
                builder.errorListener.onFileLoadError(e);
            }
            return;
        }
        String text = new String(content, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            if (builder.errorListener != null) {
                builder.errorListener.onPdfRendererError(new IOException("not a PDF file"));
            }
            return;
        }
        // Counts each /Type /Page entry in the raw text, skipping /Pages; pages inside compressed
        // object streams are missed and give 0, where the library takes the count from its
        // renderer.
        int pages = 0;
        Matcher matcher = PAGE.matcher(text);
        while (matcher.find()) {
            pages++;
        }
        if (builder.view.getParent() == null) {
            builder.rootView.addView(builder.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        builder.view.showPagesOf(pages);
        if (builder.pageChangedListener != null) {
            builder.pageChangedListener.onPageChanged(pages == 0 ? 0 : 1, pages);
        }
    }

    public static class Builder {
        final ViewGroup rootView;
        PdfViewerRecyclerView view;
        PdfPageQuality quality = PdfPageQuality.QUALITY_1080;
        public boolean isZoomEnabled = true;
        public float maxZoom = 3f;
        OnErrorListener errorListener;
        OnPageChangedListener pageChangedListener;

        public Builder(ViewGroup rootView) {
            this.rootView = rootView;
        }

        public Builder view(PdfViewerRecyclerView view) {
            this.view = view;
            return this;
        }

        /**
         * The quality is only stored here; no page is rendered, so it changes nothing.
         */
        public Builder quality(PdfPageQuality quality) {
            this.quality = quality;
            return this;
        }

        public Builder setOnErrorListener(OnErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder setOnPageChangedListener(OnPageChangedListener listener) {
            this.pageChangedListener = listener;
            return this;
        }

        public PdfViewer build() {
            if (view == null) {
                view = new PdfViewerRecyclerView(rootView.getContext());
            }
            return new PdfViewer(this);
        }
    }
}
