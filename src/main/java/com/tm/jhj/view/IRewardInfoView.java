package com.tm.jhj.view;

import com.tm.jhj.bean.PartnerReward;

/**
 * Loading view callback that receives one PartnerReward result.
 */
public interface IRewardInfoView extends ILoadingView {
    void onSuccess(PartnerReward info);
}
