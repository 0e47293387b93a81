/*
 * Shows the cumulative profit screen from activity_total_profit. Both initEvent and initData set
 * the header title to 累计收益, and onClick handles no view ids.
 */
package com.tm.jhj.ui.activity;

import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityTotalProfitBinding;

public class TotalProfitActivity extends BaseActivity<ActivityTotalProfitBinding> implements View.OnClickListener {



    @Override
    protected int getLayoutId() {
        return R.layout.activity_total_profit;
    }

    @Override
    protected void initEvent() {
        mDataBinding.headView.setTitle("累计收益", true, false);

    }

    @Override
    protected void initData() {
        mDataBinding.headView.setTitle("累计收益", true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
}
