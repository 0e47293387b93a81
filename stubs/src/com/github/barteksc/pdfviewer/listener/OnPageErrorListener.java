package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for android-pdf-viewer's OnPageErrorListener: told which page could not be loaded and why.
 */
public interface OnPageErrorListener {

    void onPageError(int page, Throwable t);
}
