/*
 * Binds the views of the activity_gesture_edit layout to public fields. These include a
 * LockIndicator, a FrameLayout container and several TextViews. The static inflate and bind
 * methods produce instances, and the constructor fills every field from one mapBindings pass over
 * the tree, keyed by the id table set up once per class. No variables or observable fields are
 * involved, so executeBindings never changes a view and serves only to clear the pending flag set
 * during construction.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.LockIndicator;

public class ActivityGestureEditBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built once in the static block and shared by all instances. The slot numbers here must agree
     * with the indexes the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout gestureContainer;
    public final LinearLayout gestureTipLayout;
    public final ImageView leftButtonIcon;
    public final LockIndicator lockIndicator;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;
    public final TextView textCancel;
    public final TextView textReset;
    public final TextView textTip;
    public final TextView textTitle;
    public final RelativeLayout topLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.left_button_icon, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_cancel, 4);
        sViewsWithIds.put(R.id.gesture_tip_layout, 5);
        sViewsWithIds.put(R.id.lock_indicator, 6);
        sViewsWithIds.put(R.id.text_tip, 7);
        sViewsWithIds.put(R.id.gesture_container, 8);
        sViewsWithIds.put(R.id.text_reset, 9);
    }

    public ActivityGestureEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten slots: the RelativeLayout root at 0 and nine ids at 1 through 9. For example,
        // R.id.lock_indicator is put at 6, and bindings[6] is cast to LockIndicator.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.gestureContainer = (FrameLayout) bindings[8];
        this.gestureTipLayout = (LinearLayout) bindings[5];
        this.leftButtonIcon = (ImageView) bindings[2];
        this.lockIndicator = (LockIndicator) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root tag that marked the layout for bind, since the view is now mapped.
        this.mboundView0.setTag(null);
        this.textCancel = (TextView) bindings[4];
        this.textReset = (TextView) bindings[9];
        this.textTip = (TextView) bindings[7];
        this.textTitle = (TextView) bindings[3];
        this.topLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returning false tells callers that the given variable id does not belong to this layout, and
     * it does so for any id.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags to 0 under the lock. With nothing to bind, that reset is the only effect.
     */
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityGestureEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGestureEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityGestureEditBinding) DataBindingUtil.inflate(inflater, (int) R.layout.activity_gesture_edit, root, attachToRoot, bindingComponent);
    }

    public static ActivityGestureEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGestureEditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_gesture_edit, null, false), bindingComponent);
    }

    public static ActivityGestureEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged for activity_gesture_edit is wrapped. A view from another layout, or one
     * with no tag, raises a RuntimeException that names the tag it saw.
     */
    public static ActivityGestureEditBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_gesture_edit_0".equals(view.getTag())) {
            return new ActivityGestureEditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
