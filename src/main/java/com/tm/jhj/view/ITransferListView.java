package com.tm.jhj.view;

import com.tm.jhj.bean.OrderTransfer;
import com.tm.jhj.bean.ProductV1Transfer;

import java.util.List;

/**
 * Loading view that receives either an OrderTransfer list or a single ProductV1Transfer result.
 */
public interface ITransferListView extends ILoadingView {
    void onSuccess(List<OrderTransfer> transferList);
    void onSuccess(ProductV1Transfer productV1Transfer);
}
