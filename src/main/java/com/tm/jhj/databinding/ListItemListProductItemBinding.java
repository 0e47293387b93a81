/*
 * Exposes the twenty-four id-tagged views of the list_item_list_product_item layout as typed
 * public fields. These include title, rate, period and progress sections, the presell texts and a
 * progress bar of type ArgProgressBar2. The inflate overloads either inflate through
 * DataBindingUtil or inflate directly and pass the view to bind, which verifies the layout tag
 * before constructing. The constructor has mapBindings fill a twenty-five-slot array, casts every
 * slot into its field, then tags the root with this binding and raises the dirty bit. The layout
 * binds no variables, so executeBindings only resets that bit. Callers fill the views themselves
 * through the fields.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.ArgProgressBar2;

public class ListItemListProductItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 24 in table order. The fields are assigned in the constructor in a
     * different order, so match them by slot number, not by position.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout contentRl;
    public final View hCenterPoint;
    public final TextView itemPeriod;
    public final TextView itemPeriodTip;
    public final TextView itemPeriodUnit;
    public final TextView itemRate;
    public final TextView itemRateTip;
    public final View line;
    public final TextView otherDayPresellBottomText;
    public final TextView otherDayPresellMidText;
    public final RelativeLayout periodRl;
    /**
     * Custom progress view. Its slot is cast to ArgProgressBar2, so the view with id progress in
     * the layout must be of that type.
     */
    public final ArgProgressBar2 progress;
    public final RelativeLayout progressRl;
    public final TextView progressText;
    public final RelativeLayout rateRl;
    public final TextView titleIcon;
    public final TextView titleIconDiscontScale;
    public final TextView titleName;
    public final ImageView titleRightIcon;
    public final RelativeLayout titleRl;
    public final TextView todayPresellBottomText;
    public final TextView todayPresellMidText;
    public final TextView todayPresellTopText;
    public final View viewFillBg;
    /**
     * Slot 0, the root RelativeLayout. It is kept private and only has its tag cleared.
     */
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view_fill_bg, 1);
        sViewsWithIds.put(R.id.title_rl, 2);
        sViewsWithIds.put(R.id.title_name, 3);
        sViewsWithIds.put(R.id.title_icon, 4);
        sViewsWithIds.put(R.id.title_icon_discont_scale, 5);
        sViewsWithIds.put(R.id.title_right_icon, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.content_rl, 8);
        sViewsWithIds.put(R.id.rate_rl, 9);
        sViewsWithIds.put(R.id.item_rate, 10);
        sViewsWithIds.put(R.id.item_rate_tip, 11);
        sViewsWithIds.put(R.id.h_center_point, 12);
        sViewsWithIds.put(R.id.period_rl, 13);
        sViewsWithIds.put(R.id.item_period, 14);
        sViewsWithIds.put(R.id.item_period_unit, 15);
        sViewsWithIds.put(R.id.item_period_tip, 16);
        sViewsWithIds.put(R.id.progress_rl, 17);
        sViewsWithIds.put(R.id.progress, 18);
        sViewsWithIds.put(R.id.progress_text, 19);
        sViewsWithIds.put(R.id.today_presell_top_text, 20);
        sViewsWithIds.put(R.id.today_presell_mid_text, 21);
        sViewsWithIds.put(R.id.today_presell_bottom_text, 22);
        sViewsWithIds.put(R.id.other_day_presell_mid_text, 23);
        sViewsWithIds.put(R.id.other_day_presell_bottom_text, 24);
    }

    public ListItemListProductItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // The size 25 is the twenty-four mapped ids plus the root at slot 0. Adding a view with an
        // id requires a new table entry and a larger count here.
        Object[] bindings = mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds);
        this.contentRl = (RelativeLayout) bindings[8];
        this.hCenterPoint = (View) bindings[12];
        this.itemPeriod = (TextView) bindings[14];
        this.itemPeriodTip = (TextView) bindings[16];
        this.itemPeriodUnit = (TextView) bindings[15];
        this.itemRate = (TextView) bindings[10];
        this.itemRateTip = (TextView) bindings[11];
        this.line = (View) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked against.
        this.mboundView0.setTag(null);
        this.otherDayPresellBottomText = (TextView) bindings[24];
        this.otherDayPresellMidText = (TextView) bindings[23];
        this.periodRl = (RelativeLayout) bindings[13];
        // R.id.progress maps to 18. If that view is not an ArgProgressBar2, this cast throws
        // ClassCastException and no binding is created.
        this.progress = (ArgProgressBar2) bindings[18];
        this.progressRl = (RelativeLayout) bindings[17];
        this.progressText = (TextView) bindings[19];
        this.rateRl = (RelativeLayout) bindings[9];
        this.titleIcon = (TextView) bindings[4];
        this.titleIconDiscontScale = (TextView) bindings[5];
        this.titleName = (TextView) bindings[3];
        this.titleRightIcon = (ImageView) bindings[6];
        this.titleRl = (RelativeLayout) bindings[2];
        this.todayPresellBottomText = (TextView) bindings[22];
        this.todayPresellMidText = (TextView) bindings[21];
        this.todayPresellTopText = (TextView) bindings[20];
        this.viewFillBg = (View) bindings[1];
        setRootTag(view);
        // Overwrites the initial -1 with the single dirty bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    public static ListItemListProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent as the component for the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ListItemListProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemListProductItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_list_product_item, root, attachToRoot, bindingComponent);
    }

    public static ListItemListProductItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ListItemListProductItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, layout_ attributes on the root element produce no LayoutParams. The view
        // still passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.list_item_list_product_item, null, false), bindingComponent);
    }

    public static ListItemListProductItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ListItemListProductItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match this exact string. Any other value, including null, throws, and the
        // thrown message shows the value that was found.
        if ("layout/list_item_list_product_item_0".equals(view.getTag())) {
            return new ListItemListProductItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so a pass scheduled by that
            // call sees it raised.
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
     * No variables are declared, so every variable id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With zero observed fields passed to the super constructor, there is never a field change to
     * handle.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Atomically reads and zeroes the flag. No view carries an expression, so nothing more is
     * done.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
