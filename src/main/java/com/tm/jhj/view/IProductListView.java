package com.tm.jhj.view;

import com.tm.jhj.bean.Product;

import java.util.List;

/**
 * Loading view that receives an int total with a Product list.
 */
public interface IProductListView extends ILoadingView{
     void onSuccess(int total,List<Product> mlist);
}
