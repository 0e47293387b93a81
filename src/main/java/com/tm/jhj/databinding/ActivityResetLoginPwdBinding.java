/*
 * Gives typed access to every view of the reset-login-password layout, so screen code can reach
 * them without looking each one up by id. A static table maps each view id to a slot in an array.
 * The constructor has the base class fill that array from the view tree, then casts each slot into
 * a public field. The layout declares no variables, so the dirty flag only records whether a
 * rebind is pending, and running the bindings just clears it. Every static inflate and bind
 * overload ends in the constructor, reached through either the tag check in bind or the library's
 * inflate.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tm.jhj.R;
import com.tm.jhj.widget.ClearEditText;
import com.tm.jhj.widget.HeadView;

public class ActivityResetLoginPwdBinding extends ViewDataBinding {
    /**
     * The layout includes no sub-layouts, so null is passed to the mapping pass.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below with view id to array slot. Slot 0 is kept for the
     * root, so the ids take slots 1 through 18.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView codeIcon;
    public final ClearEditText codeInput;
    public final RelativeLayout codeLinearLayout;
    public final Button confirmBtn;
    public final HeadView headView;
    /**
     * Starts at -1, with every bit set, so a new binding reports pending bindings until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout, taken from slot 0.
     */
    private final LinearLayout mboundView0;
    public final ImageButton newPwdConfirmEye;
    public final ImageView newPwdConfirmIcon;
    public final ClearEditText newPwdConfirmInput;
    public final RelativeLayout newPwdConfirmLinearLayout;
    public final ImageButton newPwdEye;
    public final ImageView newPwdIcon;
    public final ClearEditText newPwdInput;
    public final RelativeLayout newPwdLinearLayout;
    public final ImageButton orPwdEye;
    public final ImageView orPwdIcon;
    public final ClearEditText orPwdInput;
    public final RelativeLayout orPwdLinearLayout;
    public final ImageButton verifyCodeBtn;

    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.or_pwd_LinearLayout, 2);
        sViewsWithIds.put(R.id.or_pwd_eye, 3);
        sViewsWithIds.put(R.id.or_pwd_icon, 4);
        sViewsWithIds.put(R.id.or_pwd_input, 5);
        sViewsWithIds.put(R.id.new_pwd_LinearLayout, 6);
        sViewsWithIds.put(R.id.new_pwd_eye, 7);
        sViewsWithIds.put(R.id.new_pwd_icon, 8);
        sViewsWithIds.put(R.id.new_pwd_input, 9);
        sViewsWithIds.put(R.id.new_pwd_confirm_LinearLayout, 10);
        sViewsWithIds.put(R.id.new_pwd_confirm_eye, 11);
        sViewsWithIds.put(R.id.new_pwd_confirm_icon, 12);
        sViewsWithIds.put(R.id.new_pwd_confirm_input, 13);
        sViewsWithIds.put(R.id.code_LinearLayout, 14);
        sViewsWithIds.put(R.id.verify_code_btn, 15);
        sViewsWithIds.put(R.id.code_icon, 16);
        sViewsWithIds.put(R.id.code_input, 17);
        sViewsWithIds.put(R.id.confirm_btn, 18);
    }

    public ActivityResetLoginPwdBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 19 slots: the 18 ids in the table plus the root at index 0. A slot whose id is not found
        // stays null, and the matching field below is then null.
        Object[] bindings = mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds);
        this.codeIcon = (ImageView) bindings[16];
        this.codeInput = (ClearEditText) bindings[17];
        this.codeLinearLayout = (RelativeLayout) bindings[14];
        this.confirmBtn = (Button) bindings[18];
        this.headView = (HeadView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it; setRootTag below then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        this.newPwdConfirmEye = (ImageButton) bindings[11];
        this.newPwdConfirmIcon = (ImageView) bindings[12];
        this.newPwdConfirmInput = (ClearEditText) bindings[13];
        this.newPwdConfirmLinearLayout = (RelativeLayout) bindings[10];
        this.newPwdEye = (ImageButton) bindings[7];
        this.newPwdIcon = (ImageView) bindings[8];
        this.newPwdInput = (ClearEditText) bindings[9];
        this.newPwdLinearLayout = (RelativeLayout) bindings[6];
        this.orPwdEye = (ImageButton) bindings[3];
        this.orPwdIcon = (ImageView) bindings[4];
        this.orPwdInput = (ClearEditText) bindings[5];
        this.orPwdLinearLayout = (RelativeLayout) bindings[2];
        this.verifyCodeBtn = (ImageButton) bindings[15];
        setRootTag(view);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit is needed; 1 is enough to make hasPendingBindings true.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // There are no binding expressions to evaluate, so running the bindings only clears
            // the flag. The lock keeps this consistent with invalidateAll and hasPendingBindings
            // on other threads.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityResetLoginPwdBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot) {
        // Falls back to the library's default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetLoginPwdBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library inflates the layout into root, attaching it only when attachToRoot is true,
        // and returns the binding it creates for this layout id.
        return (ActivityResetLoginPwdBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_reset_login_pwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityResetLoginPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetLoginPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_reset_login_pwd, null, false), bindingComponent);
    }

    public static ActivityResetLoginPwdBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetLoginPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A view inflated from another layout, or one
        // with a null tag, falls through to the exception.
        if ("layout/activity_reset_login_pwd_0".equals(view.getTag())) {
            return new ActivityResetLoginPwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never marks this binding dirty.
        return false;
    }
}
