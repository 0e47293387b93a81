/*
 * Binds the play-tab layout. It finds the root LinearLayout and fourteen views by resource id and
 * exposes them as fields, with no included layouts, variables or observed fields. Construction
 * fills a 15-slot array through mapBindings, casts each slot to its field, tags the root and calls
 * invalidateAll. The only dirty bit, 0x1, is set by invalidateAll and cleared by executeBindings,
 * which does nothing else.
 */
package com.tm.jhj.databinding;

public class FragmentMainActivityTabPlayBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because no layouts are included, so mapBindings places views only through
     * sViewsWithIds.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1–14 are the views found by id. For example, R.id.vip_level
        // goes to slot 6, which is cast below to the ImageView vipLevel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tm.jhj.R.id.right_more_btn, 1);
        sViewsWithIds.put(com.tm.jhj.R.id.more_btn, 2);
        sViewsWithIds.put(com.tm.jhj.R.id.frament_play_top_user_info_layout, 3);
        sViewsWithIds.put(com.tm.jhj.R.id.point, 4);
        sViewsWithIds.put(com.tm.jhj.R.id.vip_level_bg, 5);
        sViewsWithIds.put(com.tm.jhj.R.id.vip_level, 6);
        sViewsWithIds.put(com.tm.jhj.R.id.user_real_name, 7);
        sViewsWithIds.put(com.tm.jhj.R.id.user_mobile, 8);
        sViewsWithIds.put(com.tm.jhj.R.id.invite_friends_layout, 9);
        sViewsWithIds.put(com.tm.jhj.R.id.invite_friends_title, 10);
        sViewsWithIds.put(com.tm.jhj.R.id.my_invites_layout, 11);
        sViewsWithIds.put(com.tm.jhj.R.id.my_invites_value, 12);
        sViewsWithIds.put(com.tm.jhj.R.id.my_reward_layout, 13);
        sViewsWithIds.put(com.tm.jhj.R.id.reward_value, 14);
    }
    /**
     * Every bit is set at the start, so hasPendingBindings returns true before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout framentPlayTopUserInfoLayout;
    public final android.widget.RelativeLayout inviteFriendsLayout;
    public final android.widget.TextView inviteFriendsTitle;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView moreBtn;
    public final android.widget.RelativeLayout myInvitesLayout;
    public final android.widget.TextView myInvitesValue;
    public final android.widget.RelativeLayout myRewardLayout;
    public final android.view.View point;
    public final android.widget.TextView rewardValue;
    public final android.widget.RelativeLayout rightMoreBtn;
    public final android.widget.TextView userMobile;
    public final android.widget.TextView userRealName;
    public final android.widget.ImageView vipLevel;
    public final android.widget.ImageView vipLevelBg;

    public FragmentMainActivityTabPlayBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // The length 15 must equal the highest slot in sViewsWithIds, 14, plus one for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.framentPlayTopUserInfoLayout = (android.widget.RelativeLayout) bindings[3];
        this.inviteFriendsLayout = (android.widget.RelativeLayout) bindings[9];
        this.inviteFriendsTitle = (android.widget.TextView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag from the root, so a later direct bind() on the same view
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.moreBtn = (android.widget.ImageView) bindings[2];
        this.myInvitesLayout = (android.widget.RelativeLayout) bindings[11];
        this.myInvitesValue = (android.widget.TextView) bindings[12];
        this.myRewardLayout = (android.widget.RelativeLayout) bindings[13];
        this.point = (android.view.View) bindings[4];
        this.rewardValue = (android.widget.TextView) bindings[14];
        this.rightMoreBtn = (android.widget.RelativeLayout) bindings[1];
        this.userMobile = (android.widget.TextView) bindings[8];
        this.userRealName = (android.widget.TextView) bindings[7];
        this.vipLevel = (android.widget.ImageView) bindings[6];
        this.vipLevelBg = (android.widget.ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true only between invalidateAll and the next executeBindings pass.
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
        // Reading and clearing the flags under the lock is the whole pass, so hasPendingBindings
        // returns false afterwards until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentMainActivityTabPlayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainActivityTabPlayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMainActivityTabPlayBinding) android.databinding.DataBindingUtil.inflate(inflater, com.tm.jhj.R.layout.fragment_main_activity_tab_play, root, attachToRoot, bindingComponent);
    }
    public static FragmentMainActivityTabPlayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainActivityTabPlayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout parameters are not applied against a
        // container. bind() then checks the tag.
        return bind(inflater.inflate(com.tm.jhj.R.layout.fragment_main_activity_tab_play, null, false), bindingComponent);
    }
    public static FragmentMainActivityTabPlayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainActivityTabPlayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root tag is missing or differs from this layout's
        // marker.
        if (!"layout/fragment_main_activity_tab_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainActivityTabPlayBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
