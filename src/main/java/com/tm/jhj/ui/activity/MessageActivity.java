package com.tm.jhj.ui.activity;

import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.bean.Message;
import com.tm.jhj.databinding.ActivityMessageListBinding;
import com.tm.jhj.presenter.MessagePresenter;
import com.tm.jhj.ui.fragment.MessagePageFragment;
import com.tm.jhj.view.IMessageView;

import java.util.ArrayList;

/**
 * 消息中心: the notice list (MessagePageFragment page 1, the list whose unread count the home page
 * shows); the right text marks every notice read. Started for result 1124, after which MainActivity
 * fetches the unread count again.
 */
public class MessageActivity extends BaseActivity<ActivityMessageListBinding> implements View.OnClickListener,
        IMessageView {

    private MessagePageFragment mFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initEvent() {
        mDataBinding.titleLeftButton.setOnClickListener(this);
        mDataBinding.rightText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mFragment = MessagePageFragment.newInstance(1);
        // The fragment is kept so that onResult can refresh its list.
        getSupportFragmentManager().beginTransaction().add(R.id.container, mFragment).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_button:
                finish();
                break;
            case R.id.right_text:   //全部已读
                // A new presenter is bound to this screen on each tap; its answer arrives in
                // onResult.
                new MessagePresenter(this).markReadAll();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * This screen lists nothing itself; the fragment shows the notices.
     */
    @Override
    public void onSuccess(ArrayList<Message> msgList) {

    }

    @Override
    public void onResult(Integer count) {
        // After everything is marked read, the list is refreshed; the count passed in is not used.
        mFragment.refreshListTotalRead();
    }
}
