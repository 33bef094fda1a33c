/*
 * Stand-in for the PDF viewer library (com.danjdt.pdfviewer), which no registry serves here. It
 * checks the file is a PDF, counts its pages and shows one plain page view for each in the given
 * view; Robolectric cannot render PDF pages, so the pages carry no drawing.
 */
package com.danjdt.pdfviewer.interfaces;

public interface OnPageChangedListener {
    void onPageChanged(int page, int total);
}
