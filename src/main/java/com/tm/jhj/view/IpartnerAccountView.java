package com.tm.jhj.view;

import com.tm.jhj.bean.ParterAccount;

/**
 * Loading view callback that receives one ParterAccount result.
 */
public interface IpartnerAccountView extends ILoadingView {
  void onSuccess(ParterAccount parterAccount);
}
