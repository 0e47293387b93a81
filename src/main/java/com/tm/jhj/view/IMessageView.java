/*
 * Loading view that receives a Message list or an Integer count.
 */
package com.tm.jhj.view;

import com.tm.jhj.bean.Message;

import java.util.ArrayList;

public interface IMessageView extends ILoadingView {
    void onSuccess(ArrayList<Message> msgList);
    void onResult(Integer count);
}
