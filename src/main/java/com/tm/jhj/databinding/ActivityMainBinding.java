/*
 * Binds the main screen layout, a bottom tab bar over a CustomViewPager, to typed view fields with
 * no data variables. mapBindings fills a 15-slot array from the id table, with the root in slot 0.
 * The constructor then fills the icon and text slots of each tab by searching inside that tab's
 * own container, because those ids repeat across the tabs. The remaining methods run the base
 * class's dirty-flag rebind cycle and give the inflate and bind entry points.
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
import com.tm.jhj.widget.CustomViewPager;

public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Each view id maps to a slot in the constructor's bindings array. Ids that appear more than
     * once keep only their last slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_main_bottom_bar, 1);
        sViewsWithIds.put(R.id.activity_main_bottom_tab_slide_background, 2);
        sViewsWithIds.put(R.id.activity_main_bottom_tab, 3);
        sViewsWithIds.put(R.id.activity_main_bottom_tab_home, 4);
        sViewsWithIds.put(R.id.activity_main_bottom_tab_icon, 5);
        sViewsWithIds.put(R.id.activity_main_bottom_tab_text, 6);
        sViewsWithIds.put(R.id.activity_main_bottom_tab_personal, 7);
        // The icon and text ids repeat across the three tabs. Each put overwrites the previous
        // entry for the same key, so the map keeps only the last slot, 11 or 12. Slots 5, 6, 8, 9,
        // 11 and 12 are therefore filled in the constructor from each tab's own views, not by this
        // table.
        sViewsWithIds.put(R.id.activity_main_bottom_tab_icon, 8);
        sViewsWithIds.put(R.id.activity_main_bottom_tab_text, 9);
        sViewsWithIds.put(R.id.activity_main_bottom_tab_play, 10);
        sViewsWithIds.put(R.id.activity_main_bottom_tab_icon, 11);
        sViewsWithIds.put(R.id.activity_main_bottom_tab_text, 12);
        sViewsWithIds.put(R.id.divide_line, 13);
        sViewsWithIds.put(R.id.activity_main_content, 14);
    }
    // views
    public final RelativeLayout activityMainBottomBar;
    public final LinearLayout activityMainBottomTab;
    public final RelativeLayout activityMainBottomTabHome;
    public final ImageView activityMainBottomTabIcon;
    public final ImageView activityMainBottomTabIcon1;
    public final ImageView activityMainBottomTabIcon2;
    public final RelativeLayout activityMainBottomTabPersonal;
    public final RelativeLayout activityMainBottomTabPlay;
    public final View activityMainBottomTabSlideBackground;
    public final TextView activityMainBottomTabText;
    public final TextView activityMainBottomTabText1;
    public final TextView activityMainBottomTabText2;
    public final CustomViewPager activityMainContent;
    public final View divideLine;
    private final RelativeLayout mboundView0;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots are slot 0 for the root plus slots 1 to 14 from the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Slot 4 is the home tab container, and its icon and text go to slots 5 and 6. Searching
        // within the container picks that tab's copy of the shared ids.
        bindings[5] = ((View) bindings[4]).findViewById(R.id.activity_main_bottom_tab_icon);
        bindings[6] = ((View) bindings[4]).findViewById(R.id.activity_main_bottom_tab_text);
        // Slot 7 is the personal tab, and its icon and text fill slots 8 and 9.
        bindings[8] = ((View) bindings[7]).findViewById(R.id.activity_main_bottom_tab_icon);
        bindings[9] = ((View) bindings[7]).findViewById(R.id.activity_main_bottom_tab_text);
        // Slot 10 is the play tab, whose icon and text fill slots 11 and 12.
        bindings[11] = ((View) bindings[10]).findViewById(R.id.activity_main_bottom_tab_icon);
        bindings[12] = ((View) bindings[10]).findViewById(R.id.activity_main_bottom_tab_text);
        this.activityMainBottomBar = (RelativeLayout) bindings[1];
        this.activityMainBottomTab = (LinearLayout) bindings[3];
        this.activityMainBottomTabHome = (RelativeLayout) bindings[4];
        // The unsuffixed icon and text fields belong to the home tab, suffix 1 to personal and
        // suffix 2 to play, matching slots 5 and 6, 8 and 9, 11 and 12.
        this.activityMainBottomTabIcon = (ImageView) bindings[5];
        this.activityMainBottomTabIcon1 = (ImageView) bindings[8];
        this.activityMainBottomTabIcon2 = (ImageView) bindings[11];
        this.activityMainBottomTabPersonal = (RelativeLayout) bindings[7];
        this.activityMainBottomTabPlay = (RelativeLayout) bindings[10];
        this.activityMainBottomTabSlideBackground = (View) bindings[2];
        this.activityMainBottomTabText = (TextView) bindings[6];
        this.activityMainBottomTabText1 = (TextView) bindings[9];
        this.activityMainBottomTabText2 = (TextView) bindings[12];
        this.activityMainContent = (CustomViewPager) bindings[14];
        this.divideLine = (View) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is removed once the views are mapped, and setRootTag then records
        // the binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets dirty bit 0 and requests a rebind, so the new binding starts with a pending
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, since the layout has no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero flag value means a rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id returns false.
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
            // The flags are taken and reset atomically with respect to invalidateAll. No view
            // updates follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        // Inflation and binding are done by DataBindingUtil for the activity_main layout id, and
        // the result is cast to this class.
        return (ActivityMainBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // The layout is inflated with no parent and not attached, then passed to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_main, null, false), component);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent component) {
        // A root without this exact layout tag, including one with a null tag, causes a
        // RuntimeException showing the tag.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(component, view);
    }
}
