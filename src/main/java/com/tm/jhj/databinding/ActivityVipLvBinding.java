/*
 * Binds the activity_vip_lv layout to typed view fields so callers can reach its 22 id-carrying
 * views without looking each one up. Every static factory (inflate or bind) ends in the
 * constructor, which walks the inflated tree once through mapBindings and casts each array slot to
 * its field using the indices fixed in the static id table. The binding declares no variables and
 * observes no fields. The mDirtyFlags bookkeeping shared by invalidateAll, hasPendingBindings and
 * executeBindings therefore only tracks whether a rebind is pending, and no view content is ever
 * set here.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

public class ActivityVipLvBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns; slot 0 is
     * kept for the root, so the ids take slots 1 through 22.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView backBtn;
    public final TextView fragmentAccountTitle;
    public final RelativeLayout framentPlayTopUserInfoLayout;
    public final RelativeLayout leftBtn;
    public final RelativeLayout leftCircle;
    public final View leftCircleMidPoint;
    public final TextView leftCircleTextBottom;
    public final TextView leftCircleTextTop;
    public final View line3;
    public final ListView listView;
    private final LinearLayout mboundView0;
    /**
     * Nonzero means a rebind is pending: it starts at -1, invalidateAll sets it to 1 and
     * executeBindings resets it to 0, always while holding this binding's lock.
     */
    private long mDirtyFlags = -1;
    public final View midInnerCircleBg;
    public final TextView midInnerCircleTextBottom;
    public final TextView midInnerCircleTextMid;
    public final TextView midInnerCircleTextTop;
    public final RelativeLayout midOutterCircle;
    public final TextView moreBtn;
    public final RelativeLayout rightCircle;
    public final View rightCircleMidPoint;
    public final TextView rightCircleTextBottom;
    public final TextView rightCircleTextTop;
    public final RelativeLayout rightMoreBtn;
    public final LinearLayout title;

    static {
        // Each index here must match the cast in the constructor: R.id.list_view is stored as 22,
        // so listView reads bindings[22] as a ListView, and changing only one side gives a failed
        // cast or the wrong view.
        sViewsWithIds.put(R.id.left_btn, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.fragment_account_title, 3);
        sViewsWithIds.put(R.id.right_more_btn, 4);
        sViewsWithIds.put(R.id.more_btn, 5);
        sViewsWithIds.put(R.id.frament_play_top_user_info_layout, 6);
        sViewsWithIds.put(R.id.left_circle, 7);
        sViewsWithIds.put(R.id.left_circle_mid_point, 8);
        sViewsWithIds.put(R.id.left_circle_text_top, 9);
        sViewsWithIds.put(R.id.left_circle_text_bottom, 10);
        sViewsWithIds.put(R.id.mid_outter_circle, 11);
        sViewsWithIds.put(R.id.mid_inner_circle_bg, 12);
        sViewsWithIds.put(R.id.mid_inner_circle_text_mid, 13);
        sViewsWithIds.put(R.id.mid_inner_circle_text_top, 14);
        sViewsWithIds.put(R.id.mid_inner_circle_text_bottom, 15);
        sViewsWithIds.put(R.id.line3, 16);
        sViewsWithIds.put(R.id.right_circle, 17);
        sViewsWithIds.put(R.id.right_circle_mid_point, 18);
        sViewsWithIds.put(R.id.right_circle_text_top, 19);
        sViewsWithIds.put(R.id.right_circle_text_bottom, 20);
        sViewsWithIds.put(R.id.title, 21);
        sViewsWithIds.put(R.id.list_view, 22);
    }

    public ActivityVipLvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 23 is the highest index in sViewsWithIds (22) plus one for the root at slot
        // 0; a smaller size would leave mapped views without a slot.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.backBtn = (ImageView) bindings[2];
        this.fragmentAccountTitle = (TextView) bindings[3];
        this.framentPlayTopUserInfoLayout = (RelativeLayout) bindings[6];
        this.leftBtn = (RelativeLayout) bindings[1];
        this.leftCircle = (RelativeLayout) bindings[7];
        this.leftCircleMidPoint = (View) bindings[8];
        this.leftCircleTextBottom = (TextView) bindings[10];
        this.leftCircleTextTop = (TextView) bindings[9];
        this.line3 = (View) bindings[16];
        this.listView = (ListView) bindings[22];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string on the root after it has been matched, so a later bind() on
        // this same view fails its tag check.
        this.mboundView0.setTag(null);
        this.midInnerCircleBg = (View) bindings[12];
        this.midInnerCircleTextBottom = (TextView) bindings[15];
        this.midInnerCircleTextMid = (TextView) bindings[13];
        this.midInnerCircleTextTop = (TextView) bindings[14];
        this.midOutterCircle = (RelativeLayout) bindings[11];
        this.moreBtn = (TextView) bindings[5];
        this.rightCircle = (RelativeLayout) bindings[17];
        this.rightCircleMidPoint = (View) bindings[18];
        this.rightCircleTextBottom = (TextView) bindings[20];
        this.rightCircleTextTop = (TextView) bindings[19];
        this.rightMoreBtn = (RelativeLayout) bindings[4];
        this.title = (LinearLayout) bindings[21];
        // Stores this binding on the root view before the first rebind is requested, so the
        // binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so a new binding reports pending until
        // executeBindings runs.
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
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never marks this binding
        // dirty.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag under the lock; no view is touched because nothing in
            // this layout is bound to data.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityVipLvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVipLvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_vip_lv, attaches it to root only when attachToRoot is
        // true, and returns the binding for that layout.
        return (ActivityVipLvBinding) DataBindingUtil.inflate(inflater, R.layout.activity_vip_lv, root, attachToRoot, bindingComponent);
    }

    public static ActivityVipLvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVipLvBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the new root to bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.activity_vip_lv, null, false), bindingComponent);
    }

    public static ActivityVipLvBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVipLvBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying the activity_vip_lv layout tag; any other view, including
        // one this class has already bound, throws a RuntimeException that shows the tag it found.
        if ("layout/activity_vip_lv_0".equals(view.getTag())) {
            return new ActivityVipLvBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
