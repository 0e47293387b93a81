/*
 * Gives typed fields for the activity_my_coupons layout: a header, a TabLayout and a ViewPager
 * under a root LinearLayout. The static inflate and bind methods accept only a root tagged
 * "layout/activity_my_coupons_0", and the constructor fills the fields from one mapBindings pass.
 * With no variables to bind, the rebind methods only set and clear mDirtyFlags.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tm.jhj.R;
import com.tm.jhj.widget.HeadView;

public class ActivityMyCouponsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 for the three ids, with slot 0 kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final HeadView headView;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TabLayout tab;
    /**
     * Field for the ViewPager with id vp_FindFragment_pager, taken from slot 3.
     */
    public final ViewPager vpFindFragmentPager;

    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.vp_FindFragment_pager, 3);
    }

    /**
     * Expects a root already accepted by bind's tag test.
     */
    public ActivityMyCouponsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size of 4 covers the root plus three ids. The view with id R.id.tab lands in
        // bindings[2] and is cast to TabLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag once it has identified the layout in bind.
        this.mboundView0.setTag(null);
        this.tab = (TabLayout) bindings[2];
        this.vpFindFragmentPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock, then requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout has no variables, so any id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroing the flags is the whole rebind, because nothing is bound to the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMyCouponsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyCouponsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.activity_my_coupons via DataBindingUtil and casts the result to this
        // class.
        return (ActivityMyCouponsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_my_coupons, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyCouponsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyCouponsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation followed by bind, so the tag is still checked.
        return bind(inflater.inflate(R.layout.activity_my_coupons, null, false), bindingComponent);
    }

    public static ActivityMyCouponsBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyCouponsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Other tags, null included, fall through to the exception that reports the tag found.
        if ("layout/activity_my_coupons_0".equals(view.getTag())) {
            return new ActivityMyCouponsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
