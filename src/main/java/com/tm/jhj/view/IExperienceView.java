/*
 * Loading view that receives one GiftMoney or a GiftMoney list.
 */
package com.tm.jhj.view;

import com.tm.jhj.bean.GiftMoney;

import java.util.List;

public interface IExperienceView extends ILoadingView{
   void onSuccess(GiftMoney giftMoney);
   void onSuccess(List<GiftMoney> experienceList);
}
