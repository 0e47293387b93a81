/*
 * Maps the custom_menu_item layout, whose root is a RelativeLayout, to typed fields for its five
 * id-carrying views. Each static inflate or bind path builds an instance through the constructor,
 * which maps the tree once and casts slots by the indices in the static table. No variables or
 * observed fields exist, so the shared dirty flag only shows whether the scheduled rebind has run.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

public class CustomMenuItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView count;
    public final View divider;
    public final ImageView icon;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;
    public final ImageView rightArrow;
    public final TextView text;

    static {
        // Ids take slots 1 to 5 with 0 kept for the root; R.id.count at 4 is why count reads
        // bindings[4] as a TextView.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.right_arrow, 3);
        sViewsWithIds.put(R.id.count, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public CustomMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root and the five mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.count = (TextView) bindings[4];
        this.divider = (View) bindings[5];
        this.icon = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The matched layout tag is removed, so a later bind() on this root fails its check.
        this.mboundView0.setTag(null);
        this.rightArrow = (ImageView) bindings[3];
        this.text = (TextView) bindings[2];
        setRootTag(root);
        // Starts the binding dirty with a rebind scheduled, so it reports pending until
        // executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the starting -1, means pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only the flag is reset under the lock; no view is changed.
            this.mDirtyFlags = 0;
        }
    }

    public static CustomMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CustomMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates custom_menu_item and returns this binding, attaching to root
        // only when attachToRoot is true.
        return (CustomMenuItemBinding) DataBindingUtil.inflate(inflater, R.layout.custom_menu_item, root, attachToRoot, bindingComponent);
    }

    public static CustomMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CustomMenuItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and leaves the tag check to bind.
        return bind(inflater.inflate(R.layout.custom_menu_item, null, false), bindingComponent);
    }

    public static CustomMenuItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomMenuItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for custom_menu_item is accepted; any other view throws a
        // RuntimeException naming its tag.
        if ("layout/custom_menu_item_0".equals(view.getTag())) {
            return new CustomMenuItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
