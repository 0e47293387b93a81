/*
 * Wraps the return-money layout in typed fields. These are a header, a date selector with previous
 * and next arrows, a calendar inside its container, a RecyclerView and a loading overlay. The
 * constructor maps the inflated tree into an 11-slot array using the static id table, casts each
 * slot to its widget type, and tags the root with this binding. No data is bound, so the dirty
 * flag exists only to report whether a rebind is still pending. The static inflate and bind
 * methods are the ways to obtain an instance.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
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
import com.tm.jhj.widget.LoadingLayout;
import com.tm.jhj.widget.calender.CalendarDateView;
import com.tm.jhj.widget.calender.CalendarLayout;

public class ActivityReturnMoneyBinding extends ViewDataBinding {
    /**
     * No included layouts, so there is nothing for the mapping pass to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id points to its slot, from 1 to 10; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CalendarLayout calendarLayout;
    public final CalendarDateView calender;
    public final LinearLayout dataChinese;
    public final RelativeLayout dataSelect;
    public final TextView date;
    public final ImageView dateNext;
    public final ImageView datePre;
    public final HeadView headerView;
    public final LoadingLayout loading;
    /**
     * All bits set at start, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root here is a RelativeLayout, read from slot 0.
     */
    private final RelativeLayout mboundView0;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.data_select, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.date_pre, 4);
        sViewsWithIds.put(R.id.date_next, 5);
        sViewsWithIds.put(R.id.data_chinese, 6);
        sViewsWithIds.put(R.id.calendar_layout, 7);
        sViewsWithIds.put(R.id.calender, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.loading, 10);
    }

    public ActivityReturnMoneyBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 11 slots: 10 ids plus the root. Each cast below assumes the view with that id has the
        // named type; otherwise a ClassCastException is thrown.
        Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.calendarLayout = (CalendarLayout) bindings[7];
        this.calender = (CalendarDateView) bindings[8];
        this.dataChinese = (LinearLayout) bindings[6];
        this.dataSelect = (RelativeLayout) bindings[2];
        this.date = (TextView) bindings[3];
        this.dateNext = (ImageView) bindings[5];
        this.datePre = (ImageView) bindings[4];
        this.headerView = (HeadView) bindings[1];
        this.loading = (LoadingLayout) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag below stores this binding on the
        // view instead.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        setRootTag(view);
        // Sets the dirty flag and schedules a rebind once construction finishes.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means dirty; 1 from invalidateAll and the initial -1 both count.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so only the flag is reset, under the same lock
            // that invalidateAll takes.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityReturnMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReturnMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library's inflate honours root and attachToRoot and returns the binding for this
        // layout.
        return (ActivityReturnMoneyBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_return_money, root, attachToRoot, bindingComponent);
    }

    public static ActivityReturnMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReturnMoneyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then validates through bind.
        return bind(inflater.inflate(R.layout.activity_return_money, null, false), bindingComponent);
    }

    public static ActivityReturnMoneyBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReturnMoneyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other tag, or null, throws.
        if ("layout/activity_return_money_0".equals(view.getTag())) {
            return new ActivityReturnMoneyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so false is returned for every id.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so changes never cause a rebind.
        return false;
    }
}
