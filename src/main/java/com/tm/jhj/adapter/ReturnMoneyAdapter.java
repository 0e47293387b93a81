/*
 * Drives a RecyclerView whose first row is a summary header and whose other rows are repayment
 * records. addCalendarBean installs a CalendarBean: its repaymentList fills mBeans, its totals
 * feed the header, and isDayData picks a daily or a monthly caption. onBindViewHolder renders the
 * header from mBean and each record row from mBeans at position minus one. The render helpers
 * build SpannableStrings in which only one part, the label or the amount, gets a size and color
 * span, using a length captured before the second part is appended.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.CalendarBean;
import com.tm.jhj.bean.Repayment;
import com.tm.jhj.databinding.ItemReturnMoneyBinding;
import com.tm.jhj.databinding.ItemReturnMoneyHeaderBinding;
import com.tm.jhj.utils.CommUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ReturnMoneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Status captions: HAD_RETURN reads 已回款 (returned) and BEARING reads 计息中 (accruing interest).
     */
    private static final String HAD_RETURN = "已回款";
    private static final String BEARING = "计息中";
    private LayoutInflater mInflater;
    private List<Repayment> mBeans = new ArrayList<>();
    /**
     * Starts as an empty CalendarBean, so the header has an object to read before addCalendarBean
     * is first called.
     */
    private CalendarBean mBean = new CalendarBean();
    private boolean isDayData = true;

    public ReturnMoneyAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns the position itself, so only position 0 gets viewType 0 and the
        // header layout; every other position inflates the record layout.
        return viewType == 0 ? new ReturnMoneyHeaderViewHolder(mInflater.inflate(R.layout.item_return_money_header, parent, false)) : new ReturnMoneyViewHolder(mInflater.inflate(R.layout.item_return_money, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReturnMoneyHeaderViewHolder) {
            ReturnMoneyHeaderViewHolder headerHolder = (ReturnMoneyHeaderViewHolder) holder;
            renderReturnHadMonth(headerHolder.mDatabinding.returnMoneyHad);
            renderReturnMoneyMonth(headerHolder.mDatabinding.returnMoneyMonth);
        } else {
            ReturnMoneyViewHolder returnMoneyViewHolder = (ReturnMoneyViewHolder) holder;
            // The index is offset by one because position 0 is the header, so position 1 binds
            // mBeans element 0.
            Repayment bean = mBeans.get(position - 1);
            // Keeps only the text before the first space, so a value like yyyy-MM-dd HH:mm:ss
            // shows just its date part; a value with no space is shown whole.
            returnMoneyViewHolder.mDatabinding.returnMoneyTime.setText(bean.repaymentDate.split(" ")[0]);
            returnMoneyViewHolder.mDatabinding.returnMoneyTotal.setText(getReturnMoneyTotal(bean));
            returnMoneyViewHolder.mDatabinding.returnMoneyProductName.setText(bean.productName);
            // Only status 1 is shown as accruing interest; every other status code is shown as
            // returned.
            returnMoneyViewHolder.mDatabinding.returnMoneyStatus.setText(bean.status == 1 ? BEARING : HAD_RETURN);
            renderIncome(returnMoneyViewHolder.mDatabinding.returnMoneyPrincipal, bean.principal);
            renderBenefit(returnMoneyViewHolder.mDatabinding.returnMoneyBenefit, bean.income);
        }

    }

    private String getReturnMoneyTotal(Repayment repayment) {
        // Income and principal are added as doubles, and the sum is formatted between the 总计：
        // prefix and the 元 suffix.
        double money = repayment.income.doubleValue() + repayment.principal.doubleValue();
        StringBuilder sb = new StringBuilder();
        sb.append("总计：").append(CommUtils.formatMoney(money)).append("元");
        return sb.toString();
    }

    private void renderIncome(TextView view, BigDecimal decimal) {
        StringBuilder sb = new StringBuilder();
        sb.append("本金\n");
        // The label and its newline are 3 characters, so the 12sp size and #999999 color spans
        // cover indices 0 to 3, and the formatted amount after them keeps the view's default
        // style.
        int baseTextLen = sb.length();
        SpannableString spannableString = new SpannableString(sb.append(CommUtils.formatMoney(decimal.doubleValue())).toString());
        //文本大小
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, baseTextLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, baseTextLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }

    private void renderBenefit(TextView view, BigDecimal decimal) {
        StringBuilder sb = new StringBuilder();
        sb.append("收益\n");
        // The same 3-character split as renderIncome, applied to the 收益 label with the income
        // amount.
        int baseTextLen = sb.length();
        SpannableString spannableString = new SpannableString(sb.append(CommUtils.formatMoney(decimal.doubleValue())).toString());
        //文本大小
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, baseTextLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, baseTextLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }

    private void renderReturnMoneyMonth(TextView view) {
        StringBuilder sb = new StringBuilder(CommUtils.formatMoney(mBean.repaymentTotal.doubleValue()));
        // The length is captured before the caption is appended, so the 16sp size and #666666
        // color apply only to the amount; if formatMoney returns 7 characters, the span covers 0
        // to 7 and the caption starts with the newline at index 7.
        int baseTextLen = sb.length();
        // isDayData chooses between the amount due that day and the amount due that month as the
        // caption.
        if (isDayData) {
            sb.append("\n当日应回款(元)");
        } else {
            sb.append("\n本月应回款(元)");
        }
        SpannableString spannableString = new SpannableString(sb.toString());
        //文本大小
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, baseTextLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, baseTextLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }

    private void renderReturnHadMonth(TextView view) {
        StringBuilder sb = new StringBuilder(CommUtils.formatMoney(mBean.repaymentFinish.doubleValue()));
        // Same split as the monthly total: the amount of repaymentFinish comes first and is styled
        // at 16sp in #ea5747, and the 已回款 caption follows unstyled.
        int baseTextLen = sb.length();
        SpannableString spannableString = new SpannableString(sb.append("\n已回款(元)").toString());
        //文本大小
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, baseTextLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ea5747")), 0, baseTextLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type; onCreateViewHolder only tells 0 apart from
        // every other value.
        return position;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so the count is 1 even when there are no records.
        return mBeans.size() + 1;
    }

    /**
     * mBeans is cleared before repaymentList is copied in, so records are replaced, not appended;
     * the passed bean itself becomes mBean and supplies the header totals.
     */
    public void addCalendarBean(CalendarBean beans, boolean isDayData) {
        mBeans.clear();
        this.mBean = beans;
        mBeans.addAll(beans.repaymentList);
        this.isDayData = isDayData;
        notifyDataSetChanged();
    }

    /**
     * Only the record list is emptied; mBean and isDayData stay, so the header keeps showing the
     * last totals and the count drops to 1.
     */
    public void clean() {
        mBeans.clear();
        notifyDataSetChanged();
    }

    public static class ReturnMoneyHeaderViewHolder extends RecyclerView.ViewHolder {

        ItemReturnMoneyHeaderBinding mDatabinding;

        public ReturnMoneyHeaderViewHolder(View itemView) {
            super(itemView);
            // Binds the already inflated header layout to its generated binding class, whose
            // fields onBindViewHolder uses to reach the two header TextViews.
            mDatabinding = DataBindingUtil.bind(itemView);
        }
    }

    public static class ReturnMoneyViewHolder extends RecyclerView.ViewHolder {

        ItemReturnMoneyBinding mDatabinding;

        public ReturnMoneyViewHolder(View itemView) {
            super(itemView);
            // Binds the record row layout to its generated binding, which exposes the time, total,
            // product name, status, principal and benefit views.
            mDatabinding = DataBindingUtil.bind(itemView);
        }
    }
}
