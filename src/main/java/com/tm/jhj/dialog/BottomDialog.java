/*
 * Builds a share sheet anchored to the bottom of the screen for one URL, and writes a QR code
 * image of that URL to external storage. The constructor inflates the layout, routes every option
 * to onClick, and calls initQr, which starts a worker thread to render the QR file at mFilePath.
 * onClick turns each view id into a label string. doShare matches that label to share through
 * ShareSDK to WeChat, QQ or WeChat Moments, or to copy the URL to the clipboard. Share outcomes
 * return through MyplatformActionLister as message codes, and MyHandler turns them into toasts.
 */
package com.tm.jhj.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tm.jhj.R;
import com.tm.jhj.utils.QRCodeUtil;
import com.tm.jhj.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class BottomDialog implements View.OnClickListener {
    private Context mContext;
    private Dialog mDialog;
    private final View view;

    private final TextView mTitleView;
    private final ImageView mQRImg;
    private final TextView mWechat;
    private final TextView mQQ;
    private final TextView mWechatComment;
    private final TextView mCopyURL;
    private final Button mCancleBtn;
    private final MyHandler mHandler;

    protected String mFilePath;//保存二维码图片地址
    private String mTitle = "安泰宝";
    private String mText = "安泰宝是“恒远控股”（证券代码：830000）的参股公司倾力打造的互联网理财平台，为家庭客户提供专业、安全、稳健的金融产品与服务。";
    private String mSetTitleUrl;
    private String mSetUrl;
    private String mUrl;
    private String mSetSite = "安泰宝,中国社区家庭客户专属理财平台";
    private String mDirName = "JHJFinance";//文件夹名称
    /**
     * Field initializers run in textual order, so mDirName already holds its value here and the
     * folder is the external storage root plus that name.
     */
    String mFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mDirName;
    String mFileName = "image_share_finance.png";
    /**
     * The QR width and height passed to QRCodeUtil.createQRImage as its width and length
     * arguments.
     */
    private int mWidth = 250;
    private int mHighth = 250;

    public BottomDialog(Context context, String url) {
        mContext = context;
        mUrl = url;
        // The title URL and the share URL both start as the constructor's url, and nothing in this
        // class changes them afterwards.
        mSetTitleUrl = mUrl;
        mSetUrl = mUrl;
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);

        view = LayoutInflater.from(context).inflate(
                R.layout.view_activity_invite_newcommer_bottom_dialog_, null);

        mTitleView = (TextView) view.findViewById(R.id.title);
        mQRImg = (ImageView) view.findViewById(R.id.qr_img);

        mWechat = (TextView) view.findViewById(R.id.wechat);
        mQQ = (TextView) view.findViewById(R.id.qq);
        mWechatComment = (TextView) view.findViewById(R.id.wechat_comment);
        mCopyURL = (TextView) view.findViewById(R.id.share_file);

        mCancleBtn = (Button) view.findViewById(R.id.dialog_cancle_btn);

        mWechat.setOnClickListener(this);
        mQQ.setOnClickListener(this);
        mWechatComment.setOnClickListener(this);
        mCopyURL.setOnClickListener(this);
        mCancleBtn.setOnClickListener(this);
        mDialog.setContentView(view);


        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//设置从底部弹出
        // The dialog is widened to the full screen width and sized to its content height, so the
        // sheet spans the bottom edge.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Created in the constructor so it binds to the looper of the calling thread. That must be
        // the UI thread, because handleMessage shows toasts. initQr starts a background thread
        // whose callback uses mHandler, so it is assigned first.
        mHandler = new MyHandler();
        initQr();
    }

    public void showDialog() {
        mDialog.show();
    }

    public void dismissDialog() {
        mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Each case passes a label string that doShare compares with equals, so the labels here
        // and in doShare must match exactly.
        switch (v.getId()) {
            case R.id.wechat:
                doShare("微信");
                break;
            case R.id.qq:
                doShare("QQ");
                break;
            case R.id.wechat_comment:
                doShare("朋友圈");
                break;
            case R.id.share_file:
                doShare("复制此链接");
                break;
            case R.id.dialog_cancle_btn:
                dismissDialog();
                break;
        }
    }

    /**
     * 初始化二维码，或更新二维码
     */
    private void initQr() {
        // Any old image is deleted before updateImg runs. saveQRImg then finds no file and takes
        // its createNewFile branch, so the "saved to" toast in its other branch does not appear on
        // this path.
        File folder = new File(mFileDir);
        if (!folder.exists()) folder.mkdirs();
        File qrImg = new File(folder, mFileName);
        mFilePath = qrImg.getAbsolutePath();
        if (qrImg.exists()) {
            qrImg.delete();
            updateImg(mContext, mUrl);
        } else {
            updateImg(mContext, mUrl);
        }
    }

    private void updateImg(Context context, String qrStr) {
        // The logo bitmap is handed to QRCodeUtil together with the URL and the size. mFilePath is
        // reassigned to the returned path, which is the same folder-plus-name path initQr already
        // set.
        Bitmap logoBm = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);

        mFilePath = saveQRImg(qrStr, mWidth, mHighth, logoBm);
    }

    /**
     * Returns the file path at once, while the image itself is written later on a new thread.
     * Callers must not expect the file to hold the QR code when this returns. An IOException from
     * createNewFile is only printed, and the thread still starts.
     */
    private String saveQRImg(final String content, final int width, final int length, final Bitmap logoBm) {
        File folder = new File(mFileDir);
        if (!folder.exists()) folder.mkdirs();
        final File qrImg = new File(folder, mFileName);
        if (!qrImg.exists()) {
            try {
                qrImg.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                qrImg.delete();
                qrImg.createNewFile();
                ToastUtils.show("已保存二维码到：" + qrImg.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The ImageView update is queued only when createQRImage reports success. On
                // failure the view keeps its previous content.
                if (QRCodeUtil.createQRImage(content, width, length, logoBm, qrImg.getAbsolutePath())) {
                    //更改二维码图片
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mQRImg.setImageBitmap(BitmapFactory.decodeFile(mFilePath));
                        }
                    }, 1000);
                }
                // The media scan broadcast runs after every render attempt, whatever its result,
                // from the worker thread.
                notifyUpdateImg(qrImg);
            }
        }).start();
        return qrImg.getAbsolutePath();
    }

    private void notifyUpdateImg(File qrImg) {
        // ACTION_MEDIA_SCANNER_SCAN_FILE with the file's Uri asks the media scanner to index the
        // image so gallery apps can see it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(qrImg);
        intent.setData(uri);
        mContext.sendBroadcast(intent);
    }

    private void doShare(String type) {
        // A null label, or one that matches no branch, does nothing.
        if (type != null) {
            if (type.equals("微信")) {
                Platform.ShareParams wechatParams = new Platform.ShareParams();
                // WeChat gets a webpage share: mTitle, mText, the QR image path and mSetUrl as the
                // link.
                wechatParams.setShareType(Platform.SHARE_WEBPAGE);
                wechatParams.setTitle(mTitle);
                wechatParams.setText(mText);
                wechatParams.setImagePath(mFilePath);
                wechatParams.setUrl(mSetUrl);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(new MyplatformActionLister());
                wechat.share(wechatParams);
            } else if (type.equals("QQ")) {
                // QQ sets no share type and carries the link through setTitleUrl instead of
                // setUrl.
                Platform.ShareParams qqParams = new Platform.ShareParams();
                qqParams.setTitle(mTitle);
                qqParams.setTitleUrl(mSetTitleUrl);
                qqParams.setText(mText);
                qqParams.setImagePath(mFilePath);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(new MyplatformActionLister());
                qq.share(qqParams);
            } else if (type.equals("朋友圈")) {
                Platform.ShareParams timelineParams = new Platform.ShareParams();
                timelineParams.setShareType(Platform.SHARE_WEBPAGE);
                // Moments uses mSetSite as the title instead of mTitle, and otherwise matches the
                // WeChat parameters.
                timelineParams.setTitle(mSetSite);
                timelineParams.setText(mText);
                timelineParams.setUrl(mSetUrl);
                timelineParams.setImagePath(mFilePath);
                Platform timeline = ShareSDK.getPlatform(WechatMoments.NAME);
                timeline.setPlatformActionListener(new MyplatformActionLister());
                timeline.share(timelineParams);
            } else if (type.equals("复制此链接")) {
                //调用系统方法复制url到剪切板
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard receives mSetUrl as plain text, and a toast confirms the copy.
                ClipData clip = ClipData.newPlainText("链接", mSetUrl);
                // 将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(clip);
                ToastUtils.show("复制链接成功");
            }
        }
    }

    /**
     * Passes each share outcome to mHandler as a message code: 1 for complete, 2 for error, 3 for
     * cancel. The toast is then shown from the handler's looper rather than from the callback's
     * thread.
     */
    class MyplatformActionLister implements PlatformActionListener {

        @Override
        public void onCancel(Platform platform, int i) {
            mHandler.sendEmptyMessage(3);
        }

        @Override
        public void onComplete(Platform platform, int i,
                               HashMap<String, Object> arg2) {
            mHandler.sendEmptyMessage(1);
        }

        @Override
        public void onError(Platform platform, int i, Throwable arg2) {
            mHandler.sendEmptyMessage(2);
        }
    }

    class MyHandler extends Handler {
        public void handleMessage(Message msg) {
            // A code other than 1, 2 or 3 keeps the initial title and still reaches
            // ToastUtils.show.
            String title = "";
            if (msg.what == 1) {
                title = "分享成功!";
            } else if (msg.what == 2) {
                title = "分享失败!";
            } else if (msg.what == 3) {
                title = "分享取消!";
            }
            ToastUtils.show(title);
            super.handleMessage(msg);
        }
    }
}
