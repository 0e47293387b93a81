/*
 * Binds the activity_pay_pwd layout to typed fields: a head view, three RelativeLayout rows for
 * setting, modifying and recovering a password, and a title TextView for each row. The constructor
 * maps the view tree into an eight-slot array and casts each slot; the layout has no variables, so
 * the rebind cycle only flips one dirty flag. inflate and bind both lead to the tag check in
 * bind(View, DataBindingComponent), which must pass before an instance exists.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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

public class ActivityPayPwdBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves only the plain ids listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout findBackPwdRl;
    public final HeadView headView;
    private final LinearLayout mboundView0;
    /**
     * Begins at -1, so hasPendingBindings returns true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout modifyPwdRl;
    public final RelativeLayout setPwdRl;
    public final TextView setTransactionRecordTitle;
    public final TextView transaction3RecordTitle;
    public final TextView transactionRecordTitle;

    static {
        // View id to slot index; slot 0 is the root, so the seven ids occupy slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.set_pwd_rl, 2);
        sViewsWithIds.put(R.id.set_transaction_record_title, 3);
        sViewsWithIds.put(R.id.modify_pwd_rl, 4);
        sViewsWithIds.put(R.id.transaction_record_title, 5);
        sViewsWithIds.put(R.id.find_back_pwd_rl, 6);
        sViewsWithIds.put(R.id.transaction3_record_title, 7);
    }

    public ActivityPayPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: one root plus seven ids; an id absent from the tree leaves its field null.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.findBackPwdRl = (RelativeLayout) bindings[6];
        this.headView = (HeadView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the matched layout tag from the root so it is not bound again.
        this.mboundView0.setTag(null);
        this.modifyPwdRl = (RelativeLayout) bindings[4];
        this.setPwdRl = (RelativeLayout) bindings[2];
        this.setTransactionRecordTitle = (TextView) bindings[3];
        this.transaction3RecordTitle = (TextView) bindings[7];
        this.transactionRecordTitle = (TextView) bindings[5];
        // Attaches this binding to the root view for DataBindingUtil.getBinding.
        setRootTag(root);
        // Flags the binding dirty and requests the first rebind.
        invalidateAll();
    }

    /**
     * Dirty bit set under the lock shared with executeBindings and hasPendingBindings, then a
     * rebind is requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    /**
     * No variables in this layout: every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag; no view changes.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityPayPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; attachToRoot decides
        // whether root becomes the parent.
        return (ActivityPayPwdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay_pwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityPayPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ attributes are ignored; bind still
        // checks the tag.
        return bind(inflater.inflate(R.layout.activity_pay_pwd, null, false), bindingComponent);
    }

    public static ActivityPayPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only this layout's root tag; a different or null tag throws with that tag in the
        // message.
        if ("layout/activity_pay_pwd_0".equals(view.getTag())) {
            return new ActivityPayPwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
