package com.tm.jhj.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.db.MsgDao;
import com.tm.jhj.util.PreferencesUtils;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.ui.activity.LoginActivity;

public class MineMsgMainActivity extends BaseActivity implements View.OnClickListener{
	private RelativeLayout rel_msg,rel_notif;
	private Context context;
	private TextView txt_msg_num;//环信的消息
	private TextView txt_notif_num;//通知消息
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_main);
		initViews();
		action();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);  
	    notificationManager.cancelAll();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//查询是否有未读的通知消息 MsgDao
		String userid=APPlication.getApplication().getUser_2().getUserid();
		boolean b_notif=MsgDao.getInstance(getApplicationContext()).hasUnreadRead(userid);
	    txt_notif_num.setVisibility(b_notif?View.VISIBLE:View.INVISIBLE);
	    //查询是否有未读的聊天消息 由环信提供的方法
		int msg_count = getUnreadMsgCountTotal();
		if(msg_count>0){
			   txt_msg_num.setVisibility(View.VISIBLE);
		}else{
		       txt_msg_num.setVisibility(View.INVISIBLE);
		}
	}
	public int getUnreadMsgCountTotal() {
		int unreadMsgCountTotal = 0;
		int chatroomUnreadMsgCount = 0;
		unreadMsgCountTotal = EMChatManager.getInstance().getUnreadMsgsCount();
		for(EMConversation conversation:EMChatManager.getInstance().getAllConversations().values()){
			if(conversation.getType() == EMConversation.EMConversationType.ChatRoom)
			    chatroomUnreadMsgCount=chatroomUnreadMsgCount+conversation.getUnreadMsgCount();
		}
		return unreadMsgCountTotal-chatroomUnreadMsgCount;
	}
	private void action() {
		rel_msg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				   String userid=APPlication.getApplication().getUser_2().getUserid();
					if(StringUtils.isEmpty(userid)){
						openActivity(LoginActivity.class);
					}else{
						    if(!EMChatManager.getInstance().isConnected()){
						    	try {
								loginHuanXin(APPlication.getApplication().getUser_2().getUserid(),
									PreferencesUtils.getString(getApplicationContext(), "passwordLogin", ""));
								} catch (Exception e) {
									e.printStackTrace();
								}
						    }else{
						    	 openActivity(ChatActivity.class);
						    }
					}
			}
		});
		rel_notif.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openActivity(MineMsgActivity.class);	  	
			}
		});
	}

	private void initViews() {
		context=this;
		TextView textView = (TextView) findViewById(R.id.title);
		textView.setText("消息");
		rel_msg=(RelativeLayout)findViewById(R.id.rel_msg);
		rel_notif=(RelativeLayout)findViewById(R.id.rel_notif);
		txt_msg_num=(TextView)findViewById(R.id.txt_msg_num);
		txt_notif_num=(TextView)findViewById(R.id.txt_notif_num);
	}

	public void loginHuanXin(final String currentUsername,final String currentPassword) {
		//执行正式的登陆操作
		EMChatManager.getInstance().login(currentUsername,currentPassword,new EMCallBack() {
			@Override
			public void onSuccess() {

				APPlication.getApplication().setUserName(currentUsername);
				APPlication.getApplication().setPassword(currentPassword);
				try {
					// ** 第一次登录或者之前logout后，加载所有本地群和回话
					EMGroupManager.getInstance().loadAllGroups();
					EMChatManager.getInstance().loadAllConversations();
				} catch (Exception e) {
					e.printStackTrace();
					// 加载失败时登出并提示
					runOnUiThread(new Runnable() {
						public void run() {
							DemoHXSDKHelper.getInstance().logout(true,null);
							Toast.makeText(getApplicationContext(), "登陆失败",
									Toast.LENGTH_LONG).show();
						}
					});
					return;
				}
				// 更新当前用户的nickname
				boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(APPlication.getApplication().getUser_2().getUsername());
				if (!updatenick) {
					Log.e("LoginActivity", "update current user nick fail");
				}
			}

			@Override
			public void onProgress(int progress, String status) {

			}

			@Override
			public void onError(int code, final String message) {
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(getApplicationContext(), "" + message , Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
}
