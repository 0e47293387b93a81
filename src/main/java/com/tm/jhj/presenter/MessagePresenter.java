package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.Message;
import com.tm.jhj.bean.User;
import com.tm.jhj.bean.UserMessage;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.IMessageView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter<IMessageView> {

    /**
     * Next page for fetchMessages.
     */
    private int mPage = 1;
    /**
     * Separate counter for fetchMyMessageList, so the two lists page independently.
     */
    private int mMessagePage = 1;

    public MessagePresenter(IMessageView view) {
        super(view);
    }

    /**
     * 获取消息数据
     */
    public void fetchMessages(final boolean refresh) {
        // Refresh asks for page 1 and resets mPage once it completes.
        int page = refresh ? 1 : mPage;
        User user = App.getInstance().mUser;
        NetService.getInstance().getUserAPI()
                .msgList(user.token, user.id, page)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<ArrayList<Message>>() {
                    @Override
                    void onComplete(CustomResponse<ArrayList<Message>> response) {
                        // 回调View层
                        mView.onSuccess(response.data);
                        if (refresh) {// 刷新重置页数
                            mPage = 1;
                        }
                        if (!CommUtils.isEmpty(response.data)) {// 增加每一页的数据
                            // Advances only on a non-empty page, so reaching the end asks for the
                            // same page again.
                            mPage++;
                        }
                    }
                }, new CustomErrorAction());
    }

    /**
     * 消息全部标记已读
     */
    public void markReadAll() {
        User user = App.getInstance().mUser;
        NetService.getInstance().getUserAPI().markReadAll(user.token, user.id)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<Integer>() {
                    @Override
                    void onComplete(CustomResponse<Integer> response) {
                        mView.onResult(response.data);
                    }
                }, new CustomErrorAction());
    }


    /**
     * 获取未读消息数量
     */
    public void fetchUnReadCount() {
        User user = App.getInstance().mUser;
        NetService.getInstance().getUserAPI()
                .unreadCount(user.token, user.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<Integer>() {
                    @Override
                    void onComplete(CustomResponse<Integer> response) {
                        mView.onResult(response.data);
                    }
                }, new CustomErrorAction());
    }

    /**
     * 获取消息列表
     */
    public void fetchMyMessageList(final boolean refresh) {
        // Pages of 10 here, unlike fetchMessages.
        int page = refresh ? 1 : mMessagePage;
        User user = App.getInstance().mUser;
        NetService.getInstance().getUserAPI()
                .fetchMessages(user.token, user.id, page, 10)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<List<UserMessage>>() {
                    @Override
                    void onComplete(CustomResponse<List<UserMessage>> response) {
                        // 回调View层
                        mView.onSuccess(flatMessage(response.data));
                        if (!refresh) {// 加载更多增加页数
                            // Advances on every load-more, even if the page was empty.
                            mMessagePage++;
                        } else {// 刷新后下一页为第2页
                            mMessagePage = 2;
                        }
                    }
                }, new CustomErrorAction());
    }


    /**
     * 拍平获取数据，与本地数据结构一致
     */
    private ArrayList<Message> flatMessage(List<UserMessage> data) {
        ArrayList<Message> messages;
        if (CommUtils.isEmpty(data)) {
            messages = new ArrayList<>();
        } else {
            messages = new ArrayList<>(data.size());
            for (UserMessage m : data) {
                Message message = new Message();
                message.createTime = m.sendTime;
                message.id = String.valueOf(m.id);
                // Read only when the status is exactly "Received"; any other value, or null,
                // counts as unread.
                message.isRead = "Received".equals(m.currentStatus);
                message.title = m.content;
                // The server gives one time only, so creation and update time are both sendTime.
                message.updateTime = m.sendTime;
                message.isMyMessage = true;
                messages.add(message);
            }
        }
        return messages;
    }

}
