/*
 * Holds direct references to the views of the activity_settle_reward_explain layout: a header, two
 * balance labels, five explanation texts and a confirm button. The inflate and bind factories
 * build an instance, and the constructor reads each view from the slot sViewsWithIds gives it. The
 * layout binds no variables, so executeBindings only resets the pending flag set by invalidateAll.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.HeadView;

public class ActivitySettleRewardExplainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings: the nine ids get slots 1 to 9, and slot 0 stays for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView canUseBalances;
    public final TextView canUseBalancesValue;
    public final Button confirmBtn;
    public final TextView explain1;
    public final TextView explain2;
    public final TextView explain3;
    public final TextView explain4;
    public final TextView explain5;
    public final HeadView headView;
    /**
     * Pending-rebind flags guarded by the lock on this binding; 0 means nothing is pending.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.can_use_balances, 2);
        sViewsWithIds.put(R.id.can_use_balances_value, 3);
        sViewsWithIds.put(R.id.explain_1, 4);
        sViewsWithIds.put(R.id.explain_2, 5);
        sViewsWithIds.put(R.id.explain_3, 6);
        sViewsWithIds.put(R.id.explain_4, 7);
        sViewsWithIds.put(R.id.explain_5, 8);
        sViewsWithIds.put(R.id.confirm_btn, 9);
    }

    public ActivitySettleRewardExplainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Everything counts as dirty while the views are mapped; invalidateAll below sets the
        // flags to 1.
        this.mDirtyFlags = -1;
        // 10 slots: the root at 0 and the nine ids; explain_3 is slot 6, so bindings[6] becomes
        // explain3.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.canUseBalances = (TextView) bindings[2];
        this.canUseBalancesValue = (TextView) bindings[3];
        this.confirmBtn = (Button) bindings[9];
        this.explain1 = (TextView) bindings[4];
        this.explain2 = (TextView) bindings[5];
        this.explain3 = (TextView) bindings[6];
        this.explain4 = (TextView) bindings[7];
        this.explain5 = (TextView) bindings[8];
        this.headView = (HeadView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag read by bind, so this root cannot be bound a second time through
        // bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock, then requests a rebind outside it.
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
     * No variables exist, so any variableId returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reading and zeroing the flags in one locked step means an invalidateAll that arrives
     * mid-pass is not lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivitySettleRewardExplainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettleRewardExplainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySettleRewardExplainBinding) DataBindingUtil.inflate(inflater, (int) R.layout.activity_settle_reward_explain, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettleRewardExplainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettleRewardExplainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, which enforces the layout tag.
        return bind(inflater.inflate(R.layout.activity_settle_reward_explain, null, false), bindingComponent);
    }

    public static ActivitySettleRewardExplainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettleRewardExplainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Matches only a root inflated from activity_settle_reward_explain; calling equals on the
        // literal also handles a null tag.
        if ("layout/activity_settle_reward_explain_0".equals(view.getTag())) {
            return new ActivitySettleRewardExplainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
