/*
 * Exposes typed references to the views of the activity_failed layout: a title bar with a back
 * icon and title, a fill view, a failed icon, reason and reason-tip texts, and a confirm button.
 * The static table gives the eight view ids slots 1 to 8, with the root at slot 0. The constructor
 * casts each mapped slot into a field once. No variables or observed fields are bound, so the
 * binding only tracks a dirty mask that executeBindings resets. Callers get instances from the
 * inflate overloads or from bind, which rejects roots with the wrong tag.
 */
package com.tm.jhj.databinding;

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

public class ActivityFailedBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final ImageView back;

    public final Button confirmBtn;

    public final ImageView failedIcon;

    public final View fill;

    /**
     * The root RelativeLayout in slot 0, used here only to clear its tag.
     */
    private final RelativeLayout mboundView0;

    public final TextView reason;

    public final TextView reasonTip;

    public final RelativeLayout titleLl;

    public final TextView titleName;
    /**
     * Nonzero while a rebind is pending; it is accessed only under synchronized(this) and is set
     * to 1 by invalidateAll.
     */
    private long mDirtyFlags;

    public ActivityFailedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 9 slots: the root at 0 plus the eight ids at 1 to 8; a cast index outside 0 to 8 would
        // not exist in the array.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        this.confirmBtn = (Button) bindings[8];
        this.failedIcon = (ImageView) bindings[5];
        this.fill = (View) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After mapping, the root's layout tag is nulled, so binding this same root again throws
        // in bind.
        this.mboundView0.setTag(null);
        this.reason = (TextView) bindings[6];
        this.reasonTip = (TextView) bindings[7];
        this.titleLl = (RelativeLayout) bindings[1];
        this.titleName = (TextView) bindings[3];
        // Attaches this binding to the root view, then invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        // Each index here must equal the one cast in the constructor, e.g. confirm_btn is 8 and is
        // read as confirmBtn = bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_ll, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title_name, 3);
        sViewsWithIds.put(R.id.fill, 4);
        sViewsWithIds.put(R.id.failed_icon, 5);
        sViewsWithIds.put(R.id.reason, 6);
        sViewsWithIds.put(R.id.reason_tip, 7);
        sViewsWithIds.put(R.id.confirm_btn, 8);
    }

    /**
     * Sets the mask to 1 inside the lock, then asks for executeBindings outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has reset the mask to 0.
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
     * No observed fields exist, so no change is reported.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No layout variables, so any id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No bound expressions, so the pass only resets the mask to 0.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityFailedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_failed through DataBindingUtil and casts the returned binding to
     * this class.
     */
    public static ActivityFailedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityFailedBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_failed, root, attachToRoot, bindingComponent);
    }

    public static ActivityFailedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then validates the root's tag in bind.
     */
    public static ActivityFailedBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_failed, null, false), bindingComponent);
    }

    public static ActivityFailedBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFailedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_failed_0" is wrapped; any other tag, including null,
        // leads to the RuntimeException below.
        if ("layout/activity_failed_0".equals(view.getTag())) {
            return new ActivityFailedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
