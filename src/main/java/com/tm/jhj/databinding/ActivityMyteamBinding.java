/*
 * Binds the activity_myteam layout, whose root is a LinearLayout, to typed fields for the head
 * view, the totleCount and newAdd texts, the tab strip and the pager. Construction maps the view
 * tree into a six-slot array and casts each slot; with no variables in the layout, the dirty-flag
 * cycle only sets and clears one bit. Instances come from inflate or bind, and bind rejects any
 * view not tagged as this layout's root.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.HeadView;

public class ActivityMyteamBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final HeadView headView;
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    public final TextView newAdd;
    public final TabLayout tabLayout;
    public final TextView totleCount;
    public final ViewPager viewPager;

    static {
        // Id-to-slot table read by mapBindings; slot 0 is the root, so the five ids take slots 1
        // to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.totle_count, 2);
        sViewsWithIds.put(R.id.new_add, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public ActivityMyteamBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root at index 0 plus five registered ids, matching the highest index used
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag once it has been matched, so it is not bound a second
        // time.
        this.mboundView0.setTag(null);
        this.newAdd = (TextView) bindings[3];
        this.tabLayout = (TabLayout) bindings[4];
        this.totleCount = (TextView) bindings[2];
        this.viewPager = (ViewPager) bindings[5];
        // Attaches this binding to the root view for later lookup through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        // Puts the binding in the dirty state and requests the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True whenever the dirty flag is nonzero, read under the lock that executeBindings also
     * takes.
     */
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
     * No variables exist in this layout, so any id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty flag; there are no expressions, so no view changes here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMyteamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyteamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyteamBinding) DataBindingUtil.inflate(inflater, R.layout.activity_myteam, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyteamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyteamBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation: the returned view is detached, and the tag check in bind still
        // applies.
        return bind(inflater.inflate(R.layout.activity_myteam, null, false), bindingComponent);
    }

    public static ActivityMyteamBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyteamBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match this layout's root tag exactly; a mismatched or null tag throws a
        // RuntimeException naming it.
        if ("layout/activity_myteam_0".equals(view.getTag())) {
            return new ActivityMyteamBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
