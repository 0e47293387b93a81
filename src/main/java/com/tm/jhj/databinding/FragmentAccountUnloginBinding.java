package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tm.jhj.R;
import com.tm.jhj.widget.AdvertisementImageBanner;

/**
 * Binding for fragment_account_unlogin, the part of the account tab shown to a visitor: an advert banner
 * and the login and register buttons. The account tab includes it as unloginLayout.
 */
public class FragmentAccountUnloginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot; the casts in the constructor read the same numbers, so both
        // must change together.
        sViewsWithIds.put(R.id.content_view_not_login, 1);
        sViewsWithIds.put(R.id.ads, 2);
        sViewsWithIds.put(R.id.login_btn, 3);
        sViewsWithIds.put(R.id.register_btn, 4);
    }

    public final AdvertisementImageBanner ads;
    public final View contentViewNotLogin;
    public final View loginBtn;
    private final LinearLayout mboundView0;
    public final View registerBtn;
    /**
     * Starts with every bit set so the binding counts as pending before invalidateAll narrows it
     * to one bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountUnloginBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed local fields; nothing in this layout is observable.
        super(bindingComponent, root, 0);
        // 5 slots: the root in slot 0 and one for each id above.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // A slot whose view is not an AdvertisementImageBanner fails here with ClassCastException
        // when the binding is made.
        this.ads = (AdvertisementImageBanner) bindings[2];
        this.contentViewNotLogin = (View) bindings[1];
        this.loginBtn = (View) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag keeps bind() from making a second binding for it.
        this.mboundView0.setTag(null);
        this.registerBtn = (View) bindings[4];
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

    public static FragmentAccountUnloginBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountUnloginBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAccountUnloginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_account_unlogin,
                root, attachToRoot, bindingComponent);
    }

    public static FragmentAccountUnloginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountUnloginBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflated without a parent, so bind() gets the bare root and checks its layout tag.
        return bind(inflater.inflate(R.layout.fragment_account_unlogin, null, false), bindingComponent);
    }

    public static FragmentAccountUnloginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged "layout/fragment_account_unlogin_0",
     * so a view from another layout cannot be bound as this one.
     */
    public static FragmentAccountUnloginBinding bind(View view,
            DataBindingComponent bindingComponent) {
        if (!"layout/fragment_account_unlogin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccountUnloginBinding(bindingComponent, view);
    }
}
