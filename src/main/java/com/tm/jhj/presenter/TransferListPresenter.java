/*
 * Loads three paged transfer lists from the product API, 20 items per page, and passes each page
 * to an ITransferListView. The public transfer list sends only the page and size. The transferable
 * list and a single order's transfer list also send the current user's id and token. Each list
 * keeps its own next-page counter, so paging one list never moves another.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.OrderTransfer;
import com.tm.jhj.bean.ProductV1Transfer;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.ITransferListView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransferListPresenter extends BasePresenter<ITransferListView> {

    /**
     * Next page for fetchTransferList. Like the two counters below, it starts at 1 and changes
     * only after a successful response, so an error leaves the same page to be requested again.
     */
    private int mPage = 1;
    private int mCanTransferablePage = 1;
    private int mOrderTransferablePage = 1;

    public TransferListPresenter(ITransferListView view) {
        super(view);
    }

    public void fetchTransferList(boolean refresh) {
        int page = refresh ? 1 : mPage;
        NetService.getInstance().getProductAPI()
                .transferList(page, 20)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<ProductV1Transfer>() {
                    @Override
                    void onComplete(CustomResponse<ProductV1Transfer> response) {
                        mView.onSuccess(response.data);
                        // A load-more adds one to the counter it read. A refresh resets it to 2
                        // because page 1 was just loaded. For example, a refresh followed by two
                        // load-mores requests pages 1, 2 and 3 and leaves mPage at 4.
                        if (!refresh) {
                            mPage++;
                        } else {
                            mPage = page + 1;
                        }
                    }
                }, new CustomErrorAction());
    }

    public void fetchTransferableList(boolean refresh) {
        int page = refresh ? 1 : mCanTransferablePage;
        User mUser = App.getInstance().mUser;
        NetService.getInstance().getProductAPI()
                .canTransferList(mUser.id, mUser.token, page, 20)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<List<OrderTransfer>>() {
                    @Override
                    void onComplete(CustomResponse<List<OrderTransfer>> response) {
                        mView.onSuccess(response.data);
                        if(!refresh){
                            mCanTransferablePage ++;
                        } else {
                            mCanTransferablePage = page + 1;
                        }
                    }
                },new CustomErrorAction());
    }

    public void fetchOrderTransferList(boolean refresh, int orderId) {
        // The counter does not depend on orderId. A load-more after switching to another order
        // therefore continues from the previous order's page number unless refresh is true.
        int page = refresh ? 1 : mOrderTransferablePage;

        User mUser = App.getInstance().mUser;
        NetService.getInstance().getProductAPI()
                .orderTransferList(orderId, mUser.id, mUser.token, page, 20)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<List<OrderTransfer>>() {
                    @Override
                    void onComplete(CustomResponse<List<OrderTransfer>> response) {
                        mView.onSuccess(response.data);

                        if(!refresh){
                            mOrderTransferablePage ++;
                        } else {
                            mOrderTransferablePage = page + 1;
                        }
                    }
                }, new CustomErrorAction());
    }
}
