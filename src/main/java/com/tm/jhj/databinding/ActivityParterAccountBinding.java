/*
 * Binds the activity_parter_account layout to typed fields: a header with back and more buttons
 * and a title, a month reward label and value, two reward rows with their values, and direct and
 * indirect recommend labels with values. The constructor fills a seventeen-slot array through
 * mapBindings and casts every slot to the field of matching view type. The layout has no
 * variables, so setVariable refuses every id and executeBindings only clears the dirty flag that
 * invalidateAll sets. Callers reach an instance through inflate or bind, and bind verifies the
 * root tag first.
 */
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

public class ActivityParterAccountBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts; only the ids below are resolved.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout alreadyRewardLl;
    public final TextView alreadyRewardValue;
    public final ImageView backBtn;
    public final TextView directRecommendLable;
    public final TextView directRecommendValue;
    public final TextView fragmentAccountTitle;
    public final RelativeLayout headView;
    public final TextView indirectRecommendLable;
    public final TextView indirectRecommendValue;
    public final RelativeLayout leftBtn;
    private final LinearLayout mboundView0;
    /**
     * Every bit set at start, so the binding reads as pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final TextView monthRewardLable;
    public final TextView monthRewardValue;
    public final TextView moreBtn;
    public final LinearLayout notRewardLl;
    public final TextView notRewardValue;
    public final RelativeLayout rightMoreBtn;

    static {
        // Slot table for mapBindings: root is slot 0, so the sixteen ids fill slots 1 to 16 in the
        // order listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.left_btn, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.fragment_account_title, 4);
        sViewsWithIds.put(R.id.right_more_btn, 5);
        sViewsWithIds.put(R.id.more_btn, 6);
        sViewsWithIds.put(R.id.month_reward_lable, 7);
        sViewsWithIds.put(R.id.month_reward_value, 8);
        sViewsWithIds.put(R.id.not_reward_ll, 9);
        sViewsWithIds.put(R.id.not_reward_value, 10);
        sViewsWithIds.put(R.id.already_reward_ll, 11);
        sViewsWithIds.put(R.id.already_reward_value, 12);
        sViewsWithIds.put(R.id.direct_recommend_lable, 13);
        sViewsWithIds.put(R.id.direct_recommend_value, 14);
        sViewsWithIds.put(R.id.indirect_recommend_lable, 15);
        sViewsWithIds.put(R.id.indirect_recommend_value, 16);
    }

    public ActivityParterAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots: root at index 0 plus sixteen ids; each cast below must match the view
        // type at that id in the layout, or a ClassCastException is thrown.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, so the slot index on each line is
        // what ties a field to its view id; for example, notRewardLl reads slot 9, mapped from
        // R.id.not_reward_ll.
        this.alreadyRewardLl = (LinearLayout) bindings[11];
        this.alreadyRewardValue = (TextView) bindings[12];
        this.backBtn = (ImageView) bindings[3];
        this.directRecommendLable = (TextView) bindings[13];
        this.directRecommendValue = (TextView) bindings[14];
        this.fragmentAccountTitle = (TextView) bindings[4];
        this.headView = (RelativeLayout) bindings[1];
        this.indirectRecommendLable = (TextView) bindings[15];
        this.indirectRecommendValue = (TextView) bindings[16];
        this.leftBtn = (RelativeLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag once it has been matched, so the root is not bound again.
        this.mboundView0.setTag(null);
        this.monthRewardLable = (TextView) bindings[7];
        this.monthRewardValue = (TextView) bindings[8];
        this.moreBtn = (TextView) bindings[6];
        this.notRewardLl = (LinearLayout) bindings[9];
        this.notRewardValue = (TextView) bindings[10];
        this.rightMoreBtn = (RelativeLayout) bindings[5];
        // Records this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Starts the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock, then requests a rebind from the base class.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings has zeroed the flag.
     */
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    /**
     * The layout has no variables, so false is returned for every id.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered (the constructor passes 0 to super), so no change is
     * ever handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the dirty flag; there are no expressions to apply to views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityParterAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParterAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation and binding lookup happen in DataBindingUtil; attachToRoot decides whether
        // root becomes the parent.
        return (ActivityParterAccountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_parter_account, root, attachToRoot, bindingComponent);
    }

    public static ActivityParterAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParterAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root element's layout_ attributes are not applied; the result
        // goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_parter_account, null, false), bindingComponent);
    }

    public static ActivityParterAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParterAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact root tag of this layout passes; anything else, including a null tag,
        // throws with the tag in the message.
        if ("layout/activity_parter_account_0".equals(view.getTag())) {
            return new ActivityParterAccountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
