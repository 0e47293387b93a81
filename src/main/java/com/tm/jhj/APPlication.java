/*
 * Application subclass that builds process-wide services once at start-up and hands them out
 * through static fields and getters. onCreate records the instance and application context, caches
 * a LayoutInflater and ActivityManager, opens the local database, creates a shared Volley queue,
 * initialises the chat helper and its notification texts, and starts JPush. Several getters
 * rebuild their cached object lazily when it is null. Login state (the current User, the relogin
 * flag, activities started from auto-login pages) sits in public fields on the instance. Chat
 * credentials and logout are forwarded to the static DemoHXSDKHelper rather than stored here.
 */
package com.tm.jhj;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.EMMessage;
import com.easemob.chat.OnMessageNotifyListener;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.lidroid.xutils.DbUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.testin.agent.TestinAgent;
import com.tm.jhj.bean.User;
import com.tm.jhj.util.UniversalImageLoaderOptions;
import com.tm.jhj.util.fileTools;

import java.util.ArrayList;
import java.util.List;

import junit.runner.Version;

public class APPlication  extends Application   {
	private Version version=null;
	private boolean isVersionChange=false;
	public List<Activity> loginActiviy = new ArrayList<Activity>();	//从可以自动登录的页面启动的Activity
	public boolean bool_relogin = false;	//是否显示重新登录提示框
	public static boolean refreshZiChan = false;
	
	public boolean isVersionChange() {
		return isVersionChange;
	}
	public void setVersionChange(boolean isVersionChange) {
		this.isVersionChange = isVersionChange;
	}
	
	public User user = new User();
	
	/**
	 * Shared queue that any screen reaches through getApplication(); it is created in onCreate, so
	 * it is null before that.
	 */
	public  RequestQueue requestQueue;
	public static Context mContext;
	public static boolean showShouShi=false;
	@Override
	public void onCreate() {
		super.onCreate();
		// mApp has to be set before init(), because init() builds the inflater from mApp.
		mApp = this;
		mContext = getApplicationContext();
		TestinAgent.init(mContext, "", "");
		init();
		initDB();
		
		requestQueue = Volley.newRequestQueue(getApplicationContext());
		  
	    //环信
		hxSDKHelper.onInit(getApplicationContext());
		initOption();
		
        JPushInterface.setDebugMode(true); 	        // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush
	}

	
	public DbUtils getDbUtils() {
		// Opens the database on demand if onCreate has not yet run initDB.
		if(dbUtils==null)  initDB();
		return dbUtils;
	}
	
	private static ImageLoader imageLoader;
	public static ImageLoader getImageLoader(){
		if(imageLoader==null || imageLoader.isInited()){
			imageLoader= ImageLoader.getInstance();
	        UniversalImageLoaderOptions.initImageLoader(getApplication());//读取自定义配置
		}
		return imageLoader;
	}

	DbUtils dbUtils;
	private void initDB() {
		// Opens jhj.db inside the directory fileTools gives as dbDir.
		dbUtils = DbUtils.create(this, fileTools.getInstance(this).dbDir, "jhj.db");
		dbUtils.configDebug(true);
	}

	/**
	 * 默认包名
	 */
	public void getPackerName(){
		ActivityManager.RunningTaskInfo info = activityManager.getRunningTasks(1).get(0);
		String shortClassName = info.topActivity.getShortClassName(); // 类名
		String className = info.topActivity.getClassName(); // 完整类名
		String packageName = info.topActivity.getPackageName();
	}
	
	public int getTagDug(String msg){
		// Reads the first entry of getRunningTasks(1), so get(0) fails if the list comes back
		// empty.
		ActivityManager.RunningTaskInfo info = activityManager.getRunningTasks(1).get(0);
		String className = info.topActivity.getClassName(); // 完整类名
		// The log tag is the full class name of the top activity, and the return value is Log.d's
		// count of bytes written.
		return Log.d(className, msg);
	}
	
	private static APPlication mApp;
	private static LayoutInflater inflater;
	private static ActivityManager activityManager;
	
	private void init() {
		inflater = LayoutInflater.from(mApp);
		activityManager =(ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);    
	}
	
	/**
	 * A null user yields a new empty User that is not stored, so the field stays null for later
	 * callers.
	 */
	public User getUser_2() {
		if(user != null)
			return user;
		else
			return new User();
	}
	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * get LayoutInflater
	 * @return
	 */
	public LayoutInflater getAppLayoutInflater(){
		
		// Rebuilds the inflater if init() has not run, using the static mApp.
		if (inflater == null) {
			inflater = LayoutInflater.from(mApp);
		}
		return inflater;
	}
	
	
	/**
	 * get mApp
	 * @return
	 */
	public static APPlication getApplication(){
		return mApp;
	}
	
	/**
	 * 获取 activityManager
	 * @return
	 */
	public ActivityManager getAppActivityManager(){
		if(activityManager==null){
			activityManager =(ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);  
		}
		return activityManager;
	}
	
	@Override
	public void onTerminate() {
		// Ends the app by killing its own process id.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
		super.onTerminate();
	}

	private boolean appIsRuning(Context context){
		boolean isAppRunning = false;
	       ActivityManager am = (ActivityManager)     context.getSystemService(Context.ACTIVITY_SERVICE);
	       // Scans up to 100 running tasks and returns true at the first whose top or base
	       // activity belongs to the package in MY_PKG_NAME.
	       List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
	              String MY_PKG_NAME = "com.enlightapp.itop";
	       for (ActivityManager.RunningTaskInfo info : list){
	           if ((info.topActivity.getPackageName().equals(MY_PKG_NAME) ||
	                info.baseActivity.getPackageName().equals(MY_PKG_NAME))) {
	        	   isAppRunning = true;
	        	   Log.i("push", info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
	        	   break;
	           }
	       }

		return isAppRunning;
	}

	/**
	 * ############################环信聊天模块#########################
	 */
	public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();
	
	/**
	 * get Current user
	 * @return
	 */
	public String getUserName(){
		// The user name here is the chat id held by the helper, not a field of user.
		return hxSDKHelper.getHXId();
	}
	
	public String getPassword(){
		return hxSDKHelper.getPassword();
	}
	
	public void setUserName(String username){
		hxSDKHelper.setHXId(username);
	}
	
	public void setPassword(String pwd){
		hxSDKHelper.setPassword(pwd);
	}

	public void logout(boolean isGCM,final EMCallBack emCallBack){
		hxSDKHelper.logout(isGCM,emCallBack);
		
	}
	
	private void initOption() {
		// Customises the status-bar notification texts the chat manager shows for incoming
		// messages.
		EMChatOptions options=EMChatManager.getInstance().getChatOptions();
		
		options.setNotifyText(new OnMessageNotifyListener() {
			
			@Override
			public String onSetNotificationTitle(EMMessage message) {
				//设置状态栏的消息提示，可以根据message的类型做相应提示
				return null;
			}
			
			@Override
			public String onNewMessageNotify(EMMessage message) {
				// Builds the single-message text from the sender's id in getFrom().
				return "你的好基友" + message.getFrom() + "发来了一条消息哦";
			}
			
			// With 2 senders and 5 messages this yields "2个基友，发来了5条消息".
			@Override
			public String onLatestMessageNotify(EMMessage message, int fromUsersNum, int messageNum) {
				//fromUsersNum:来自多少个基友
				//messageNum:一共收到多少消息
				return fromUsersNum + "个基友，" + "发来了" + messageNum + "条消息";
			}
			
			@Override
			public int onSetSmallIcon(EMMessage message) {
				return 0;
			}
		});
		
	}
}
