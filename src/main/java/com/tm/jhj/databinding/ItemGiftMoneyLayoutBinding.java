/*
 * Gives typed access to the six text views of one experience money row. An instance comes from
 * inflate or bind. The constructor finds each view by its id, stores it in a public field, and
 * then marks the binding dirty. The layout has no variables, so a rebind only clears the dirty
 * flags and never writes to a view. Callers set the texts directly through the fields.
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

/**
 * Binding for item_gift_money_layout, one row of the experience money list: the amount, the ticket name,
 * the income and its dates.
 */
public class ItemGiftMoneyLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The slot numbers must match the
     * constructor's casts: for example, R.id.income_value is put at 3 and read back as
     * bindings[3].
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.money_tv, 1);
        sViewsWithIds.put(R.id.money_desc_tv, 2);
        sViewsWithIds.put(R.id.income_value, 3);
        sViewsWithIds.put(R.id.income_time, 4);
        sViewsWithIds.put(R.id.start_date_of_interest, 5);
        sViewsWithIds.put(R.id.end_date_of_interest, 6);
    }

    public final TextView endDateOfInterest;
    public final TextView incomeTime;
    public final TextView incomeValue;
    private final LinearLayout mboundView0;
    public final TextView moneyDescTv;
    public final TextView moneyTv;
    public final TextView startDateOfInterest;
    /**
     * -1L has every bit set, so the binding counts as pending from the start; the constructor's
     * invalidateAll then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemGiftMoneyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root in slot 0 and one for each id above.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast assumes the view with that id is of that type; a different widget in the
        // layout makes this line throw ClassCastException.
        this.endDateOfInterest = (TextView) bindings[6];
        this.incomeTime = (TextView) bindings[4];
        this.incomeValue = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag keeps bind() from making a second binding for it.
        this.mboundView0.setTag(null);
        this.moneyDescTv = (TextView) bindings[2];
        this.moneyTv = (TextView) bindings[1];
        this.startDateOfInterest = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout has no variables, so one bit is all the state.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it here, so repeated
        // invalidations collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the executeBindings that follows it.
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
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock as invalidateAll means a concurrent
        // invalidation lands either in this pass or in the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemGiftMoneyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGiftMoneyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, layout params come from root; when attachToRoot is true the row is also
        // added to root.
        return (ItemGiftMoneyLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_gift_money_layout,
                root, attachToRoot, bindingComponent);
    }

    public static ItemGiftMoneyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGiftMoneyLayoutBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied; the result
        // still goes through bind's tag check.
        return bind(inflater.inflate(R.layout.item_gift_money_layout, null, false), bindingComponent);
    }

    public static ItemGiftMoneyLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged "layout/item_gift_money_layout_0",
     * so a view from another layout cannot be bound as this one.
     */
    public static ItemGiftMoneyLayoutBinding bind(View view,
            DataBindingComponent bindingComponent) {
        if (!"layout/item_gift_money_layout_0".equals(view.getTag())) {
            // An untagged view shows "null" in the message; a row from another layout, such as
            // item_main_product, fails here too.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGiftMoneyLayoutBinding(bindingComponent, view);
    }
}
