/*
 * Exposes the views of the activity_gesture_pwd layout as typed fields, including a SwitchButton
 * and two RelativeLayout rows. Instances are created by inflating the layout through
 * DataBindingUtil or the given inflater, or by calling bind on a root that still carries the
 * layout tag. The constructor maps seven slots in one pass and then schedules a first rebind.
 * Since the layout binds no data, that rebind only clears mDirtyFlags.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.tm.jhj.R;
import com.tm.jhj.widget.HeadView;

public class ActivityGesturePwdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each of the six ids its slot number. Slot 0 is the root, which has no id entry.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout gesture2PwdRl;
    public final RelativeLayout gesturePwdRl;
    public final HeadView headerView;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    public final SwitchButton switchButton;
    public final TextView transaction3RecordTitle;
    public final TextView transactionRecordTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.gesture_pwd_rl, 2);
        sViewsWithIds.put(R.id.transaction_record_title, 3);
        sViewsWithIds.put(R.id.switchButton, 4);
        sViewsWithIds.put(R.id.gesture2_pwd_rl, 5);
        sViewsWithIds.put(R.id.transaction3_record_title, 6);
    }

    public ActivityGesturePwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots are the root plus six ids. R.id.switchButton maps to 4, so bindings[4] must
        // be a SwitchButton, or the cast below throws.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.gesture2PwdRl = (RelativeLayout) bindings[5];
        this.gesturePwdRl = (RelativeLayout) bindings[2];
        this.headerView = (HeadView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchButton = (SwitchButton) bindings[4];
        this.transaction3RecordTitle = (TextView) bindings[6];
        this.transactionRecordTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Stays true from construction or invalidateAll until executeBindings has run.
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
     * No variables exist in this layout, so each call returns false and stores nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityGesturePwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGesturePwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityGesturePwdBinding) DataBindingUtil.inflate(inflater, (int) R.layout.activity_gesture_pwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityGesturePwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGesturePwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_gesture_pwd, null, false), bindingComponent);
    }

    public static ActivityGesturePwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Compares the literal with the view tag so that a null tag gives false instead of a
     * NullPointerException. The mismatch is then reported through the exception.
     */
    public static ActivityGesturePwdBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_gesture_pwd_0".equals(view.getTag())) {
            return new ActivityGesturePwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
