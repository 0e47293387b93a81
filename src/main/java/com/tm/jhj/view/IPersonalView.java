package com.tm.jhj.view;

import com.tm.jhj.bean.Personal;

/**
 * Loading view callback that receives one Personal result.
 */
public interface IPersonalView extends ILoadingView{
     void onSuccess(Personal personal);
}
