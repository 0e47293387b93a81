/*
 * Binds the views of the activity_set_login_pwd layout, including three ClearEditText inputs,
 * three ImageButtons and a confirm Button, to typed public fields. A static table assigns fourteen
 * view ids to slots 1 to 14, mapBindings returns a 15-slot array with the root in slot 0, and the
 * constructor casts each entry into its field. The factories inflate or check a view and then
 * construct the binding; since the layout has no variables, the other methods only manage a
 * pending-rebind flag.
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

public class ActivitySetLoginPwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each put fixes where that view lands in the mapped array; the constructor reads the same
     * slot numbers back, so the two must agree.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.new_pwd_LinearLayout, 2);
        sViewsWithIds.put(R.id.new_pwd_eye, 3);
        sViewsWithIds.put(R.id.new_pwd_icon, 4);
        sViewsWithIds.put(R.id.new_pwd_input, 5);
        sViewsWithIds.put(R.id.new_pwd_confirm_LinearLayout, 6);
        sViewsWithIds.put(R.id.new_pwd_confirm_eye, 7);
        sViewsWithIds.put(R.id.new_pwd_confirm_icon, 8);
        sViewsWithIds.put(R.id.new_pwd_confirm_input, 9);
        sViewsWithIds.put(R.id.code_LinearLayout, 10);
        sViewsWithIds.put(R.id.verify_code_btn, 11);
        sViewsWithIds.put(R.id.code_icon, 12);
        sViewsWithIds.put(R.id.code_input, 13);
        sViewsWithIds.put(R.id.confirm_btn, 14);
    }

    // views
    public final ImageView codeIcon;
    public final ClearEditText codeInput;
    public final RelativeLayout codeLinearLayout;
    public final Button confirmBtn;
    public final HeadView headView;
    private final LinearLayout mboundView0;
    public final ImageButton newPwdConfirmEye;
    public final ImageView newPwdConfirmIcon;
    public final ClearEditText newPwdConfirmInput;
    public final RelativeLayout newPwdConfirmLinearLayout;
    public final ImageButton newPwdEye;
    public final ImageView newPwdIcon;
    public final ClearEditText newPwdInput;
    public final RelativeLayout newPwdLinearLayout;
    public final ImageButton verifyCodeBtn;

    public ActivitySetLoginPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 is the highest slot, 14, plus one; a new view at slot 15 requires raising it to 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.codeIcon = (ImageView) bindings[12];
        this.codeInput = (ClearEditText) bindings[13];
        this.codeLinearLayout = (RelativeLayout) bindings[10];
        this.confirmBtn = (Button) bindings[14];
        this.headView = (HeadView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root LinearLayout in slot 0 is not exposed; only its layout tag is cleared here.
        this.mboundView0.setTag(null);
        this.newPwdConfirmEye = (ImageButton) bindings[7];
        this.newPwdConfirmIcon = (ImageView) bindings[8];
        this.newPwdConfirmInput = (ClearEditText) bindings[9];
        this.newPwdConfirmLinearLayout = (RelativeLayout) bindings[6];
        this.newPwdEye = (ImageButton) bindings[3];
        this.newPwdIcon = (ImageView) bindings[4];
        this.newPwdInput = (ClearEditText) bindings[5];
        this.newPwdLinearLayout = (RelativeLayout) bindings[2];
        // verifyCodeBtn is cast to ImageButton, not Button, so the layout must declare that view
        // as an ImageButton.
        this.verifyCodeBtn = (ImageButton) bindings[11];
        setRootTag(root);
        // Placed last so every field is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0, replacing whatever value was there, including the all-ones start
            // value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean executeBindings has not yet run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false; there are no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Locked swap of the flags to zero; no view is updated, so this only clears the
            // pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySetLoginPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetLoginPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates under root through DataBindingUtil, which returns a binding of this type for
        // this layout id.
        return (ActivitySetLoginPwdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set_login_pwd, root,
                attachToRoot, bindingComponent);
    }

    public static ActivitySetLoginPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetLoginPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed, so the view stays detached and bind performs the tag check.
        return bind(inflater.inflate(R.layout.activity_set_login_pwd, null, false), bindingComponent);
    }

    public static ActivitySetLoginPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetLoginPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout throws here, naming the tag found.
        if (!"layout/activity_set_login_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetLoginPwdBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
