/*
 * Feeds a ListView with Transfer rows. setData replaces and addData appends to mTransfers, and
 * getView binds each row through a holder kept in the view's tag: it resets the row's look, fills
 * in the texts and draws a progress ring from amount minus surplusAmount. Each row is also tagged
 * with its Transfer and position. When TransferOnClickListener handles a click, it copies those
 * tags into the static mOldTransfer and mOldPosition and opens WebActivity.
 * updateTransferSingleRowData later reads those statics to swap the entry and redraw only that
 * visible row, so a click has to come first.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.Transfer;
import com.tm.jhj.dialog.OrdinaryDialog;
import com.tm.jhj.ui.activity.WebActivity;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.widget.ArgProgressBar2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TransferListAdapter extends BaseListAdapter {

    /**
     * Backing list for getCount, getItem and getView. setData clears it and refills it in place.
     */
    private List<Transfer> mTransfers = new ArrayList<>();

    /** 详情依赖使用
     *
     */
    public static Transfer mOldTransfer;
    /**
     * Set only by TransferOnClickListener.onClick. getId and updateTransferSingleRowData use it as
     * an index into mTransfers, and setData does not reset it, so it must still point at a valid
     * row when they run.
     */
    public static int mOldPosition;

    public TransferListAdapter(Context context, View.OnClickListener clickListener) {
        super(context, clickListener, false);
    }

    @Override
    public int getCount() {
        return mTransfers.size();
    }

    @Override
    public Object getItem(int position) {
        return mTransfers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflation and holder setup run only for a fresh view. A recycled convertView already
            // carries its holder in the default tag, which the line after the branch reads back.
            convertView = View.inflate(mContext, R.layout.list_item_list_product_item, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            TransferViewHolder viewHolder = new TransferViewHolder();
            convertView.setTag(viewHolder);

            viewHolder.titleName = (TextView) convertView.findViewById(R.id.title_name);
            viewHolder.TitleLable = (TextView) convertView.findViewById(R.id.title_icon);
            viewHolder.TitleLableDiscontScale = (TextView) convertView.findViewById(R.id.title_icon_discont_scale);
            viewHolder.rate = (TextView) convertView.findViewById(R.id.item_rate);
            viewHolder.period = (TextView) convertView.findViewById(R.id.item_period);
            viewHolder.progress = (ArgProgressBar2) convertView.findViewById(R.id.progress);
            viewHolder.progressText = (TextView) convertView.findViewById(R.id.progress_text);
            viewHolder.todayPresellTopText = (TextView) convertView.findViewById(R.id.today_presell_top_text);
            viewHolder.todayPresellMidText = (TextView) convertView.findViewById(R.id.today_presell_mid_text);
            viewHolder.todayPresellBottomText = (TextView) convertView.findViewById(R.id.today_presell_bottom_text);
            viewHolder.otherDayPresellMidText = (TextView) convertView.findViewById(R.id.other_day_presell_mid_text);
            viewHolder.otherDayPresellBottomText = (TextView) convertView.findViewById(R.id.other_day_presell_bottom_text);
            // The listener is attached once per inflated view. It finds its data through the tags
            // set at the end of getView, so a recycled row always reports its current Transfer.
            convertView.setOnClickListener(mItemClickListener);
        }
        TransferViewHolder viewHolder = (TransferViewHolder) convertView.getTag();
        Transfer transfer = mTransfers.get(position);
        // update  data
        viewHolder.titleName.setText(transfer.prodouctName);
        viewHolder.rate.setText(CommUtils.formatMoney(transfer.investExpectedProfit.doubleValue()));
        viewHolder.period.setText(transfer.duration);
        //discount scale
        if ("".equals(transfer.discountScale)) {
            // Only an exact empty string hides the label. A null discountScale is not equal to "",
            // so it goes to the else branch and is formatted into the text.
            viewHolder.TitleLableDiscontScale.setVisibility(View.GONE);
        } else {
            viewHolder.TitleLableDiscontScale.setVisibility(View.VISIBLE);
            viewHolder.TitleLableDiscontScale.setText(
                    mContext.getString(R.string.home_fragment_list_discountScale, transfer.discountScale, "%"));
        }
        //discount scale
        //reset ui
        viewHolder.todayPresellTopText.setVisibility(View.GONE);
        viewHolder.todayPresellMidText.setVisibility(View.GONE);
        viewHolder.todayPresellBottomText.setVisibility(View.GONE);
        viewHolder.otherDayPresellMidText.setVisibility(View.GONE);
        viewHolder.otherDayPresellBottomText.setVisibility(View.GONE);
        viewHolder.TitleLable.setVisibility(View.GONE);
        // These colours and visibilities are set on every bind, because a recycled row would
        // otherwise keep what an earlier Transfer left on it.
        viewHolder.progress.setCricleColor(ContextCompat.getColor(mContext, R.color.project_color_weaker_ring_bg));
        viewHolder.progress.setCricleProgressColor(ContextCompat.getColor(mContext, R.color.project_color_basic_bg_red));
        viewHolder.progressText.setVisibility(View.VISIBLE);
        viewHolder.progressText.setTextColor(ContextCompat.getColor(mContext, R.color.project_color_basic_bg_red));
        //reset ui
        viewHolder.progress.setProgress(0);
        // These defaults remain when amount is zero, which also keeps the division below from
        // dividing by zero.
        viewHolder.progressText.setText("0%");
        viewHolder.TitleLableDiscontScale.setBackgroundResource(R.drawable.lable_transfer_discon_scale);
        if (transfer.amount.doubleValue() != 0) {
            // The sold share is a truncated whole percent. For example, amount 10000 with surplus
            // 2500 gives 7500*100/10000 = 75, and surplus 3333 gives 66.67, cut to 66.
            int currentProgress = (int) (transfer.amount.subtract(transfer.surplusAmount).doubleValue() * 100 / transfer.amount
                    .doubleValue());
            viewHolder.progress.setProgress(currentProgress);
            viewHolder.progressText.setText(currentProgress + "%");
            // The text size is set only in this branch, so a zero-amount row keeps whatever size
            // the view already had.
            viewHolder.progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.base19dp));
        }
        // TransferOnClickListener.onClick reads these two tags, so they must be refreshed on every
        // bind, not only at inflation.
        convertView.setTag(R.id.key_tag_item_data, transfer);
        convertView.setTag(R.id.key_tag_item_position, position);
        return convertView;
    }

    /**
     * The raw List must hold Transfer objects. Anything else fails with a ClassCastException when
     * getView reads it.
     */
    public void setData(List t) {
        mTransfers.clear();
        mTransfers.addAll(t);
        notifyDataSetChanged();
    }

    public void addData(List t) {
        mTransfers.addAll(t);
        notifyDataSetChanged();
    }

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
    SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm");
    SimpleDateFormat sdf4 = new SimpleDateFormat("dd");


    /**
     * Redraws one visible row in place instead of refreshing the whole list. ListView position i+1
     * is paired with adapter position i, which lines up when exactly one view sits before the
     * adapter's rows. The first row whose Transfer id matches is rebound by passing its existing
     * child to getView, and the loop stops there.
     */
    private void updateSingleRow(ListView mlist,
                                 long id) {
        if (mlist != null) {
            int start = mlist.getFirstVisiblePosition();
            for (int i = start, j = mlist.getLastVisiblePosition(); i <= j; i++)
                if (id == ((Transfer) mlist.getItemAtPosition(i + 1)).id) {
                    View view = mlist.getChildAt(i + 1 - start);
                    getView(i, view, mlist);
                    break;
                }
        }
    }

    /**
     * Returns the id at the position remembered from the last click.
     */
    public long getId() {
        return mTransfers.get(mOldPosition).id;
    }

    /**
     * Needs a prior click, because mOldTransfer stays null until then. The id is taken from the
     * old Transfer, but the scan compares it with the rows now in the list. After the swap, the
     * row is found only if product has that same id.
     */
    public void updateTransferSingleRowData(Transfer product, ListView listView) {
        if (mOldTransfer != null) {
            long id = mOldTransfer.id;
            mTransfers.set(mOldPosition, product);
            updateSingleRow(listView, id);
        }
    }

    /** 点击跳转到详情页面
     *
     */
    public static class TransferOnClickListener implements View.OnClickListener {
        private OrdinaryDialog mInterceptDialog;

        Context mContext;

        public TransferOnClickListener(Context activity) {
            mContext = activity;
        }

        @Override
        public void onClick(View arg0) {
            Transfer transfer = (Transfer) arg0.getTag(R.id.key_tag_item_data);
            int position = (Integer) arg0.getTag(R.id.key_tag_item_position);
            // Kept in statics so updateTransferSingleRowData can find the clicked row after
            // WebActivity returns.
            mOldTransfer = transfer;

            mOldPosition = position;
            Intent intent = new Intent(mContext, WebActivity.class);
            // WebActivity gets a type of 3 and the Transfer id as a String.
            intent.putExtra("type", 3);
            intent.putExtra("id", String.valueOf(transfer.id));
            mContext.startActivity(intent);
        }
    }

    /**
     * Its fields are looked up once when a row is inflated and reused on every later bind of that
     * view.
     */
    class TransferViewHolder {
        //标题名称
        public TextView titleName;

        //标题左侧标签
        public TextView TitleLable;

        //标题右侧标签
        public TextView TitleLableDiscontScale;

        //收益率
        public TextView rate;

        //期限
        public TextView period;

        //进度条
        public ArgProgressBar2 progress;

        //进度文本
        public TextView progressText;

        //今日预售顶部文本
        public TextView todayPresellTopText;

        //今日预售中部文本
        public TextView todayPresellMidText;

        //今日预售底部文本
        public TextView todayPresellBottomText;

        //其他天数预售中部文本
        public TextView otherDayPresellMidText;

        //其他天数预售底部文本
        public TextView otherDayPresellBottomText;
    }

}
