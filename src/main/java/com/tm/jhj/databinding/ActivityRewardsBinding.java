/*
 * Binds the views of the activity_rewards layout to typed public fields so callers reach them
 * without looking each one up. A static table gives each view id a slot, the constructor has
 * mapBindings fill a 20-slot array from the view tree and casts each slot into its field, and the
 * inflate and bind factories all end in that constructor. The layout declares no variables, so the
 * dirty-flag methods only track whether a rebind is pending: invalidateAll sets a flag,
 * requestRebind schedules executeBindings, and executeBindings clears the flag under the same
 * lock.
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
import com.tm.jhj.widget.XListView;

public class ActivityRewardsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so the ids use slots 1 to 19.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view_rl, 1);
        sViewsWithIds.put(R.id.title_left_button, 2);
        sViewsWithIds.put(R.id.left_button_icon, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.right_text, 5);
        sViewsWithIds.put(R.id.user_name_rl, 6);
        sViewsWithIds.put(R.id.point, 7);
        sViewsWithIds.put(R.id.withdraw_money_btn, 8);
        sViewsWithIds.put(R.id.total_amount_title, 9);
        sViewsWithIds.put(R.id.total_amount_value, 10);
        sViewsWithIds.put(R.id.total_invest_rl, 11);
        sViewsWithIds.put(R.id.point2, 12);
        sViewsWithIds.put(R.id.interest_histtory_investment_value, 13);
        sViewsWithIds.put(R.id.interest_histtory_investment_title_layout, 14);
        sViewsWithIds.put(R.id.interest_histtory_investment_title, 15);
        sViewsWithIds.put(R.id.words_image_layout, 16);
        sViewsWithIds.put(R.id.words_image, 17);
        sViewsWithIds.put(R.id.explain_words_text, 18);
        sViewsWithIds.put(R.id.list_view, 19);
    }

    // views
    public final TextView explainWordsText;
    public final RelativeLayout headViewRl;
    public final TextView interestHisttoryInvestmentTitle;
    public final RelativeLayout interestHisttoryInvestmentTitleLayout;
    public final TextView interestHisttoryInvestmentValue;
    public final ImageView leftButtonIcon;
    public final XListView listView;
    private final LinearLayout mboundView0;
    public final View point;
    public final View point2;
    public final TextView rightText;
    public final RelativeLayout titleLeftButton;
    public final TextView titleText;
    public final TextView totalAmountTitle;
    public final TextView totalAmountValue;
    public final RelativeLayout totalInvestRl;
    public final RelativeLayout userNameRl;
    public final Button withdrawMoneyBtn;
    public final ImageView wordsImage;
    public final RelativeLayout wordsImageLayout;

    public ActivityRewardsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 20 must stay one more than the highest slot in sViewsWithIds: 19 ids plus the
        // root. A view added at slot 20 would not fit unless this becomes 21.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Each cast relies on the view type declared in the layout; changing a view's type there
        // without changing its field type throws ClassCastException here.
        this.explainWordsText = (TextView) bindings[18];
        this.headViewRl = (RelativeLayout) bindings[1];
        this.interestHisttoryInvestmentTitle = (TextView) bindings[15];
        this.interestHisttoryInvestmentTitleLayout = (RelativeLayout) bindings[14];
        this.interestHisttoryInvestmentValue = (TextView) bindings[13];
        this.leftButtonIcon = (ImageView) bindings[3];
        this.listView = (XListView) bindings[19];
        // Slot 0 is the root LinearLayout; its tag, which bind checked, is cleared once
        // mapBindings has run.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.point = (View) bindings[7];
        this.point2 = (View) bindings[12];
        this.rightText = (TextView) bindings[5];
        this.titleLeftButton = (RelativeLayout) bindings[2];
        this.titleText = (TextView) bindings[4];
        this.totalAmountTitle = (TextView) bindings[9];
        this.totalAmountValue = (TextView) bindings[10];
        this.totalInvestRl = (RelativeLayout) bindings[11];
        this.userNameRl = (RelativeLayout) bindings[6];
        this.withdrawMoneyBtn = (Button) bindings[8];
        this.wordsImage = (ImageView) bindings[17];
        this.wordsImageLayout = (RelativeLayout) bindings[16];
        // setRootTag attaches this binding to the root view, and invalidateAll then queues the
        // first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending; with no variables, only bit 0 is ever
            // set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step; nothing is bound, so the snapshot is
        // unused and the call only ends the pending state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityRewardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates the layout and builds the binding;
        // attachToRoot decides whether the view is added to root.
        return (ActivityRewardsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_rewards, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityRewardsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_rewards, null, false), bindingComponent);
    }

    public static ActivityRewardsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing NullPointerException; a
        // view with no tag fails with "view tag isn't correct on view:null".
        if (!"layout/activity_rewards_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRewardsBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
