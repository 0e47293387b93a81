/*
 * Gives typed access to the views of the activity_modifypaypwd layout: the ClearEditText inputs
 * with their eye buttons and icons, the row layouts, the header and the confirm button, so callers
 * need no id lookups. The static inflate and bind methods end in a constructor call only when the
 * root view is tagged "layout/activity_modifypaypwd_0". The constructor fills each public field
 * from one mapBindings walk, using the id-to-slot table built in the static block. The layout
 * declares no variables, so setVariable rejects every id and executeBindings only clears the dirty
 * flag that invalidateAll sets and hasPendingBindings reads.
 */
package com.tm.jhj.databinding;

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

public class ActivityModifypaypwdBinding extends ViewDataBinding {
    /**
     * The layout includes no other binding layouts, so mapBindings receives null for the include
     * table.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids take 1
     * through 18 and the array needs 19 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClearEditText codeInput;
    public final Button confirmBtn;
    public final HeadView headView;
    /**
     * Nonzero while a rebind is pending; it is only read or written inside synchronized(this)
     * blocks.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final ImageButton newPwdConfirmEye;
    public final ImageView newPwdConfirmIcon;
    public final ClearEditText newPwdConfirmInput;
    public final ImageButton newPwdEye;
    public final ImageView newPwdIcon;
    public final ClearEditText newPwdInput;
    public final RelativeLayout orpwdLinearLayout;
    public final RelativeLayout pwdConfirmLinearLayout;
    public final ImageButton pwdEye;
    public final ImageView pwdIcon;
    public final ClearEditText pwdInput;
    public final RelativeLayout pwdLinearLayout;
    public final ImageButton verifyCodeBtn;
    public final ImageView verifyIcon;
    public final RelativeLayout verifyLinearLayout;

    static {
        // These slot numbers must match the indices the constructor reads. For example head_view
        // is put in slot 1, and bindings[1] becomes headView.
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.orpwd_LinearLayout, 2);
        sViewsWithIds.put(R.id.pwd_eye, 3);
        sViewsWithIds.put(R.id.pwd_icon, 4);
        sViewsWithIds.put(R.id.pwd_input, 5);
        sViewsWithIds.put(R.id.pwd_LinearLayout, 6);
        sViewsWithIds.put(R.id.new_pwd_eye, 7);
        sViewsWithIds.put(R.id.new_pwd_icon, 8);
        sViewsWithIds.put(R.id.new_pwd_input, 9);
        sViewsWithIds.put(R.id.pwd_confirm_LinearLayout, 10);
        sViewsWithIds.put(R.id.new_pwd_confirm_eye, 11);
        sViewsWithIds.put(R.id.new_pwd_confirm_icon, 12);
        sViewsWithIds.put(R.id.new_pwd_confirm_input, 13);
        sViewsWithIds.put(R.id.verify_LinearLayout, 14);
        sViewsWithIds.put(R.id.verify_code_btn, 15);
        sViewsWithIds.put(R.id.verify_icon, 16);
        sViewsWithIds.put(R.id.code_input, 17);
        sViewsWithIds.put(R.id.confirm_btn, 18);
    }

    /**
     * Wraps a root that is already inflated; bind reaches this only after checking the root tag.
     */
    public ActivityModifypaypwdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final 0 is the number of locally observed fields, which agrees with onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        // All bits are set so the binding counts as dirty until invalidateAll narrows the value to
        // 1.
        this.mDirtyFlags = -1;
        // Walks the tree once from root. The view with id R.id.pwd_input lands in bindings[5] and
        // is cast to ClearEditText for pwdInput; a view of another class makes the cast throw
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.codeInput = (ClearEditText) bindings[17];
        this.confirmBtn = (Button) bindings[18];
        this.headView = (HeadView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag was only needed to recognise this layout in bind, so it is cleared
        // once the root is captured.
        this.mboundView0.setTag(null);
        this.newPwdConfirmEye = (ImageButton) bindings[11];
        this.newPwdConfirmIcon = (ImageView) bindings[12];
        this.newPwdConfirmInput = (ClearEditText) bindings[13];
        this.newPwdEye = (ImageButton) bindings[7];
        this.newPwdIcon = (ImageView) bindings[8];
        this.newPwdInput = (ClearEditText) bindings[9];
        this.orpwdLinearLayout = (RelativeLayout) bindings[2];
        this.pwdConfirmLinearLayout = (RelativeLayout) bindings[10];
        this.pwdEye = (ImageButton) bindings[3];
        this.pwdIcon = (ImageView) bindings[4];
        this.pwdInput = (ClearEditText) bindings[5];
        this.pwdLinearLayout = (RelativeLayout) bindings[6];
        this.verifyCodeBtn = (ImageButton) bindings[15];
        this.verifyIcon = (ImageView) bindings[16];
        this.verifyLinearLayout = (RelativeLayout) bindings[14];
        // Stores this binding on the root so DataBindingUtil can hand back the same instance for
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 inside the lock, then asks the base class to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true from construction or invalidateAll until executeBindings has reset the flag to
     * 0.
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
     * The layout has no variables, so every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags to 0 under the lock; no view receives a bound value, so this reset is the
     * whole rebind.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityModifypaypwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; root and attachToRoot are passed on as
        // given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifypaypwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityModifypaypwdBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_modifypaypwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityModifypaypwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifypaypwdBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_modifypaypwd, null, false), bindingComponent);
    }

    public static ActivityModifypaypwdBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifypaypwdBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // An unrelated view or a null tag fails this test and ends in the RuntimeException below,
        // which reports the actual tag.
        if ("layout/activity_modifypaypwd_0".equals(view.getTag())) {
            return new ActivityModifypaypwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
