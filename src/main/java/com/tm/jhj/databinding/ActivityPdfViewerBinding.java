/*
 * Binds the activity_pdf_viewer layout, a RelativeLayout root holding a head view, a PDFView from
 * the barteksc pdfviewer library and a loading overlay, to typed fields. The constructor maps the
 * views into a four-slot array and casts each one. With no variables in the layout, setVariable
 * refuses every id and executeBindings only clears the dirty flag. bind admits only views tagged
 * as this layout's root.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.tm.jhj.R;
import com.tm.jhj.widget.HeadView;
import com.tm.jhj.widget.LoadingLayout;

public class ActivityPdfViewerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final HeadView headerView;
    public final LoadingLayout loading;
    private final RelativeLayout mboundView0;
    /**
     * -1 marks every bit dirty until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    public final PDFView pdfView;

    static {
        // Slot table for mapBindings: root takes slot 0, so the three ids fill slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.pdfView, 2);
        sViewsWithIds.put(R.id.loading, 3);
    }

    public ActivityPdfViewerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root plus three ids; a cast fails with ClassCastException if the view at an
        // id is not the expected type.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headerView = (HeadView) bindings[1];
        this.loading = (LoadingLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's matched layout tag so it is not bound again.
        this.mboundView0.setTag(null);
        this.pdfView = (PDFView) bindings[2];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Starts the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    /**
     * No variables exist here, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the dirty flag; no view is updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityPdfViewerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPdfViewerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPdfViewerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pdf_viewer, root, attachToRoot, bindingComponent);
    }

    public static ActivityPdfViewerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPdfViewerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so root layout_ attributes are not applied; the view then
        // passes through bind.
        return bind(inflater.inflate(R.layout.activity_pdf_viewer, null, false), bindingComponent);
    }

    public static ActivityPdfViewerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPdfViewerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this layout's root tag; otherwise a RuntimeException reports the tag
        // found.
        if ("layout/activity_pdf_viewer_0".equals(view.getTag())) {
            return new ActivityPdfViewerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
