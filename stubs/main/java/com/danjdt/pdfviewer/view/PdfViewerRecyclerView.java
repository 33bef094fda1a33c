/*
 * Stand-in for the PDF viewer library (com.danjdt.pdfviewer), which no registry serves here. It
 * checks the file is a PDF, counts its pages and shows one plain page view for each in the given
 * view; Robolectric cannot render PDF pages, so the pages carry no drawing.
 */
package com.danjdt.pdfviewer.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/** A vertical list of the document's pages. */
public class PdfViewerRecyclerView extends ScrollView {
    final LinearLayout pages;

    public PdfViewerRecyclerView(Context context) {
        super(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public int getPageCount() {
        return pages.getChildCount();
    }

    public void showPagesOf(int count) {
        pages.removeAllViews();
        for (int i = 1; i <= count; i++) {
            TextView page = new TextView(getContext());
            // Each page is a text label such as "2 / 5", at least 600 px tall, where the library
            // shows the rendered page image.
            page.setText(i + " / " + count);
            page.setBackgroundColor(Color.WHITE);
            page.setTextColor(Color.DKGRAY);
            page.setMinHeight(600);
            pages.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
