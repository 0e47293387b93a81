/*
 * Loading view callback that receives one Code result.
 */
package com.tm.jhj.view;

import com.tm.jhj.bean.Code;

public interface IMoreView extends ILoadingView{
   void onSuccess(Code code);
}
