/*
 * Holds direct references to the views of the activity_successed layout, whose root RelativeLayout
 * contains a title bar with a back image and title text, a fill view, a failedIcon image, a reason
 * text and a confirm button. The factories create an instance, the constructor maps each view by
 * its slot in sViewsWithIds, and the flag methods only track a pending rebind, since no variables
 * are bound.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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

public class ActivitySuccessedBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; seven ids use slots 1 to 7 and the root takes 0.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView back;
    public final Button confirmBtn;
    public final ImageView failedIcon;
    /**
     * Typed only as View, so any view class in the layout fits this slot.
     */
    public final View fill;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final TextView reason;
    public final RelativeLayout titleLl;
    public final TextView titleName;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_ll, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title_name, 3);
        sViewsWithIds.put(R.id.fill, 4);
        sViewsWithIds.put(R.id.failed_icon, 5);
        sViewsWithIds.put(R.id.reason, 6);
        sViewsWithIds.put(R.id.confirm_btn, 7);
    }

    public ActivitySuccessedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 8 is the root plus seven ids; R.id.back sits at slot 2, so bindings[2] becomes
        // back.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        this.confirmBtn = (Button) bindings[7];
        this.failedIcon = (ImageView) bindings[5];
        this.fill = (View) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the marker tag checked by bind, so the same root fails a later bind call.
        this.mboundView0.setTag(null);
        this.reason = (TextView) bindings[6];
        this.titleLl = (RelativeLayout) bindings[1];
        this.titleName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released, so scheduling does not run while holding it.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * This layout declares no variables, so every variableId is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; there are no expressions, so no view is written.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivitySuccessedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySuccessedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySuccessedBinding) DataBindingUtil.inflate(inflater, (int) R.layout.activity_successed, root, attachToRoot, bindingComponent);
    }

    public static ActivitySuccessedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySuccessedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_successed, null, false), bindingComponent);
    }

    public static ActivitySuccessedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySuccessedBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_successed_0".equals(view.getTag())) {
            return new ActivitySuccessedBinding(bindingComponent, view);
        }
        // Reached for any tag other than the layout marker, a null tag included.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
