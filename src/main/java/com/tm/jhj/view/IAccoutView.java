/*
 * Loading view that receives either an Account or a FixedDirectBean result.
 */
package com.tm.jhj.view;

import com.tm.jhj.bean.Account;
import com.tm.jhj.bean.FixedDirectBean;

public interface IAccoutView extends ILoadingView{
  void onSuccess(Account account);
  void onSuccess(FixedDirectBean fixedDirectBean);
}
