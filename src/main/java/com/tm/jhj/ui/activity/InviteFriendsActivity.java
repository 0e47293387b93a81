/*
 * Shows the signed-in user's invite code, builds an invite-registration URL from it and draws that
 * URL as a 250-pixel QR image with the app logo, saved to a fixed file on external storage.
 * initData runs the chain: it colours parts of four description texts, builds the URL, removes any
 * old image and calls updateImg, which passes the work to saveQRImg. saveQRImg writes the image on
 * a worker thread and shows it in qrImg about a second later. The confirm button opens a one-key
 * share panel with the URL, the fixed text and the image path. A long press on the QR image offers
 * to redraw and save it.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.tm.jhj.R;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivityInviteFriendsBinding;
import com.tm.jhj.dialog.OrdinaryDialog;
import com.tm.jhj.utils.QRCodeUtil;
import com.tm.jhj.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

public class InviteFriendsActivity extends BaseActivity<ActivityInviteFriendsBinding> implements View.OnClickListener, View.OnLongClickListener {

	/**
	 * Built in initData. The save dialog also uses it to redraw the same QR image.
	 */
	private String url;
	/**
	 * Built on the first long press and reused after that.
	 */
	private OrdinaryDialog saveTipDialog;
	private String mTitle = "示例金服";
	private String mSetTitleUrl;
	private String mText = "示例金服是“示例集团”（证券代码：000000）的参股公司倾力打造的互联网理财平台，为家庭客户提供专业、安全、稳健的金融产品与服务。";
	private String mSetSite = "示例金服,中国社区家庭客户专属理财平台";
	private String mSetUrl;
	private String mSetSiteUrl;
	/**
	 * Absolute path of the QR image. initData and updateImg set it; the delayed display step and
	 * showShare read it.
	 */
	protected String mFilePath;
	private String mDirName = "DemoWealth";

	/**
	 * Built when the instance is created: the external storage root, a slash, then mDirName. The
	 * detail invite screen uses the same folder and file name.
	 */
	String mFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mDirName;
	String mFileName = "image_share_finance.png";

	private int mWidth = 250;
	private int mHighth = 250;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_invite_friends;
	}

    @Override
    protected void initEvent() {
        mDataBinding.leftBtn.setOnClickListener(this);
        mDataBinding.rightMoreBtn.setOnClickListener(this);
        mDataBinding.confirmBtn.setOnClickListener(this);
        mDataBinding.qrImg.setOnClickListener(this);
        mDataBinding.qrImg.setOnLongClickListener(this);
    }

    private void setViewTextColor() {
        // Each span colours a fixed character range whose end is exclusive, so 3 to 7 covers
        // indexes 3 to 6, four characters. The layout text must be at least as long as the range
        // end, or setSpan throws IndexOutOfBoundsException.
        SpannableString span1 = new SpannableString(mDataBinding.type1Text.getText().toString());
        span1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.project_color_general_hyperlink)), 3, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDataBinding.type1Text.setText(span1);

        SpannableString span2 = new SpannableString(mDataBinding.type2Text.getText().toString());
        span2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.project_color_general_hyperlink)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDataBinding.type2Text.setText(span2);

        SpannableString span3 = new SpannableString(mDataBinding.type3Text.getText().toString());
        // Range 14 to 22, eight characters, here and for type4Text. These numbers are tied to the
        // wording of the layout strings.
        span3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.project_color_general_hyperlink)), 14, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDataBinding.type3Text.setText(span3);

        SpannableString span4 = new SpannableString(mDataBinding.type4Text.getText().toString());
        span4.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.project_color_general_hyperlink)), 14, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDataBinding.type4Text.setText(span4);
    }

	@Override
	public void initData() {
		setViewTextColor();

		DataCenter.getInstance().getUser();
		DataCenter dataCenter = DataCenter.getInstance();
		User u = dataCenter.getUser();

		// Stays empty when not signed in, so the URL then ends with an empty recommend code and
		// the code view keeps its layout text.
		String inviteCode = "";
		if (isLogined()) {
			inviteCode = u.code;
			mDataBinding.inviteCode.setText(inviteCode);
		}
		url = "https://m.wealth-demo.example//invite/register?recommendCode=" + inviteCode;

		// The title link, the link and the site link of the share panel all carry the same invite
		// URL.
		mSetTitleUrl = url;
		mSetUrl = url;
		mSetSiteUrl = url;

		File dirFile = new File(mFileDir);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}

		File file = new File(dirFile, mFileName);

		mFilePath = file.getAbsolutePath();
		// The image is always rewritten from the current URL, so an image left by another
		// user or the other invite screen is not shown or shared.
		if (file.exists()) {
			file.delete();
		}
		updateImg(url);
	}

	private void updateImg(final String content) {
		Bitmap logoBm = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
		// saveQRImg returns the path at once, before the worker thread has written the image.
		mFilePath = saveQRImg(content, mWidth, mHighth, logoBm);
	}

	private String saveQRImg(final String content, final int width, final int length, final Bitmap logoBm) {
		File dirFile = new File(mFileDir);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		final File file = new File(dirFile, mFileName);
		// An empty file is created up front on the calling thread. An IOException is only printed,
		// and the worker still writes to the path.
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// Reached when the file already exists, as on a save from the long-press dialog, so
			// the toast reports the save path. initData deleted the file first, so this branch is
			// not taken from there.
			try {
				file.delete();
				file.createNewFile();
				ToastUtils.show("已保存二维码到：" + file.getAbsolutePath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean created = QRCodeUtil.createQRImage(content, width, length, logoBm, file.getAbsolutePath());
				if (created) {
					// Waits 1000 ms after a successful write, then decodes from mFilePath, which
					// by then holds the path that updateImg stored. If the write fails, the view
					// is left as it was.
					mViewDataRefreshHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							mDataBinding.qrImg.setImageBitmap(BitmapFactory.decodeFile(mFilePath));
						}
					}, 1000);
				}
				// The media-scan broadcast is sent whether or not generation succeeded.
				notifyUpdateImg(file);
			}
		}).start();

		return file.getAbsolutePath();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_btn:
				finish();
				break;
			case R.id.right_more_btn:
				Intent intent = new Intent(this, WebActivity.class);
				intent.putExtra("type", 0);
				intent.putExtra("url", "https://m.wealth-demo.example//user/rule");
				startActivity(intent);
				break;
			case R.id.confirm_btn:
				showShare();
				break;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// The dialog is created only once. Later long presses just show it again.
		if (saveTipDialog == null) {
			saveTipDialog = new OrdinaryDialog(this, new OnRightClickListener());
			saveTipDialog.setContent1Text("是否保存二维码到本地");
			saveTipDialog.getDialog().show();
		} else {
			saveTipDialog.getDialog().show();
		}
		// Returning false leaves the long press unconsumed.
		return false;
	}

	class OnRightClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Redraws the image for the same URL. Because the file exists, saveQRImg takes its
			// replace branch and shows the saved-to toast.
			updateImg(url);
			if (saveTipDialog != null) {
				saveTipDialog.getDialog().dismiss();
			}
		}

	}

	private void showShare() {
		// The SDK is started on each share and stopped in onStop.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle(mTitle);
		// titleUrl是标题的网络链接
		oks.setTitleUrl(mSetTitleUrl);
		// text是分享文本
		oks.setText(mText);
		// imagePath是图片的本地路径
		oks.setImagePath(mFilePath);
		oks.setUrl(mSetUrl);
		// comment是我对这条分享的评论
		oks.setComment("分享应用");
		// site是分享此内容的网站名称
		oks.setSite(mSetSite);
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(mSetSiteUrl);
		// 启动分享GUI
		oks.show(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// 结束分享
		ShareSDK.stopSDK();
	}

	/*
	* 刷新图庫
	*/
	private void notifyUpdateImg(File file) {
		// Asks the media scanner to index the file so that gallery apps list the new image.
		Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri localUri = Uri.fromFile(file);
		localIntent.setData(localUri);
		sendBroadcast(localIntent);
	}
}
