/*
 * Binds the activity_login_by_code layout to typed public fields. These include a HeadView named
 * headView, two ClearEditText inputs with icons and a pwdEye image, two separator views, the login
 * button and two text links. The inflate overloads either go through DataBindingUtil or inflate
 * the layout themselves and call bind, which checks the root tag before constructing. The
 * constructor casts the slots from a single mapBindings walk into the fields. Since the layout has
 * no variables or observed fields, the only state that changes after construction is the
 * mDirtyFlags word, set by invalidateAll and cleared by executeBindings.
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

public class ActivityLoginByCodeBinding extends ViewDataBinding {
    /**
     * Null because nothing is included from other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the fourteen ids to slots 1 to 14 for mapBindings. Slot 0 holds the root, which is
     * found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout bottomeRegisterRl;
    public final TextView frgetPwdTv;
    public final HeadView headView;
    public final View line1;
    public final View line2;
    public final Button loginBtn;
    private final RelativeLayout mboundView0;
    /**
     * Pending-rebind flags, guarded by the instance lock outside the constructor.
     */
    private long mDirtyFlags;
    public final ImageView nameIcon;
    public final ClearEditText nameInput;
    public final RelativeLayout nameLinearLayout;
    public final ImageView pwdEye;
    public final ImageView pwdIcon;
    public final ClearEditText pwdInput;
    public final RelativeLayout pwdLinearLayout;
    public final TextView registerTv;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // head_view lands in slot 1, so the constructor casts bindings[1] to HeadView. A layout
        // that uses a different class there would throw ClassCastException.
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.name_LinearLayout, 2);
        sViewsWithIds.put(R.id.name_icon, 3);
        sViewsWithIds.put(R.id.name_input, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.pwd_LinearLayout, 6);
        sViewsWithIds.put(R.id.pwd_icon, 7);
        sViewsWithIds.put(R.id.pwd_eye, 8);
        sViewsWithIds.put(R.id.pwd_input, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.login_btn, 11);
        sViewsWithIds.put(R.id.frget_pwd_tv, 12);
        sViewsWithIds.put(R.id.bottome_register_rl, 13);
        sViewsWithIds.put(R.id.register_tv, 14);
    }

    public ActivityLoginByCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set; invalidateAll at the end of the constructor sets it to 1.
        this.mDirtyFlags = -1;
        // 15 slots: index 0 for the root plus fourteen ids, with register_tv at slot 14.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.bottomeRegisterRl = (RelativeLayout) bindings[13];
        this.frgetPwdTv = (TextView) bindings[12];
        // The field is named headView here, while ActivityLoginBinding calls the same kind of
        // widget headerView. Callers must use this name.
        this.headView = (HeadView) bindings[1];
        this.line1 = (View) bindings[5];
        this.line2 = (View) bindings[10];
        this.loginBtn = (Button) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the tag bind matched on, so the root view stops carrying it once the binding
        // exists.
        this.mboundView0.setTag(null);
        this.nameIcon = (ImageView) bindings[3];
        this.nameInput = (ClearEditText) bindings[4];
        this.nameLinearLayout = (RelativeLayout) bindings[2];
        this.pwdEye = (ImageView) bindings[8];
        this.pwdIcon = (ImageView) bindings[7];
        this.pwdInput = (ClearEditText) bindings[9];
        this.pwdLinearLayout = (RelativeLayout) bindings[6];
        this.registerTv = (TextView) bindings[14];
        // Stores the binding on the root so DataBindingUtil.getBinding can retrieve it from the
        // view.
        setRootTag(root);
        // Requests the initial pass, which only resets the flags because there are no expressions.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used, because there are no variables to flag separately.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true until executeBindings has run since the last invalidateAll or
            // construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id returns false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared while the lock is held so that a concurrent invalidateAll is not overwritten
            // between the read and the reset.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityLoginByCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginByCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast is valid because DataBindingUtil builds the binding registered for
        // activity_login_by_code.
        return (ActivityLoginByCodeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login_by_code, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginByCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginByCodeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root's layout_ attributes are not applied at inflation time.
        return bind(inflater.inflate(R.layout.activity_login_by_code, null, false), bindingComponent);
    }

    public static ActivityLoginByCodeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginByCodeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's _0 tag, including one with a null tag, fails here, and
        // the tag is shown in the message. equals on the literal prevents a NullPointerException
        // on a null tag.
        if ("layout/activity_login_by_code_0".equals(view.getTag())) {
            return new ActivityLoginByCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
