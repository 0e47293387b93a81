/*
 * Loading view callback that receives a list of Adv entries.
 */
package com.tm.jhj.view;

import com.tm.jhj.bean.Adv;

import java.util.List;

public interface IBannerView extends ILoadingView{
    void onSuccess(List<Adv> advs);
}
