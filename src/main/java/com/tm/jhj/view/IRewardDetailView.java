package com.tm.jhj.view;

import com.tm.jhj.bean.RewardDetail;

/**
 * Loading view callback that receives one RewardDetail result.
 */
public interface IRewardDetailView extends ILoadingView {
  void onSuccess(RewardDetail detail);
}
