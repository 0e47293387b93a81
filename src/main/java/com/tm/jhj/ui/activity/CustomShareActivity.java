/*
 * Shows a bottom sheet of share targets that slides up on open. When a target is tapped, the sheet
 * slides down, the share runs, and the activity finishes. The content arrives as a Shareable or a
 * ShareArray parcel. initData copies title, text, link and image into fields and shows a target
 * button only when its code appears in the parcel's platform list. A tap stores the share as a
 * Runnable in beforeFinish, which onFinish runs once when the hide animation ends. ShareSDK
 * results come back through MyplatformActionLister and are shown as toasts by MyHandler.
 */
package com.tm.jhj.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tm.jhj.R;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.Platform;
import com.tm.jhj.bean.ShareArray;
import com.tm.jhj.bean.Shareable;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivityCustomShareBinding;
import com.tm.jhj.presenter.StatisticsPresenter;
import com.tm.jhj.ui.App;
import com.tm.jhj.utils.StatusBarCompat;
import com.tm.jhj.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class CustomShareActivity extends BaseActivity<ActivityCustomShareBinding> implements View.OnClickListener {

    private StatisticsPresenter mPresenter;
    private Shareable mShareable;
    private ShareArray mShareArray;
    private String mTitle;
    private String mShareUrl;
    private String mText;
    private String mFilePath;

    private MyHandler mHandler;
    /**
     * Set right away by saveSinaRecommendImg when the image file already exists, or later by the
     * background thread in fillFileData. The Sina branch of doShare does nothing while it is
     * false.
     */
    public boolean mImgCreateSuccess;
    private android.view.animation.Animation animShow, animHide;
    private String mDirName = "ExampleShare";
    String mFileName = "image_share_recommend_sina.png";
    String mSinaAPKPackageName = "com.sina.weibo";
    /**
     * Computed once when the activity object is built, from the external storage root and
     * mDirName; mFileName is placed in this folder.
     */
    String mFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mDirName;

    /**
     * Pending share action, set by performCustomLogoClick and cleared after its single run at the
     * end of onFinish's animation.
     */
    private Runnable beforeFinish;
    /**
     * These codes are compared against Shareable.platform entries and Platform.app. Each one
     * selects one button in the dialog and one entry in findSharePlatform.
     */
    private final int WechatPlatform = 1;
    private final int WechatMomentsPlatform = 2;
    private final int QQPlatform = 3;
    private final int SinaWeiboPlatform = 4;
    private final int copyPlatform = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this);
        mPresenter = new StatisticsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_share;
    }

    @Override
    protected void initData() {
        // Also called again in onResume.
        ShareSDK.initSDK(this);
        // getExtras() is used directly, so the launching intent must carry an extras bundle;
        // either parcel may be absent from it.
        mShareable = getIntent().getExtras().getParcelable("shareable");
        mShareArray = getIntent().getExtras().getParcelable("shareArray");

        mHandler = new MyHandler();
        initAnims();

        // Slides the dialog up from below when it is first drawn.
        mDataBinding.dialogShare.getRoot().setAnimation(animShow);

        if(mShareable != null){
            mTitle = mShareable.title;
            mText = mShareable.desc;

            User user = DataCenter.getInstance().getUser();
            // The mobile of the DataCenter user is appended with no separator, so shareUrl must
            // end where that value belongs, and a user must be present.
            mShareUrl = mShareable.shareUrl + user.mobile;
            if (TextUtils.isEmpty(mShareable.imgUrl)) {
                mFilePath = "https://img.share-cdn.example/group1/M00/00/03/rBAIBVfHwJmAS6M-AAA1mCmDOuQ706.png";
            } else {
                mFilePath = mShareable.imgUrl;
            }
        }

        // When both parcels are given, the ShareArray image replaces the Shareable one, while
        // title, text and link still come from the Shareable.
        if(mShareArray != null){
            if (TextUtils.isEmpty(mShareArray.imgUrl)) {
                mFilePath = "https://img.share-cdn.example/group1/M00/00/03/rBAIBVfHwJmAS6M-AAA1mCmDOuQ706.png";
            } else {
                mFilePath = mShareArray.imgUrl;
            }
        }
        // Each overload returns at once for null, so calling both works when only one parcel is
        // present.
        initViews(mShareable);
        initViews(mShareArray);
    }

    @Override
    protected void initEvent() {
        // Tapping outside the dialog closes it without sharing, because beforeFinish is still
        // null.
        mDataBinding.topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.dialogShare.getRoot().setAnimation(animHide);
                onFinish();
            }
        });
        mDataBinding.dialogShare.wechat.setOnClickListener(this);
        mDataBinding.dialogShare.wechatComment.setOnClickListener(this);
        mDataBinding.dialogShare.tencent.setOnClickListener(this);
        mDataBinding.dialogShare.sina.setOnClickListener(this);
        mDataBinding.dialogShare.copy.setOnClickListener(this);
        mDataBinding.dialogShare.btnCancel.setOnClickListener(this);
    }

    /**
     * Only ever turns buttons on. Codes outside 1 to 5 are ignored, and a repeated code just sets
     * the same view again.
     */
    void initViews(Shareable shareable) {
        if(shareable != null) {
            for (int p : shareable.platform) {
                switch (p) {
                    case WechatPlatform:// 微信
                        mDataBinding.dialogShare.wechat.setVisibility(View.VISIBLE);
                        break;
                    case WechatMomentsPlatform:
                        mDataBinding.dialogShare.wechatComment.setVisibility(View.VISIBLE);
                        break;
                    case QQPlatform:
                        mDataBinding.dialogShare.tencent.setVisibility(View.VISIBLE);
                        break;
                    case SinaWeiboPlatform:
                        mDataBinding.dialogShare.sina.setVisibility(View.VISIBLE);
                        break;
                    case copyPlatform:
                        mDataBinding.dialogShare.copy.setVisibility(View.VISIBLE);
                        break;
                }
            }

        }
    }
    void initViews(ShareArray shareArray) {
        if(shareArray != null) {
            // Unlike the Shareable form, each entry is an object carrying its own title, desc and
            // link, which setShareArrauDetailData reads later.
            List<Platform> platformList = shareArray.platform;
            for (Platform p : platformList) {
                switch (p.app) {
                    case WechatPlatform:// 微信
                        mDataBinding.dialogShare.wechat.setVisibility(View.VISIBLE);
                        break;
                    case WechatMomentsPlatform:
                        mDataBinding.dialogShare.wechatComment.setVisibility(View.VISIBLE);
                        break;
                    case QQPlatform:
                        mDataBinding.dialogShare.tencent.setVisibility(View.VISIBLE);
                        break;
                    case SinaWeiboPlatform:
                        mDataBinding.dialogShare.sina.setVisibility(View.VISIBLE);
                        break;
                    case copyPlatform:
                        mDataBinding.dialogShare.copy.setVisibility(View.VISIBLE);
                        break;
                }
            }

        }
    }

    private void initAnims() {
        // Arguments run fromX, toX, fromY, toY, each relative to the view's own size. Y from 1 to
        // 0 slides the dialog up by its full height into place in 300 ms; animHide below does the
        // reverse.
        animShow = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        animShow.setDuration(300);
        animHide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        animHide.setDuration(300);

    }

    /**
     * Defers the share until the dialog has slid away, so the share UI opens only after this sheet
     * is hidden. If both parcels exist, the Shareable path is taken.
     */
    public final void performCustomLogoClick(final String platform) {
        
        beforeFinish = new Runnable() {
            @Override
            public void run() {
                if (mShareable != null) {
                    doShare(platform);
                } else if (mShareArray != null) {
                    doShareArray(platform);
                }
            }
        };

        onFinish();
    }

    /**
     * Registers the end listener before attaching animHide, so the pending action and finish() run
     * after the 300 ms slide. Always returns true.
     */
    public boolean onFinish() {
        animHide.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {

            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {

            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                // Runs at most once, because it is cleared here; a later onFinish, for example
                // from onRestart, does not share again.
                if (beforeFinish != null) {
                    beforeFinish.run();
                    beforeFinish = null;
                }
                
                finish();
            }
        });
        View vDialog = mDataBinding.dialogShare.getRoot();
        // Clears animShow or an earlier hide so the new hide animation replaces it.
        vDialog.clearAnimation();
        vDialog.setAnimation(animHide);
        vDialog.setVisibility(View.GONE);
        return true;
    }

    /**
     * @param platform ShareSDK 平台名称
     */
    private void doShare(String platform) {
        // A null platform does nothing, and an unknown name falls through every branch.
        if (platform != null ) {
            if (platform.equals(Wechat.NAME)){// 微信朋友
                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
                sp.setTitle(mTitle);
                sp.setText(mText);
                sp.setImageUrl(mFilePath);
                sp.setUrl(mShareUrl);
                cn.sharesdk.framework.Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(new MyplatformActionLister());
                wechat.share(sp);
            } else if (platform.equals(QQ.NAME)) {
                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                sp.setTitle(mTitle);
                sp.setTitleUrl(mShareUrl);
                sp.setText(mText);
                sp.setImageUrl(mFilePath);
                cn.sharesdk.framework.Platform platformQQ = ShareSDK.getPlatform(QQ.NAME);
                platformQQ.setPlatformActionListener(new MyplatformActionLister());
                platformQQ.share(sp);
            } else if (platform.equals(WechatMoments.NAME)) {
                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
                sp.setTitle(mTitle);
                sp.setText(mText);
                sp.setUrl(mShareUrl);
                sp.setImageUrl(mFilePath);
                cn.sharesdk.framework.Platform wechatMyself = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMyself.setPlatformActionListener(new MyplatformActionLister());
                wechatMyself.share(sp);
            } else if (platform.equals(SinaWeibo.NAME)) {
                // The message is formatted from a string resource with the title and link. The
                // local file at mFileDir/mFileName is used only when the com.sina.weibo package is
                // installed.
                String text = getString(R.string.jhj_product_detail_share_content_sina_activity_text, mTitle, mShareUrl);
                String filePath = mFileDir + "/" + mFileName;
                // With the image ready and the app missing, OnekeyShare is used with SSO disabled
                // during authorization. With the image ready and the app present, shareSina sends
                // the local file. With the image not ready, nothing is shared.
                if (mImgCreateSuccess && !isAppInstalled(mSinaAPKPackageName)) {
                    OnekeyShare oks = new OnekeyShare();
                    oks.disableSSOWhenAuthorize();
                    oks.setPlatform(SinaWeibo.NAME);
                    oks.setText(text);
                    oks.setUrl(mShareUrl);
                    oks.setImageUrl(mFilePath);
                    oks.setCallback(new MyplatformActionLister());
                    oks.show(CustomShareActivity.this);
                    finish();
                } else if (mImgCreateSuccess && isAppInstalled(mSinaAPKPackageName)) {
                    shareSina(text, filePath);
                }
            } else if (platform.equals("复制链接")) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(mShareUrl);
                ToastUtils.show("复制链接成功");
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a missing package. That exception is caught
     * and leaves info null, so the result is false.
     */
    public boolean isAppInstalled(String PackageName) {
        PackageInfo info = null;
        boolean is = false;
        try {
            info = getPackageManager().getPackageInfo(
                    PackageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null) {
            is = true;
        }
        return is;

    }

    /**
     * Shares the local image by path rather than by URL, then closes the activity without waiting
     * for the result callback.
     */
    void shareSina(String text, String filePath) {
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
        sp.setText(text);
        sp.setImagePath(filePath);
        sp.setUrl(mShareUrl);
        cn.sharesdk.framework.Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        sina.setPlatformActionListener(new MyplatformActionLister());
        sina.share(sp);
        finish();
    }

    /**
     * Platform entries are picked by their app code; a platform with no entry leaves the fields
     * as they were.
     */
    private Platform findSharePlatform(List<Platform> platList, int app) {
        for (Platform p : platList) {
            if (p.app == app) {
                return p;
            }
        }
        return null;
    }

    /**
     * Copies the entry whose app code matches the chosen platform into mTitle, mText and
     * mShareUrl. The copy key has no branch here, so it keeps the earlier field values. A null
     * list skips everything.
     */
    private void setShareArrauData(String platform) {
        List<Platform> platList = mShareArray.platform;
        if (platList != null) {
            if (platform.equals(Wechat.NAME)) {// 微信朋友
                setShareArrauDetailData(findSharePlatform(platList, WechatPlatform));
            } else if (platform.equals(QQ.NAME)) {// QQ
                setShareArrauDetailData(findSharePlatform(platList, QQPlatform));
            } else if (platform.equals(WechatMoments.NAME)) {// 朋友圈
                setShareArrauDetailData(findSharePlatform(platList, WechatMomentsPlatform));
            } else if (platform.equals(SinaWeibo.NAME)) {// 新浪
                setShareArrauDetailData(findSharePlatform(platList, SinaWeiboPlatform));
            }
        }
    }

    void setShareArrauDetailData(Platform p) {
        if (p != null) {
            mTitle = p.title;
            mText = p.desc;
            mShareUrl = p.shareUrl;
            // Example: a link ending "?recommendCode=" gets the mobile of App.getInstance().mUser
            // appended, while a link with the code already filled in is left as it is.
            if (!TextUtils.isEmpty(mShareUrl) && mShareUrl.endsWith("recommendCode=")) {
                mShareUrl += App.getInstance().mUser.mobile;
            }
        }
    }

    /**
     * setShareArrauData runs first so the per-platform fields are in place before any ShareParams
     * is built.
     */
    private void doShareArray(String platform) {
        if (platform != null) {
            setShareArrauData(platform);
            if (platform.equals(Wechat.NAME)){// 微信朋友
                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
                sp.setTitle(mTitle);
                sp.setText(mText);
                sp.setImageUrl(mFilePath);
                sp.setUrl(mShareUrl);
                cn.sharesdk.framework.Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(new MyplatformActionLister());
                wechat.share(sp);
            } else if (platform.equals(QQ.NAME)) {
                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                sp.setTitle(mTitle);
                sp.setTitleUrl(mShareUrl);
                sp.setText(mText);
                sp.setImageUrl(mFilePath);
                cn.sharesdk.framework.Platform platformQQ = ShareSDK.getPlatform(QQ.NAME);
                platformQQ.setPlatformActionListener(new MyplatformActionLister());
                platformQQ.share(sp);
            } else if (platform.equals(WechatMoments.NAME)) {
                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
                sp.setTitle(mTitle);
                sp.setText(mText);
                sp.setUrl(mShareUrl);
                sp.setImageUrl(mFilePath);
                cn.sharesdk.framework.Platform wechatMyself = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMyself.setPlatformActionListener(new MyplatformActionLister());
                wechatMyself.share(sp);
            } else if (platform.equals(SinaWeibo.NAME)) {
                // Starts writing the Sina image file if it is missing, but the share below does
                // not wait for it. The no-app branch sends no image, and the app branch passes the
                // image URL held in mFilePath.
                saveSinaRecommendImg();
                String filePath = mFileDir + "/" + mFileName;
                if (!isAppInstalled(mSinaAPKPackageName)) {
                    OnekeyShare oks = new OnekeyShare();
                    oks.disableSSOWhenAuthorize();
                    oks.setPlatform(SinaWeibo.NAME);
                    oks.setText(mText);
                    oks.setUrl(mShareUrl);
                    oks.setCallback(new MyplatformActionLister());
                    oks.show(CustomShareActivity.this);
                    finish();
                } else {
                    shareSinaArray(mText, mFilePath);
                }
            } else if (platform.equals("复制链接")) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                List<Platform> platList = mShareArray.platform;
                // Copies the link of the last platform entry in the list, not one chosen by app
                // code, so the list must be non-empty.
                cmb.setText(platList.get(platList.size()-1).shareUrl);
                ToastUtils.show("复制链接成功");
            }
        }
    }

    /**
     * Like shareSina, except the image is given by URL from mFilePath rather than by a local path.
     */
    void shareSinaArray(String text, String url) {
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
        sp.setText(text);
        sp.setImageUrl(mFilePath);
        sp.setUrl(mShareUrl);
        cn.sharesdk.framework.Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        sina.setPlatformActionListener(new MyplatformActionLister());
        sina.share(sp);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Sent for every button, including cancel, before the switch.
        mPresenter.sendStatistics("1");
        switch (v.getId()) {
            case R.id.wechat:
                performCustomLogoClick(Wechat.NAME);
                break;
            case R.id.wechat_comment:
                performCustomLogoClick(WechatMoments.NAME);
                break;
            case R.id.tencent:
                performCustomLogoClick(QQ.NAME);
                break;
            case R.id.sina:
                performCustomLogoClick(SinaWeibo.NAME);
                break;
            case R.id.copy:
                performCustomLogoClick("复制链接");
                break;
            // Cancel closes the sheet without sharing, since beforeFinish is not set.
            case R.id.btn_cancel:
                onFinish();
                break;
        }
    }

    /**
     * Created on the UI thread in initData, so toasts posted from ShareSDK callbacks show there: 1
     * is success, 2 is failure and 3 is cancel.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ToastUtils.show("分享成功");
            } else if (msg.what == 2) {
                ToastUtils.show("分享失败!");
            } else if (msg.what == 3) {
                ToastUtils.show("分享取消");
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Each callback only posts its message code to mHandler; the platform, action and result
     * arguments are ignored.
     */
    class MyplatformActionLister implements PlatformActionListener {
        @Override
        public void onCancel(cn.sharesdk.framework.Platform platform, int action) {
            mHandler.sendEmptyMessage(3);

        }
        @Override
        public void onComplete(cn.sharesdk.framework.Platform platform, int action, HashMap<String, Object> result) {
            mHandler.sendEmptyMessage(1);
        }

        @Override
        public void onError(cn.sharesdk.framework.Platform platform, int action, Throwable throwable) {
            mHandler.sendEmptyMessage(2);

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onFinish();
    }

    /**
     * Creates the folder and an empty file, then fills the file on a background thread.
     * mImgCreateSuccess becomes true right away only when the file already existed.
     */
    private String saveSinaRecommendImg() {
        File fileDir = new File(mFileDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        File file = new File(fileDir, mFileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
                fillFileData(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            mImgCreateSuccess = true;
        }
        return file.getAbsolutePath();
    }

    /**
     * Runs createImg off the main thread; the flag is written when it finishes, with no signal
     * sent back to the caller.
     */
    void fillFileData(final File file) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mImgCreateSuccess = createImg(file);
            }
        }).start();
    }

    /**
     * Decodes the bundled drawable and writes it as a PNG. Returns false if decoding yields null,
     * the stream cannot be opened, or compress reports failure.
     */
    boolean createImg(File file) {
        boolean result = false;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_hjlc_recommend_sina);
        String filePath = file.getAbsolutePath();
        try {
            if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(filePath))) {
                result = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ShareSDK.initSDK(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped on every pause and started again on resume.
        ShareSDK.stopSDK();
    }
}
