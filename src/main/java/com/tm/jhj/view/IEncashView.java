/*
 * Loading view with CashPage, plain success and Throwable error callbacks.
 */
package com.tm.jhj.view;

import com.tm.jhj.bean.CashPage;

public interface IEncashView extends ILoadingView{
   void onSuccess(CashPage cashPage);
   void onSuccess();
   void onError(Throwable th);
}
