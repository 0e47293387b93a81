/*
 * Wraps the list_item_list_message_item layout: a point image, description and time text views,
 * and a divider under a RelativeLayout root. Instances come from the inflate overloads or from
 * bind, which accepts only a view carrying this layout's tag. The constructor collects the root
 * and the four id-tagged views into a five-slot array and casts each slot into its field. A single
 * dirty bit, guarded by the instance lock, is raised by invalidateAll and cleared by
 * executeBindings. Because there are no variables or observed fields, no view content is ever set
 * here.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

public class ListItemListMessageItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order of this table: point 1, desc 2, time 3, divider 4. Slot 0 is
     * kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView desc;
    public final View divider;
    public final ImageView point;
    public final TextView time;
    private final RelativeLayout mboundView0;
    /**
     * Holds 1 while a rebind is pending and 0 after executeBindings.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.point, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public ListItemListMessageItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Five slots: the root plus the four ids mapped above. For example, R.id.time maps to 3,
        // so bindings[3] becomes time.
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.desc = (TextView) bindings[2];
        this.divider = (View) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root after bind has verified it.
        this.mboundView0.setTag(null);
        this.point = (ImageView) bindings[1];
        this.time = (TextView) bindings[3];
        // Stores this binding on the root view so the library can retrieve it from the view.
        setRootTag(view);
        invalidateAll();
    }

    public static ListItemListMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ListItemListMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemListMessageItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_list_message_item, root, attachToRoot, bindingComponent);
    }

    public static ListItemListMessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ListItemListMessageItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, then validates the result through
        // bind.
        return bind(inflater.inflate(R.layout.list_item_list_message_item, null, false), bindingComponent);
    }

    public static ListItemListMessageItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ListItemListMessageItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag of another layout, or no tag at all, leads to the RuntimeException below.
        if ("layout/list_item_list_message_item_0".equals(view.getTag())) {
            return new ListItemListMessageItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Reads the flag under the same lock invalidateAll and executeBindings use, so it sees
        // their latest write.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The super constructor was given zero observed fields, so no field change is ever handled and
     * the result is always false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
