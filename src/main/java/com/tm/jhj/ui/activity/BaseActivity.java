package com.tm.jhj.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.tm.jhj.bean.DataCenter;

/**
 * Base of the data-binding screens: onCreate sets the layout of getLayoutId() as mDataBinding,
 * then calls initEvent() and initData() (the activity twin of ui.fragment.BaseFragment).
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B mDataBinding;

    /**
     * Main-thread handler: data observers and JavaScript callbacks post their view updates here.
     */
    public Handler mViewDataRefreshHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the content view and keeps its binding; from here on, initEvent and initData can
        // use mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Listeners are attached before initData starts any loading.
        initEvent();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initEvent();

    protected abstract void initData();

    /**
     * 防止截屏: keeps the window out of screenshots and the recent-apps thumbnail (password
     * screens call it before super.onCreate).
     */
    protected void startPreventShot() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * A logged-out user has id -1.
     */
    protected boolean isLogined() {
        // getUser() is dereferenced directly, so DataCenter must always hold a User, the
        // logged-out one included.
        return DataCenter.getInstance().getUser().id != -1;
    }
}
