/*
 * Wires the activity_with_draw_cash layout to typed fields for its twelve id-carrying views, among
 * them two ClearEditText inputs and a confirm Button. The static inflate and bind methods all
 * reach the constructor, which fills an array through mapBindings and casts each slot by the index
 * stored in the static id table. The class binds no variables and observes no fields. Its dirty
 * flag, read and written under the binding's lock, only tells whether the scheduled rebind has
 * run.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.ClearEditText;
import com.tm.jhj.widget.HeadView;

public class ActivityWithDrawCashBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView bankNameCardIdValue;
    public final TextView canUseBalances;
    public final TextView canUseBalancesValue;
    public final Button confirmBtn;
    public final HeadView headView;
    public final View line1;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;
    public final ClearEditText needCashInput;
    public final ClearEditText payPwdInput;
    public final TextView tip;
    public final ImageView userNameIcon;
    public final RelativeLayout userNameRl;
    public final TextView userNameTitle;

    static {
        // Indices here and the casts in the constructor must agree; for example R.id.confirm_btn
        // is 12, so confirmBtn is read from bindings[12].
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.line1, 2);
        sViewsWithIds.put(R.id.user_name_rl, 3);
        sViewsWithIds.put(R.id.user_name_icon, 4);
        sViewsWithIds.put(R.id.user_name_title, 5);
        sViewsWithIds.put(R.id.bank_name_card_id_value, 6);
        sViewsWithIds.put(R.id.need_cash_input, 7);
        sViewsWithIds.put(R.id.can_use_balances, 8);
        sViewsWithIds.put(R.id.can_use_balances_value, 9);
        sViewsWithIds.put(R.id.pay_pwd_input, 10);
        sViewsWithIds.put(R.id.tip, 11);
        sViewsWithIds.put(R.id.confirm_btn, 12);
    }

    public ActivityWithDrawCashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots are needed: the root at 0 plus the mapped ids 1 through 12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bankNameCardIdValue = (TextView) bindings[6];
        this.canUseBalances = (TextView) bindings[8];
        this.canUseBalancesValue = (TextView) bindings[9];
        this.confirmBtn = (Button) bindings[12];
        this.headView = (HeadView) bindings[1];
        this.line1 = (View) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the matched layout tag from the root, which makes a second bind() on this view
        // fail.
        this.mboundView0.setTag(null);
        // needCashInput and payPwdInput are both ClearEditText, from slots 7 and 10; swapping the
        // indices would still cast without error but would exchange the two inputs.
        this.needCashInput = (ClearEditText) bindings[7];
        this.payPwdInput = (ClearEditText) bindings[10];
        this.tip = (TextView) bindings[11];
        this.userNameIcon = (ImageView) bindings[4];
        this.userNameRl = (RelativeLayout) bindings[3];
        this.userNameTitle = (TextView) bindings[5];
        setRootTag(root);
        // Schedules the first rebind with the flag set, so the binding counts as pending until
        // executeBindings clears it.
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
            // The initial -1 and the value 1 set by invalidateAll both report pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, every variable id is reported as not handled.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag under the lock is all this does, since no view reads bound data.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityWithDrawCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithDrawCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_with_draw_cash and returns its binding, attaching to
        // root only if attachToRoot is true.
        return (ActivityWithDrawCashBinding) DataBindingUtil.inflate(inflater, R.layout.activity_with_draw_cash, root, attachToRoot, bindingComponent);
    }

    public static ActivityWithDrawCashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithDrawCashBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to verify the root's tag.
        return bind(inflater.inflate(R.layout.activity_with_draw_cash, null, false), bindingComponent);
    }

    public static ActivityWithDrawCashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithDrawCashBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not the activity_with_draw_cash layout tag, including a root bound
        // before, causes a RuntimeException.
        if ("layout/activity_with_draw_cash_0".equals(view.getTag())) {
            return new ActivityWithDrawCashBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
