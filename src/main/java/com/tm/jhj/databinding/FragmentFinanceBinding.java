package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.tm.jhj.R;
import com.tm.jhj.widget.HeadView;
import com.tm.jhj.widget.LoadingLayout;

/**
 * Binding for fragment_finance, the product list tab: a header, a spacer whose height the fragment sets,
 * the page's WebView and a loading view over it.
 */
public class FragmentFinanceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot; the casts in the constructor read the same numbers, so both
        // must change together.
        sViewsWithIds.put(R.id.hideView, 1);
        sViewsWithIds.put(R.id.header_view, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }

    public final HeadView headerView;
    public final View hideView;
    public final LoadingLayout loading;
    private final LinearLayout mboundView0;
    public final WebView webView;
    /**
     * Starts with every bit set so the binding counts as pending before invalidateAll narrows it
     * to one bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentFinanceBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed local fields; nothing in this layout is observable.
        super(bindingComponent, root, 0);
        // 5 slots: the root in slot 0 and one for each id above.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // A slot whose view is not a HeadView fails here with ClassCastException when the binding
        // is made.
        this.headerView = (HeadView) bindings[2];
        this.hideView = (View) bindings[1];
        this.loading = (LoadingLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag keeps bind() from making a second binding for it.
        this.mboundView0.setTag(null);
        this.webView = (WebView) bindings[3];
        // Lets DataBindingUtil.getBinding find this binding from its root later.
        setRootTag(root);
        // Marks the binding dirty so the first rebind gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout has no variables, so one bit is all the state.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under one lock so an invalidateAll racing this call is not lost; with no
        // variables nothing is then applied.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentFinanceBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFinanceBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentFinanceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_finance,
                root, attachToRoot, bindingComponent);
    }

    public static FragmentFinanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFinanceBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflated without a parent, so bind() gets the bare root and checks its layout tag.
        return bind(inflater.inflate(R.layout.fragment_finance, null, false), bindingComponent);
    }

    public static FragmentFinanceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged "layout/fragment_finance_0",
     * so a view from another layout cannot be bound as this one.
     */
    public static FragmentFinanceBinding bind(View view,
            DataBindingComponent bindingComponent) {
        if (!"layout/fragment_finance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFinanceBinding(bindingComponent, view);
    }
}
