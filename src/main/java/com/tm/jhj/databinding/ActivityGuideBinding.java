/*
 * Gives typed access to the guide layout, whose RelativeLayout root holds one mapped ViewPager.
 * The constructor has mapBindings fill a two-slot array, with the root at 0 and the pager at 1 as
 * listed in sViewsWithIds. It then stores this binding on the root and schedules a first pass.
 * bind refuses any view whose tag does not name this layout.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tm.jhj.R;

public class ActivityGuideBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Has one entry, R.id.activity_guide to slot 1, matching the array size of 2 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ViewPager activityGuide;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        ActivityGuideBinding.sViewsWithIds.put(R.id.activity_guide, 1);
    }

    public ActivityGuideBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Starts fully dirty, so hasPendingBindings is true until the first executeBindings clears
        // it.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 2, ActivityGuideBinding.sIncludes, ActivityGuideBinding.sViewsWithIds);
        this.activityGuide = (ViewPager) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind matched, so setRootTag can record this binding on the
        // same view.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings through the base class instead of running it here.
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
        // Every variable id is refused, so callers get false.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // Resetting to 0 under the lock flips hasPendingBindings back to false. No views are
            // updated.
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityGuideBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGuideBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityGuideBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_guide, root, attachToRoot, bindingComponent);
    }

    public static ActivityGuideBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGuideBinding inflate(final LayoutInflater inflater, final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind so the tag check applies
        // here too.
        return bind(inflater.inflate(R.layout.activity_guide, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityGuideBinding bind(final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGuideBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // A view carrying "layout/activity_guide_0" is wrapped. Any other tag, or none, throws
        // with that tag in the message.
        if ("layout/activity_guide_0".equals(view.getTag())) {
            return new ActivityGuideBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
