/*
 * Maps the views of the activity_my_invite layout to public fields: the left and right title
 * buttons, the title text, a person row with its dash line, a title LinearLayout and an XListView.
 * The static inflate and bind methods build an instance only for a root tagged
 * "layout/activity_my_invite_0". The constructor then casts each slot of the array mapBindings
 * returns, using the table in the static block. There are no binding variables, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear mDirtyFlags.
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
import com.tm.jhj.widget.XListView;

public class ActivityMyInviteBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ten view ids in slots 1 to 10, with the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView backBtn;
    public final View dashLine;
    public final TextView fragmentAccountTitle;
    public final RelativeLayout leftBtn;
    public final XListView listView;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TextView moreBtn;
    public final TextView person;
    public final RelativeLayout personLayout;
    public final RelativeLayout rightMoreBtn;
    public final LinearLayout title;

    static {
        // Slot numbers must agree with the constructor; left_btn goes to slot 1 and becomes
        // leftBtn.
        sViewsWithIds.put(R.id.left_btn, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.fragment_account_title, 3);
        sViewsWithIds.put(R.id.right_more_btn, 4);
        sViewsWithIds.put(R.id.more_btn, 5);
        sViewsWithIds.put(R.id.person_layout, 6);
        sViewsWithIds.put(R.id.dash_line, 7);
        sViewsWithIds.put(R.id.person, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.list_view, 10);
    }

    /**
     * Called from bind after the tag has matched this layout.
     */
    public ActivityMyInviteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size of 11 is the root plus ten ids. For example list_view is put in slot 10, so
        // bindings[10] is cast to XListView for listView.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.backBtn = (ImageView) bindings[2];
        this.dashLine = (View) bindings[7];
        this.fragmentAccountTitle = (TextView) bindings[3];
        this.leftBtn = (RelativeLayout) bindings[1];
        this.listView = (XListView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after bind has used it.
        this.mboundView0.setTag(null);
        this.moreBtn = (TextView) bindings[5];
        this.person = (TextView) bindings[8];
        this.personLayout = (RelativeLayout) bindings[6];
        this.rightMoreBtn = (RelativeLayout) bindings[4];
        this.title = (LinearLayout) bindings[9];
        // Saves the binding on the root so DataBindingUtil can retrieve it from this view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Under the lock the flags become 1, then the base class schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports a pending rebind from construction or invalidateAll until executeBindings runs.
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
     * No variables are declared, so setVariable refuses every id.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The rebind resets the flags to 0 and writes nothing to the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMyInviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyInviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_my_invite; the cast assumes that layout
        // yields this class.
        return (ActivityMyInviteBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_my_invite, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyInviteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyInviteBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent, unattached, and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_my_invite, null, false), bindingComponent);
    }

    public static ActivityMyInviteBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyInviteBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag fails here and leads to the RuntimeException below, which includes
        // the tag.
        if ("layout/activity_my_invite_0".equals(view.getTag())) {
            return new ActivityMyInviteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
