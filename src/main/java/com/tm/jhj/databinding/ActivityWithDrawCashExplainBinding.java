/*
 * Holds typed references to the six id-carrying views of the activity_with_draw_cash_explain
 * layout: a HeadView and five TextViews. Each inflate or bind call ends in the constructor, which
 * maps the tree once and casts array slots by the indices in the static table. Since no variables
 * or observed fields exist, mDirtyFlags only marks whether a rebind is pending: invalidateAll sets
 * it and executeBindings clears it.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.HeadView;

public class ActivityWithDrawCashExplainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView canUseBalances;
    public final TextView canUseBalancesValue;
    public final TextView explain1;
    public final TextView explain2;
    public final TextView explain3;
    public final HeadView headView;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root, so ids run from 1 to 6; R.id.explain_3 at 6 is why explain3 reads
        // bindings[6].
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.can_use_balances, 2);
        sViewsWithIds.put(R.id.can_use_balances_value, 3);
        sViewsWithIds.put(R.id.explain_1, 4);
        sViewsWithIds.put(R.id.explain_2, 5);
        sViewsWithIds.put(R.id.explain_3, 6);
    }

    public ActivityWithDrawCashExplainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids in the table.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.canUseBalances = (TextView) bindings[2];
        this.canUseBalancesValue = (TextView) bindings[3];
        this.explain1 = (TextView) bindings[4];
        this.explain2 = (TextView) bindings[5];
        this.explain3 = (TextView) bindings[6];
        this.headView = (HeadView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag after matching, so bind() on the same root fails afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
            // Pending for any nonzero value, including the starting -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only the flag is reset under the lock; no view text is set here.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityWithDrawCashExplainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithDrawCashExplainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding, attaching to root only
        // when asked.
        return (ActivityWithDrawCashExplainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_with_draw_cash_explain, root, attachToRoot, bindingComponent);
    }

    public static ActivityWithDrawCashExplainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithDrawCashExplainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_with_draw_cash_explain, null, false), bindingComponent);
    }

    public static ActivityWithDrawCashExplainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithDrawCashExplainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for activity_with_draw_cash_explain makes this throw a
        // RuntimeException that shows the tag found.
        if ("layout/activity_with_draw_cash_explain_0".equals(view.getTag())) {
            return new ActivityWithDrawCashExplainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
