/*
 * Gives typed access to the about-us layout, which holds a header view and two text views under a
 * LinearLayout root. Every inflate and bind overload ends in bind(View, DataBindingComponent),
 * which checks the root's layout tag before the constructor maps the views into fields, tags the
 * root and schedules a rebind. The layout declares no variables, so executeBindings only clears
 * the dirty flags.
 */
package com.tm.jhj.databinding;

import android.view.View;

import com.tm.jhj.R;

public class ActivityAboutUsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array from mapBindings: header_view to 1, text1 to 2,
     * text2 to 3; slot 0 is the root LinearLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.text1, 2);
        sViewsWithIds.put(R.id.text2, 3);
    }

    public final com.tm.jhj.widget.HeadView headerView;

    private final android.widget.LinearLayout mboundView0;

    public final android.widget.TextView text1;

    public final android.widget.TextView text2;

    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutUsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // 4 is the slot count: the root plus the three ids above. Each cast below must use the
        // same index that sViewsWithIds assigned.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.headerView = (com.tm.jhj.widget.HeadView) bindings[1];

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];

        // Clearing the root's plain tag means a later bind() on this same view finds a null tag
        // and throws.
        this.mboundView0.setTag(null);

        this.text1 = (android.widget.TextView) bindings[2];

        this.text2 = (android.widget.TextView) bindings[3];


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

            if (mDirtyFlags != 0) {

                return true;
            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        // With no layout variables, every variable id is refused by returning false.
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

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

    }

    public static ActivityAboutUsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());

    }

    public static ActivityAboutUsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {

        return (ActivityAboutUsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_about_us, root, attachToRoot, bindingComponent);

    }

    public static ActivityAboutUsBinding inflate(android.view.LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());

    }

    public static ActivityAboutUsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {

        // Inflates with no parent and hands the new root to bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_about_us, null, false), bindingComponent);

    }

    public static ActivityAboutUsBinding bind(android.view.View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());

    }

    public static ActivityAboutUsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {

        // Rejects any view not inflated from activity_about_us; a null or foreign tag throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_about_us_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new ActivityAboutUsBinding(bindingComponent, view);

    }

}
