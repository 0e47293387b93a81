/*
 * Gives typed access to the views of the gift money layout. A static table assigns seven view
 * resource ids to slots 1 through 7. The constructor has mapBindings walk the inflated tree into
 * an eight-slot array, treats slot 0 as the root, and casts the other slots into the public
 * fields. The bind factories accept a view only if its tag names this layout. No variables or
 * observed fields exist, so the dirty flag only marks whether a scheduled rebind has run.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.AppToolbar;

public class ActivityGiftMoneyBinding extends ViewDataBinding {

    /**
     * Null, so no included layouts are resolved into the bindings array.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a resource id to a slot index for mapBindings. Slot 0 is not listed because the
     * constructor reads it as the root, which is why there are seven entries and an array size of
     * 8.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppToolbar headView;
    private final CoordinatorLayout rootLayout;
    public final TabLayout tabLayout;
    public final TextView titleTextView2;
    public final TextView titleTextView3;
    public final TextView valueTextView2;
    public final TextView valueTextView3;
    public final ViewPager vp;
    /**
     * Nonzero while a rebind is pending; it is read and written only inside synchronized blocks on
     * this object.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        ActivityGiftMoneyBinding.sViewsWithIds.put(R.id.head_view, 1);
        ActivityGiftMoneyBinding.sViewsWithIds.put(R.id.title_textView2, 2);
        ActivityGiftMoneyBinding.sViewsWithIds.put(R.id.value_textView2, 3);
        ActivityGiftMoneyBinding.sViewsWithIds.put(R.id.title_textView3, 4);
        ActivityGiftMoneyBinding.sViewsWithIds.put(R.id.value_textView3, 5);
        ActivityGiftMoneyBinding.sViewsWithIds.put(R.id.tabLayout, 6);
        ActivityGiftMoneyBinding.sViewsWithIds.put(R.id.vp, 7);
    }

    public ActivityGiftMoneyBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        // The last argument is the count of observed local fields. It is 0 here, which leaves
        // onFieldChange nothing to handle.
        super(bindingComponent, root, 0);
        // All bits are set, so the binding reports pending work before invalidateAll runs.
        this.mDirtyFlags = -1L;
        // Indices come from sViewsWithIds, so each cast below must match its table entry. For
        // example, R.id.tabLayout was put at 6 and is read from bindings[6] as a TabLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, ActivityGiftMoneyBinding.sIncludes, ActivityGiftMoneyBinding.sViewsWithIds);
        this.headView = (AppToolbar) bindings[1];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that bind matched, before setRootTag stores this binding on the
        // root view.
        this.rootLayout.setTag((Object) null);
        this.tabLayout = (TabLayout) bindings[6];
        this.titleTextView2 = (TextView) bindings[2];
        this.titleTextView3 = (TextView) bindings[4];
        this.valueTextView2 = (TextView) bindings[3];
        this.valueTextView3 = (TextView) bindings[5];
        this.vp = (ViewPager) bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this class sets, and any nonzero value counts as pending.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Accepts no variable id and returns false for every call.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing under the lock turns hasPendingBindings false. No view values are set in
            // this pass.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityGiftMoneyBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGiftMoneyBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityGiftMoneyBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_gift_money, root, attachToRoot, bindingComponent);
    }

    public static ActivityGiftMoneyBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGiftMoneyBinding inflate(final LayoutInflater inflater, final android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached root whose XML layout params are
        // not applied. bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_gift_money, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityGiftMoneyBinding bind(final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGiftMoneyBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged "layout/activity_gift_money_0" is wrapped. An untagged view fails, since
        // equals(null) is false, and throws with "view:null" in the message.
        if ("layout/activity_gift_money_0".equals(view.getTag())) {
            return new ActivityGiftMoneyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
