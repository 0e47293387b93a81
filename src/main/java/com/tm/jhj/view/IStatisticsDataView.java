package com.tm.jhj.view;

import com.tm.jhj.bean.Statistics;

/**
 * Loading view callback that receives one Statistics result.
 */
public interface IStatisticsDataView extends ILoadingView {
    void onSuccess(Statistics statistics);
}
