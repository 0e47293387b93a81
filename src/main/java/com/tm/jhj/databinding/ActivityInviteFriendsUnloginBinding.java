/*
 * Binds the activity_invite_friends_unlogin layout to typed public fields covering its header,
 * content area, image, tip text and confirm button. The static inflate overloads either hand the
 * layout id to DataBindingUtil or inflate it themselves and pass the view to bind. Both paths
 * reach the constructor, which fills the fields from one mapBindings scan. Because the layout
 * declares no variables or observed fields, the binding has no values to push into views. Its only
 * state is the mDirtyFlags word, set by invalidateAll and cleared by executeBindings under the
 * instance lock.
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

public class ActivityInviteFriendsUnloginBinding extends ViewDataBinding {
    /**
     * Stays null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot table for mapBindings. Ten ids fill slots 1 to 10, and slot 0 holds the root, which is
     * located by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView backBtn;
    public final Button confirmBtn;
    public final RelativeLayout content;
    public final TextView fragmentAccountTitle;
    public final RelativeLayout headView;
    public final ImageView img;
    public final RelativeLayout leftBtn;
    private final RelativeLayout mboundView0;
    /**
     * Nonzero while a rebind is pending. Apart from the constructor, every access holds the
     * instance lock.
     */
    private long mDirtyFlags;
    public final TextView moreBtn;
    public final RelativeLayout rightMoreBtn;
    public final TextView tip;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.left_btn, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.fragment_account_title, 4);
        sViewsWithIds.put(R.id.right_more_btn, 5);
        sViewsWithIds.put(R.id.more_btn, 6);
        // content is placed at slot 7, so the constructor reads it from bindings[7]. Each slot's
        // cast must match the view type in the layout, or construction throws.
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.img, 8);
        sViewsWithIds.put(R.id.tip, 9);
        sViewsWithIds.put(R.id.confirm_btn, 10);
    }

    public ActivityInviteFriendsUnloginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits set to begin with; invalidateAll below immediately replaces this with 1.
        this.mDirtyFlags = -1;
        // 11 slots: index 0 for the root plus ten registered ids, so confirm_btn at slot 10 is the
        // highest index.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.backBtn = (ImageView) bindings[3];
        this.confirmBtn = (Button) bindings[10];
        this.content = (RelativeLayout) bindings[7];
        this.fragmentAccountTitle = (TextView) bindings[4];
        this.headView = (RelativeLayout) bindings[1];
        this.img = (ImageView) bindings[8];
        this.leftBtn = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag bind matched on, so the tag does not stay attached to the root
        // view after binding.
        this.mboundView0.setTag(null);
        this.moreBtn = (TextView) bindings[6];
        this.rightMoreBtn = (RelativeLayout) bindings[5];
        this.tip = (TextView) bindings[9];
        // Attaches this binding to the root so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Requests the first pass; since there are no expressions to evaluate, that pass only
        // zeroes mDirtyFlags.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll until the next executeBindings sets the
            // flags to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is refused with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, false means no change ever schedules a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroed inside the lock so a concurrent invalidateAll cannot be lost between the read
            // and the reset.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityInviteFriendsUnloginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFriendsUnloginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout id and constructs the binding registered for it,
        // which is why the cast holds.
        return (ActivityInviteFriendsUnloginBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_invite_friends_unlogin, root, attachToRoot, bindingComponent);
    }

    public static ActivityInviteFriendsUnloginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFriendsUnloginBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so layout_ attributes on the root are not applied until the
        // caller attaches it.
        return bind(inflater.inflate(R.layout.activity_invite_friends_unlogin, null, false), bindingComponent);
    }

    public static ActivityInviteFriendsUnloginBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFriendsUnloginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null or names another layout fails here, and the exception includes
        // the tag. Comparing from the literal side avoids a NullPointerException on a null tag.
        if ("layout/activity_invite_friends_unlogin_0".equals(view.getTag())) {
            return new ActivityInviteFriendsUnloginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
