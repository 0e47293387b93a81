package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.CouponViewLayout;

/**
 * Binding for item_my_coupon_layout, one row of the coupon list: the coupon face with its label, the
 * amount, description, times and a stamp for used or expired coupons.
 */
public class ItemMyCouponLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_view, 1);
        sViewsWithIds.put(R.id.text_view, 2);
        sViewsWithIds.put(R.id.content_desc, 3);
        sViewsWithIds.put(R.id.experience_time, 4);
        sViewsWithIds.put(R.id.time, 5);
        // Slots run from 1 to 6 with the root in 0, so mapBindings needs 7. Adding an id means
        // raising that count.
        sViewsWithIds.put(R.id.coupon_state, 6);
    }

    public final TextView contentDesc;
    public final ImageView couponState;
    public final CouponViewLayout couponView;
    public final TextView experienceTime;
    private final LinearLayout mboundView0;
    public final TextView textView;
    public final TextView time;
    /**
     * Starts fully set, so hasPendingBindings() is true before the constructor's invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public ItemMyCouponLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, so onFieldChange is never handed one.
        super(bindingComponent, root, 0);
        // 7 slots: the root in slot 0 and one for each id above.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.contentDesc = (TextView) bindings[3];
        // coupon_state must be an ImageView in the layout for this cast to succeed.
        this.couponState = (ImageView) bindings[6];
        // The coupon_view element must be a CouponViewLayout or a subclass, or this cast throws
        // ClassCastException.
        this.couponView = (CouponViewLayout) bindings[1];
        this.experienceTime = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag keeps bind() from making a second binding for it.
        this.mboundView0.setTag(null);
        this.textView = (TextView) bindings[2];
        this.time = (TextView) bindings[5];
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) returns this
        // instance.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings() pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout has no variables, so one bit is all the state.
            mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so the monitor is never held while
        // scheduling.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock ends the pending state. There is no expression
            // to evaluate after that.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemMyCouponLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyCouponLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMyCouponLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_coupon_layout,
                root, attachToRoot, bindingComponent);
    }

    public static ItemMyCouponLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyCouponLayoutBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // A null parent drops the root's layout_* attributes. bind() then validates the root's
        // tag.
        return bind(inflater.inflate(R.layout.item_my_coupon_layout, null, false), bindingComponent);
    }

    public static ItemMyCouponLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged "layout/item_my_coupon_layout_0",
     * so a view from another layout cannot be bound as this one.
     */
    public static ItemMyCouponLayoutBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // A null view throws NullPointerException from getTag() before this check can fail.
        if (!"layout/item_my_coupon_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyCouponLayoutBinding(bindingComponent, view);
    }
}
