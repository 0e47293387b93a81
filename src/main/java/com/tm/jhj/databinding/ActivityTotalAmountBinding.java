/*
 * Holds direct references to the views of the activity_total_amount layout: a PieChartView and an
 * account area with four icons and four text views. Instances come from inflate or bind, the
 * constructor fetches every view by its slot in sViewsWithIds, and the dirty-flag methods drive
 * the ViewDataBinding rebind cycle without writing to any view, as no variables are declared.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.hellochart.view.PieChartView;

public class ActivityTotalAmountBinding extends ViewDataBinding {
    /**
     * Null since no other binding layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings: chart is slot 1 and the ten ids run to slot 10, leaving 0 for
     * the root RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView accountBalance;
    public final TextView accountDirect;
    public final ImageView accountDirectIcon;
    public final ImageView accountExpIcon;
    public final TextView accountExperience;
    public final TextView accountFixed;
    public final ImageView accountFixedIcon;
    public final RelativeLayout accountLayout;
    public final ImageView accountTotalIcon;
    public final PieChartView chart;
    /**
     * Nonzero while a rebind is pending; all access is under the lock on this binding.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart, 1);
        sViewsWithIds.put(R.id.account_layout, 2);
        sViewsWithIds.put(R.id.account_total_icon, 3);
        sViewsWithIds.put(R.id.account_balance, 4);
        sViewsWithIds.put(R.id.account_fixed_icon, 5);
        sViewsWithIds.put(R.id.account_fixed, 6);
        sViewsWithIds.put(R.id.account_direct_icon, 7);
        sViewsWithIds.put(R.id.account_direct, 8);
        sViewsWithIds.put(R.id.account_exp_icon, 9);
        sViewsWithIds.put(R.id.account_experience, 10);
    }

    public ActivityTotalAmountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 11 covers the root slot and ten ids; R.id.account_experience is slot 10, so
        // bindings[10] becomes accountExperience.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.accountBalance = (TextView) bindings[4];
        this.accountDirect = (TextView) bindings[8];
        this.accountDirectIcon = (ImageView) bindings[7];
        this.accountExpIcon = (ImageView) bindings[9];
        this.accountExperience = (TextView) bindings[10];
        this.accountFixed = (TextView) bindings[6];
        this.accountFixedIcon = (ImageView) bindings[5];
        this.accountLayout = (RelativeLayout) bindings[2];
        this.accountTotalIcon = (ImageView) bindings[3];
        // The view at R.id.chart must be a PieChartView, or this cast throws.
        this.chart = (PieChartView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag that bind tests, so bind on this root again would throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observables are registered, so field changes never trigger a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags in one locked step; nothing else runs, as no expressions exist.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityTotalAmountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTotalAmountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id lets DataBindingUtil return this class; attachToRoot decides whether the
        // tree joins root.
        return (ActivityTotalAmountBinding) DataBindingUtil.inflate(inflater, (int) R.layout.activity_total_amount, root, attachToRoot, bindingComponent);
    }

    public static ActivityTotalAmountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTotalAmountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_total_amount, null, false), bindingComponent);
    }

    public static ActivityTotalAmountBinding bind(View view) {
        // Uses the app-wide default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTotalAmountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root inflated from activity_total_amount; any other tag, null included,
        // reaches the exception.
        if ("layout/activity_total_amount_0".equals(view.getTag())) {
            return new ActivityTotalAmountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
