/*
 * Binds the activity_invite_friends_new layout to typed public fields, so callers reach its
 * header, buttons, title and image without calling findViewById. Every static inflate or bind
 * entry point ends in the constructor. The constructor lets mapBindings walk the inflated tree
 * once, filling an array whose slots are fixed by sViewsWithIds, then casts each slot into a
 * field. The layout declares no variables and no observed fields, so the rebind cycle only toggles
 * mDirtyFlags: invalidateAll marks it dirty and schedules a pass, and executeBindings clears it
 * without touching any view.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

public class ActivityInviteFriendsNewBinding extends ViewDataBinding {
    /**
     * Set to null once and never reassigned, because the layout has no include tags for
     * mapBindings to build nested bindings from.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root, which is found by its layout tag rather than by an id.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView backBtn;
    public final Button confirmBtn;
    /**
     * Pending-rebind bits; any nonzero value makes hasPendingBindings report true. Outside the
     * constructor it is read and written only under the instance lock.
     */
    private long mDirtyFlags;
    public final TextView fragmentAccountTitle;
    public final RelativeLayout headView;
    public final ImageView img;
    public final RelativeLayout leftBtn;
    private final RelativeLayout mboundView0;
    public final TextView moreBtn;
    public final RelativeLayout rightMoreBtn;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, head_view goes to slot 1, so the constructor reads headView from
        // bindings[1]. Each cast must match the view type in the layout or construction fails with
        // ClassCastException.
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.left_btn, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.fragment_account_title, 4);
        sViewsWithIds.put(R.id.right_more_btn, 5);
        sViewsWithIds.put(R.id.more_btn, 6);
        sViewsWithIds.put(R.id.confirm_btn, 7);
        sViewsWithIds.put(R.id.img, 8);
    }

    public ActivityInviteFriendsNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set; invalidateAll at the end of the constructor narrows it to 1.
        this.mDirtyFlags = -1;
        // 9 slots: the root at index 0 plus the eight ids registered above in slots 1 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.backBtn = (ImageView) bindings[3];
        this.confirmBtn = (Button) bindings[7];
        this.fragmentAccountTitle = (TextView) bindings[4];
        this.headView = (RelativeLayout) bindings[1];
        this.img = (ImageView) bindings[8];
        this.leftBtn = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root once it has been matched, so the root view no
        // longer carries the string that bind checks.
        this.mboundView0.setTag(null);
        this.moreBtn = (TextView) bindings[6];
        this.rightMoreBtn = (RelativeLayout) bindings[5];
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, since there are no variables to track
            // separately.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected and false tells the caller nothing
        // was set.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reset under the lock so that an invalidateAll racing with this pass either lands
            // before the reset or leaves the flag set for the next pass.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityInviteFriendsNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFriendsNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityInviteFriendsNewBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_invite_friends_new, root, attachToRoot, bindingComponent);
    }

    public static ActivityInviteFriendsNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFriendsNewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied until the
        // caller attaches the view; bind then validates the tag.
        return bind(inflater.inflate(R.layout.activity_invite_friends_new, null, false), bindingComponent);
    }

    public static ActivityInviteFriendsNewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFriendsNewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag yields false instead of a
        // NullPointerException. A view from any other layout fails here, and the exception message
        // carries its tag.
        if ("layout/activity_invite_friends_new_0".equals(view.getTag())) {
            return new ActivityInviteFriendsNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
