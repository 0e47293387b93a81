package com.tm.jhj.view;

import com.tm.jhj.bean.RewardItem;

import java.util.List;

/**
 * Loading view callback that receives a list of RewardItem entries.
 */
public interface IRewardView extends ILoadingView{
	void onSuccess(List<RewardItem> rewardList);
}
