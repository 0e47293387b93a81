/*
 * Shows the details of one transaction record passed as the "record" extra, and closes at once if
 * the extra is missing. Dates are reformatted from one Tools format to another. The card is shown
 * as a bank name, looked up from its first six digits, plus its last four digits.
 */
package com.tm.jhj.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.Record;
import com.tm.jhj.util.BankUtil;
import com.tm.jhj.util.Tools;

public class RecordDetailActivity extends BaseActivity implements OnClickListener{
Record record;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record_detail);
		init();
	}

	private void init() {
		record = (Record) getIntent().getSerializableExtra("record");
		// Without a record no label can be filled, so the screen finishes before any view lookups.
		if(record==null){
			finish();
			return;
		}
		TextView tv_back = (TextView) findViewById(R.id.back);
		tv_back.setVisibility(View.VISIBLE);

		((TextView) findViewById(R.id.title)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setText("交易详细");
		((TextView) findViewById(R.id.tv1)).setText(record.getProduct());
		((TextView) findViewById(R.id.tv2)).setText(record.getProfitrate()+"%");
		((TextView) findViewById(R.id.tv3)).setText(record.getTimelimit()+"天");
		
		// One try block covers all four dates and the amount, so the first parse failure leaves
		// the later labels in the block unset.
		try {
			((TextView) findViewById(R.id.tv10)).setText(
					Tools.getFormat().format(Tools.getFormat1().parse(record.getStartprofit())).split(" ")[0]
					);
			((TextView) findViewById(R.id.tv4)).setText(
					Tools.getFormat().format(Tools.getFormat1().parse(record.getEndprofit())).split(" ")[0]
					);
			((TextView) findViewById(R.id.tv9)).setText(
					record.getQuantityYuan()+"元"
					);
			((TextView) findViewById(R.id.tv5)).setText(
				Tools.getFormat().format(Tools.getFormat1().parse(record.getTimecreate()))
				);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The first six card digits go to BankUtil for the bank name; for a 16-digit number
			// the suffix is substring(12, 16), the last four digits.
			String bankname = BankUtil.getNameOfBank(record.getCardnumber().substring(0, 6).toCharArray(), 0);
			((TextView) findViewById(R.id.tv7)).setText(bankname+"(尾号"+record.getCardnumber().substring(record.getCardnumber().length()-4, record.getCardnumber().length())+")"
					);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		((TextView) findViewById(R.id.tv8)).setText(record.getPaystateSTR(record.getYbmsg())
				);
		((TextView) findViewById(R.id.tv_stust)).setVisibility(View.GONE);
		
	}

	
	/**
	 * No view registers this listener and there are no cases, so clicks do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		default:
			break;
		}
	}

	
}
