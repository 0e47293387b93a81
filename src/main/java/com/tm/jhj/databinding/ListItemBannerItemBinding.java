/*
 * Gives typed access to the banner image and divider view of the list_item_banner_item layout,
 * whose root is a RelativeLayout. A caller gets an instance from an inflate overload or by calling
 * bind on a view that is already inflated. The constructor fills a three-slot array from the
 * hierarchy and casts the slots into fields. Nothing is set by expression, so the dirty bit that
 * invalidateAll raises is only cleared again by executeBindings.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tm.jhj.R;

public class ListItemBannerItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot: banner takes 1 and divider takes 2, leaving 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView banner;
    public final View divider;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.divider, 2);
    }

    public ListItemBannerItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Three slots: the root at 0, banner at 1 and divider at 2.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.banner = (ImageView) bindings[1];
        this.divider = (View) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root once the tag check in bind has passed.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static ListItemBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ListItemBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which attaches the inflated view to root when attachToRoot
        // is true and returns the binding it created for that view.
        return (ListItemBannerItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_banner_item, root, attachToRoot, bindingComponent);
    }

    public static ListItemBannerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ListItemBannerItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_item_banner_item, null, false), bindingComponent);
    }

    public static ListItemBannerItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ListItemBannerItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws instead of binding the wrong hierarchy. The message
        // includes the tag that was found, which may be null.
        if ("layout/list_item_banner_item_0".equals(view.getTag())) {
            return new ListItemBannerItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Raises the single dirty bit and then asks for a rebind, so hasPendingBindings reads
            // true until executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * This layout declares no variables, so every call returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
