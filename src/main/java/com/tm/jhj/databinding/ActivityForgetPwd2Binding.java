/*
 * Holds typed, final references to the seventeen mapped views of the activity_forget_pwd2 layout,
 * counting the root. These include three ClearEditText inputs, two ImageButtons and a confirm
 * Button. Callers obtain an instance through inflate, which goes through DataBindingUtil or the
 * platform inflater, or through bind on an already inflated view. Either path ends in the
 * constructor, which resolves every view in a single tree walk. With no layout variables and no
 * observed fields, the only runtime state is mDirtyFlags, which the constructor and invalidateAll
 * raise and executeBindings lowers again.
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
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.ClearEditText;
import com.tm.jhj.widget.HeadView;

public class ActivityForgetPwd2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table that mapBindings uses. A view id absent from this table gets no slot, so it
     * has no field here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button confirmBtn;
    public final HeadView headerView;
    public final View lineVirtical;
    private final LinearLayout mboundView0;
    /**
     * Non-zero means a rebind is pending. invalidateAll, hasPendingBindings and executeBindings
     * read or write it only while holding this object's lock.
     */
    private long mDirtyFlags;
    public final TextView mobileTip;
    public final TextView msgBtn;
    public final ClearEditText msgInput;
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
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.mobile_tip, 2);
        sViewsWithIds.put(R.id.msg_LinearLayout, 3);
        sViewsWithIds.put(R.id.msg_btn, 4);
        sViewsWithIds.put(R.id.line_virtical, 5);
        sViewsWithIds.put(R.id.name_icon, 6);
        sViewsWithIds.put(R.id.msg_input, 7);
        sViewsWithIds.put(R.id.pwd_LinearLayout, 8);
        sViewsWithIds.put(R.id.pwd_eye, 9);
        sViewsWithIds.put(R.id.pwd_icon, 10);
        sViewsWithIds.put(R.id.pwd_input, 11);
        sViewsWithIds.put(R.id.pwd_confirm_LinearLayout, 12);
        sViewsWithIds.put(R.id.pwd_confirm_eye, 13);
        sViewsWithIds.put(R.id.pwd_confirm_icon, 14);
        sViewsWithIds.put(R.id.pwd_confirm_input, 15);
        sViewsWithIds.put(R.id.confirm_btn, 16);
    }

    public ActivityForgetPwd2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The array length 17 covers slot 0 for the root plus sixteen ids. R.id.confirm_btn, for
        // example, maps to 16, the last index, and becomes confirmBtn below.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.confirmBtn = (Button) bindings[16];
        this.headerView = (HeadView) bindings[1];
        this.lineVirtical = (View) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker from the root now that mapping is done.
        this.mboundView0.setTag(null);
        this.mobileTip = (TextView) bindings[2];
        this.msgBtn = (TextView) bindings[4];
        this.msgInput = (ClearEditText) bindings[7];
        this.msgLinearLayout = (RelativeLayout) bindings[3];
        this.nameIcon = (ImageView) bindings[6];
        this.pwdConfirmEye = (ImageButton) bindings[13];
        this.pwdConfirmIcon = (ImageView) bindings[14];
        this.pwdConfirmInput = (ClearEditText) bindings[15];
        this.pwdConfirmLinearLayout = (RelativeLayout) bindings[12];
        this.pwdEye = (ImageButton) bindings[9];
        this.pwdIcon = (ImageView) bindings[10];
        this.pwdInput = (ClearEditText) bindings[11];
        this.pwdLinearLayout = (RelativeLayout) bindings[8];
        // Attaches this binding to the root view, so the binding can be found again from that
        // view.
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
     * Every variable id is refused, because the layout binds none.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole rebind here, since no binding expression exists to push into
     * the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityForgetPwd2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetPwd2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityForgetPwd2Binding) DataBindingUtil.inflate(inflater, (int) R.layout.activity_forget_pwd2, root, attachToRoot, bindingComponent);
    }

    public static ActivityForgetPwd2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and without attaching, then hands the new root to bind for the
     * tag check and construction.
     */
    public static ActivityForgetPwd2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_forget_pwd2, null, false), bindingComponent);
    }

    public static ActivityForgetPwd2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException unless the view carries this layout's root tag. A null tag also
     * fails, because equals is called on the literal and not on the tag.
     */
    public static ActivityForgetPwd2Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_forget_pwd2_0".equals(view.getTag())) {
            return new ActivityForgetPwd2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
