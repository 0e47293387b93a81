/*
 * Binds the coupon list layout. It finds a RecyclerView and a LoadingLayout by resource id under a
 * root FrameLayout and exposes them as fields, with no includes, variables or observed fields. The
 * constructor fills a 3-slot array, tags the root and calls invalidateAll, whose single bit 0x1 is
 * cleared by the next executeBindings pass.
 */
package com.tm.jhj.databinding;

public class FragmentMyCouponBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, R.id.recyclerView goes to slot 1 and R.id.loading goes to slot 2.
        // The constructor casts by these indexes, so changing one means changing both.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tm.jhj.R.id.recyclerView, 1);
        sViewsWithIds.put(com.tm.jhj.R.id.loading, 2);
    }
    /**
     * Starts with every bit set, so work is pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    public final com.tm.jhj.widget.LoadingLayout loading;
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;

    public FragmentMyCouponBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // No observed local fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.loading = (com.tm.jhj.widget.LoadingLayout) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag, so a repeat bind() on this view fails the check.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules one pass, which, as executeBindings shows, only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentMyCouponBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyCouponBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMyCouponBinding) android.databinding.DataBindingUtil.inflate(inflater, com.tm.jhj.R.layout.fragment_my_coupon, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyCouponBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyCouponBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind(), so the tag check still applies.
        return bind(inflater.inflate(com.tm.jhj.R.layout.fragment_my_coupon, null, false), bindingComponent);
    }
    public static FragmentMyCouponBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyCouponBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the tag is null or names another layout.
        if (!"layout/fragment_my_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyCouponBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
