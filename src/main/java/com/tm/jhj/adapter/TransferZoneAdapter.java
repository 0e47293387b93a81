/*
 * Drives a RecyclerView with one header row followed by a row per OrderTransfer. Position 0 is the
 * header and position p shows mBeans[p-1]. Callers configure it before binding: setTransferStat
 * and setContentLabel supply the header amount and label texts. setType sets the WebActivity type
 * used on row clicks and the mTransferType that picks which setter fills the second value column.
 * Row clicks open WebActivity, and the transfer button starts TransferActivity for a result, which
 * requires the context to be an Activity.
 */
package com.tm.jhj.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tm.jhj.R;
import com.tm.jhj.bean.OrderTransfer;
import com.tm.jhj.databinding.HeaderTransferZoneBinding;
import com.tm.jhj.databinding.ItemTransferZoneBinding;
import com.tm.jhj.ui.activity.TransferActivity;
import com.tm.jhj.ui.activity.WebActivity;
import com.tm.jhj.utils.CommUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TransferZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This live list is handed out by getDataSource. Changes made through that reference show up
     * only after some notify call.
     */
    private List<OrderTransfer> mBeans = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private SimpleDateFormat mAllFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat mYearFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Stays null until setTransferStat runs, and while it is null the header texts are not set.
     */
    private BigDecimal mTransferMoney;
    private String mLabel0;
    private String mLabel1;
    private String mLabel2;
    private String mLabel3;
    private int mType;
    /**
     * The default of 0 selects the can-transfer layout of the second value column.
     */
    private int mTransferType = 0;

    public TransferZoneAdapter(Context context, List<OrderTransfer> beans) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Beans are copied into the adapter's own list only when CommUtils.isEmpty reports them
        // non-empty. Later changes to the caller's list are therefore not seen.
        if (!CommUtils.isEmpty(beans)) {
            mBeans.addAll(beans);
        }
    }

    public void setTransferStat(BigDecimal money) {
        mTransferMoney = money;
    }

    /**
     * label0 is taken as text for the header. label1 to label3 are string resource ids, resolved
     * now into the three row captions. Rows bound before this call get null captions.
     */
    public void setContentLabel(String label0, int label1, int label2, int label3) {
        mLabel0 = label0;
        mLabel1 = mContext.getResources().getString(label1);
        mLabel2 = mContext.getResources().getString(label2);
        mLabel3 = mContext.getResources().getString(label3);
    }

    public void setType(int type, int transferType) {
        mType = type;
        mTransferType = transferType;
    }

    public void addToFirst(List<OrderTransfer> beans) {
        // Every existing position shifts, and the header may appear for the first time, so the
        // whole list is refreshed.
        mBeans.addAll(0, beans);
        notifyDataSetChanged();
    }

    public void addToLast(List<OrderTransfer> beans) {
        // lastIndex counts the header. With 5 beans the count is 6, and adding 3 makes it 9, so
        // positions 6 to 8 are announced. Starting empty, lastIndex is 0, and adding 3 announces
        // positions 0 to 3, header included.
        int lastIndex = getItemCount();
        mBeans.addAll(beans);
        // A count of 1 never occurs because the count is 0 or at least 2; an empty list before
        // adding gives 0, and the header is then announced with the new rows.
        if (lastIndex != 1) {
            notifyItemRangeInserted(lastIndex, getItemCount() - lastIndex);
        }
    }

    public List<OrderTransfer> getDataSource() {
        return mBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Because getItemViewType returns the position, only position 0 gets the header layout.
        // Every other position is its own view type, so holders are pooled per position.
        if (viewType == 0) {
            holder = new TransferZoneHeaderViewHolder(mInflater.inflate(R.layout.header_transfer_zone, null));
        } else {
            holder = new TransferZoneViewHolder(mInflater.inflate(R.layout.item_transfer_zone, null));
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the type is what lets onCreateViewHolder tell the header apart by
        // checking for 0.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TransferZoneHeaderViewHolder) {
            // The header amount and its label are written together, and only once setTransferStat
            // has supplied a non-null amount.
            if (mTransferMoney != null) {
                ((HeaderTransferZoneBinding) ((TransferZoneHeaderViewHolder) holder).dataBinding).amount.setText
                        (CommUtils.formatMoney(mTransferMoney.doubleValue()));
                ((HeaderTransferZoneBinding) ((TransferZoneHeaderViewHolder) holder).dataBinding).amountLable
                        .setText(mLabel0);
            }
        } else {
            // The header occupies position 0, so the data index is one less than the position.
            final OrderTransfer transfer = mBeans.get(position - 1);
            ((ItemTransferZoneBinding) ((TransferZoneViewHolder) holder).dataBinding).titleName.setText(transfer
                    .productName);
            ((ItemTransferZoneBinding) ((TransferZoneViewHolder) holder).dataBinding).lable1Row1Col.setText
                    (mLabel1);
            ((ItemTransferZoneBinding) ((TransferZoneViewHolder) holder).dataBinding).lable1Row2Col.setText
                    (mLabel2);
            ((ItemTransferZoneBinding) ((TransferZoneViewHolder) holder).dataBinding).lable2Row1Col.setText
                    (mLabel3);
            ((ItemTransferZoneBinding) ((TransferZoneViewHolder) holder).dataBinding).value1Row1Col.setText
                    (CommUtils.formatMoney(transfer.amount.doubleValue()));
            ((ItemTransferZoneBinding) ((TransferZoneViewHolder) holder).dataBinding).value1Row2Col.setText
                    (CommUtils.formatMoney(transfer.expectedIncome.doubleValue()));


            // Values other than 0 to 3 leave the second value and the button untouched. In type 0
            // the button keeps its visibility, while types 1 to 3 hide it.
            if (mTransferType == 0) {
                setCanTransferTime(transfer, (TransferZoneViewHolder) holder);
            } else if (mTransferType == 1) {
                setDoingTransferTime(transfer, (TransferZoneViewHolder) holder);
            } else if (mTransferType == 2) {
                setTransferSuccessTime(transfer, (TransferZoneViewHolder) holder);
            } else if (mTransferType == 3) {
                setTransferFailedTime(transfer, (TransferZoneViewHolder) holder);
            }


            ((ItemTransferZoneBinding) ((TransferZoneViewHolder) holder).dataBinding).getRoot().setOnClickListener
                    (new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    // This is mType from setType, which is 0 if setType was never called.
                    intent.putExtra("type", mType);
                    intent.putExtra("id", String.valueOf(transfer.id));
                    mContext.startActivity(intent);
                }
            });

            ((ItemTransferZoneBinding) ((TransferZoneViewHolder) holder).dataBinding).tansferBtn.setOnClickListener
                    (new View
                            .OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result comes back to the hosting Activity's onActivityResult with
                    // request code 100. The cast throws if mContext is not an Activity.
                    Intent intent = new Intent(mContext, TransferActivity.class);
                    intent.putExtra("transfer_id", String.valueOf(transfer.id));
                    ((Activity) mContext).startActivityForResult(intent, 100);
                }
            });
        }
    }

    /** 设置转让成功金额
     */
    private void setTransferSuccessTime(final OrderTransfer transfer, TransferZoneViewHolder holder) {
        // Both transfer times must be present, even though only finishAmount is shown. Any
        // exception, such as from a null finishAmount, is caught and dropped, leaving the text as
        // it was.
        if (transfer.transferBegin != null && transfer.transferEnd != null) {
            try {
                ((ItemTransferZoneBinding) holder.dataBinding).value2Row1Col.setText
                        (CommUtils.formatMoney(transfer.finishAmount.doubleValue()));
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            ((ItemTransferZoneBinding) holder.dataBinding).value2Row1Col.setText("");
        }
        ((ItemTransferZoneBinding) holder.dataBinding).tansferBtn.setVisibility(View.GONE);
    }

    /** 设置转让失败时间
     */
    private void setTransferFailedTime(final OrderTransfer transfer, TransferZoneViewHolder holder) {
        if (transfer.transferBegin != null && transfer.transferEnd != null) {
            try {
                // Splitting on the first space keeps the date part, so a "yyyy-MM-dd HH:mm:ss"
                // value shows only its yyyy-MM-dd part.
                String beginTime = transfer.transferBegin.split(" ")[0];
                String endTime = transfer.transferEnd.split(" ")[0];
                ((ItemTransferZoneBinding) holder.dataBinding).value2Row1Col.setText(beginTime + " - " + endTime);
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            ((ItemTransferZoneBinding) holder.dataBinding).value2Row1Col.setText("");
        }
        ((ItemTransferZoneBinding) holder.dataBinding).tansferBtn.setVisibility(View.GONE);
    }

    /** 设置转让中时间
     */
    private void setDoingTransferTime(final OrderTransfer transfer, TransferZoneViewHolder holder) {
        if (transfer.transferBegin != null && transfer.transferEnd != null) {
            try {
                // Same date-only range as the failed case. Exceptions are dropped and the previous
                // text stays.
                String beginTime = transfer.transferBegin.split(" ")[0];
                String endTime = transfer.transferEnd.split(" ")[0];
                ((ItemTransferZoneBinding) holder.dataBinding).value2Row1Col.setText(beginTime + " - " + endTime);
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            ((ItemTransferZoneBinding) holder.dataBinding).value2Row1Col.setText("");
        }
        ((ItemTransferZoneBinding) holder.dataBinding).tansferBtn.setVisibility(View.GONE);
    }

    /** 设置可转让时间
     */
    private void setCanTransferTime(final OrderTransfer transfer, TransferZoneViewHolder holder) {
        // Only the date part of expiryDate is shown. This mode never changes the transfer button.
        if (transfer.expiryDate != null) {
            try {
                ((ItemTransferZoneBinding) holder.dataBinding).value2Row1Col.setText(transfer.expiryDate.split(" ")[0]);
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            ((ItemTransferZoneBinding) holder.dataBinding).value2Row1Col.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 so no header is shown on its own. Otherwise one is added for the
        // header, so 3 beans give 4.
        return mBeans.size() == 0 ? 0 : mBeans.size() + 1;
    }

    static class TransferZoneViewHolder extends BaseViewHolder<ItemTransferZoneBinding> {
        public TransferZoneViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class TransferZoneHeaderViewHolder extends BaseViewHolder<HeaderTransferZoneBinding> {
        public TransferZoneHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
