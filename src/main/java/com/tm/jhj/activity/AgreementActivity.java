/*
 * Screen titled 服务协议 that offers three agreement documents, each opening WebViewHorizontal with
 * the document's address and title. It registers itself with AppManager on create and removes
 * itself on destroy. Its own onClick reacts only to sign_in_button, opening MainActivity and then
 * finishing every activity AppManager tracks; the three links use separate anonymous listeners.
 */
package com.tm.jhj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.util.AppManager;
import com.tm.jhj.view.webviewprogress.WebViewHorizontal;
import com.tm.jhj.ui.activity.MainActivity;

public class AgreementActivity extends BaseActivity implements View.OnClickListener {
	TextView txt_service,txt_service2,txt_service3;
	String productid;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		// init() must come first, because action() attaches listeners to the views that init()
		// looks up.
		init();
		action();
		AppManager.getAppManager().addActivity(this);
	}
	
	private void action() {
		txt_service.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes the page address under "url" and the heading under "title" as intent
				// extras.
				Intent intent = new Intent(AgreementActivity.this,WebViewHorizontal.class);
				intent.putExtra("url", "http://www.wealth-portal.example/Economy/html5/tzxz.html");
				intent.putExtra("title","投资须知");
				startActivity(intent);
			}
		});
		txt_service2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AgreementActivity.this,WebViewHorizontal.class);
				intent.putExtra("url", "http://www.wealth-portal.example/Economy/html5/zdkk.html");
				intent.putExtra("title","自动转账扣款授权书");
				startActivity(intent);
			}
		});
		txt_service3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AgreementActivity.this,WebViewHorizontal.class);
				intent.putExtra("url", "http://www.wealth-portal.example/Economy/html5/dzht.html");
				intent.putExtra("title","资产收益权转让协议");
				startActivity(intent);
			}
		});
		
	}

	private void init() {
		TextView tv_back=(TextView) findViewById(R.id.back);
		tv_back.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setText("服务协议");
		productid=getIntent().getStringExtra("productid");
		txt_service=(TextView) findViewById(R.id.txt_service);
		txt_service2=(TextView) findViewById(R.id.txt_service2);
		txt_service3=(TextView) findViewById(R.id.txt_service3);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sign_in_button:
			openActivity(MainActivity.class);
			// MainActivity is started before every tracked activity is finished, this one
			// included, since it was added in onCreate.
			AppManager.getAppManager().finishAllActivity();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops this screen from AppManager's tracked list once it is destroyed.
		AppManager.getAppManager().finishActivity(this);
	}

}
