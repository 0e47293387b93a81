/*
 * Holds direct references to the views of the activity_settle_reward layout: balance labels, a
 * user row with icon and title, a bank card text, a pay-password ClearEditText, a forget-password
 * text, tips and a confirm button. Instances come from inflate or bind; the constructor pulls
 * every view out of the array mapBindings fills, keyed by sViewsWithIds. No variables or observed
 * fields exist, so the flag methods only track whether a rebind is pending.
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

public class ActivitySettleRewardBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; the 13 ids take slots 1 to 13 and slot 0 is left for the
     * root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView bankNameCardIdValue;
    public final TextView canUseBalances;
    public final TextView canUseBalancesValue;
    public final Button confirmBtn;
    public final TextView forgetPayPwd;
    public final HeadView headView;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final ClearEditText payPwdInput;
    public final TextView tip1;
    public final TextView tip3;
    public final TextView tip4;
    public final ImageView userNameIcon;
    public final RelativeLayout userNameRl;
    public final TextView userNameTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.can_use_balances, 2);
        sViewsWithIds.put(R.id.can_use_balances_value, 3);
        sViewsWithIds.put(R.id.user_name_rl, 4);
        sViewsWithIds.put(R.id.user_name_icon, 5);
        sViewsWithIds.put(R.id.user_name_title, 6);
        sViewsWithIds.put(R.id.bank_name_card_id_value, 7);
        sViewsWithIds.put(R.id.pay_pwd_input, 8);
        sViewsWithIds.put(R.id.tip1, 9);
        sViewsWithIds.put(R.id.forget_pay_pwd, 10);
        sViewsWithIds.put(R.id.confirm_btn, 11);
        sViewsWithIds.put(R.id.tip3, 12);
        sViewsWithIds.put(R.id.tip4, 13);
    }

    public ActivitySettleRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 14 is the root slot plus 13 ids; R.id.tip4 is slot 13, the last index read below. A
        // cast that does not match the view's class throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.bankNameCardIdValue = (TextView) bindings[7];
        this.canUseBalances = (TextView) bindings[2];
        this.canUseBalancesValue = (TextView) bindings[3];
        this.confirmBtn = (Button) bindings[11];
        this.forgetPayPwd = (TextView) bindings[10];
        this.headView = (HeadView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payPwdInput = (ClearEditText) bindings[8];
        this.tip1 = (TextView) bindings[9];
        this.tip3 = (TextView) bindings[12];
        this.tip4 = (TextView) bindings[13];
        this.userNameIcon = (ImageView) bindings[5];
        this.userNameRl = (RelativeLayout) bindings[4];
        this.userNameTitle = (TextView) bindings[6];
        // Attaches this binding to the root view so the library can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 1 under the lock, then asks the base class to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so no field change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivitySettleRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettleRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id; attachToRoot decides whether
        // the new tree is added to root.
        return (ActivitySettleRewardBinding) DataBindingUtil.inflate(inflater, (int) R.layout.activity_settle_reward, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettleRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettleRewardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_settle_reward, null, false), bindingComponent);
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static ActivitySettleRewardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettleRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_settle_reward_0".equals(view.getTag())) {
            return new ActivitySettleRewardBinding(bindingComponent, view);
        }
        // Any tag other than the layout marker, null included, ends here with that tag in the
        // message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
