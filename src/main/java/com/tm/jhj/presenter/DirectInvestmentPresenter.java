package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.Product;
import com.tm.jhj.net.NetService;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.IProductView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the direct-investment product list; keeps its own next-page counter, pages of 20.
 */
public class DirectInvestmentPresenter extends BasePresenter<IProductView> {

    /**
     * Next page to request when loading more; reset by a refresh and advanced after a non-empty result.
     */
    private int mPage = 1;

    public DirectInvestmentPresenter(IProductView view) {
        super(view);
    }

    /**
     * 获取直投项目数据
     */
    public void fetchDirectInvestmentProduct(boolean refresh) {
        // Defaults the client argument to 1.
        fetchDirectInvestmentProduct(1, refresh);
    }

    /**
     * 获取直投项目数据
     */
    public void fetchDirectInvestmentProduct(int client, boolean refresh) {
        // Refresh always asks for page 1 and resets mPage once it completes, so load-more
        // continues after the refreshed page.
        int page = refresh ? 1 : mPage;
        NetService.getInstance().getProductAPI()
                .getDirectInvestmentProducts(client, page, 20)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<List<Product>>() {
                    @Override
                    void onComplete(CustomResponse<List<Product>> response) {
                        // A refresh restarts mPage from page 1; mPage grows only on a non-empty page;
                        // an empty page means the end was reached, so the same page is asked for again next time.
                        if (refresh) {// 刷新重置页数
                            mPage = 1;
                        }
                        if (!CommUtils.isEmpty(response.data)) {// 增加每一页的数据
                            mPage++;
                        }
                        // 回调View层
                        mView.onSuccess(refresh, response.data);
                    }
                }, new CustomErrorAction());
    }

}
