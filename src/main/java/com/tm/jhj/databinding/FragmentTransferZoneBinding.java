package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tm.jhj.R;
import com.tm.jhj.widget.LoadingLayout;
import com.tm.jhj.widget.SuperSwipeRefreshLayout;

/**
 * Binding for fragment_transfer_zone, one tab of the transfer zone: a pull-to-refresh layout around the
 * list, and a loading view.
 */
public class FragmentTransferZoneBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 must match the casts in the constructor and stay below the count of 4
        // passed to mapBindings.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.loading, 3);
    }

    public final LoadingLayout loading;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final SuperSwipeRefreshLayout refreshLayout;
    /**
     * Every bit is set until the first pass, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public FragmentTransferZoneBinding(DataBindingComponent bindingComponent, View root) {
        // No locals are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 4 slots: the root in slot 0 and one for each id above.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // If the view with id loading is not a LoadingLayout, this cast throws ClassCastException.
        this.loading = (LoadingLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag keeps bind() from making a second binding for it.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        // The view with id refresh_layout must be a SuperSwipeRefreshLayout, or this cast throws.
        this.refreshLayout = (SuperSwipeRefreshLayout) bindings[1];
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Runs once all fields are set and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout has no variables, so one bit is all the state.
            mDirtyFlags = 0x1L;
        }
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
            // Clearing the flags under the lock keeps a bit set during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentTransferZoneBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTransferZoneBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil picks the binding class by this layout id.
        return (FragmentTransferZoneBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_transfer_zone,
                root, attachToRoot, bindingComponent);
    }

    public static FragmentTransferZoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTransferZoneBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_transfer_zone, null, false), bindingComponent);
    }

    public static FragmentTransferZoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged "layout/fragment_transfer_zone_0",
     * so a view from another layout cannot be bound as this one.
     */
    public static FragmentTransferZoneBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // A null tag fails the check rather than throwing NullPointerException.
        if (!"layout/fragment_transfer_zone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTransferZoneBinding(bindingComponent, view);
    }
}
