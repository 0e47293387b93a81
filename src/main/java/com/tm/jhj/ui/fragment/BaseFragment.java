/*
 * Base fragment that inflates the layout named by getLayoutId through data binding, stores the
 * binding in mDataBinding, then calls initEvent and initData in that order before returning the
 * root view.
 */
package com.tm.jhj.ui.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    protected T mDataBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the Fragment framework adds the returned root
        // itself; subclasses can use mDataBinding only from here on.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initEvent();
        initData();
        return mDataBinding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract void initEvent();

    protected abstract void initData();

}
