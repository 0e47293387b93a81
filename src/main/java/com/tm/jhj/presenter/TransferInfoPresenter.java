/*
 * Loads one transfer's details and submits a transfer request through the product API, reporting
 * results to an ITransferInfoView. The transfer id is fixed at construction and reused by
 * fetchTransferInfo. Both calls take the user id and token from App's current user, run on a new
 * thread, deliver on the main thread and send failures to CustomErrorAction.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.TransferInfo;
import com.tm.jhj.bean.TransferSucceedBack;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.utils.ApiSignUtil;
import com.tm.jhj.view.ITransferInfoView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransferInfoPresenter extends BasePresenter<ITransferInfoView> {

    /**
     * Set once in the constructor, so every fetchTransferInfo call asks for this same transfer.
     */
    private String mTransferId;

    public TransferInfoPresenter(ITransferInfoView view, String transferId) {
        super(view);
        mTransferId = transferId;
    }

    public void fetchTransferInfo() {
        User mUser = App.getInstance().mUser;
        NetService.getInstance().getProductAPI()
                .transferInfo(mTransferId, mUser.id, mUser.token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<TransferInfo>() {
                    @Override
                    void onComplete(CustomResponse<TransferInfo> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }

    public void requestTransfer(String transferPID, String pwd, String points, String content) {
        User mUser = App.getInstance().mUser;
        // The password is passed through ApiSignUtil.md5 before it is placed in the request, while
        // points and content go as given.
        NetService.getInstance().getProductAPI()
                .doTransferInfo(transferPID, ApiSignUtil.md5(pwd), mUser.id, points, content, mUser.token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<TransferSucceedBack>() {
                    @Override
                    void onComplete(CustomResponse<TransferSucceedBack> response) {
                        mView.onTransferResult(response.data);
                    }
                }, new CustomErrorAction());
    }

}
