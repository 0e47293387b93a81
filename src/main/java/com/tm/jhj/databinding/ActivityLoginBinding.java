/*
 * Binds the activity_login layout to typed public fields. These cover a HeadView header, two
 * ClearEditText inputs with their icons and a pwdEye image, plain separator views, the login
 * button and several text links. The static inflate and bind methods all end in the constructor.
 * The constructor runs mapBindings once over the tree and casts seventeen id slots plus the root
 * into fields. With no layout variables or observed fields, executeBindings has nothing to write
 * into the views, so mDirtyFlags only records whether a pass is still pending. invalidateAll
 * raises that flag and executeBindings lowers it, both under the instance lock.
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

public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Null since the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot table for mapBindings. Ids map to slots 1 to 17, and slot 0 is reserved for the tagged
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout bottomeRegisterRl;
    public final TextView codeLoginTv;
    public final TextView frgetPwdTv;
    public final HeadView headerView;
    public final View line1;
    public final View line2;
    public final Button loginBtn;
    private final RelativeLayout mboundView0;
    /**
     * Nonzero while a rebind is pending; read and written under the instance lock everywhere
     * except the constructor.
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
    public final RelativeLayout subRl;
    public final View vertical;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // header_view takes slot 1, so headerView is read from bindings[1]. Every slot's cast must
        // match the type declared in the layout.
        sViewsWithIds.put(R.id.header_view, 1);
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
        sViewsWithIds.put(R.id.sub_rl, 12);
        sViewsWithIds.put(R.id.vertical, 13);
        sViewsWithIds.put(R.id.code_login_tv, 14);
        sViewsWithIds.put(R.id.frget_pwd_tv, 15);
        sViewsWithIds.put(R.id.bottome_register_rl, 16);
        sViewsWithIds.put(R.id.register_tv, 17);
    }

    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set until invalidateAll below sets it to 1.
        this.mDirtyFlags = -1;
        // 18 slots: root at index 0 and seventeen ids, the last being register_tv at slot 17.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.bottomeRegisterRl = (RelativeLayout) bindings[16];
        this.codeLoginTv = (TextView) bindings[14];
        this.frgetPwdTv = (TextView) bindings[15];
        // HeadView and ClearEditText are app widgets. The casts succeed only if the layout uses
        // exactly these classes at header_view, name_input and pwd_input.
        this.headerView = (HeadView) bindings[1];
        this.line1 = (View) bindings[5];
        this.line2 = (View) bindings[10];
        this.loginBtn = (Button) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root once bind has matched it, so the root view no longer
        // carries that tag string.
        this.mboundView0.setTag(null);
        this.nameIcon = (ImageView) bindings[3];
        this.nameInput = (ClearEditText) bindings[4];
        this.nameLinearLayout = (RelativeLayout) bindings[2];
        this.pwdEye = (ImageView) bindings[8];
        this.pwdIcon = (ImageView) bindings[7];
        this.pwdInput = (ClearEditText) bindings[9];
        this.pwdLinearLayout = (RelativeLayout) bindings[6];
        this.registerTv = (TextView) bindings[17];
        this.subRl = (RelativeLayout) bindings[12];
        this.vertical = (View) bindings[13];
        // Attaches this binding to the root view so that DataBindingUtil.getBinding(root) returns
        // it.
        setRootTag(root);
        // Triggers the first pass, which only clears the flags because there are no expressions.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used, since no variables need their own bits.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings zeroes the word.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The reset happens inside the lock, so a concurrent invalidateAll either lands before
            // it or survives it.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_login and builds its registered binding, which makes
        // the cast valid.
        return (ActivityLoginBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so layout_ attributes on the root are not applied until the
        // caller adds the view somewhere; bind checks the tag next.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag with suffix _0. A null tag or a view from
        // another layout fails here, and the tag appears in the exception text. Putting the
        // literal first keeps a null tag from throwing NullPointerException.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
