/*
 * Lists messages through a BaseAdapter that supplies the layout, holder and per-item binding
 * hooks. Each row shows an unread dot, a title and a date, and the last row hides its divider.
 * Tapping a notice asks the server to record it and opens its web page. Tapping one of the user's
 * own messages marks it read on the server and opens the coupons screen. Server replies with code
 * 200 set the local isRead flag through updateStatus, and markReaded sets it on every message at
 * once.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.tm.jhj.R;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.Message;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ListItemListMessageItemBinding;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.CouponsActivity;
import com.tm.jhj.ui.activity.WebActivity;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.CommUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MessageAdapter extends BaseAdapter<Message, MessageAdapter.MessageViewHolder> {
    /**
     * Parses the full create time; the second format then keeps only the yyyy-MM-dd part for
     * display.
     */
    SimpleDateFormat mSimleDateFormatAll = CommUtils.getFormat("yyyy-MM-dd hh:mm:ss");
    SimpleDateFormat mSimleDateFormat = CommUtils.getFormat("yyyy-MM-dd");

    public MessageAdapter(@NonNull Context context, List<Message> mBeans) {
        super(context, mBeans);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_list_message_item;
    }

    @Override
    protected MessageViewHolder createViewHolder(View view) {
        return new MessageViewHolder(view);
    }

    @Override
    protected void bindItemData(final MessageViewHolder holder, final Message bean) {
        if (bean.isRead) {
            holder.dataBinding.point.setVisibility(View.INVISIBLE);
        } else {
            holder.dataBinding.point.setVisibility(View.VISIBLE);
        }
        holder.dataBinding.desc.setText(bean.title);
        // A time that fails to parse is only logged, and the time text keeps whatever the reused
        // view last showed.
        try {
            Date date = mSimleDateFormatAll.parse(bean.createTime);
            holder.dataBinding.time.setText(mSimleDateFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Compares the holder's adapter position with the item count, so the divider is hidden
        // only on the final row.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            holder.dataBinding.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.dataBinding.divider.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bean.isMyMessage) {
                    markNoticeStatus(bean.id);
                    // gotoCommonPage hides the dot at once, before the server answers. The isRead
                    // flag itself changes only on a 200 reply.
                    gotoCommonPage(holder.dataBinding.point, bean.id);
                } else {
                    gotoCouponActivity(bean.id);
                }
            }
        });
    }

    /**
     * The request runs on a new thread and the reply is handled on the main thread. Failures are
     * only printed, so the message stays unread locally.
     */
    private void markNoticeStatus(final String mid) {
        // The user comes from App here, while updateMessageStatus reads it from DataCenter.
        User user = App.getInstance().mUser;
        NetService.getInstance()
                .getProductAPI()
                .fetchMessageContent(String.valueOf(user.id), user.token, mid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CustomResponse<String>>() {
                    @Override
                    public void call(CustomResponse<String> response) {
                        if (response.code == 200) {
                            updateStatus(mid);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Marks every loaded message as read locally only; no request is sent.
     */
    public void markReaded() {
        for (Message bean : mBeans) {
            bean.isRead = true;
        }
        notifyDataSetChanged();
    }

    @Override
    public List<Message> getDataSource() {
        return mBeans;
    }

    private void gotoCouponActivity(String id) {
        updateMessageStatus(id);
        ActivityBean.create()
                .withTarget(mContext, CouponsActivity.class)
                .start();
    }

    /**
     * Uses the same threading and error handling as markNoticeStatus, but calls markMessageReaded.
     */
    private void updateMessageStatus(final String messageId) {
        User mUser = DataCenter.getInstance().getUser();
        NetService.getInstance()
                .getProductAPI()
                .markMessageReaded(mUser.token, mUser.id, messageId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CustomResponse<String>>() {
                    @Override
                    public void call(CustomResponse<String> response) {
                        if (response.code == 200) {
                            updateStatus(messageId);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Stops at the first message whose id matches, then redraws the whole list.
     */
    private void updateStatus(String messageId) {
        for (Message message : mBeans) {
            if (message.id.equals(messageId)) {
                message.isRead = true;
                break;
            }
        }
        notifyDataSetChanged();
    }

    private void gotoCommonPage(ImageView point, String mid) {
        String url = "https://m.lending.example/hjlc-api/"
                + "hjlc/html/infoNotice/infoContent.html?id=" + mid;
        point.setVisibility(View.INVISIBLE);
        openWebView(url);
    }

    private void openWebView(String url) {
        ActivityBean.create()
                .withTarget(mContext, WebActivity.class)
                .withData("type", 2)
                .withData("url", url)
                .start();
    }

    class MessageViewHolder extends BaseViewHolder<ListItemListMessageItemBinding> {
        public MessageViewHolder(View view) {
            super(view);
        }
    }
}
