/*
 * Binds the home-tab layout. It finds the root RelativeLayout, fourteen views by resource id and
 * five included cover layouts, and exposes them all as fields. Construction runs mapBindings once
 * to fill a 20-slot array, casts each slot to its field, links each included binding as contained,
 * tags the root and calls invalidateAll. Dirty state is a bitmask in mDirtyFlags: bits 0x1 to 0x10
 * each record a change on one included binding, and 0x20 marks a full invalidation. invalidateAll,
 * hasPendingBindings and executeBindings all cascade to the five included bindings, so one
 * requestRebind drives the whole tree.
 */
package com.tm.jhj.databinding;

public class FragmentMainActivityTabHomeBinding extends android.databinding.ViewDataBinding {

    /**
     * The bindings array has 20 slots: slot 0 is the root, slots 1–5 hold the included bindings
     * and slots 6–19 hold the views found by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new android.databinding.ViewDataBinding.IncludedLayouts(20);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registers the five included layouts as children of slot 0, the root. Each name, slot
        // index and layout resource sit at the same position in the three arrays, so the fresh
        // cover lands in slot 1 and the second transfer cover in slot 5. Reordering one array
        // without the others would make the constructor cast a binding to the wrong type.
        sIncludes.setIncludes(0, new String[] {"view_frgament_home_fresh_no_product_cover", "view_frgament_home_short_no_product_cover", "view_frgament_home_mid_no_product_cover", "view_frgament_home_transfer_no_product_cover", "view_frgament_home_transfer_no_product_cover2"},
                        new int[] {1, 2, 3, 4, 5},
                        new int[] {com.tm.jhj.R.layout.view_frgament_home_fresh_no_product_cover,
                                com.tm.jhj.R.layout.view_frgament_home_short_no_product_cover,
                                com.tm.jhj.R.layout.view_frgament_home_mid_no_product_cover,
                                com.tm.jhj.R.layout.view_frgament_home_transfer_no_product_cover,
                                com.tm.jhj.R.layout.view_frgament_home_transfer_no_product_cover2});
        // Maps each resource id to its slot. For example, R.id.product_list_view goes to slot 11,
        // which the constructor casts to the XListView field productListView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tm.jhj.R.id.activity_main_ads, 6);
        sViewsWithIds.put(com.tm.jhj.R.id.content_list_selector, 7);
        sViewsWithIds.put(com.tm.jhj.R.id.list_selector_slide_background, 8);
        sViewsWithIds.put(com.tm.jhj.R.id.list_selector_texts, 9);
        sViewsWithIds.put(com.tm.jhj.R.id.divider_line, 10);
        sViewsWithIds.put(com.tm.jhj.R.id.product_list_view, 11);
        sViewsWithIds.put(com.tm.jhj.R.id.unbegin_transfer_rl, 12);
        sViewsWithIds.put(com.tm.jhj.R.id.top_fill, 13);
        sViewsWithIds.put(com.tm.jhj.R.id.unbegin_transfer_iv, 14);
        sViewsWithIds.put(com.tm.jhj.R.id.unbegin_transfer_text, 15);
        sViewsWithIds.put(com.tm.jhj.R.id.first_date_time_tv, 16);
        sViewsWithIds.put(com.tm.jhj.R.id.second_date_time_tv, 17);
        sViewsWithIds.put(com.tm.jhj.R.id.unit_date_time_tv, 18);
        sViewsWithIds.put(com.tm.jhj.R.id.bottom_fill2, 19);
    }
    /**
     * Starts at -1, with every bit set, so the binding reports pending work even before the
     * constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    public final com.tm.jhj.widget.AdvertisementImageBanner activityMainAds;
    public final android.view.View bottomFill2;
    public final android.widget.RelativeLayout contentListSelector;
    public final android.view.View dividerLine;
    public final android.widget.TextView firstDateTimeTv;
    public final android.view.View listSelectorSlideBackground;
    public final android.widget.LinearLayout listSelectorTexts;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These are the bindings of the included cover layouts. Once setContainedBinding links them,
     * their rebind requests go through this binding.
     */
    public final ViewFrgamentHomeFreshNoProductCoverBinding noTransferRl1;
    public final ViewFrgamentHomeShortNoProductCoverBinding noTransferRl2;
    public final ViewFrgamentHomeMidNoProductCoverBinding noTransferRl3;
    public final ViewFrgamentHomeTransferNoProductCoverBinding noTransferRl4;
    public final ViewFrgamentHomeTransferNoProductCover2Binding noTransferRl5;
    public final com.tm.jhj.widget.XListView productListView;
    public final android.widget.TextView secondDateTimeTv;
    public final android.view.View topFill;
    public final android.widget.ImageView unbeginTransferIv;
    public final android.widget.RelativeLayout unbeginTransferRl;
    public final android.widget.LinearLayout unbeginTransferText;
    public final android.widget.TextView unitDateTimeTv;

    public FragmentMainActivityTabHomeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The third argument, 5, is the number of observed local fields. It must match the
        // localFieldIds 0–4 handled in onFieldChange.
        super(bindingComponent, root, 5);
        // Walks the view tree once, using sIncludes and sViewsWithIds to put each view or included
        // binding in its slot. The length 20 must equal the slot count declared above.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.activityMainAds = (com.tm.jhj.widget.AdvertisementImageBanner) bindings[6];
        this.bottomFill2 = (android.view.View) bindings[19];
        this.contentListSelector = (android.widget.RelativeLayout) bindings[7];
        this.dividerLine = (android.view.View) bindings[10];
        this.firstDateTimeTv = (android.widget.TextView) bindings[16];
        this.listSelectorSlideBackground = (android.view.View) bindings[8];
        this.listSelectorTexts = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker that bind() checks. After
        // this, calling bind() directly on the same view again throws, because the tag no longer
        // matches.
        this.mboundView0.setTag(null);
        this.noTransferRl1 = (ViewFrgamentHomeFreshNoProductCoverBinding) bindings[1];
        // Links the included binding to this one, so its rebind requests and pending work are
        // handled in this binding's pass.
        setContainedBinding(this.noTransferRl1);
        this.noTransferRl2 = (ViewFrgamentHomeShortNoProductCoverBinding) bindings[2];
        setContainedBinding(this.noTransferRl2);
        this.noTransferRl3 = (ViewFrgamentHomeMidNoProductCoverBinding) bindings[3];
        setContainedBinding(this.noTransferRl3);
        this.noTransferRl4 = (ViewFrgamentHomeTransferNoProductCoverBinding) bindings[4];
        setContainedBinding(this.noTransferRl4);
        this.noTransferRl5 = (ViewFrgamentHomeTransferNoProductCover2Binding) bindings[5];
        setContainedBinding(this.noTransferRl5);
        this.productListView = (com.tm.jhj.widget.XListView) bindings[11];
        this.secondDateTimeTv = (android.widget.TextView) bindings[17];
        this.topFill = (android.view.View) bindings[13];
        this.unbeginTransferIv = (android.widget.ImageView) bindings[14];
        this.unbeginTransferRl = (android.widget.RelativeLayout) bindings[12];
        this.unbeginTransferText = (android.widget.LinearLayout) bindings[15];
        this.unitDateTimeTv = (android.widget.TextView) bindings[18];
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first pass, which also runs the
        // included layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is 1 << 5, the bit above the five per-include bits 0x1 through 0x10. Assigning it
        // instead of OR-ing drops any per-include bits, which a full pass covers anyway.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated before requestRebind so that the single scheduled pass
        // finds them dirty too.
        noTransferRl1.invalidateAll();
        noTransferRl2.invalidateAll();
        noTransferRl3.invalidateAll();
        noTransferRl4.invalidateAll();
        noTransferRl5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock, then each include in field order, and
        // returns true at the first one with work pending. It returns false only when all six are
        // clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noTransferRl1.hasPendingBindings()) {
            return true;
        }
        if (noTransferRl2.hasPendingBindings()) {
            return true;
        }
        if (noTransferRl3.hasPendingBindings()) {
            return true;
        }
        if (noTransferRl4.hasPendingBindings()) {
            return true;
        }
        if (noTransferRl5.hasPendingBindings()) {
            return true;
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
        // localFieldId selects the include by observed-field slot, which is not field order: slot
        // 1 is noTransferRl5 and slot 4 is noTransferRl2, matching the bit each handler sets.
        switch (localFieldId) {
            case 0 :
                return onChangeNoTransferRl1((ViewFrgamentHomeFreshNoProductCoverBinding) object, fieldId);
            case 1 :
                return onChangeNoTransferRl5((ViewFrgamentHomeTransferNoProductCover2Binding) object, fieldId);
            case 2 :
                return onChangeNoTransferRl4((ViewFrgamentHomeTransferNoProductCoverBinding) object, fieldId);
            case 3 :
                return onChangeNoTransferRl3((ViewFrgamentHomeMidNoProductCoverBinding) object, fieldId);
            case 4 :
                return onChangeNoTransferRl2((ViewFrgamentHomeShortNoProductCoverBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoTransferRl1(ViewFrgamentHomeFreshNoProductCoverBinding noTransferRl1, int fieldId) {
        // Only fieldId 0 sets this include's bit 0x1 and returns true to request a rebind. Any
        // other field id returns false and changes nothing.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeNoTransferRl5(ViewFrgamentHomeTransferNoProductCover2Binding noTransferRl5, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeNoTransferRl4(ViewFrgamentHomeTransferNoProductCoverBinding noTransferRl4, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeNoTransferRl3(ViewFrgamentHomeMidNoProductCoverBinding noTransferRl3, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeNoTransferRl2(ViewFrgamentHomeShortNoProductCoverBinding noTransferRl2, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives while the pass runs
        // sets fresh bits and is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in field order, Rl1 to Rl5, whichever bits were
        // set.
        executeBindingsOn(noTransferRl1);
        executeBindingsOn(noTransferRl2);
        executeBindingsOn(noTransferRl3);
        executeBindingsOn(noTransferRl4);
        executeBindingsOn(noTransferRl5);
    }

    public static FragmentMainActivityTabHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and passes root and attachToRoot through to
        // DataBindingUtil, which inflates the layout and builds this class for it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainActivityTabHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMainActivityTabHomeBinding) android.databinding.DataBindingUtil.inflate(inflater, com.tm.jhj.R.layout.fragment_main_activity_tab_home, root, attachToRoot, bindingComponent);
    }
    public static FragmentMainActivityTabHomeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainActivityTabHomeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's own layout parameters are
        // not resolved against a parent. It then goes through bind(), which enforces the tag
        // check.
        return bind(inflater.inflate(com.tm.jhj.R.layout.fragment_main_activity_tab_home, null, false), bindingComponent);
    }
    public static FragmentMainActivityTabHomeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainActivityTabHomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A null or different tag, or a view already
        // bound by this class, throws a RuntimeException with the tag in its message.
        if (!"layout/fragment_main_activity_tab_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainActivityTabHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): noTransferRl1
        flag 1 (0x2L): noTransferRl5
        flag 2 (0x4L): noTransferRl4
        flag 3 (0x8L): noTransferRl3
        flag 4 (0x10L): noTransferRl2
        flag 5 (0x20L): null
    flag mapping end*/
}
