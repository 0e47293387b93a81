/*
 * Gives typed access to the 18 id'd views of the activity_banlances layout under a LinearLayout
 * root. These are a header bar with back button, icon, title and right text, a balance block with
 * a withdraw button and total amount, an invested and interest summary split by a vertical line,
 * and an XListView. Every inflate and bind overload ends in bind(View, DataBindingComponent),
 * which checks the root's tag before constructing. The constructor fills the fields from the
 * mapBindings array, tags the root and invalidates, and since the layout has no variables,
 * executeBindings only resets the dirty flags.
 */
package com.tm.jhj.databinding;

import android.view.View;

import com.tm.jhj.R;

public class ActivityBanlancesBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id gets a fixed slot in the bindings array, running from 1 (head_view_rl) to 18
     * (list_view); slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        sViewsWithIds.put(R.id.head_view_rl, 1);
        sViewsWithIds.put(R.id.title_left_button, 2);
        sViewsWithIds.put(R.id.left_button_icon, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.right_text, 5);
        sViewsWithIds.put(R.id.user_name_rl, 6);
        sViewsWithIds.put(R.id.point, 7);
        sViewsWithIds.put(R.id.withdraw_money_btn, 8);
        sViewsWithIds.put(R.id.total_amount_value, 9);
        sViewsWithIds.put(R.id.total_amount_title, 10);
        sViewsWithIds.put(R.id.total_invest_rl, 11);
        sViewsWithIds.put(R.id.point2, 12);
        sViewsWithIds.put(R.id.total_invest_histtory_investment_value, 13);
        sViewsWithIds.put(R.id.total_invest_histtory_investment_title, 14);
        sViewsWithIds.put(R.id.line_vertical, 15);
        sViewsWithIds.put(R.id.interest_histtory_investment_value, 16);
        sViewsWithIds.put(R.id.interest_histtory_investment_title, 17);
        sViewsWithIds.put(R.id.list_view, 18);
    }

    /**
     * Fields are listed alphabetically, not in slot order, so a field's slot must be read from
     * sViewsWithIds, not from its position here.
     */
    public final android.widget.RelativeLayout headViewRl;

    public final android.widget.TextView interestHisttoryInvestmentTitle;

    public final android.widget.TextView interestHisttoryInvestmentValue;

    public final android.widget.ImageView leftButtonIcon;

    public final android.view.View lineVertical;

    public final com.tm.jhj.widget.XListView listView;

    private final android.widget.LinearLayout mboundView0;

    public final android.view.View point;

    public final android.view.View point2;

    public final android.widget.TextView rightText;

    public final android.widget.RelativeLayout titleLeftButton;

    public final android.widget.TextView titleText;

    public final android.widget.TextView totalAmountTitle;

    public final android.widget.TextView totalAmountValue;

    public final android.widget.TextView totalInvestHisttoryInvestmentTitle;

    public final android.widget.TextView totalInvestHisttoryInvestmentValue;

    public final android.widget.RelativeLayout totalInvestRl;

    public final android.widget.RelativeLayout userNameRl;

    public final android.widget.Button withdrawMoneyBtn;

    /**
     * -1 sets every bit, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityBanlancesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // 19 is the root plus the 18 mapped ids. Adding a view to the layout needs a new map
        // entry, a larger count and a cast at the matching index.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);

        this.headViewRl = (android.widget.RelativeLayout) bindings[1];

        this.interestHisttoryInvestmentTitle = (android.widget.TextView) bindings[17];

        this.interestHisttoryInvestmentValue = (android.widget.TextView) bindings[16];

        this.leftButtonIcon = (android.widget.ImageView) bindings[3];

        this.lineVertical = (android.view.View) bindings[15];

        // For example, R.id.list_view was mapped to 18 above, so the XListView is read from
        // bindings[18]. A wrong index gives a ClassCastException or silently the wrong view.
        this.listView = (com.tm.jhj.widget.XListView) bindings[18];

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];

        // The root's plain tag is cleared here, so calling bind() again on this view fails the tag
        // check in bind(View, DataBindingComponent).
        this.mboundView0.setTag(null);

        this.point = (android.view.View) bindings[7];

        this.point2 = (android.view.View) bindings[12];

        this.rightText = (android.widget.TextView) bindings[5];

        this.titleLeftButton = (android.widget.RelativeLayout) bindings[2];

        this.titleText = (android.widget.TextView) bindings[4];

        this.totalAmountTitle = (android.widget.TextView) bindings[10];

        this.totalAmountValue = (android.widget.TextView) bindings[9];

        this.totalInvestHisttoryInvestmentTitle = (android.widget.TextView) bindings[14];

        this.totalInvestHisttoryInvestmentValue = (android.widget.TextView) bindings[13];

        this.totalInvestRl = (android.widget.RelativeLayout) bindings[11];

        this.userNameRl = (android.widget.RelativeLayout) bindings[6];

        this.withdrawMoneyBtn = (android.widget.Button) bindings[8];


        setRootTag(root);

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

            // Any set bit counts, including the initial -1, so this stays true from construction
            // until executeBindings runs.
            if (mDirtyFlags != 0) {

                return true;
            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        // No variables are declared for this layout, so every id is refused with false.
        return false;

    }


    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Nothing is observed, so a field change never triggers a rebind.
        return false;

    }


    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Copies and clears the flags under the same lock that invalidateAll uses; nothing is
            // then written to any view.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

    }

    public static ActivityBanlancesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());

    }

    public static ActivityBanlancesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {

        // The ViewGroup overloads pass root and attachToRoot straight to DataBindingUtil, which
        // decides whether the new view is added to root.
        return (ActivityBanlancesBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_banlances, root, attachToRoot, bindingComponent);

    }

    public static ActivityBanlancesBinding inflate(android.view.LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());

    }

    public static ActivityBanlancesBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {

        // Inflates with no parent and sends the view through bind, so the layout tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_banlances, null, false), bindingComponent);

    }

    public static ActivityBanlancesBinding bind(android.view.View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());

    }

    public static ActivityBanlancesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {

        // Only a root inflated from activity_banlances carries this tag; any other tag, or null,
        // throws with the tag it found in the message.
        if (!"layout/activity_banlances_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new ActivityBanlancesBinding(bindingComponent, view);

    }

}
