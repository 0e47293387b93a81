/*
 * Exposes the views of the activity_more layout, whose root is a ScrollView, as public fields.
 * These cover the header, the profile image and user text views, the CustomMenuItem rows, the
 * check-update row and the logout button. Instances come from the static inflate or bind methods,
 * which accept only a root tagged "layout/activity_more_0". The constructor then fills every field
 * from the array mapBindings returns, indexed by the table in the static block. With no binding
 * variables or observed fields, the invalidateAll, hasPendingBindings and executeBindings cycle
 * only sets and clears mDirtyFlags.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.CustomMenuItem;
import com.tm.jhj.widget.HeadView;

public class ActivityMoreBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included binding layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 19 to the view ids, leaving slot 0 for the root; the constructor sizes
     * the array at 20 to hold them all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CustomMenuItem aboutRl;
    public final ImageView checkUpdateIcon;
    public final RelativeLayout checkUpdateRl;
    public final TextView checkUpdateTitle;
    public final TextView checkUpdateVersion;
    public final CustomMenuItem commentRl;
    public final CustomMenuItem customerContactRl;
    public final CustomMenuItem gesturePwdRl;
    public final HeadView headView;
    public final View headerDivider;
    public final CustomMenuItem helpRl;
    public final Button logoutBtn;
    /**
     * Pending-rebind marker, guarded by synchronized(this) in each method that touches it.
     */
    private long mDirtyFlags;
    private final ScrollView mboundView0;
    public final CustomMenuItem modifyLoginPwdRl;
    public final CustomMenuItem payPwdRl;
    public final CustomMenuItem setBackAccountTypeRl;
    public final TextView userInfo;
    public final TextView userName;
    public final ImageView userProfile;
    public final TextView vipLevel;

    static {
        // Slot order here fixes the constructor indices; logout_btn goes to slot 19, so
        // bindings[19] becomes logoutBtn.
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.user_profile, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.user_info, 4);
        sViewsWithIds.put(R.id.header_divider, 5);
        sViewsWithIds.put(R.id.vip_level, 6);
        sViewsWithIds.put(R.id.modify_login_pwd_rl, 7);
        sViewsWithIds.put(R.id.pay_pwd_rl, 8);
        sViewsWithIds.put(R.id.gesture_pwd_rl, 9);
        sViewsWithIds.put(R.id.set_back_account_type_rl, 10);
        sViewsWithIds.put(R.id.about_rl, 11);
        sViewsWithIds.put(R.id.comment_rl, 12);
        sViewsWithIds.put(R.id.check_update_rl, 13);
        sViewsWithIds.put(R.id.check_update_icon, 14);
        sViewsWithIds.put(R.id.check_update_title, 15);
        sViewsWithIds.put(R.id.check_update_version, 16);
        sViewsWithIds.put(R.id.help_rl, 17);
        sViewsWithIds.put(R.id.customer_contact_rl, 18);
        sViewsWithIds.put(R.id.logout_btn, 19);
    }

    /**
     * Expects a root that bind has already matched by tag; it gets no check of its own.
     */
    public ActivityMoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 says no fields are observed, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // One pass over the tree from root fills the 20-slot array. For example user_profile is
        // put in slot 2, so bindings[2] is cast to ImageView for userProfile.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.aboutRl = (CustomMenuItem) bindings[11];
        this.checkUpdateIcon = (ImageView) bindings[14];
        this.checkUpdateRl = (RelativeLayout) bindings[13];
        this.checkUpdateTitle = (TextView) bindings[15];
        this.checkUpdateVersion = (TextView) bindings[16];
        this.commentRl = (CustomMenuItem) bindings[12];
        this.customerContactRl = (CustomMenuItem) bindings[18];
        this.gesturePwdRl = (CustomMenuItem) bindings[9];
        this.headView = (HeadView) bindings[1];
        // Declared as a plain View, so this cast accepts any view class at that id.
        this.headerDivider = (View) bindings[5];
        this.helpRl = (CustomMenuItem) bindings[17];
        this.logoutBtn = (Button) bindings[19];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's layout tag, which only served to identify the layout in bind.
        this.mboundView0.setTag(null);
        this.modifyLoginPwdRl = (CustomMenuItem) bindings[7];
        this.payPwdRl = (CustomMenuItem) bindings[8];
        this.setBackAccountTypeRl = (CustomMenuItem) bindings[10];
        this.userInfo = (TextView) bindings[4];
        this.userName = (TextView) bindings[3];
        this.userProfile = (ImageView) bindings[2];
        this.vipLevel = (TextView) bindings[6];
        // Records the binding on the root so a later DataBindingUtil lookup on this view returns
        // it.
        setRootTag(root);
        // Leaves the binding dirty and schedules a rebind right after construction.
        invalidateAll();
    }

    /**
     * Narrows the flags to 1 under the lock before asking the base class for a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings has run after construction or after invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No layout variables exist, so any id is answered with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so a change callback never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The rebind only zeroes the flags under the lock, since no view takes a bound value.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_more and builds the binding; the cast assumes
        // that layout maps to this class.
        return (ActivityMoreBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_more, root, attachToRoot, bindingComponent);
    }

    public static ActivityMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoreBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then passes the view to bind for the tag test.
        return bind(inflater.inflate(R.layout.activity_more, null, false), bindingComponent);
    }

    public static ActivityMoreBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoreBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes equals false and leads to the RuntimeException that
        // quotes the tag.
        if ("layout/activity_more_0".equals(view.getTag())) {
            return new ActivityMoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
