/*
 * Checks a server-supplied AppVersion against a fixed current version code and, when the server's
 * is higher, shows a non-cancelable dialog with the release notes. Confirming switches the dialog
 * to a progress layout and queues an APK download into the app's external cache through
 * ThinDownloadManager. Listener callbacks then update the progress bar, close the dialog and start
 * the package installer. All of this starts from the constructor, and only when a context is
 * given. The fields flag and mDownloadCanceled are shared between the button handlers and the
 * download listener.
 */
package com.tm.jhj.utils;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.jhj.R;
import com.tm.jhj.bean.AppVersion;
import com.tm.jhj.download.DefaultRetryPolicy;
import com.tm.jhj.download.DownloadRequest;
import com.tm.jhj.download.DownloadStatusListenerV1;
import com.tm.jhj.download.ThinDownloadManager;

import java.io.File;
import java.util.Locale;

public class UpdateManager {
    /**
     * Written by the download listener, true on completion and false on failure, and returned by
     * downloadFile.
     */
    private boolean flag = true;
    /**
     * When false, meaning a manual check, finding no newer version shows a toast instead of
     * staying silent.
     */
    public boolean isAutoUpdate;
    private CreateBaseDialog mUpdateDialog;
    /**
     * Current version code compared with the server's versionCode; the constructor sets it to 90.
     */
    private long mCodeValue;
    private Context mContext;
    private TextView mVersionNameTv;
    private TextView mContentTv;
    private TextView mConfirm;
    private TextView mClose;
    private LinearLayout mCheckVersionLayout;
    private RelativeLayout mDownLayout;
    private TextView mCancleDownBtn;
    private ProgressBar mProgressBar;
    private TextView mPercentTv;
    /**
     * Set by the cancel-download button; the completion and failure callbacks check it so they
     * skip installing or toasting.
     */
    private boolean mDownloadCanceled;

    /**
     * File name the APK is saved under, inside the external cache directory.
     */
    private String mInstallProjectName = "jhj_finance_app.apk";

    public UpdateManager(Context context, final AppVersion version, boolean isAutoUpdate) {
        this.mContext = context;
        mCodeValue = 90L;//当前版本值
        this.isAutoUpdate = isAutoUpdate;
        // With a null context no dialog is built and no toast is shown, even for a manual check.
        if (mContext != null)
            createUpdateDialog(version);//创建弹出框
    }


