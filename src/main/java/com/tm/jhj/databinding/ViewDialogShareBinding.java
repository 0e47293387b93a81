package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tm.jhj.R;

/**
 * Binding for view_dialog_share, the share panel the custom share screen includes: one button per share
 * target and a cancel button.
 */
public class ViewDialogShareBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wechat, 1);
        sViewsWithIds.put(R.id.wechat_comment, 2);
        sViewsWithIds.put(R.id.tencent, 3);
        sViewsWithIds.put(R.id.sina, 4);
        sViewsWithIds.put(R.id.copy, 5);
        // btn_cancel takes the highest slot, 6, so mapBindings is asked for 7. A new target needs
        // both a slot and a larger count.
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }

    /**
     * Every target is typed as View, so the layout may use any widget for these buttons without
     * breaking the casts.
     */
    public final View btnCancel;
    public final View copy;
    private final LinearLayout mboundView0;
    public final View sina;
    public final View tencent;
    public final View wechat;
    public final View wechatComment;
    /**
     * All bits set initially, so bindings count as pending before invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;

    public ViewDialogShareBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0);
        // 7 slots: the root in slot 0 and one for each id above.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCancel = (View) bindings[6];
        this.copy = (View) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag keeps bind() from making a second binding for it.
        this.mboundView0.setTag(null);
        this.sina = (View) bindings[4];
        this.tencent = (View) bindings[3];
        this.wechat = (View) bindings[1];
        this.wechatComment = (View) bindings[2];
        // Links this binding to the root, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings() pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout has no variables, so one bit is all the state.
            mDirtyFlags = 0x1L;
        }
        // Issued outside the lock, so scheduling never holds this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock makes hasPendingBindings() false after this pass.
            // No expression is left to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewDialogShareBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDialogShareBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewDialogShareBinding) DataBindingUtil.inflate(inflater, R.layout.view_dialog_share,
                root, attachToRoot, bindingComponent);
    }

    public static ViewDialogShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDialogShareBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_* attributes are not applied before
        // bind() checks its tag.
        return bind(inflater.inflate(R.layout.view_dialog_share, null, false), bindingComponent);
    }

    public static ViewDialogShareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged "layout/view_dialog_share_0",
     * so a view from another layout cannot be bound as this one.
     */
    public static ViewDialogShareBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // A null view fails with NullPointerException in getTag() before this comparison.
        if (!"layout/view_dialog_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDialogShareBinding(bindingComponent, view);
    }
}
