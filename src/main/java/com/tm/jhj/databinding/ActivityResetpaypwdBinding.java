/*
 * Exposes the views of the reset-payment-password layout as typed public fields. These are two
 * password rows, a message-code row and a confirm button. A static id-to-slot table drives a
 * single mapping pass in the constructor, and each slot of the resulting array is cast into its
 * field. The binding holds no variables or observables; its only state is a dirty flag that
 * invalidateAll sets and executeBindings clears. Callers reach it through the inflate overloads,
 * or through bind on a view already inflated from this layout.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.ClearEditText;
import com.tm.jhj.widget.HeadView;

public class ActivityResetpaypwdBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index, built once per class load. Index 0 belongs to the root, so 15 ids
     * occupy 1 to 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button confirmBtn;
    public final HeadView headView;
    /**
     * Exposed as a plain View, so only View methods are available without a cast.
     */
    public final View lineVirtical;
    /**
     * -1 sets every bit, so hasPendingBindings is true before anything else runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView msgBtn;
    /**
     * A plain EditText, unlike the password inputs, which use ClearEditText.
     */
    public final EditText msgInput;
    public final RelativeLayout msgLinearLayout;
    public final ImageView nameIcon;
    public final ImageButton pwdConfirmEye;
    public final ImageView pwdConfirmIcon;
    public final ClearEditText pwdConfirmInput;
    public final RelativeLayout pwdConfirmLinearLayout;
    public final ImageButton pwdEye;
    public final ImageView pwdIcon;
    public final ClearEditText pwdInput;
    public final RelativeLayout pwdLinearLayout;

    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.pwd_LinearLayout, 2);
        sViewsWithIds.put(R.id.pwd_eye, 3);
        sViewsWithIds.put(R.id.pwd_icon, 4);
        sViewsWithIds.put(R.id.pwd_input, 5);
        sViewsWithIds.put(R.id.pwd_confirm_LinearLayout, 6);
        sViewsWithIds.put(R.id.pwd_confirm_eye, 7);
        sViewsWithIds.put(R.id.pwd_confirm_icon, 8);
        sViewsWithIds.put(R.id.pwd_confirm_input, 9);
        sViewsWithIds.put(R.id.msg_LinearLayout, 10);
        sViewsWithIds.put(R.id.msg_btn, 11);
        sViewsWithIds.put(R.id.line_virtical, 12);
        sViewsWithIds.put(R.id.name_icon, 13);
        sViewsWithIds.put(R.id.msg_input, 14);
        sViewsWithIds.put(R.id.confirm_btn, 15);
    }

    public ActivityResetpaypwdBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 16 is the 15 table ids plus the root slot. An id missing from the inflated tree leaves
        // its slot, and so its field, null.
        Object[] bindings = mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds);
        this.confirmBtn = (Button) bindings[15];
        this.headView = (HeadView) bindings[1];
        this.lineVirtical = (View) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root after mapping; setRootTag then attaches this binding
        // to the same view.
        this.mboundView0.setTag(null);
        this.msgBtn = (TextView) bindings[11];
        this.msgInput = (EditText) bindings[14];
        this.msgLinearLayout = (RelativeLayout) bindings[10];
        this.nameIcon = (ImageView) bindings[13];
        this.pwdConfirmEye = (ImageButton) bindings[7];
        this.pwdConfirmIcon = (ImageView) bindings[8];
        this.pwdConfirmInput = (ClearEditText) bindings[9];
        this.pwdConfirmLinearLayout = (RelativeLayout) bindings[6];
        this.pwdEye = (ImageButton) bindings[3];
        this.pwdIcon = (ImageView) bindings[4];
        this.pwdInput = (ClearEditText) bindings[5];
        this.pwdLinearLayout = (RelativeLayout) bindings[2];
        setRootTag(view);
        // Leaves the binding dirty and schedules a rebind, so the first pass clears the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 is enough, since hasPendingBindings only tests for nonzero.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for 1 and for the initial -1; false only after executeBindings has run.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so the pass only resets the flag under the same lock that
            // invalidateAll uses.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityResetpaypwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetpaypwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the library's inflate, which honours root and attachToRoot and returns the binding
        // for this layout id.
        return (ActivityResetpaypwdBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_resetpaypwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityResetpaypwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetpaypwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attachment; bind then checks the tag of the new view.
        return bind(inflater.inflate(R.layout.activity_resetpaypwd, null, false), bindingComponent);
    }

    public static ActivityResetpaypwdBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetpaypwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, means the view is not from this layout, and a
        // RuntimeException naming the tag is thrown.
        if ("layout/activity_resetpaypwd_0".equals(view.getTag())) {
            return new ActivityResetpaypwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change requests a rebind.
        return false;
    }
}
