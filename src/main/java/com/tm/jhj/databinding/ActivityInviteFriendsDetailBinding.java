/*
 * Gives typed access to the invite friends detail layout, which maps 15 views. They include a
 * header, a QR image inside a FrameLayout, and texts with ids wechat, qq, wechat_comment,
 * share_file, invite and code. The constructor has mapBindings fill a 16-slot array from
 * sViewsWithIds and casts each slot into its field, with slot 0 as the root. It then stores this
 * binding on the root and schedules a first pass. bind accepts only a view tagged for this layout,
 * and there are no variables or observed fields.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

public class ActivityInviteFriendsDetailBinding extends ViewDataBinding {

    /**
     * Null, so no included layouts are resolved into the bindings array.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps 15 ids to slots 1 to 15. Slot 0 is left for the root, so mapBindings gets a size of 16.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView backBtn;
    public final TextView code;
    public final TextView fragmentAccountTitle;
    public final RelativeLayout headView;
    public final TextView invite;
    public final RelativeLayout leftBtn;
    private final RelativeLayout rootLayout;
    public final TextView moreBtn;
    public final TextView qq;
    public final ImageView qrImg;
    public final FrameLayout qrImgLayout;
    public final RelativeLayout rightMoreBtn;
    public final TextView shareFile;
    public final TextView text2;
    public final TextView wechat;
    public final TextView wechatComment;
    /**
     * Nonzero while a rebind is pending; it is read and written only inside synchronized blocks.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        ActivityInviteFriendsDetailBinding.sViewsWithIds.put(R.id.head_view, 1);
        ActivityInviteFriendsDetailBinding.sViewsWithIds.put(R.id.left_btn, 2);
        ActivityInviteFriendsDetailBinding.sViewsWithIds.put(R.id.back_btn, 3);
        ActivityInviteFriendsDetailBinding.sViewsWithIds.put(R.id.fragment_account_title, 4);
        ActivityInviteFriendsDetailBinding.sViewsWithIds.put(R.id.right_more_btn, 5);
        ActivityInviteFriendsDetailBinding.sViewsWithIds.put(R.id.more_btn, 6);
        // qr_img_layout at 7 and qr_img at 8 are cast to a FrameLayout and an ImageView in the
        // constructor.
        ActivityInviteFriendsDetailBinding.sViewsWithIds.put(R.id.qr_img_layout, 7);
        ActivityInviteFriendsDetailBinding.sViewsWithIds.put(R.id.qr_img, 8);
        ActivityInviteFriendsDetailBinding.sViewsWithIds.put(R.id.text2, 9);
        ActivityInviteFriendsDetailBinding.sViewsWithIds.put(R.id.wechat, 10);
        ActivityInviteFriendsDetailBinding.sViewsWithIds.put(R.id.qq, 11);
        ActivityInviteFriendsDetailBinding.sViewsWithIds.put(R.id.wechat_comment, 12);
        ActivityInviteFriendsDetailBinding.sViewsWithIds.put(R.id.share_file, 13);
        ActivityInviteFriendsDetailBinding.sViewsWithIds.put(R.id.invite, 14);
        ActivityInviteFriendsDetailBinding.sViewsWithIds.put(R.id.code, 15);
    }

    public ActivityInviteFriendsDetailBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        // Zero observed local fields, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        // All bits are set, so hasPendingBindings is true before the first pass.
        this.mDirtyFlags = -1L;
        // For example, R.id.code was put at 15, the top slot, and bindings[15] is cast to
        // TextView. If that view's class changes in the layout, this cast throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, ActivityInviteFriendsDetailBinding.sIncludes, ActivityInviteFriendsDetailBinding.sViewsWithIds);
        this.backBtn = (ImageView) bindings[3];
        this.code = (TextView) bindings[15];
        this.fragmentAccountTitle = (TextView) bindings[4];
        this.headView = (RelativeLayout) bindings[1];
        this.invite = (TextView) bindings[14];
        this.leftBtn = (RelativeLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind matched, so setRootTag can then record this binding on
        // the root.
        this.rootLayout.setTag((Object) null);
        this.moreBtn = (TextView) bindings[6];
        this.qq = (TextView) bindings[11];
        this.qrImg = (ImageView) bindings[8];
        this.qrImgLayout = (FrameLayout) bindings[7];
        this.rightMoreBtn = (RelativeLayout) bindings[5];
        this.shareFile = (TextView) bindings[13];
        this.text2 = (TextView) bindings[9];
        this.wechat = (TextView) bindings[10];
        this.wechatComment = (TextView) bindings[12];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is ever set here, and any nonzero value means a rebind is due.
            this.mDirtyFlags = 1L;
        }
        // Has the base class schedule executeBindings later.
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
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Reports no change for any field, in line with the zero field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // Resetting to 0 under the lock is the whole effect of this pass, and it makes
            // hasPendingBindings false.
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityInviteFriendsDetailBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFriendsDetailBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with R.layout.activity_invite_friends_detail and casts the
        // binding it returns to this class.
        return (ActivityInviteFriendsDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_invite_friends_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityInviteFriendsDetailBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFriendsDetailBinding inflate(final LayoutInflater inflater, final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then calls bind, so the tag check below
        // applies.
        return bind(inflater.inflate(R.layout.activity_invite_friends_detail, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityInviteFriendsDetailBinding bind(final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFriendsDetailBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // Matches exactly against "layout/activity_invite_friends_detail_0". A null tag fails
        // equals and throws with "view:null" in the message.
        if ("layout/activity_invite_friends_detail_0".equals(view.getTag())) {
            return new ActivityInviteFriendsDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
