package com.tm.jhj.view;

import com.tm.jhj.bean.MyteamItem;
import com.tm.jhj.bean.TeamCount;

import java.util.List;

/**
 * Loading view that receives either a MyteamItem list or a TeamCount result.
 */
public interface ITeamView extends ILoadingView{
     void onSuccess(List<MyteamItem> myteamItemList);
    void onSuccess(TeamCount teamCount);
}