    /**
     * 弹出查找的框
     */
    private void createUpdateDialog(final AppVersion version) {
        // Outside touches and the back key cannot close this dialog, so it is dismissed only from
        // its buttons or the download callbacks.
        mUpdateDialog = new CreateBaseDialog(mContext, R.style.TipDialog);
        mUpdateDialog.setCanceledOnTouchOutside(false);
        mUpdateDialog.setCancelable(false);

        // For example, versionCode 91 against 90 shows the dialog, while 90 or a null version
        // falls to the up-to-date branch.
        if (version != null && version.versionCode > mCodeValue) {
            initDialogView(version);
            if (version.forceUpgrade)
                mClose.setVisibility(View.GONE);
            else
                mClose.setVisibility(View.VISIBLE);
            mVersionNameTv.setText("惠家理财: " + version.version + "版本");
            // The checklist is rendered as HTML, so its markup shows as formatted text.
            mContentTv.setText(Html.fromHtml(version.checklist));
            mConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Swaps the version info for the progress layout inside the same dialog.
                    mCheckVersionLayout.setVisibility(View.GONE);
                    mDownLayout.setVisibility(View.VISIBLE);
                    String url = version.url;
                    // The download only starts when external storage is mounted, because the
                    // destination is the external cache directory.
                    boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
                    if (sdCardExist) {
                        // The result is flag as it stands when the request is queued; the listener
                        // changes flag later, when the download ends.
                        if (!downloadFile(url, mInstallProjectName)) {
                            Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                        mCancleDownBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only marks the cancel and closes the dialog; the callbacks read
                                // this mark when the download ends.
                                mDownloadCanceled = true;
                                mUpdateDialog.dismiss();
                            }
                        });
                    } else {
                        Toast.makeText(mContext, "没有SD卡不支持升级", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            mClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mUpdateDialog.dismiss();
                }
            });
            mUpdateDialog.show();
        } else {
            //手动更新才提示是不是最新
            if (!isAutoUpdate)
                ToastUtils.showLong("已经是最近版本!");
        }
    }


    /**
     * Inflates view_check_version into the dialog and binds every view field that later code uses,
     * so it must run before any text or listener is set.
     */
    public void initDialogView(final AppVersion version) {
        mUpdateDialog.setContentView(R.layout.view_check_version);
        mCheckVersionLayout = (LinearLayout) mUpdateDialog.findViewById(R.id.check_version);
        mVersionNameTv = (TextView) mUpdateDialog.findViewById(R.id.content_version_tv);
        mContentTv = (TextView) mUpdateDialog.findViewById(R.id.content_tv);
        mClose = (TextView) mUpdateDialog.findViewById(R.id.cancle_btn);
        mConfirm = (TextView) mUpdateDialog.findViewById(R.id.confirm_btn);
        mDownLayout = (RelativeLayout) mUpdateDialog.findViewById(R.id.down_layout);
        mProgressBar = (ProgressBar) mUpdateDialog.findViewById(R.id.down_progressBar);
        mCancleDownBtn = (TextView) mUpdateDialog.findViewById(R.id.cancle_down_btn);
        mPercentTv = (TextView) mUpdateDialog.findViewById(R.id.percent_tv);

        //强制升级时隐藏关闭按钮
        if (version.forceUpgrade) {
            mClose.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a high-priority request with the default retry policy, attaches a listener that
     * drives the dialog, and queues it on a new ThinDownloadManager.
     */
    public boolean downloadFile(String url, String fileName) {
        Uri downloadUri = Uri.parse(url);
        // Saves to the external cache directory plus "/" plus the file name, a plain path with no
        // URI scheme.
        Uri destinationUri = Uri.parse(mContext.getExternalCacheDir().toString() + "/" + fileName);
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        // Marks success, closes the dialog and hands the saved file's URI to the
                        // installer unless the user canceled.
                        flag = true;
                        mUpdateDialog.dismiss();
                        if (!mDownloadCanceled)
                            installApp(downloadRequest.getDestinationURI());
                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                        // Marks failure and closes the dialog; the failure toast is skipped when
                        // the user already canceled.
                        flag = false;
                        mUpdateDialog.dismiss();
                        if (!mDownloadCanceled)
                            Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long l, long l1, int i) {
                        mProgressBar.setProgress(i);
                        // The last argument is a whole percentage, so 42 shows as "42%", where
                        // "%%" prints a literal percent sign.
                        mPercentTv.setText(String.format(Locale.CHINA, "%d%%", i));
                    }
                });
        ThinDownloadManager downloadManager = new ThinDownloadManager();
        downloadManager.add(downloadRequest);
        return flag;
    }

    /**
     * Opens the downloaded APK with ACTION_VIEW and the package-archive MIME type, naming this app
     * as the installer.
     */
    private void installApp(Uri filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //版本在7.0以上是不能直接通过uri访问的
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME, mContext.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The destination URI has no scheme, so this resolves to the plain path that
            // FileProvider needs as a File.
            String path = getRealFilePath(mContext,filePath);
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.tm.jhj.fileProvider", new File(path));
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + filePath.toString()), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    //适配android7.0
    private String getRealFilePath(final Context context, final Uri uri) {
        // Returns the path for scheme-less or file URIs, looks up the MediaStore DATA column for
        // content URIs, and otherwise returns null.
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        // The download destination takes this branch, because it was parsed from a bare path.
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Stays null if the query returns no cursor, no rows, or no DATA column.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Dialog built with the given theme, used as the update dialog.
     */
    private class CreateBaseDialog extends Dialog {

        private Dialog baseDialog;

        public CreateBaseDialog(Context context, int theme) {
            super(context, theme);
            // Builds a second Dialog with the same theme and sets no dim, vertical centering and
            // full width on that Dialog's window attributes.
            baseDialog = new Dialog(context, theme);
            WindowManager.LayoutParams params = baseDialog.getWindow().getAttributes();
            params.dimAmount = 0f;//0表示window后面的整体界面亮度，1表示window后面的整体界面暗淡
            params.gravity = Gravity.CENTER_VERTICAL;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
    }
}
