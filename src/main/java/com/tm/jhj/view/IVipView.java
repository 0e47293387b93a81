package com.tm.jhj.view;

import com.tm.jhj.bean.UserVip;
import com.tm.jhj.bean.Vip;

import java.util.List;

/**
 * Loading view that receives either a Vip list or a UserVip.
 */
public interface IVipView extends ILoadingView{
    void onSuccess(List<Vip> list);
    void onSuccess(UserVip userVip);
}
