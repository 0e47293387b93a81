/*
 * Binds the loading_layout layout, whose RelativeLayout root holds three sub-layouts: loading
 * (progress bar and text), empty (image and text) and error (image). Each sub-layout and its
 * children are exposed as typed fields. The constructor fills a nine-slot array through
 * mapBindings and casts each slot, the static inflate and bind methods decide how the root view is
 * obtained, and a single dirty bit is raised by invalidateAll and cleared by executeBindings.
 * Nothing is bound by expression, so callers drive visibility and text through the fields.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

public class LoadingLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold the loading group, 4 to 6 the empty group and 7 to 8 the error group. Slot
     * 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView emptyImageView;
    public final RelativeLayout emptyLayout;
    public final TextView emptyText;
    public final ImageView errorImageView;
    public final RelativeLayout errorLayout;
    public final RelativeLayout loadingLayout;
    public final TextView loadingText;
    public final ProgressBar progressBar;
    private final RelativeLayout mboundView0;
    /**
     * Raised to 1 by invalidateAll and reset to 0 by executeBindings. Every access holds this
     * instance's lock.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.loading_layout, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.loading_text, 3);
        sViewsWithIds.put(R.id.empty_layout, 4);
        sViewsWithIds.put(R.id.empty_imageView, 5);
        sViewsWithIds.put(R.id.emptyText, 6);
        sViewsWithIds.put(R.id.error_layout, 7);
        sViewsWithIds.put(R.id.error_imageView, 8);
    }

    public LoadingLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Nine slots: the root plus eight mapped ids. For example, R.id.emptyText maps to 6, so
        // bindings[6] becomes emptyText.
        Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.emptyImageView = (ImageView) bindings[5];
        this.emptyLayout = (RelativeLayout) bindings[4];
        this.emptyText = (TextView) bindings[6];
        this.errorImageView = (ImageView) bindings[8];
        this.errorLayout = (RelativeLayout) bindings[7];
        this.loadingLayout = (RelativeLayout) bindings[1];
        this.loadingText = (TextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root now that bind has accepted it.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        // Registers this binding on the root so the library can look it up from the view.
        setRootTag(view);
        invalidateAll();
    }

    public static LoadingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LoadingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when asked, and returns the
        // binding it created. The cast relies on that binding being this class.
        return (LoadingLayoutBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.loading_layout, root, attachToRoot, bindingComponent);
    }

    public static LoadingLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LoadingLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes produce no LayoutParams,
        // then checks the tag through bind.
        return bind(inflater.inflate(R.layout.loading_layout, null, false), bindingComponent);
    }

    public static LoadingLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LoadingLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Anything but this exact tag, null included, ends in the RuntimeException below.
        if ("layout/loading_layout_0".equals(view.getTag())) {
            return new LoadingLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the dirty bit under the lock before requestRebind schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings pass.
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * No variables are declared, so every call returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The super constructor was told there are zero observed fields, so this always returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Zeroes the flag under the lock. Since no view has an expression, that is the whole
            // rebind.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
