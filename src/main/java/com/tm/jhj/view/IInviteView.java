/*
 * Loading view callback that receives a single String path.
 */
package com.tm.jhj.view;

public interface IInviteView extends ILoadingView{
    void onSuccess(String path);
}
