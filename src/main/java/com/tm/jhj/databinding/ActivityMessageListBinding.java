/*
 * Binds the message-list layout, a title bar above a FrameLayout container, to typed view fields
 * with no data variables. Six view ids map to slots 1 to 6 of the array that mapBindings fills
 * from the inflated tree, with the root at slot 0. The constructor casts these slots into fields,
 * then tags the root and marks the binding dirty. bind accepts only a view carrying this layout's
 * root tag, and the inflate overloads end in bind or DataBindingUtil.inflate.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

public class ActivityMessageListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * The values are slot numbers in the constructor's bindings array, from 1 to 6, with slot 0
     * kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_view_rl, 1);
        sViewsWithIds.put(R.id.title_left_button, 2);
        sViewsWithIds.put(R.id.left_button_icon, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.right_text, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    public final FrameLayout container;
    public final RelativeLayout headViewRl;
    public final ImageView leftButtonIcon;
    public final TextView rightText;
    public final RelativeLayout titleLeftButton;
    public final TextView titleText;
    private final LinearLayout mboundView0;

    public ActivityMessageListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array of 7 holds the root plus the six mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[6];
        this.headViewRl = (RelativeLayout) bindings[1];
        this.leftButtonIcon = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag on the root is cleared after mapping, and setRootTag links the root to
        // this binding.
        this.mboundView0.setTag(null);
        this.rightText = (TextView) bindings[5];
        this.titleLeftButton = (RelativeLayout) bindings[2];
        this.titleText = (TextView) bindings[4];
        setRootTag(root);
        // The binding starts with dirty bit 0 set, so one rebind pass is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 is enough because no variables need separate bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not yet consumed the pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no declared variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed inside the lock so that a concurrent invalidateAll is not
        // dropped. Nothing is bound afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityMessageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        // DataBindingUtil inflates by layout id, optionally attaching to root, and returns the
        // binding, which is cast here.
        return (ActivityMessageListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_message_list, root, attachToRoot, component);
    }

    public static ActivityMessageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // The layout is inflated detached with a null parent, then bind validates the root tag.
        return bind(inflater.inflate(R.layout.activity_message_list, null, false), component);
    }

    public static ActivityMessageListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageListBinding bind(View view, android.databinding.DataBindingComponent component) {
        // A missing or different tag fails the check and throws a RuntimeException that includes
        // the tag.
        if (!"layout/activity_message_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageListBinding(component, view);
    }
}
