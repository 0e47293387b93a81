/*
 * Loading view callback that receives a list of Adv items.
 */
package com.tm.jhj.view;

import com.tm.jhj.bean.Adv;

import java.util.List;

public interface IAdView extends ILoadingView{
    void onSuccess(List<Adv> advList);
}
