/*
 * Binds the activity_my_transfer_zone layout to typed view references: inflate or bind leads to
 * the constructor, which runs mapBindings over the view tree and casts the filled slots into the
 * public header, icon, title, tab, pager and loading fields. The layout carries no variables or
 * expressions, so the rebind cycle of invalidateAll, requestRebind and executeBindings only sets
 * and clears one dirty flag. bind is the single gate that checks the root tag before an instance
 * is built.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.LoadingLayout;

public class ActivityMyTransferZoneBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null here and resolves only the plain view ids
     * registered below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout header;
    public final ImageView leftButtonIcon;
    public final LoadingLayout loading;
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;
    public final ImageView rightIcon;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager viewPager;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 belongs to the tagged root
        // view, so these ids fill slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.left_button_icon, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.right_icon, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }

    public ActivityMyTransferZoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at index 0 plus the seven ids in sViewsWithIds; an id missing from
        // the inflated tree leaves its slot, and so its field, null.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.header = (RelativeLayout) bindings[1];
        this.leftButtonIcon = (ImageView) bindings[2];
        this.loading = (LoadingLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, so the root is no longer seen as an unbound
        // layout root.
        this.mboundView0.setTag(null);
        this.rightIcon = (ImageView) bindings[4];
        this.tabLayout = (TabLayout) bindings[5];
        this.titleText = (TextView) bindings[3];
        this.viewPager = (ViewPager) bindings[6];
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the same lock executeBindings uses, then asks the base class to
     * schedule a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    /**
     * The layout declares no variables, so every variable id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag under the lock; no view is updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMyTransferZoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyTransferZoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library inflates the layout, attaching it to root when attachToRoot is true, and
        // returns the binding for it.
        return (ActivityMyTransferZoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_transfer_zone, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyTransferZoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyTransferZoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root element's layout_ attributes
        // are not applied; the view still passes the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_my_transfer_zone, null, false), bindingComponent);
    }

    public static ActivityMyTransferZoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyTransferZoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as this layout's root; any other tag, null included, throws
        // with that tag in the message.
        if ("layout/activity_my_transfer_zone_0".equals(view.getTag())) {
            return new ActivityMyTransferZoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
