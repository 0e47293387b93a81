/*
 * Binds the login-password layout to typed view fields, with no data variables. Five view ids map
 * to slots 1 to 5 of the array that mapBindings fills, with the root in slot 0. The constructor
 * casts each slot into a field, clears the root's layout tag and starts a rebind. The inflate
 * overloads reach bind or DataBindingUtil.inflate, and bind checks the root tag before
 * constructing.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.HeadView;

public class ActivityLoginPwdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Each view id maps to its slot in the constructor's bindings array. Slot 0 is the root, so
     * the entries run from 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.set_pwd_rl, 2);
        sViewsWithIds.put(R.id.set_transaction_record_title, 3);
        sViewsWithIds.put(R.id.modify_pwd_rl, 4);
        sViewsWithIds.put(R.id.transaction_record_title, 5);
    }
    // views
    public final HeadView headView;
    public final RelativeLayout modifyPwdRl;
    public final RelativeLayout setPwdRl;
    public final TextView setTransactionRecordTitle;
    public final TextView transactionRecordTitle;
    private final LinearLayout mboundView0;

    public ActivityLoginPwdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array of 6 covers the root at slot 0 plus the five table slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag here means bind would later reject this same root. setRootTag links the
        // view to this binding instead.
        this.mboundView0.setTag(null);
        this.modifyPwdRl = (RelativeLayout) bindings[4];
        this.setPwdRl = (RelativeLayout) bindings[2];
        this.setTransactionRecordTitle = (TextView) bindings[3];
        this.transactionRecordTitle = (TextView) bindings[5];
        setRootTag(root);
        // The dirty flag is left at 1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, because there are no variables with bits of their own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock used by invalidateAll. Nothing is
        // bound after that.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityLoginPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        // This path lets DataBindingUtil attach the layout to root when attachToRoot is true, then
        // casts the result.
        return (ActivityLoginPwdBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login_pwd, root, attachToRoot, component);
    }

    public static ActivityLoginPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginPwdBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // The layout is inflated detached and with no parent, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_login_pwd, null, false), component);
    }

    public static ActivityLoginPwdBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginPwdBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Tags other than this layout's root tag, and null tags, end in a RuntimeException that
        // names the tag.
        if (!"layout/activity_login_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginPwdBinding(component, view);
    }
}
