/*
 * Stand-in for the PDF viewer library (com.danjdt.pdfviewer), which no registry serves here. It
 * checks the file is a PDF, counts its pages and shows one plain page view for each in the given
 * view; Robolectric cannot render PDF pages, so the pages carry no drawing.
 */
package com.danjdt.pdfviewer.utils;

public enum PdfPageQuality {
    QUALITY_720, QUALITY_1080, QUALITY_1440
}
