package com.tm.jhj.view;

import com.tm.jhj.bean.TransferInfo;
import com.tm.jhj.bean.TransferSucceedBack;

/**
 * Loading view that receives a TransferInfo and, separately, a TransferSucceedBack result.
 */
public interface ITransferInfoView extends ILoadingView {
    void onSuccess(TransferInfo transferInfo);
    void onTransferResult(TransferSucceedBack transferSucceedBack);
}
