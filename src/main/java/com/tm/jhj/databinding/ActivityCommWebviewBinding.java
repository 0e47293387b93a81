/*
 * Gives typed access to the activity_comm_webview layout: a HeadView header and a TextView named
 * content under a LinearLayout root. All inflate and bind overloads end in bind(View,
 * DataBindingComponent), which checks the layout tag; the constructor then maps the views into
 * fields, tags the root and schedules a rebind. No variables exist, so executeBindings only clears
 * the dirty flags.
 */
package com.tm.jhj.databinding;

import android.view.View;

import com.tm.jhj.R;

public class ActivityCommWebviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * header_view takes slot 1 and content takes slot 2; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.content, 2);
    }

    /**
     * content is a TextView, so body text is set with TextView methods such as setText.
     */
    public final android.widget.TextView content;

    public final com.tm.jhj.widget.HeadView headerView;

    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reports pending work until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommWebviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // 3 slots: the root plus header_view and content. The casts below use the indices from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.content = (android.widget.TextView) bindings[2];

        this.headerView = (com.tm.jhj.widget.HeadView) bindings[1];

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];

        // After this the root's plain tag is null, so binding the same view a second time fails
        // the check in bind.
        this.mboundView0.setTag(null);


        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x1L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // Pending while any dirty bit is set; invalidateAll sets 0x1 and executeBindings
            // resets the flags to 0.
            if (mDirtyFlags != 0) {

                return true;
            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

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

            // The flags are read and cleared under the lock, then dropped, because no view depends
            // on them.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

    }

    public static ActivityCommWebviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());

    }

    public static ActivityCommWebviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {

        return (ActivityCommWebviewBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_comm_webview, root, attachToRoot, bindingComponent);

    }

    public static ActivityCommWebviewBinding inflate(android.view.LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());

    }

    public static ActivityCommWebviewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {

        // Inflates with no parent and passes the view through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.activity_comm_webview, null, false), bindingComponent);

    }

    public static ActivityCommWebviewBinding bind(android.view.View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());

    }

    public static ActivityCommWebviewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {

        // Any root without the activity_comm_webview layout tag, including one with a null tag,
        // throws a RuntimeException naming that tag.
        if (!"layout/activity_comm_webview_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new ActivityCommWebviewBinding(bindingComponent, view);

    }

}
