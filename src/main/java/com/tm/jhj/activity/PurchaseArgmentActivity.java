/*
 * Shows a purchase screen. onCreate inflates the layout, and init shows the back button and sets
 * the title text. The activity registers itself with AppManager while it is alive.
 */
package com.tm.jhj.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.util.AppManager;

public class PurchaseArgmentActivity extends BaseActivity {


	public TextView tv_title1;

    Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recomd_purchase1);
		init();
		action();
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this class's entries from the shared AppManager, pairing with the addActivity
		// call in onCreate.
		AppManager.getAppManager().finishActivity(PurchaseArgmentActivity.class);
	}

	private void action() {
	}

	private void init() {
		context = this;
		TextView tv_back = (TextView) findViewById(R.id.back);
		tv_back.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setText("购买产品");
	}


}
