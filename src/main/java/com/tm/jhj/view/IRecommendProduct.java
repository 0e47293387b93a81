package com.tm.jhj.view;

import com.tm.jhj.bean.Product;

import java.util.List;

/**
 * Loading view callback that receives a list of Product items.
 */
public interface IRecommendProduct  extends ILoadingView {
    void onRecommendSuccess(List<Product> productList);
}
