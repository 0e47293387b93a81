/*
 * Loading view callback that receives one FixedPeriod result.
 */
package com.tm.jhj.view;

import com.tm.jhj.bean.FixedPeriod;

public interface IFixedFinanceView extends ILoadingView {
    void onResult(FixedPeriod fixedPeriod);
}
