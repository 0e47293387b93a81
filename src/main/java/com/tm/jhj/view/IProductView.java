package com.tm.jhj.view;

import com.tm.jhj.bean.Product;

import java.util.List;

/**
 * Loading view that receives a Product list with an end flag.
 */
public interface IProductView extends ILoadingView {
    void onSuccess(boolean end, List<Product> mlist);
}
