/*
 * Loads direct-investment products for one product id and property type, in pages of 20, and keeps
 * the next page number between calls. Results go to the IProductListView together with the
 * property type, so the view can tell lists of different types apart. A failed request also calls
 * onSuccess, passing an empty list.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.Product;
import com.tm.jhj.net.NetService;
import com.tm.jhj.view.IProductListView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductListPresenter extends BasePresenter<IProductListView> {

    /**
     * The property type is fixed at construction and sent with every request.
     */
    private int mPropertyType;
    /**
     * This is the next page a load-more asks for. It starts at 1 and changes only after a
     * successful response.
     */
    private int mPage = 1;

    public ProductListPresenter(IProductListView view, String productId, int propertyType) {
        super(view);
        mProductId = productId;
        mPropertyType = propertyType;
    }

    private String mProductId;

    public void fetchProducts(final boolean refersh) {
        // A refresh asks for page 1. For example, after two load-more calls mPage is 3, and a
        // successful refresh loads page 1 and sets mPage to 2.
        int page = refersh ? 1 : mPage;
        NetService.getInstance().getProductAPI()
                .getDirectInvestmentProducts(mProductId, mPropertyType, page, 20)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<List<Product>>() {
                    @Override
                    void onComplete(CustomResponse<List<Product>> response) {
                        mView.onSuccess(mPropertyType, response.data);
                        if (!refersh) {
                            mPage++;
                        } else {
                            mPage = 2;
                        }
                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable e) {
                        e.printStackTrace();
                        // The failure is reported to the view as an ordinary empty result. mPage
                        // is left unchanged, so the next load-more asks for the same page again.
                        mView.onSuccess(mPropertyType, new ArrayList<Product>());
                    }
                });
    }

}
