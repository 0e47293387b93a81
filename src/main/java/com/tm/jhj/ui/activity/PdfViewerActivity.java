/*
 * Downloads a PDF from the url intent extra into the app cache and displays it. initData registers
 * this activity with the Aria download manager, whose events reach taskComplete and taskFail.
 * Completion renders the cached file; failure shows an error view whose retry restarts the same
 * download. onDestroy deletes the cached file, so each visit downloads again.
 */
package com.tm.jhj.ui.activity;

import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityPdfViewerBinding;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.ToastUtils;

import java.io.File;

public class PdfViewerActivity extends BaseActivity<ActivityPdfViewerBinding> implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    private String mUrl;
    private String mTitle;
    /**
     * Stays empty unless initData receives a non-empty url; while it is empty, onDestroy deletes
     * nothing.
     */
    private String mCachePath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_viewer;
    }

    @Override
    protected void initData() {
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        mDataBinding.headerView.setTitle(mTitle, true, false);
        if (CommUtils.isEmpty(mUrl)) {
            ToastUtils.show("PDF文件url地址为空，请返回重试");
        } else {
            // Registration must come before the download so that this activity receives
            // taskComplete and taskFail.
            Aria.download(this).register();
            // The file name is the MD5 of the url, so the same url always maps to the same cache
            // file.
            mCachePath = getCacheDir().getAbsolutePath() + "/" + CommUtils.MD5(mUrl);
            mDataBinding.loading.showLoading();
            startDownloadFile();
        }
    }

    /**
     * Called when the download completes; the file at mCachePath is then ready to render.
     */
    void taskComplete(DownloadTask task) {
        mDataBinding.loading.hide();
        displayPdfFile();
    }

    /**
     * The error view's retry listener, set in initEvent, restarts the download into the same path.
     */
    void taskFail(DownloadTask task) {
        mDataBinding.loading.hide();
        mDataBinding.loading.showError();
    }

    @Override
    protected void initEvent() {
        mDataBinding.loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDownloadFile();
            }
        });
        mDataBinding.headerView.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadComplete(int nbPages) {
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    @Override
    public void onPageError(int page, Throwable t) {
    }

    /**
     * Renders the downloaded file. The casts select the listener overloads for page changes, load
     * completion and page errors, and this activity's handlers for all three are empty.
     */
    private void displayPdfFile() {
        // 从缓存文件加载：首页 0、页面监听、注解渲染、加载监听、间距 10、错误监听
        mDataBinding.pdfView.fromFile(new File(mCachePath))
                .defaultPage(0)
                .onPageChange((OnPageChangeListener) this)
                .enableAnnotationRendering(true)
                .onLoad((OnLoadCompleteListener) this)
                .spacing(10)
                .onPageError((OnPageErrorListener) this)
                .load();

    }

    private void startDownloadFile() {
        Aria.download(this)
                .load(mUrl)
                .setDownloadPath(mCachePath)
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deleting the cached file forces a fresh download on the next visit; a failure to delete
        // is only printed.
        if (!CommUtils.isEmpty(mCachePath)) {
            try {
                File file = new File(mCachePath);
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
