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
 * Binding for header_transfer_zone, the header row of the transfer zone list, which shows an amount under
 * its label.
 */
public class HeaderTransferZoneBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must match the casts in the constructor and stay below the count of 3
        // passed to mapBindings.
        sViewsWithIds.put(R.id.amount_lable, 1);
        sViewsWithIds.put(R.id.amount, 2);
    }

    public final TextView amount;
    public final TextView amountLable;
    private final LinearLayout mboundView0;
    /**
     * Every bit is set until the first pass, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public HeaderTransferZoneBinding(DataBindingComponent bindingComponent, View root) {
        // No locals are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 3 slots: the root in slot 0 and one for each id above.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // If the view with id amount is not a TextView, this cast throws ClassCastException. The
        // same holds for amount_lable.
        this.amount = (TextView) bindings[2];
        this.amountLable = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag keeps bind() from making a second binding for it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        setRootTag(root);
        // Runs after all fields are set and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout has no variables, so one bit is all the state.
            mDirtyFlags = 0x1L;
        }
        // This only schedules a pass, and repeated calls before it runs share that pass.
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
            // Flags are read and cleared under the lock, so a bit set during the pass waits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HeaderTransferZoneBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderTransferZoneBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil picks the binding class by this layout id.
        return (HeaderTransferZoneBinding) DataBindingUtil.inflate(inflater, R.layout.header_transfer_zone,
                root, attachToRoot, bindingComponent);
    }

    public static HeaderTransferZoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderTransferZoneBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.header_transfer_zone, null, false), bindingComponent);
    }

    public static HeaderTransferZoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged "layout/header_transfer_zone_0",
     * so a view from another layout cannot be bound as this one.
     */
    public static HeaderTransferZoneBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // A null tag fails this check instead of throwing NullPointerException.
        if (!"layout/header_transfer_zone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderTransferZoneBinding(bindingComponent, view);
    }
}
