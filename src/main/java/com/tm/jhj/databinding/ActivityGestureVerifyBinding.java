/*
 * Provides typed access to the eleven mapped views of the activity_gesture_verify layout, counting
 * the root. These include a FrameLayout container and nine TextViews. Callers go through inflate
 * or bind, and both reach the constructor, which calls mapBindings once, assigns each field from
 * its slot and raises the dirty flag. executeBindings later lowers that flag without touching any
 * view, because the layout has no variables or observed fields.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

public class ActivityGestureVerifyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. For example, R.id.text_other_account is given 10, the
     * highest slot.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout gestureContainer;
    public final LinearLayout gestureTipLayout;
    public final TextView hello;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;
    public final TextView textCancel;
    public final TextView textForgetGesture;
    public final TextView textOtherAccount;
    public final TextView textPhoneNumber;
    public final TextView textTip;
    public final TextView textTitle;
    public final RelativeLayout topLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_cancel, 3);
        sViewsWithIds.put(R.id.gesture_tip_layout, 4);
        sViewsWithIds.put(R.id.hello, 5);
        sViewsWithIds.put(R.id.text_phone_number, 6);
        sViewsWithIds.put(R.id.text_tip, 7);
        sViewsWithIds.put(R.id.gesture_container, 8);
        sViewsWithIds.put(R.id.text_forget_gesture, 9);
        sViewsWithIds.put(R.id.text_other_account, 10);
    }

    public ActivityGestureVerifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eleven slots cover the root at 0 and ten ids. A field reading an index its table entry
        // does not hold would pick up the wrong view or fail its cast.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.gestureContainer = (FrameLayout) bindings[8];
        this.gestureTipLayout = (LinearLayout) bindings[4];
        this.hello = (TextView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCancel = (TextView) bindings[3];
        this.textForgetGesture = (TextView) bindings[9];
        this.textOtherAccount = (TextView) bindings[10];
        this.textPhoneNumber = (TextView) bindings[6];
        this.textTip = (TextView) bindings[7];
        this.textTitle = (TextView) bindings[2];
        this.topLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then asks the base class to schedule a rebind.
     */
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

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable is registered, so no field change ever marks the binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityGestureVerifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, DataBindingUtil adds the inflated layout to root before returning
     * its binding.
     */
    public static ActivityGestureVerifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityGestureVerifyBinding) DataBindingUtil.inflate(inflater, (int) R.layout.activity_gesture_verify, root, attachToRoot, bindingComponent);
    }

    public static ActivityGestureVerifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGestureVerifyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_gesture_verify, null, false), bindingComponent);
    }

    public static ActivityGestureVerifyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps the view only if its tag is exactly this layout's root marker. Otherwise it throws,
     * with the found tag in the message.
     */
    public static ActivityGestureVerifyBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_gesture_verify_0".equals(view.getTag())) {
            return new ActivityGestureVerifyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
