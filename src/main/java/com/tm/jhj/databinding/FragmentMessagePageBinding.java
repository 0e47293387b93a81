/*
 * Binds the message-page layout: a root FrameLayout, one included refresh layout held as a
 * contained binding, and a LoadingLayout found by id. Construction fills a 3-slot array, links the
 * include, tags the root and calls invalidateAll. Bit 0x1 records a change reported by the
 * include, and 0x2 marks a full invalidation. Invalidation, pending checks and execution all
 * cascade to the include.
 */
package com.tm.jhj.databinding;

public class FragmentMessagePageBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Places the include under the root, in slot 1, with its layout resource. The loading view
        // takes slot 2, and slot 0 is left for the root.
        sIncludes.setIncludes(0, new String[] {"layout_recirclerview_fresh_to_toad"},
                        new int[] {1},
                        new int[] {com.tm.jhj.R.layout.layout_recirclerview_fresh_to_toad});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tm.jhj.R.id.loading, 2);
    }
    /**
     * Every bit is set at the start, so pending work is reported before the constructor narrows
     * the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    public final LayoutRecirclerviewFreshToToadBinding include;
    public final com.tm.jhj.widget.LoadingLayout loading;
    private final android.widget.FrameLayout mboundView0;

    public FragmentMessagePageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed local field, the include, which onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.include = (LayoutRecirclerviewFreshToToadBinding) bindings[1];
        // Makes the include's rebind requests run through this binding's pass.
        setContainedBinding(this.include);
        this.loading = (com.tm.jhj.widget.LoadingLayout) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag that bind() checks, so binding the same view directly a second
        // time throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit above the include's 0x1. Invalidating the include next lets one
                // scheduled pass refresh both.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding's bits or the include's own state are dirty.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((LayoutRecirclerviewFreshToToadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1 and asks for a rebind. Any other id returns false and leaves the
     * flags unchanged.
     */
    private boolean onChangeInclude(LayoutRecirclerviewFreshToToadBinding Include, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during the pass set new
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }

    public static FragmentMessagePageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessagePageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMessagePageBinding) android.databinding.DataBindingUtil.inflate(inflater, com.tm.jhj.R.layout.fragment_message_page, root, attachToRoot, bindingComponent);
    }
    public static FragmentMessagePageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessagePageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind() enforces the tag check.
        return bind(inflater.inflate(com.tm.jhj.R.layout.fragment_message_page, null, false), bindingComponent);
    }
    public static FragmentMessagePageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessagePageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_message_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMessagePageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
