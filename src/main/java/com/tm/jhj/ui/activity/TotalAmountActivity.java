/*
 * Shows an asset overview built from a FixedDirectBean passed as the "bean" intent extra. initData
 * draws a pie chart with a slice for each asset amount whose whole part is non-zero and the total
 * in its centre. It also writes four two-line amount buttons, and each opens its own detail screen
 * through onClick, wired in initEvent. When a user id other than -1 is set and the network is up,
 * it also asks AccountPresenter for totals. That result reaches setData through
 * onSuccess(Account).
 */
package com.tm.jhj.ui.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.Account;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.FixedDirectBean;
import com.tm.jhj.databinding.ActivityTotalAmountBinding;
import com.tm.jhj.presenter.AccountPresenter;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.IAccoutView;
import com.tm.jhj.widget.hellochart.listener.PieChartOnValueSelectListener;
import com.tm.jhj.widget.hellochart.model.PieChartData;
import com.tm.jhj.widget.hellochart.model.SliceValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户资产总览
 */

public class TotalAmountActivity extends BaseActivity<ActivityTotalAmountBinding> implements View.OnClickListener, IAccoutView {
    /**
     * Holds the amounts shown by the chart and the four buttons, and it is set once in initData.
     */
    private FixedDirectBean mBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_total_amount;
    }

    @Override
    protected void initEvent() {
        mDataBinding.accountBalance.setOnClickListener(this);
        mDataBinding.accountDirect.setOnClickListener(this);
        mDataBinding.accountFixed.setOnClickListener(this);
        mDataBinding.accountExperience.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mBean = getIntent().getParcelableExtra("bean");
        // A missing extra is replaced by a new bean, so the chart and button code below always has
        // an object to read.
        if (mBean == null) mBean = new FixedDirectBean();

        // A user id of -1 means no logged-in user, so no request is made then, nor when offline.
        if (DataCenter.getInstance().getUser().id != -1 && CommUtils.networkConnected()) {
            new AccountPresenter(TotalAmountActivity.this).fetchTotalAmountData(SignBean.create().withUserId().withToken().sign());
        }

        initPieData();
        renderTextView(mDataBinding.accountBalance, "账户余额（元）", mBean.balance.doubleValue());
        renderTextView(mDataBinding.accountFixed, "我的定期（元）", mBean.regularAsset.doubleValue());
        renderTextView(mDataBinding.accountDirect, "我的直投（元）", mBean.directInvestmentAsset.doubleValue());
        renderTextView(mDataBinding.accountExperience, "体验金收益（元）", mBean.trialIncome.doubleValue());

    }

    /**
     * Puts the caption on the first line and the formatted amount on the second, and styles only
     * the caption. For "账户余额（元）" the caption has 7 characters, so with the newline len is 8 and
     * the spans cover characters 0 to 8.
     */
    protected void renderTextView(TextView v, String name, double value) {
        StringBuilder sb = new StringBuilder(name);
        sb.append("\n");
        int len = sb.length();
        sb.append(CommUtils.formatMoney(Double.valueOf(value)));

        SpannableString span = new SpannableString(sb.toString());
        // The true flag makes 16 a size in dip, not pixels.
        span.setSpan(new AbsoluteSizeSpan(16, true), 0, len,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray_black)), 0, len,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        v.setText(span);
    }

    private void initPieData() {
        List<SliceValue> values = new ArrayList<>();
        // Amounts are cut to int for the slices and a slice is added only when that int is
        // non-zero. A balance of 0.75 gives no slice, and 1234.56 gives a slice of 1234.
        if ((int) mBean.balance.doubleValue() != 0)
            values.add(new SliceValue((int) mBean.balance.doubleValue(), Color.parseColor("#57B5F8")));
        if ((int) mBean.regularAsset.doubleValue() != 0)
            values.add(new SliceValue((int) mBean.regularAsset.doubleValue(), Color.parseColor("#F7A84E")));
        if ((int) mBean.directInvestmentAsset.doubleValue() != 0)
            values.add(new SliceValue((int) mBean.directInvestmentAsset.doubleValue(), Color.parseColor("#F1614F")));
        if ((int) mBean.trialIncome.doubleValue() != 0)
            values.add(new SliceValue((int) mBean.trialIncome.doubleValue(), Color.parseColor("#9388F0")));

        final PieChartData data = new PieChartData(values);
        data.setHasCenterCircle(true);
        data.setCenterText1("资产总计（元）");
        data.setCenterText1Color(getResources().getColor(R.color.text_gray));
        data.setCenterText1FontSize(14);
        // The centre shows totalAsset as given in the bean, with fractions kept, not the sum of
        // the int slices.
        data.setCenterText2(CommUtils.formatMoney(mBean.totalAsset.doubleValue()));
        data.setCenterText2Color(getResources().getColor(R.color.colorPrimary));
        data.setCenterText2FontSize(22);
        mDataBinding.chart.setPieChartData(data);

        mDataBinding.chart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int i, SliceValue sliceValue) {
                String content = "";
                String value = CommUtils.formatMoney((double) sliceValue.getValue());
                // The label is picked by the slice's position in the values list, and the amount
                // is the slice's int value passed through formatMoney.
                if (i == 0) {
                    content = "账户余额" + value + "元";
                } else if (i == 1) {
                    content = "我的定期" + value + "元";
                } else if (i == 2) {
                    content = "我的直投" + value + "元";
                } else if (i == 3) {
                    content = "体验金" + value + "元";
                }
                ToastUtils.show(content);
            }

            @Override
            public void onValueDeselected() {
            }
        });
    }

    private void setData(Account account) {
    }

    @Override
    public void onClick(View v) {
        // Each case below only sets the target and extras on this builder, and the start call
        // after the switch launches the screen.
        ActivityBean action = ActivityBean.create().withContext(this);
        switch (v.getId()) {
            case R.id.account_balance:
                action.withTarget(BalancesActivity.class);
                break;
            case R.id.account_fixed:
                // The fixed and direct buttons both open WebActivity with type 0 and a page
                // address for their list.
                action.withTarget(WebActivity.class).withData("type", 0).withData("url", "https://m.finance-app.example//user/assetsLists");
                break;
            case R.id.account_direct:
                action.withTarget(WebActivity.class).withData("type", 0).withData("url", "https://m.finance-app.example//user/myDirectInvest");
                break;
            case R.id.account_experience:
                action.withTarget(ExperienceMoneyActivity.class);
                break;
        }
        // Only the four buttons registered in initEvent call this method, so a target is set for
        // every click.
        action.start();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void onSuccess(Account account) {
        // The account totals from AccountPresenter are passed on to setData.
        setData(account);
    }

    @Override
    public void onSuccess(FixedDirectBean bean) {

    }
}
