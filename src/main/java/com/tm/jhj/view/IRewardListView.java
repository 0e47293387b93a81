package com.tm.jhj.view;

import com.tm.jhj.bean.Reward;

import java.util.List;

/**
 * Loading view callback that receives a list of Reward items.
 */
public interface IRewardListView extends ILoadingView {
    void onSuccess(List<Reward> rewardList);
}
