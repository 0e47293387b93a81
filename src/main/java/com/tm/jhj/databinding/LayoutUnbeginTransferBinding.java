/*
 * Binds the views of the layout_unbegin_transfer layout to typed public fields. The static inflate
 * and bind methods either create the root view or check one that already exists. The constructor
 * then pulls the root and seven id-tagged views out of the hierarchy into an eight-slot array and
 * casts each slot into its field. The layout declares no variables and no observed fields, so
 * setVariable and onFieldChange always return false and executeBindings only clears the dirty
 * flag. That flag is the one piece of shared state: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings resets it.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

public class LayoutUnbeginTransferBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings fills. Slot 0 is
     * reserved for the root, so the slots here run from 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View bottomFill2;
    public final TextView firstDateTimeTv;
    public final TextView secondDateTimeTv;
    public final View topFill;
    public final ImageView unbeginTransferIv;
    public final LinearLayout unbeginTransferText;
    public final TextView unitDateTimeTv;
    private final RelativeLayout mboundView0;
    /**
     * Nonzero while a rebind is pending. It is read and written only inside blocks synchronized on
     * this instance.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.top_fill, 1);
        sViewsWithIds.put(R.id.unbegin_transfer_iv, 2);
        sViewsWithIds.put(R.id.unbegin_transfer_text, 3);
        sViewsWithIds.put(R.id.first_date_time_tv, 4);
        sViewsWithIds.put(R.id.second_date_time_tv, 5);
        sViewsWithIds.put(R.id.unit_date_time_tv, 6);
        sViewsWithIds.put(R.id.bottom_fill2, 7);
    }

    public LayoutUnbeginTransferBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // The size 8 is the seven mapped ids plus the root at slot 0. For example,
        // R.id.bottom_fill2 maps to 7, so bindings[7] becomes bottomFill2.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.bottomFill2 = (View) bindings[7];
        this.firstDateTimeTv = (TextView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind checked, so the root no longer carries it once it is
        // bound.
        this.mboundView0.setTag(null);
        this.secondDateTimeTv = (TextView) bindings[5];
        this.topFill = (View) bindings[1];
        this.unbeginTransferIv = (ImageView) bindings[2];
        this.unbeginTransferText = (LinearLayout) bindings[3];
        this.unitDateTimeTv = (TextView) bindings[6];
        // Attaches this binding to the root view so the data binding library can find it from the
        // view later.
        setRootTag(view);
        // Replaces the initial -1 with the single dirty bit and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    public static LayoutUnbeginTransferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutUnbeginTransferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutUnbeginTransferBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_unbegin_transfer, root, attachToRoot, bindingComponent);
    }

    public static LayoutUnbeginTransferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutUnbeginTransferBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout_ attributes on the root element get no LayoutParams.
        // The result then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_unbegin_transfer, null, false), bindingComponent);
    }

    public static LayoutUnbeginTransferBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutUnbeginTransferBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. A null tag, or one from another
        // layout, falls through to the exception, whose message shows the tag that was actually
        // found.
        if ("layout/layout_unbegin_transfer_0".equals(view.getTag())) {
            return new LayoutUnbeginTransferBinding(bindingComponent, view);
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
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * This layout has no variables, so every variable id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty flag under the lock. No view here has a binding expression, so
     * nothing is written to the views afterwards.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
