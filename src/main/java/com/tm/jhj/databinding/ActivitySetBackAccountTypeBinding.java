/*
 * Binds the views of the activity_set_back_account_type layout, among them two RadioButtons, a
 * confirm Button and a HeadView, to typed public fields. Thirteen view ids are given slots in a
 * static table, mapBindings fills a 14-slot array from the view tree, and the constructor casts
 * each slot into its field. The inflate and bind factories reach the constructor, and with no
 * layout variables the remaining methods only set and clear a pending-rebind flag under a lock.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.HeadView;

public class ActivitySetBackAccountTypeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers follow the order of the puts, 1 to 13; slot 0 is the root, giving 14 slots in
     * all.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.type_tip_top, 2);
        sViewsWithIds.put(R.id.back_to_account_rl, 3);
        sViewsWithIds.put(R.id.back_to_account_radio_btn, 4);
        sViewsWithIds.put(R.id.back_to_account_title, 5);
        sViewsWithIds.put(R.id.tip_mid, 6);
        sViewsWithIds.put(R.id.back_to_bank_rl, 7);
        sViewsWithIds.put(R.id.back_to_bank_radio_btn, 8);
        sViewsWithIds.put(R.id.point, 9);
        sViewsWithIds.put(R.id.back_to_bank_title, 10);
        sViewsWithIds.put(R.id.back_to_bank_card_value, 11);
        sViewsWithIds.put(R.id.tip_bottom, 12);
        sViewsWithIds.put(R.id.confirm_btn, 13);
    }

    // views
    public final RadioButton backToAccountRadioBtn;
    public final RelativeLayout backToAccountRl;
    public final TextView backToAccountTitle;
    public final TextView backToBankCardValue;
    public final RadioButton backToBankRadioBtn;
    public final RelativeLayout backToBankRl;
    public final TextView backToBankTitle;
    public final Button confirmBtn;
    public final HeadView headView;
    private final LinearLayout mboundView0;
    public final View point;
    public final TextView tipBottom;
    public final TextView tipMid;
    public final TextView typeTipTop;

    public ActivitySetBackAccountTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 14 equals the 13 listed ids plus the root; it must grow with the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Each cast assumes the layout declares that view type; a RadioButton swapped for another
        // widget there would fail at this point.
        this.backToAccountRadioBtn = (RadioButton) bindings[4];
        this.backToAccountRl = (RelativeLayout) bindings[3];
        this.backToAccountTitle = (TextView) bindings[5];
        this.backToBankCardValue = (TextView) bindings[11];
        this.backToBankRadioBtn = (RadioButton) bindings[8];
        this.backToBankRl = (RelativeLayout) bindings[7];
        this.backToBankTitle = (TextView) bindings[10];
        this.confirmBtn = (Button) bindings[13];
        this.headView = (HeadView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag now that mapBindings has placed the root in slot 0.
        this.mboundView0.setTag(null);
        this.point = (View) bindings[9];
        this.tipBottom = (TextView) bindings[12];
        this.tipMid = (TextView) bindings[6];
        this.typeTipTop = (TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, which for this layout only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever a flag set by the constructor or invalidateAll has not yet been
            // cleared by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable, since the layout declares none.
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
            // Copies and resets the flags under the lock; with nothing to bind, the copy goes
            // unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySetBackAccountTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetBackAccountTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the view under root and returns this binding type for
        // this layout id.
        return (ActivitySetBackAccountTypeBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_set_back_account_type, root, attachToRoot, bindingComponent);
    }

    public static ActivitySetBackAccountTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetBackAccountTypeBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Detached inflation: root is null, so the new view gets no layout parameters from a
        // parent.
        return bind(inflater.inflate(R.layout.activity_set_back_account_type, null, false), bindingComponent);
    }

    public static ActivitySetBackAccountTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetBackAccountTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against wrapping a view from another layout, since the casts in the constructor
        // would not match it.
        if (!"layout/activity_set_back_account_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetBackAccountTypeBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
