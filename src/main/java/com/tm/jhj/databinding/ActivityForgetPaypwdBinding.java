/*
 * Gives typed access to the views of the activity_forget_paypwd layout: a header, a tip, three
 * input rows (name, pwd, mobile), each made of a row layout, an icon and a ClearEditText, four
 * separator views and a confirm button. The view ids go into slots 1 to 16 in the static table,
 * with the root at slot 0. The constructor casts each mapped slot into a field exactly once. No
 * variables or observed fields are bound; the dirty mask only marks that a pass is due, and
 * executeBindings clears it. Instances come from the inflate overloads or from bind after a
 * root-tag check.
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
import com.tm.jhj.widget.ClearEditText;
import com.tm.jhj.widget.HeadView;

public class ActivityForgetPaypwdBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final Button confirmBtn;

    public final HeadView headerView;

    public final View line;

    public final View line1;

    public final View line11;

    public final View line2;

    /**
     * The root RelativeLayout in slot 0; only its tag is touched.
     */
    private final RelativeLayout mboundView0;

    public final ImageView mobileIcon;

    /**
     * Typed as ClearEditText, so callers read and set the input without casting.
     */
    public final ClearEditText mobileInput;

    public final RelativeLayout mobileLinearLayout;

    public final ImageView nameIcon;

    public final ClearEditText nameInput;

    public final RelativeLayout nameLinearLayout;

    public final ImageView pwdIcon;

    public final ClearEditText pwdInput;

    public final RelativeLayout pwdLinearLayout;

    public final TextView tip;
    /**
     * Nonzero means a pass is pending; it is guarded by synchronized(this) and set to 1 by
     * invalidateAll.
     */
    private long mDirtyFlags;

    public ActivityForgetPaypwdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so no change callbacks are ever routed to onFieldChange.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 17 slots: the root at 0 plus the 16 ids at 1 to 16.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.confirmBtn = (Button) bindings[16];
        this.headerView = (HeadView) bindings[1];
        // The separators sit at slots 3, 7, 11 and 15: line11 at 11 falls between pwdInput (10)
        // and mobileLinearLayout (12), and line2 at 15 between mobileInput (14) and confirmBtn
        // (16).
        this.line = (View) bindings[3];
        this.line1 = (View) bindings[7];
        this.line11 = (View) bindings[11];
        this.line2 = (View) bindings[15];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Nulls the root's layout tag after mapping, so a second bind on this root fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.mobileIcon = (ImageView) bindings[13];
        this.mobileInput = (ClearEditText) bindings[14];
        this.mobileLinearLayout = (RelativeLayout) bindings[12];
        this.nameIcon = (ImageView) bindings[5];
        this.nameInput = (ClearEditText) bindings[6];
        this.nameLinearLayout = (RelativeLayout) bindings[4];
        this.pwdIcon = (ImageView) bindings[9];
        this.pwdInput = (ClearEditText) bindings[10];
        this.pwdLinearLayout = (RelativeLayout) bindings[8];
        this.tip = (TextView) bindings[2];
        // Links the binding to the root view, then invalidateAll requests the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        // Each row's ids are numbered together: the row layout, then its icon, then its input,
        // e.g. name_LinearLayout 4, name_icon 5, name_input 6; the constructor must read the same
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.tip, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.name_LinearLayout, 4);
        sViewsWithIds.put(R.id.name_icon, 5);
        sViewsWithIds.put(R.id.name_input, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.pwd_LinearLayout, 8);
        sViewsWithIds.put(R.id.pwd_icon, 9);
        sViewsWithIds.put(R.id.pwd_input, 10);
        sViewsWithIds.put(R.id.line11, 11);
        sViewsWithIds.put(R.id.mobile_LinearLayout, 12);
        sViewsWithIds.put(R.id.mobile_icon, 13);
        sViewsWithIds.put(R.id.mobile_input, 14);
        sViewsWithIds.put(R.id.line2, 15);
        sViewsWithIds.put(R.id.confirm_btn, 16);
    }

    /**
     * The mask is set to 1 under the lock, and requestRebind is called after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings resets the mask.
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
     * No observed fields, so always false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No layout variables, so no id is accepted.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No bound expressions, so the pass just takes and clears the mask under the lock.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityForgetPaypwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_forget_paypwd through DataBindingUtil, attaching to root only
     * when attachToRoot is true.
     */
    public static ActivityForgetPaypwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityForgetPaypwdBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_forget_paypwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityForgetPaypwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attaching, then passes the new root to bind.
     */
    public static ActivityForgetPaypwdBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_forget_paypwd, null, false), bindingComponent);
    }

    /**
     * Wraps an existing root with the default component.
     */
    public static ActivityForgetPaypwdBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetPaypwdBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/activity_forget_paypwd_0"; any other tag, or null
        // after an earlier bind, falls through to the exception.
        if ("layout/activity_forget_paypwd_0".equals(view.getTag())) {
            return new ActivityForgetPaypwdBinding(bindingComponent, view);
        }
        // The message includes the tag actually found, to show which view was passed in.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
