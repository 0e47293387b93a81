/*
 * Holds typed references to every view in the activity_contact_customer layout, so callers never
 * search the tree by id. These are a header, a logo block, a tip and five rows that each have an
 * icon, title, arrow and value views. The constructor finds the views once: the static
 * sViewsWithIds table gives each view id a slot, mapBindings fills a 32-slot array from the root,
 * and each slot is cast into a public field. The layout has no variables or observed fields, so
 * setVariable and onFieldChange always return false and executeBindings only clears the dirty
 * mask. Instances come from the inflate overloads or from bind, which checks the root's tag first.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.HeadView;

public class ActivityContactCustomerBinding extends ViewDataBinding {

    /**
     * Null means mapBindings has no included layouts to expand, so no slot holds a child binding.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings returns; each slot must match the
     * cast in the constructor, e.g. R.id.arrow4 is put at 30 and read back as arrow4 =
     * bindings[30], so changing one side alone casts the wrong view.
     */
    private static final SparseIntArray sViewsWithIds;

    public final ImageView arrow;

    public final ImageView arrow1;

    public final ImageView arrow2;

    public final ImageView arrow3;

    public final ImageView arrow4;

    public final ImageView contactCustomerLogo;

    public final ImageView emailIcon;

    public final RelativeLayout emailRl;

    public final TextView emailTitle;

    public final TextView emailValue;

    public final HeadView headerView;

    public final ImageView idCardIcon;

    public final RelativeLayout idCardRl;

    public final TextView idCardTitle;

    public final TextView idCardValue;

    public final RelativeLayout logo;

    /**
     * The root LinearLayout in slot 0; it is private because the binding only clears its tag.
     */
    private final LinearLayout mboundView0;

    public final View point;

    public final ImageView qqGroupIcon;

    public final RelativeLayout qqGroupRl;

    public final TextView qqGroupTitle;

    public final TextView qqGroupValue;

    public final TextView tip;

    public final ImageView userNameIcon;

    public final RelativeLayout userNameRl;

    public final TextView userNameTitle;

    public final TextView userNameValue;

    public final TextView userNameValue2;

    public final ImageView weChatIcon;

    public final RelativeLayout weChatRl;

    public final TextView weChatTitle;

    public final TextView weChatValue;
    /**
     * Bitmask of pending rebind work, read and written only inside synchronized(this); any nonzero
     * value makes hasPendingBindings true, and invalidateAll sets it to 1.
     */
    private long mDirtyFlags;

    public ActivityContactCustomerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observed local fields; 0 here is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0);
        // -1 has every bit set, so everything counts as dirty until invalidateAll below sets the
        // mask to 1.
        this.mDirtyFlags = -1;
        // 32 slots are the root at index 0 plus the 31 ids registered in the static block at
        // indices 1 to 31.
        Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[9];
        this.arrow1 = (ImageView) bindings[15];
        this.arrow2 = (ImageView) bindings[20];
        this.arrow3 = (ImageView) bindings[25];
        this.arrow4 = (ImageView) bindings[30];
        this.contactCustomerLogo = (ImageView) bindings[3];
        this.emailIcon = (ImageView) bindings[13];
        this.emailRl = (RelativeLayout) bindings[12];
        this.emailTitle = (TextView) bindings[14];
        this.emailValue = (TextView) bindings[16];
        this.headerView = (HeadView) bindings[1];
        this.idCardIcon = (ImageView) bindings[18];
        this.idCardRl = (RelativeLayout) bindings[17];
        this.idCardTitle = (TextView) bindings[19];
        this.idCardValue = (TextView) bindings[21];
        this.logo = (RelativeLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Nulls the root's layout tag once it has been mapped, so a later bind on this same root
        // finds a null tag and throws.
        this.mboundView0.setTag(null);
        this.point = (View) bindings[6];
        this.qqGroupIcon = (ImageView) bindings[28];
        this.qqGroupRl = (RelativeLayout) bindings[27];
        this.qqGroupTitle = (TextView) bindings[29];
        this.qqGroupValue = (TextView) bindings[31];
        this.tip = (TextView) bindings[4];
        this.userNameIcon = (ImageView) bindings[7];
        this.userNameRl = (RelativeLayout) bindings[5];
        this.userNameTitle = (TextView) bindings[8];
        this.userNameValue = (TextView) bindings[10];
        this.userNameValue2 = (TextView) bindings[11];
        this.weChatIcon = (ImageView) bindings[23];
        this.weChatRl = (RelativeLayout) bindings[22];
        this.weChatTitle = (TextView) bindings[24];
        this.weChatValue = (TextView) bindings[26];
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks the binding dirty and asks for the first executeBindings pass.
        invalidateAll();
    }

    static {
        sIncludes = null;
        // Indices 1 to 31 are each used once, and together with the root at 0 they fill exactly
        // the 32 slots requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.contact_customer_logo, 3);
        sViewsWithIds.put(R.id.tip, 4);
        sViewsWithIds.put(R.id.user_name_rl, 5);
        sViewsWithIds.put(R.id.point, 6);
        sViewsWithIds.put(R.id.user_name_icon, 7);
        sViewsWithIds.put(R.id.user_name_title, 8);
        sViewsWithIds.put(R.id.arrow, 9);
        sViewsWithIds.put(R.id.user_name_value, 10);
        sViewsWithIds.put(R.id.user_name_value2, 11);
        sViewsWithIds.put(R.id.email_rl, 12);
        sViewsWithIds.put(R.id.email_icon, 13);
        sViewsWithIds.put(R.id.email_title, 14);
        sViewsWithIds.put(R.id.arrow1, 15);
        sViewsWithIds.put(R.id.email_value, 16);
        sViewsWithIds.put(R.id.id_card_rl, 17);
        sViewsWithIds.put(R.id.id_card_icon, 18);
        sViewsWithIds.put(R.id.id_card_title, 19);
        sViewsWithIds.put(R.id.arrow2, 20);
        sViewsWithIds.put(R.id.id_card_value, 21);
        sViewsWithIds.put(R.id.we_chat_rl, 22);
        sViewsWithIds.put(R.id.we_chat_icon, 23);
        sViewsWithIds.put(R.id.we_chat_title, 24);
        sViewsWithIds.put(R.id.arrow3, 25);
        sViewsWithIds.put(R.id.we_chat_value, 26);
        sViewsWithIds.put(R.id.qq_group_rl, 27);
        sViewsWithIds.put(R.id.qq_group_icon, 28);
        sViewsWithIds.put(R.id.qq_group_title, 29);
        sViewsWithIds.put(R.id.arrow4, 30);
        sViewsWithIds.put(R.id.qq_group_value, 31);
    }

    /**
     * The mask is set inside the lock, and requestRebind is called after the lock is released; the
     * framework then runs executeBindings, which clears the mask.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings resets the mask to 0, and again after each
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observable fields are registered, so no change is ever reported and nothing becomes dirty
     * this way.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout declares no variables, so every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * There are no bound expressions to push into the views, so the pass only takes the mask and
     * resets it to 0 inside the lock.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true, the inflated tree is added
     * to root.
     */
    public static ActivityContactCustomerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactCustomerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_contact_customer and returns its binding, and
        // the cast assumes that layout resolves to this class.
        return (ActivityContactCustomerBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_contact_customer, root, attachToRoot, bindingComponent);
    }

    public static ActivityContactCustomerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind, so the tag check
     * below still applies.
     */
    public static ActivityContactCustomerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_contact_customer, null, false), bindingComponent);
    }

    /**
     * Wraps a root that is already inflated, using the default component.
     */
    public static ActivityContactCustomerBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactCustomerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals "layout/activity_contact_customer_0"; a view from
        // another layout, or a root whose tag an earlier binding set to null, fails.
        if ("layout/activity_contact_customer_0".equals(view.getTag())) {
            return new ActivityContactCustomerBinding(bindingComponent, view);
        }
        // Throws an unchecked exception that names the tag found, which is null for a root that is
        // already bound.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
