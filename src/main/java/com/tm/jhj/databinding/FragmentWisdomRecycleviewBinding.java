package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tm.jhj.R;

/**
 * Binding for fragment_wisdom_recycleview, the wisdom product list fragment.
 * No view in it is read by code, so only the root is bound.
 */
public class FragmentWisdomRecycleviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // The layout has no views with ids that code reads, so the root in slot 0 is the only slot.
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    /**
     * Every bit is set at first, so hasPendingBindings is true until a pass clears the flags.
     */
    private long mDirtyFlags = -1L;

    public FragmentWisdomRecycleviewBinding(DataBindingComponent bindingComponent, View root) {
        // No locals are observed, so nothing is watched and onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag keeps bind() from making a second binding for it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the view can lead back to it.
        setRootTag(root);
        // Runs after mboundView0 is set and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout has no variables, so one bit is all the state.
            mDirtyFlags = 0x1L;
        }
        // This only schedules a pass, and calls made before it runs share that pass.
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
            // Taking and clearing the flags under the lock keeps a bit set mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentWisdomRecycleviewBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The root supplies layout params. With attachToRoot set to true, the view is also added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWisdomRecycleviewBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentWisdomRecycleviewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_wisdom_recycleview,
                root, attachToRoot, bindingComponent);
    }

    public static FragmentWisdomRecycleviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWisdomRecycleviewBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Without a parent, the root's layout_ attributes produce no layout params. bind() then
        // checks the tag.
        return bind(inflater.inflate(R.layout.fragment_wisdom_recycleview, null, false), bindingComponent);
    }

    public static FragmentWisdomRecycleviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged "layout/fragment_wisdom_recycleview_0",
     * so a view from another layout cannot be bound as this one.
     */
    public static FragmentWisdomRecycleviewBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // A null tag fails this check instead of throwing NullPointerException.
        if (!"layout/fragment_wisdom_recycleview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWisdomRecycleviewBinding(bindingComponent, view);
    }
}
