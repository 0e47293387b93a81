/*
 * Binds the activity_my_bank_card_unbind layout to public fields for its header, a RelativeLayout,
 * a plain View and an image and text pair. The static inflate and bind entry points create an
 * instance only when the root carries the tag "layout/activity_my_bank_card_unbind_0". The
 * constructor then reads each field from the array mapBindings fills using the static id-to-slot
 * table. No variables are bound, so the dirty-flag cycle only records and clears a pending rebind.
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
import com.tm.jhj.widget.HeadView;

public class ActivityMyBankCardUnbindBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Five view ids in slots 1 to 5; slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView goToBindBankCardIv;
    public final TextView goToBindBankCardTv;
    public final HeadView headView;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    /**
     * Typed as a plain View, so the constructor's cast fits whatever view has that id.
     */
    public final View point;
    public final RelativeLayout whiteBtn;

    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.white_btn, 2);
        sViewsWithIds.put(R.id.point, 3);
        sViewsWithIds.put(R.id.go_to_bind_bank_card_iv, 4);
        sViewsWithIds.put(R.id.go_to_bind_bank_card_tv, 5);
    }

    /**
     * Called by bind once the root tag has matched; otherwise no tag check happens.
     */
    public ActivityMyBankCardUnbindBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size of 6 is the root slot plus five ids. For example white_btn is put in slot 2, so
        // bindings[2] becomes whiteBtn.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.goToBindBankCardIv = (ImageView) bindings[4];
        this.goToBindBankCardTv = (TextView) bindings[5];
        this.headView = (HeadView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag on the root is dropped after bind has used it to recognise the layout.
        this.mboundView0.setTag(null);
        this.point = (View) bindings[3];
        this.whiteBtn = (RelativeLayout) bindings[2];
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 while holding the lock, then schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True until the scheduled rebind has zeroed the flags.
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
     * Rejects every variable id, because the layout declares none.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only zeroes the flags; there are no expressions to apply to the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMyBankCardUnbindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyBankCardUnbindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The result is cast to this class, so R.layout.activity_my_bank_card_unbind must map to
        // it.
        return (ActivityMyBankCardUnbindBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_my_bank_card_unbind, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyBankCardUnbindBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyBankCardUnbindBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_my_bank_card_unbind, null, false), bindingComponent);
    }

    public static ActivityMyBankCardUnbindBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyBankCardUnbindBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or null tag falls through to the RuntimeException below.
        if ("layout/activity_my_bank_card_unbind_0".equals(view.getTag())) {
            return new ActivityMyBankCardUnbindBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
