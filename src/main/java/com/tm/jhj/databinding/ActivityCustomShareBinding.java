/*
 * Binds the activity_custom_share layout: a RelativeLayout root, a top view and an included
 * view_dialog_share layout, whose own binding is nested here as dialogShare. The static block puts
 * the include in slot 1 and top_view in slot 2. The constructor casts the three mapped slots into
 * fields and adopts the child binding. Invalidation, the pending-work check and execution are all
 * passed on to dialogShare, and a change reported by the child sets a bit in this binding's dirty
 * mask, so a rebind of the parent also rebinds the child.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tm.jhj.R;

public class ActivityCustomShareBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Child binding for the included layout; this binding drives its rebinding through
     * setContainedBinding and executeBindingsOn.
     */
    public final ViewDialogShareBinding dialogShare;

    private final RelativeLayout mboundView0;

    public final View topView;
    /**
     * Bit value 1 records a change reported by dialogShare, and bit value 2 is what invalidateAll
     * sets; 0 means nothing is pending.
     */
    private long mDirtyFlags;

    public ActivityCustomShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A local field count of 1 lets dialogShare be observed as local field 0, the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // 3 slots: the root at 0, the include at 1 and top_view at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dialogShare = (ViewDialogShareBinding) bindings[1];
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.dialogShare);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Nulls the root's tag after mapping, so bind on this root a second time fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.topView = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(3);
        // Inside the root (index 0), the include tagged view_dialog_share goes to slot 1 and is
        // inflated from R.layout.view_dialog_share.
        sIncludes.setIncludes(0, new String[]{"view_dialog_share"}, new int[]{1}, new int[]{R.layout.view_dialog_share});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The child is invalidated as well, so the next pass refreshes both levels.
        this.dialogShare.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; pending work in the child counts as pending here.
        if (this.dialogShare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDialogShare((ViewDialogShareBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit value 1 and returns true so that a rebind follows. For example, if the
     * child reports a change after invalidateAll (mask 2) and before execution, the mask becomes
     * 3. Other field ids return false.
     */
    private boolean onChangeDialogShare(ViewDialogShareBinding dialogShare, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The mask is cleared first, then the child's bindings run immediately within this same
        // pass.
        executeBindingsOn(this.dialogShare);
    }

    public static ActivityCustomShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCustomShareBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_custom_share, root, attachToRoot, bindingComponent);
    }

    public static ActivityCustomShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomShareBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_custom_share, null, false), bindingComponent);
    }

    public static ActivityCustomShareBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomShareBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_custom_share_0" is accepted; otherwise the
        // RuntimeException below shows the tag found.
        if ("layout/activity_custom_share_0".equals(view.getTag())) {
            return new ActivityCustomShareBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
