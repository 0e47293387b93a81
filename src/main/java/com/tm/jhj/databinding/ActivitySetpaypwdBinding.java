/*
 * Holds direct references to the views of the activity_setpaypwd layout: a header, two password
 * rows each with an eye button, icon and ClearEditText, and a confirm button. The static inflate
 * and bind factories create an instance, the constructor fetches each view by the slot given in
 * sViewsWithIds, and the dirty-flag methods run the ViewDataBinding rebind cycle. No variables are
 * declared, so a rebind only clears the flags.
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

public class ActivitySetpaypwdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so the ids
     * take slots 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button confirmBtn;
    public final HeadView headView;
    /**
     * Rebind flags, read and written under the lock on this binding; any nonzero value means a
     * rebind is pending.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final ImageButton newPwdConfirmEye;
    public final ImageView newPwdConfirmIcon;
    public final ClearEditText newPwdConfirmInput;
    public final ImageButton newPwdEye;
    public final ImageView newPwdIcon;
    public final ClearEditText newPwdInput;
    public final RelativeLayout pwdConfirmLinearLayout;
    public final RelativeLayout pwdLinearLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.pwd_LinearLayout, 2);
        sViewsWithIds.put(R.id.new_pwd_eye, 3);
        sViewsWithIds.put(R.id.new_pwd_icon, 4);
        sViewsWithIds.put(R.id.new_pwd_input, 5);
        sViewsWithIds.put(R.id.pwd_confirm_LinearLayout, 6);
        sViewsWithIds.put(R.id.new_pwd_confirm_eye, 7);
        sViewsWithIds.put(R.id.new_pwd_confirm_icon, 8);
        sViewsWithIds.put(R.id.new_pwd_confirm_input, 9);
        sViewsWithIds.put(R.id.confirm_btn, 10);
    }

    public ActivitySetpaypwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 11 is the root slot plus the 10 ids above; for example R.id.confirm_btn is slot 10,
        // so bindings[10] becomes confirmBtn.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.confirmBtn = (Button) bindings[10];
        this.headView = (HeadView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that bind checks, so passing this same root to bind again fails
        // that check.
        this.mboundView0.setTag(null);
        this.newPwdConfirmEye = (ImageButton) bindings[7];
        this.newPwdConfirmIcon = (ImageView) bindings[8];
        this.newPwdConfirmInput = (ClearEditText) bindings[9];
        this.newPwdEye = (ImageButton) bindings[3];
        this.newPwdIcon = (ImageView) bindings[4];
        this.newPwdInput = (ClearEditText) bindings[5];
        this.pwdConfirmLinearLayout = (RelativeLayout) bindings[6];
        this.pwdLinearLayout = (RelativeLayout) bindings[2];
        setRootTag(root);
        // Replaces the -1 set above with 1 and schedules the first executeBindings.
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
     * The layout has no variables, so every variableId is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to 0 under the lock, so an invalidateAll racing with this pass sets them
     * again for the next one.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivitySetpaypwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetpaypwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySetpaypwdBinding) DataBindingUtil.inflate(inflater, (int) R.layout.activity_setpaypwd, root, attachToRoot, bindingComponent);
    }

    public static ActivitySetpaypwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetpaypwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the result always passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_setpaypwd, null, false), bindingComponent);
    }

    public static ActivitySetpaypwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetpaypwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_setpaypwd carries this tag; an untagged view gives
        // null and falls through to the exception.
        if ("layout/activity_setpaypwd_0".equals(view.getTag())) {
            return new ActivitySetpaypwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
