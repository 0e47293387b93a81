/*
 * Gives typed references to the views of the activity_forget_pwd1 layout, so callers need no
 * per-view lookups. An instance comes from one of the static inflate overloads or from bind. The
 * constructor then walks the view tree once through mapBindings, using the id-to-slot table built
 * in the static block, and casts each filled slot into a final field. The layout binds no
 * variables, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets
 * and clears mDirtyFlags and never writes to a view.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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

public class ActivityForgetPwd1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
     * the root, so the ids here take slots 1 through 12.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ClearEditText codeInput;
    public final HeadView headView;
    public final View line1;
    public final View line2;
    public final View line3;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    public final ImageView nameIcon;
    public final ClearEditText nameInput;
    public final RelativeLayout nameLinearLayout;
    public final ImageView pwdIcon;
    public final RelativeLayout pwdLinearLayout;
    public final Button sendCodeBtn;
    public final ImageButton verifyCodeBtn;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.line1, 2);
        sViewsWithIds.put(R.id.name_LinearLayout, 3);
        sViewsWithIds.put(R.id.name_icon, 4);
        sViewsWithIds.put(R.id.name_input, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.pwd_LinearLayout, 7);
        sViewsWithIds.put(R.id.verify_code_btn, 8);
        sViewsWithIds.put(R.id.pwd_icon, 9);
        sViewsWithIds.put(R.id.code_input, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.send_code_btn, 12);
    }

    public ActivityForgetPwd1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The length 13 is the root slot plus the twelve ids in the table. For example, the view
        // with R.id.code_input lands in bindings[10] and is cast to ClearEditText below, so a
        // changed view type or a renumbered table fails here with a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.codeInput = (ClearEditText) bindings[10];
        this.headView = (HeadView) bindings[1];
        this.line1 = (View) bindings[2];
        this.line2 = (View) bindings[6];
        this.line3 = (View) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, so the layout marker that bind checks no
        // longer sits on the view.
        this.mboundView0.setTag(null);
        this.nameIcon = (ImageView) bindings[4];
        this.nameInput = (ClearEditText) bindings[5];
        this.nameLinearLayout = (RelativeLayout) bindings[3];
        this.pwdIcon = (ImageView) bindings[9];
        this.pwdLinearLayout = (RelativeLayout) bindings[7];
        this.sendCodeBtn = (Button) bindings[12];
        this.verifyCodeBtn = (ImageButton) bindings[8];
        setRootTag(root);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for every id, because this layout declares no variables to accept.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and resets the dirty flags under the lock. No expression is evaluated, so no view
     * changes, and hasPendingBindings reports false until invalidateAll runs again.
     */
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityForgetPwd1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetPwd1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityForgetPwd1Binding) DataBindingUtil.inflate(inflater, (int) R.layout.activity_forget_pwd1, root, attachToRoot, bindingComponent);
    }

    public static ActivityForgetPwd1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetPwd1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_forget_pwd1, null, false), bindingComponent);
    }

    public static ActivityForgetPwd1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged as this layout's root. Any other tag, including null, falls
     * through to the exception, whose message shows the tag that was found.
     */
    public static ActivityForgetPwd1Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_forget_pwd1_0".equals(view.getTag())) {
            return new ActivityForgetPwd1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
