package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tm.jhj.R;

/**
 * Binding for item_main_product, one product row on the home list: name, tag, expected yield, lock time
 * and the invest button.
 */
public class ItemMainProductBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_name, 1);
        sViewsWithIds.put(R.id.product_tag, 2);
        sViewsWithIds.put(R.id.expect_yield, 3);
        sViewsWithIds.put(R.id.lock_time, 4);
        // Slot 5 is the highest, so mapBindings is asked for 6 slots. A new id needs both a new
        // slot and a larger count.
        sViewsWithIds.put(R.id.invest, 5);
    }

    public final TextView expectYield;
    /**
     * Typed as View, so the layout may use any widget for the invest button without breaking the
     * cast below.
     */
    public final View invest;
    public final TextView lockTime;
    private final LinearLayout mboundView0;
    public final TextView productName;
    public final TextView productTag;
    /**
     * All bits set at first, so hasPendingBindings() is true before the constructor's
     * invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public ItemMainProductBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, so onFieldChange is never given one to handle.
        super(bindingComponent, root, 0);
        // 6 slots: the root in slot 0 and one for each id above.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // A layout type that differs from these casts makes construction throw ClassCastException.
        this.expectYield = (TextView) bindings[3];
        this.invest = (View) bindings[5];
        this.lockTime = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag keeps bind() from making a second binding for it.
        this.mboundView0.setTag(null);
        this.productName = (TextView) bindings[1];
        this.productTag = (TextView) bindings[2];
        // Records this binding on the root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout has no variables, so one bit is all the state.
            mDirtyFlags = 0x1L;
        }
        // Issued after the lock is released, so scheduling never holds this binding's monitor.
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
            // There is nothing else to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemMainProductBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMainProductBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMainProductBinding) DataBindingUtil.inflate(inflater, R.layout.item_main_product,
                root, attachToRoot, bindingComponent);
    }

    public static ItemMainProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMainProductBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_* attributes are ignored, and bind() checks the
        // root's tag.
        return bind(inflater.inflate(R.layout.item_main_product, null, false), bindingComponent);
    }

    public static ItemMainProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged "layout/item_main_product_0",
     * so a view from another layout cannot be bound as this one.
     */
    public static ItemMainProductBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // A null view throws NullPointerException from getTag() before this comparison.
        if (!"layout/item_main_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainProductBinding(bindingComponent, view);
    }
}
