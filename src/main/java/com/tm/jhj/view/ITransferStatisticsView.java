package com.tm.jhj.view;

import com.tm.jhj.bean.TransferStat;

/**
 * Loading view callback that receives one TransferStat result.
 */
public interface ITransferStatisticsView extends ILoadingView {
   void onSuccess(TransferStat transferStat);
}
