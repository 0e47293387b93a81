/*
 * Shows the locally stored messages in a pull-to-refresh list, loading them from MsgDao 30 at a
 * time. Each load runs as a task on AsyncPool, reads one page and posts RESULT, FAIL or NO_DATA to
 * the handler. The handler runs on the main thread, ends both refresh spinners and updates the
 * list the adapter draws from. current_page and hasMore are shared between the pull callbacks and
 * the background task, and decide which page is requested and whether footer pulls fetch anything.
 * Closing the screen marks the user's messages read and sends a broadcast.
 */
package com.tm.jhj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.adapter.MsgAdapter;
import com.tm.jhj.bean.Msg;
import com.tm.jhj.db.MsgDao;
import com.tm.jhj.util.AsyncPool;
import com.tm.jhj.view.pullview.AbPullToRefreshView;
import com.tm.jhj.view.webviewprogress.WebViewHorizontal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MineMsg1Activity extends BaseActivity implements AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener{
    private final static int RESULT=0x01;
	private final static int FAIL=0x02;
	private final static int NO_DATA=0x03;
	Context context;
	private AbPullToRefreshView mAbPullToRefreshView = null;
	private ListView listview;
	private MsgAdapter adapter;
	private List<Msg> list = new ArrayList<Msg>();
	/**
	 * Zero-based page index; onHeaderRefresh resets it to 0 and each footer pull that still has
	 * data advances it by one.
	 */
	private  int current_page=0;
	private int request_num=30;
	private boolean isRefresh=false;
	/**
	 * Set false once a page comes back shorter than request_num or the first page is empty; while
	 * it is false, footer pulls only close the footer.
	 */
	private boolean hasMore=true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_product);
		init();
		action();
	}
	private void init() {
		context = this;
		TextView title_tv= (TextView) findViewById(R.id.title);
		title_tv.setText("消息");
		title_tv.setVisibility(View.VISIBLE);
		mAbPullToRefreshView = (AbPullToRefreshView)findViewById(R.id.mPullRefreshView);
		listview=(ListView)findViewById(R.id.mListView);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);
		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		adapter=new MsgAdapter(context,list);
		listview.setAdapter(adapter);
		loadData(current_page);
	}
	private void action() {
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle b = new Bundle();
				// The message content is passed as the page address for WebViewHorizontal;
				// position indexes the same list the adapter shows.
				b.putSerializable("url", list.get(position).getContent());
				openActivity(WebViewHorizontal.class, b, 0);
	
			}
		});
	}
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			stopProgressDialog();
			mAbPullToRefreshView.onHeaderRefreshFinish();
			mAbPullToRefreshView.onFooterLoadFinish();
			switch (msg.what) {
				case RESULT:
					ArrayList<?> result=(ArrayList<?>) msg.obj;
					if (result!=null&&!result.equals("")) {
						// A page-0 result replaces the list, as after a header refresh; later
						// pages are appended, so page 2 lands after rows 0 to 59.
						if(current_page==0){
						    list.clear();
						}
						list.addAll((Collection<? extends Msg>) result);
						notifdata();
					}
					break;
				case FAIL:
					try {
						showShortToast("获取失败");
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				// Sent only when page 0 is empty, so the list is emptied and redrawn instead of
				// keeping old rows.
				case NO_DATA:
					try {
						list.clear();
						adapter.notifyDataSetChanged();
						showShortToast("没有更多了");
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
			}
		}
	};

	private void notifdata() {
		adapter.notifyDataSetChanged();
	}
	public void AsyGetData(final int page) {
		AsyncPool.getAsyncPool().addTask(new Runnable() {
			@Override
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					ArrayList<?> res_list=(ArrayList<?>) MsgDao.getInstance(context).getMsgList(page, request_num);
					// A null list from MsgDao is reported the same way as a thrown exception.
					if(res_list==null){
						handler.sendEmptyMessage(FAIL);
					}else{
						// An empty first page means there are no messages. An empty later page
						// falls to the next branch because 0 < 30, is posted as an empty RESULT
						// and ends paging.
						if(res_list.size()==0&&page==0){
						   //没有更多 
							isRefresh=false;
							hasMore=false;
							handler.sendEmptyMessage(NO_DATA);
						}else if(res_list.size()<request_num){
						    // A short page, say 12 of 30 rows, is the last one: its rows are still
						    // posted, and hasMore false stops further footer loads.
						    isRefresh=true;
							hasMore=false;
						    msg.what=RESULT;
							msg.obj=res_list;
							msg.sendToTarget();
						}else{
							msg.what=RESULT;
							msg.obj=res_list;
							msg.sendToTarget();
						}
						
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(FAIL);
				}
			}
		});

	}

	private void loadData(int page) {
		AsyGetData(page);
	}

	@Override
	 public void onFooterLoad(AbPullToRefreshView view) {
		try {
			if(!hasMore){
				mAbPullToRefreshView.onFooterLoadFinish();
			}else{
				// Pre-increments so the request asks for the page after the last one loaded; the
				// catch steps it back if queuing the load throws.
				loadData(++current_page);
			}
		} catch (Exception e) {
			 current_page--;
			e.printStackTrace();
		}
		
	 }
	 
	 @Override
	 public void onHeaderRefresh(AbPullToRefreshView view) {
		 // Resets paging so footer loads are allowed again and the page-0 result clears the old
		 // rows.
		 isRefresh=true;
		 hasMore=true;
		 current_page=0;
		 loadData(current_page);
	 }


	@Override
	protected void onDestroy() {
		// Runs before super.onDestroy(): passes the logged-in user's id to updateAllRead, then
		// broadcasts MESSAGE_REMOVE_ACTION for any listeners.
		MsgDao.getInstance(context).updateAllRead(APPlication.getApplication().getUser_2().getUserid());
		//发送广播
		Intent i = new Intent("com.tm.jhj.jpushdemo.MESSAGE_REMOVE_ACTION");  
	    sendBroadcast(i);  
		super.onDestroy();
	}
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
}
