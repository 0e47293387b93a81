/*
 * Shares the invite link directly to WeChat, QQ or WeChat Moments through ShareSDK, or copies it
 * to the clipboard, and shows a QR image of the link. initData reads the user, builds the link and
 * asks for external storage permission. QR drawing starts only when the permission flow reaches
 * QRExternalStorageBizImp.showExternalStorage, which calls initQr, so mFilePath stays null until
 * then. Share results come back through MyplatformActionLister, which sends a code to MyHandler,
 * and MyHandler shows a toast. The SDK is started in initData and onResume and stopped in onPause.
 */
package com.tm.jhj.ui.activity;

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
import android.support.annotation.NonNull;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivityInviteFriendsDetailBinding;
import com.tm.jhj.permisssion.ExternalStorageBizImp;
import com.tm.jhj.utils.QRCodeUtil;
import com.tm.jhj.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class InviteFriendsDetailActivity extends BaseActivity<ActivityInviteFriendsDetailBinding> implements View.OnClickListener {

	private String mTitle = "示例金服";
	private String mSetTitleUrl;
	/**
	 * The dispatcher and the business object point at each other: the biz is built with the
	 * dispatcher and then set on it before request is called.
	 */
	private PermissionDispatcher mPemissionsDispatcher;
	private QRExternalStorageBizImp mExternalStorageBizImp;
	/**
	 * Created in initData, so it is bound to the thread that runs initData.
	 */
	private MyHandler mHandler;
	private String mText = "示例金服是“示例集团”（证券代码：000000）的参股公司倾力打造的互联网理财平台，为家庭客户提供专业、安全、稳健的金融产品与服务。";
	private String mSetSite = "示例金服,中国社区家庭客户专属理财平台";
	private String mSetUrl;
	private String url;

	protected String mFilePath;
	private String mDirName = "DemoWealth";

	private int mWidth = 250;

	/**
	 * Same folder and file name as the other invite screen, so both screens write one shared file.
	 */
	String mFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mDirName;
	String mFileName = "image_share_finance.png";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_invite_friends_detail;
	}

	@Override
	protected void initEvent() {
		mDataBinding.leftBtn.setOnClickListener(this);
		mDataBinding.rightMoreBtn.setOnClickListener(this);
		mDataBinding.wechat.setOnClickListener(this);
		mDataBinding.qq.setOnClickListener(this);
		mDataBinding.wechatComment.setOnClickListener(this);
		mDataBinding.shareFile.setOnClickListener(this);
	}

	@Override
	public void initData() {
		mHandler = new MyHandler();
		ShareSDK.initSDK(this);
		String inviteCode = "";
		DataCenter dataCenter = DataCenter.getInstance();
		User u = dataCenter.getUser();
		// An id of -1 is taken as no user. In that case the code view keeps its layout text.
		if (u.id != -1) {
			inviteCode = u.code;
			mDataBinding.code.setText(inviteCode);
		}

		// The recommendCode parameter of the link carries the user's mobile field.
		url = "https://m.wealth-demo.example//invite/register?recommendCode=" + u.mobile;

		mSetTitleUrl = url;
		mSetUrl = url;

		mPemissionsDispatcher = new PermissionDispatcher();
		mExternalStorageBizImp = new QRExternalStorageBizImp(this, mPemissionsDispatcher);
		mPemissionsDispatcher.setBiz(mExternalStorageBizImp);
		mPemissionsDispatcher.request(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Passes the grant result on to the dispatcher that made the request.
		mPemissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	private void initQr() {
		File dirFile = new File(mFileDir);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}

		File file = new File(dirFile, mFileName);

		mFilePath = file.getAbsolutePath();
		// The image is always regenerated from this screen's URL, since an existing file may have
		// been written by the other invite screen or another account from a different URL. The
		// old file is removed first, so opening the screen does not tell of a save.
		if (file.exists()) {
			file.delete();
		}
		updateImg(url);
	}

	private void updateImg(final String content) {
		Bitmap logoBm = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
		// mWidth is passed for both sides, which gives a 250 by 250 square.
		mFilePath = saveQRImg(content, mWidth, mWidth, logoBm);
	}

	private String saveQRImg(final String content, final int width, final int length, final Bitmap logoBm) {
		File dirFile = new File(mFileDir);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		final File file = new File(dirFile, mFileName);
		// An empty file is created on the calling thread. An IOException is only printed.
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// Only reached if the file still exists, so the toast reports the save path.
			try {
				file.delete();
				file.createNewFile();
				ToastUtils.show("已保存二维码到：" + file.getAbsolutePath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Encoding and writing the bitmap run on a worker thread, and the path is returned before
		// the write ends.
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean created = QRCodeUtil.createQRImage(content, width, length, logoBm, file.getAbsolutePath());
				if (created) {
					// Shows the image 1000 ms after a successful write, decoding from mFilePath,
					// which updateImg has set by then.
					mViewDataRefreshHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							mDataBinding.qrImg.setImageBitmap(BitmapFactory.decodeFile(mFilePath));
						}
					}, 1000);
				}
				// The media-scan broadcast is sent even if generation failed.
				notifyUpdateImg(file);
			}
		}).start();

		return file.getAbsolutePath();
	}

	/*
	* 刷新图库
	*/
	private void notifyUpdateImg(File file) {
		Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri localUri = Uri.fromFile(file);
		localIntent.setData(localUri);
		sendBroadcast(localIntent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_btn:
				finish();
				break;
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
			case R.id.right_more_btn:
				Intent intent = new Intent(this, WebActivity.class);
				intent.putExtra("type", 2);
				intent.putExtra("url", "https://m.wealth-demo.example//reward/recommeRule ");
				startActivity(intent);
				break;
		}
	}

	class QRExternalStorageBizImp extends ExternalStorageBizImp {
		public QRExternalStorageBizImp(Context context, PermissionDispatcher mPemissionDispatcher) {
			super(context, mPemissionDispatcher);
		}

		@Override
		public void showExternalStorage() {
			super.showExternalStorage();
			// Runs the base behaviour first, then draws the QR image now that storage may be
			// written.
			initQr();
		}
	}

	class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Codes 1, 2 and 3 mean success, failure and cancel. Any other code shows an empty
			// toast.
			String text = "";
			if (msg.what == 1) {
				text = "分享成功!";
			} else if (msg.what == 2) {
				text = "分享失败!";
			} else if (msg.what == 3) {
				text = "分享取消!";
			}
			ToastUtils.show(text);
			super.handleMessage(msg);
		}
	}

	class MyplatformActionLister implements PlatformActionListener {
		@Override
		public void onCancel(Platform platform, int action) {
			// Each callback only sends a code to mHandler, which turns it into a toast on its own
			// thread.
			mHandler.sendEmptyMessage(3);
		}

		@Override
		public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
			mHandler.sendEmptyMessage(1);
		}

		@Override
		public void onError(Platform platform, int action, Throwable throwable) {
			mHandler.sendEmptyMessage(2);
		}
	}

	private void doShare(String platformName) {
		// Matches the exact labels passed from onClick. A null or unknown label does nothing.
		if (platformName != null) {
			if (platformName.equals("微信")) {
				// WeChat friends get a webpage share with title, text, image and link.
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setShareType(Platform.SHARE_WEBPAGE);
				sp.setTitle(mTitle);
				sp.setText(mText);

				sp.setImagePath(mFilePath);
				sp.setUrl(mSetUrl);
				Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
				weChat.setPlatformActionListener(new MyplatformActionLister());
				weChat.share(sp);
			} else if (platformName.equals("QQ")) {
				// QQ takes the link as the title link and is given no share type or URL.
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(mTitle);
				sp.setTitleUrl(mSetTitleUrl); // 标题的超链接
				sp.setText(mText);
				sp.setImagePath(mFilePath);
				Platform qq = ShareSDK.getPlatform(QQ.NAME);
				qq.setPlatformActionListener(new MyplatformActionLister());
				qq.share(sp);
			} else if (platformName.equals("朋友圈")) {
				// Moments uses the site-name string as the title, not mTitle.
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setShareType(Platform.SHARE_WEBPAGE);
				sp.setTitle(mSetSite);
				sp.setText(mText);
				sp.setUrl(mSetUrl);
				sp.setImagePath(mFilePath);
				Platform weChatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
				weChatMoments.setPlatformActionListener(new MyplatformActionLister());
				weChatMoments.share(sp);
			} else if (platformName.equals("复制此链接")) {
				// Copies the link to the clipboard and confirms with a toast. No SDK call is made.
				ClipboardManager cm = (ClipboardManager) this
						.getSystemService(Context.CLIPBOARD_SERVICE);
				// 将文本内容放到系统剪贴板里。
				cm.setPrimaryClip(ClipData.newPlainText("链接", mSetUrl));
				ToastUtils.show("已复链接制到剪切板");
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with the stop in onPause. On first start it follows the init already done in
		// initData.
		ShareSDK.initSDK(this);
	}

	@Override
	protected void onPause() {
		// Stopping in onPause rather than onStop means the SDK is stopped whenever another app,
		// such as WeChat, comes to the front during a share; onResume starts it again.
		super.onPause();
		//结束分享
		ShareSDK.stopSDK();
	}
}
