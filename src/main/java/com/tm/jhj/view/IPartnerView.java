/*
 * Loading view with a plain success and a Throwable error callback.
 */
package com.tm.jhj.view;

public interface IPartnerView extends ILoadingView{
   void onSuccess();
   void onError(Throwable th);
}
