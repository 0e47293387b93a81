/*
 * Binds the activity_invite_new_commer layout to typed public fields: a header with back and more
 * buttons, a progress bar and a WebView, all under a LinearLayout root. The static inflate and
 * bind methods all reach the constructor. The constructor fills the fields from the slot array
 * that mapBindings builds in one walk of the tree, guided by sViewsWithIds. No variables or
 * observers exist, so the binding changes no views after creation. Its rebind state is just
 * mDirtyFlags: it is raised by invalidateAll and lowered by executeBindings.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

public class ActivityInviteNewCommerBinding extends ViewDataBinding {
    /**
     * Null because the layout contains no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map used by mapBindings. The root takes slot 0 through its layout tag, and the
     * eight ids fill slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ProgressBar adWebviewProgressBar;
    public final ImageView backBtn;
    public final TextView fragmentAccountTitle;
    public final RelativeLayout headView;
    public final RelativeLayout leftBtn;
    private final LinearLayout mboundView0;
    /**
     * Pending-rebind flag word, guarded by the instance lock after construction.
     */
    private long mDirtyFlags;
    public final TextView moreBtn;
    public final RelativeLayout rightMoreBtn;
    public final WebView webview;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.left_btn, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.fragment_account_title, 4);
        sViewsWithIds.put(R.id.right_more_btn, 5);
        sViewsWithIds.put(R.id.more_btn, 6);
        // The progress bar lands in slot 7 and the WebView in slot 8, which is where the
        // constructor reads them from. A type mismatch with the layout throws ClassCastException
        // there.
        sViewsWithIds.put(R.id.ad_webview_ProgressBar, 7);
        sViewsWithIds.put(R.id.webview, 8);
    }

    public ActivityInviteNewCommerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every bit starts set; invalidateAll at the end of the constructor replaces this with 1.
        this.mDirtyFlags = -1;
        // 9 slots: root index 0 plus eight registered ids.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.adWebviewProgressBar = (ProgressBar) bindings[7];
        this.backBtn = (ImageView) bindings[3];
        this.fragmentAccountTitle = (TextView) bindings[4];
        this.headView = (RelativeLayout) bindings[1];
        this.leftBtn = (RelativeLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is a LinearLayout here, unlike the RelativeLayout roots of the other bindings;
        // its layout tag is cleared after matching.
        this.mboundView0.setTag(null);
        this.moreBtn = (TextView) bindings[6];
        this.rightMoreBtn = (RelativeLayout) bindings[5];
        this.webview = (WebView) bindings[8];
        // Records the binding on the root view, which is how DataBindingUtil.getBinding finds it
        // again.
        setRootTag(root);
        // Schedules the initial pass, which only resets the flags because no expressions exist.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flag word uses only bit 1, because there are no variables to give bits of their
            // own.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Remains true until executeBindings runs after construction or after an
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id returns false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no rebind is ever requested from here.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flags are reset while the lock is held so that invalidateAll and this pass do
            // not overwrite each other.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityInviteNewCommerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteNewCommerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast is valid because DataBindingUtil creates the binding class registered for this
        // layout id.
        return (ActivityInviteNewCommerBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_invite_new_commer, root, attachToRoot, bindingComponent);
    }

    public static ActivityInviteNewCommerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteNewCommerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes are not applied; bind then verifies the
        // tag before constructing.
        return bind(inflater.inflate(R.layout.activity_invite_new_commer, null, false), bindingComponent);
    }

    public static ActivityInviteNewCommerBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteNewCommerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout with suffix _0. A null or foreign tag fails
        // here with the tag in the message, and equals on the literal means a null tag cannot
        // throw NullPointerException.
        if ("layout/activity_invite_new_commer_0".equals(view.getTag())) {
            return new ActivityInviteNewCommerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
