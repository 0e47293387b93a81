/*
 * Binds the reward-uninvite layout, a header, a content area with an image and tip text, and a
 * confirm button, to typed public fields. A static id-to-slot table guides one mapping pass in the
 * constructor, and each of the six resulting slots is cast to its field. The only state is a dirty
 * flag that invalidateAll sets and executeBindings clears, since the layout has no variables.
 * Instances come from the inflate overloads, or from bind on a view with this layout's tag.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.HeadView;

public class ActivityRewardUninviteBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five view ids to slots 1 to 5; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button confirmBtn;
    public final RelativeLayout content;
    public final HeadView headView;
    public final ImageView img;
    /**
     * -1 marks the new binding dirty until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    public final TextView tip;

    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.tip, 4);
        sViewsWithIds.put(R.id.confirm_btn, 5);
    }

    public ActivityRewardUninviteBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 6 slots: 5 ids plus the root. A slot whose id is absent stays null, and so does its
        // field.
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.confirmBtn = (Button) bindings[5];
        this.content = (RelativeLayout) bindings[2];
        this.headView = (HeadView) bindings[1];
        this.img = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout tag is cleared after mapping; setRootTag then associates this binding with
        // the root.
        this.mboundView0.setTag(null);
        this.tip = (TextView) bindings[4];
        setRootTag(view);
        // Starts dirty and requests a rebind so the flag gets cleared.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while the flag is nonzero, including the initial -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only resets the flag under the lock.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityRewardUninviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardUninviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRewardUninviteBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_reward_uninvite, root, attachToRoot, bindingComponent);
    }

    public static ActivityRewardUninviteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardUninviteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_reward_uninvite, null, false), bindingComponent);
    }

    public static ActivityRewardUninviteBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardUninviteBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag means the view is not from this layout, so a RuntimeException
        // is thrown.
        if ("layout/activity_reward_uninvite_0".equals(view.getTag())) {
            return new ActivityRewardUninviteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
