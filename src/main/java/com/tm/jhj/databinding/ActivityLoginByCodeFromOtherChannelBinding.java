/*
 * Binds the code-login layout to typed view fields, with no data variables or expressions. A
 * static table maps seventeen view ids to slots 1 to 17 of an array that mapBindings fills from
 * the inflated tree, and slot 0 holds the root. The constructor casts each slot into a public
 * final field. The static factories either inflate the layout or wrap a view that already exists.
 * The dirty-flag methods keep the ViewDataBinding rebind cycle running, although executeBindings
 * has nothing to write.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.ClearEditText;
import com.tm.jhj.widget.HeadView;
import com.tm.jhj.widget.LoadingLayout;

public class ActivityLoginByCodeFromOtherChannelBinding extends ViewDataBinding {
    /**
     * A null value means the layout has no included layouts, so mapBindings creates no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the root,
     * so the highest slot is 17.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.top_line, 2);
        sViewsWithIds.put(R.id.tip_linearLayout, 3);
        sViewsWithIds.put(R.id.mobile_tip, 4);
        sViewsWithIds.put(R.id.line0, 5);
        sViewsWithIds.put(R.id.name_LinearLayout, 6);
        sViewsWithIds.put(R.id.name_icon, 7);
        sViewsWithIds.put(R.id.name_input, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.pwd_LinearLayout, 10);
        sViewsWithIds.put(R.id.msg_btn, 11);
        sViewsWithIds.put(R.id.line_virtical, 12);
        sViewsWithIds.put(R.id.pwd_icon, 13);
        sViewsWithIds.put(R.id.pwd_input, 14);
        sViewsWithIds.put(R.id.line2, 15);
        sViewsWithIds.put(R.id.login_btn, 16);
        sViewsWithIds.put(R.id.loading, 17);
    }
    // views
    public final HeadView headerView;
    public final View line0;
    public final View line1;
    public final View line2;
    public final View lineVirtical;
    public final LoadingLayout loading;
    public final Button loginBtn;
    public final TextView mobileTip;
    public final TextView msgBtn;
    public final ImageView nameIcon;
    public final ClearEditText nameInput;
    public final RelativeLayout nameLinearLayout;
    public final ImageView pwdIcon;
    public final ClearEditText pwdInput;
    public final RelativeLayout pwdLinearLayout;
    public final LinearLayout tipLinearLayout;
    public final View topLine;
    private final RelativeLayout mboundView0;

    public ActivityLoginByCodeFromOtherChannelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 18 must be larger than the highest slot in sViewsWithIds (17) so that every
        // mapped view fits in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.headerView = (HeadView) bindings[1];
        this.line0 = (View) bindings[5];
        this.line1 = (View) bindings[9];
        this.line2 = (View) bindings[15];
        this.lineVirtical = (View) bindings[12];
        this.loading = (LoadingLayout) bindings[17];
        this.loginBtn = (Button) bindings[16];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag has served its purpose by this point, so it is cleared. setRootTag
        // then links the root view to this binding.
        this.mboundView0.setTag(null);
        this.mobileTip = (TextView) bindings[4];
        this.msgBtn = (TextView) bindings[11];
        this.nameIcon = (ImageView) bindings[7];
        this.nameInput = (ClearEditText) bindings[8];
        this.nameLinearLayout = (RelativeLayout) bindings[6];
        this.pwdIcon = (ImageView) bindings[13];
        this.pwdInput = (ClearEditText) bindings[14];
        this.pwdLinearLayout = (RelativeLayout) bindings[10];
        this.tipLinearLayout = (LinearLayout) bindings[3];
        this.topLine = (View) bindings[2];
        setRootTag(root);
        // This leaves a pending flag set, so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, because with no variables there is no other state to invalidate.
            mDirtyFlags = 0x1L;
        }
        // This asks the base class to schedule a later executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step so that a concurrent invalidateAll is
        // not lost. There are no expressions to apply afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityLoginByCodeFromOtherChannelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginByCodeFromOtherChannelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        // DataBindingUtil inflates the layout by id and builds the binding for it. The result is
        // cast to this class.
        return (ActivityLoginByCodeFromOtherChannelBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login_by_code_from_other_channel, root, attachToRoot, component);
    }

    public static ActivityLoginByCodeFromOtherChannelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginByCodeFromOtherChannelBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // The layout is inflated with no parent and without attaching, and its root tag is then
        // checked by bind.
        return bind(inflater.inflate(R.layout.activity_login_by_code_from_other_channel, null, false), component);
    }

    public static ActivityLoginByCodeFromOtherChannelBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginByCodeFromOtherChannelBinding bind(View view, android.databinding.DataBindingComponent component) {
        // A null or foreign tag fails this equals, and a RuntimeException naming the tag is
        // thrown. Only this layout's root is accepted.
        if (!"layout/activity_login_by_code_from_other_channel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginByCodeFromOtherChannelBinding(component, view);
    }
}
