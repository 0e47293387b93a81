/*
 * Loading view that receives a Balances list or a BalancesDetail.
 */
package com.tm.jhj.view;

import com.tm.jhj.bean.Balances;
import com.tm.jhj.bean.BalancesDetail;

import java.util.List;

public interface IBalanceView extends ILoadingView{
     void onSuccess(List<Balances> balance);
     void onSuccess(BalancesDetail balancesDetail);
}
