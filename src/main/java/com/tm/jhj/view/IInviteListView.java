/*
 * Loading view callback that receives a list of InvitePerson entries.
 */
package com.tm.jhj.view;

import com.tm.jhj.bean.InvitePerson;

import java.util.List;

public interface IInviteListView extends ILoadingView{
    void onSuccess(List<InvitePerson> invitePersonList);
}
