/*
 * Gives typed access to the invite friends layout, which maps 37 views. Among them are four groups
 * of ids prefixed type_1 to type_4, a QR image view, an invite code text and a confirm button.
 * sViewsWithIds assigns them slots 1 to 37. The constructor has mapBindings fill a 38-slot array
 * and casts each slot into its field, with slot 0 as the root. bind accepts only a view tagged for
 * this layout, and since nothing is observed, the dirty flag just tracks whether a rebind is due.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

public class ActivityInviteFriendsBinding extends ViewDataBinding {

    /**
     * Null, so no included layouts feed the bindings array.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a resource id to a slot index for mapBindings. Its 37 entries use slots 1 to 37, with
     * none at 0, which the constructor reads as the root. The array size below is therefore 38.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView backBtn;
    public final Button confirmBtn;
    public final TextView fragmentAccountTitle;
    public final TextView inviteCode;
    public final RelativeLayout leftBtn;
    private final RelativeLayout rootLayout;
    public final TextView moreBtn;
    public final ImageView qrImg;
    public final RelativeLayout rightMoreBtn;
    public final RelativeLayout type1;
    public final TextView type1Text;
    public final TextView type1Title;
    public final RelativeLayout type2;
    public final TextView type2Lable;
    public final RelativeLayout type2LeftLayout;
    public final TextView type2No;
    public final RelativeLayout type2RightLayout;
    public final TextView type2Text;
    public final TextView type2Title;
    public final RelativeLayout type3;
    public final TextView type3Lable;
    public final RelativeLayout type3LeftLayout;
    public final TextView type3No;
    public final RelativeLayout type3RightLayout;
    public final TextView type3Text;
    public final TextView type3Title;
    public final RelativeLayout type4;
    public final TextView type4Lable;
    public final RelativeLayout type4LeftLayout;
    public final TextView type4No;
    public final RelativeLayout type4RightLayout;
    public final TextView type4Text;
    public final TextView type4Title;
    public final TextView typeLable;
    public final RelativeLayout typeLeftLayout;
    public final TextView typeNo;
    public final RelativeLayout typeRightLayout;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View verticalLine;
    /**
     * Nonzero while a rebind is pending; it is touched only under this object's monitor.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.left_btn, 1);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.back_btn, 2);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.fragment_account_title, 3);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.right_more_btn, 4);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.more_btn, 5);
        // The type_1 group's children use unnumbered ids (type_left_layout, type_lable, type_no,
        // type_right_layout) in slots 7 to 10. The type_2 to type_4 groups use numbered ids.
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_1, 6);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_left_layout, 7);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_lable, 8);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_no, 9);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_right_layout, 10);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_1_title, 11);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_1_text, 12);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.vertical_line, 13);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_2, 14);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_2_left_layout, 15);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_2_lable, 16);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_2_no, 17);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_2_right_layout, 18);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_2_title, 19);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_2_text, 20);
        // qr_img takes slot 21 between the type_2 and type_3 entries, so type_3 starts at 22
        // rather than 21.
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.qr_img, 21);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_3, 22);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_3_left_layout, 23);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_3_lable, 24);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_3_no, 25);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_3_right_layout, 26);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_3_title, 27);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_3_text, 28);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_4, 29);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_4_left_layout, 30);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_4_lable, 31);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_4_no, 32);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_4_right_layout, 33);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_4_title, 34);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.type_4_text, 35);
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.invite_code, 36);
        // confirm_btn holds the highest slot, 37, which is why mapBindings is given 38.
        ActivityInviteFriendsBinding.sViewsWithIds.put(R.id.confirm_btn, 37);
    }

    public ActivityInviteFriendsBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        // Zero observed local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // All bits are set, so the binding is pending until the first executeBindings.
        this.mDirtyFlags = -1L;
        // Each cast below reads the slot that sViewsWithIds assigned. For example, R.id.qr_img was
        // put at 21, so bindings[21] is cast to ImageView. Changing a view's class in the layout
        // without changing its cast here fails with ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, ActivityInviteFriendsBinding.sIncludes, ActivityInviteFriendsBinding.sViewsWithIds);
        this.backBtn = (ImageView) bindings[2];
        this.confirmBtn = (Button) bindings[37];
        this.fragmentAccountTitle = (TextView) bindings[3];
        this.inviteCode = (TextView) bindings[36];
        this.leftBtn = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that bind matched, leaving the view ready for setRootTag to store this
        // binding.
        this.rootLayout.setTag((Object) null);
        this.moreBtn = (TextView) bindings[5];
        this.qrImg = (ImageView) bindings[21];
        this.rightMoreBtn = (RelativeLayout) bindings[4];
        this.type1 = (RelativeLayout) bindings[6];
        this.type1Text = (TextView) bindings[12];
        this.type1Title = (TextView) bindings[11];
        this.type2 = (RelativeLayout) bindings[14];
        this.type2Lable = (TextView) bindings[16];
        this.type2LeftLayout = (RelativeLayout) bindings[15];
        this.type2No = (TextView) bindings[17];
        this.type2RightLayout = (RelativeLayout) bindings[18];
        this.type2Text = (TextView) bindings[20];
        this.type2Title = (TextView) bindings[19];
        this.type3 = (RelativeLayout) bindings[22];
        this.type3Lable = (TextView) bindings[24];
        this.type3LeftLayout = (RelativeLayout) bindings[23];
        this.type3No = (TextView) bindings[25];
        this.type3RightLayout = (RelativeLayout) bindings[26];
        this.type3Text = (TextView) bindings[28];
        this.type3Title = (TextView) bindings[27];
        this.type4 = (RelativeLayout) bindings[29];
        this.type4Lable = (TextView) bindings[31];
        this.type4LeftLayout = (RelativeLayout) bindings[30];
        this.type4No = (TextView) bindings[32];
        this.type4RightLayout = (RelativeLayout) bindings[33];
        this.type4Text = (TextView) bindings[35];
        this.type4Title = (TextView) bindings[34];
        this.typeLable = (TextView) bindings[8];
        this.typeLeftLayout = (RelativeLayout) bindings[7];
        this.typeNo = (TextView) bindings[9];
        this.typeRightLayout = (RelativeLayout) bindings[10];
        this.verticalLine = (View) bindings[13];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class sets, and any nonzero value means pending.
            this.mDirtyFlags = 1L;
        }
        // The base class schedules executeBindings rather than running it inline.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Refuses every variable id by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Never reports a change, matching the zero field count given to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // Resetting to 0 under the lock turns hasPendingBindings false. No view values are set
            // in this pass.
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityInviteFriendsBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFriendsBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_invite_friends into root, attaching it only
        // if attachToRoot is true. The binding it returns is cast to this class.
        return (ActivityInviteFriendsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_invite_friends, root, attachToRoot, bindingComponent);
    }

    public static ActivityInviteFriendsBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFriendsBinding inflate(final LayoutInflater inflater, final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and no attach, and then calls bind, so the tag
        // check below decides the result.
        return bind(inflater.inflate(R.layout.activity_invite_friends, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityInviteFriendsBinding bind(final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFriendsBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged "layout/activity_invite_friends_0" is wrapped. A view tagged
        // "layout/activity_invite_friends_detail_0" fails this exact equals check and throws,
        // naming that tag.
        if ("layout/activity_invite_friends_0".equals(view.getTag())) {
            return new ActivityInviteFriendsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
