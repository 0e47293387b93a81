/*
 * Binds the activity_register_successed layout: each view becomes a final field, and a one-bit
 * dirty word tells the data binding runtime whether a rebind is pending. Callers use the inflate
 * overloads or pass an existing root to bind, which checks the root's layout tag and then runs the
 * constructor. The constructor has the runtime sort the views into a ten-slot array using the
 * static id table, copies them into fields, and schedules a rebind whose only work is clearing the
 * flags.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

public class ActivityRegisterSuccessedBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 9 go to the listed ids, in order; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_ll, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.register_failed_title_name, 3);
    sViewsWithIds.put(R.id.fill, 4);
    sViewsWithIds.put(R.id.failed_icon, 5);
    sViewsWithIds.put(R.id.reason, 6);
    sViewsWithIds.put(R.id.reason_tip, 7);
    sViewsWithIds.put(R.id.reason_tip2, 8);
    sViewsWithIds.put(R.id.confirm_btn, 9);
  }
  /**
   * Every bit is set at creation, so hasPendingBindings is true before the first rebind.
   */
  private long mDirtyFlags = -1L;
  // views
  public final ImageView back;
  public final Button confirmBtn;
  public final ImageView failedIcon;
  public final View fill;
  private final RelativeLayout mboundView0;
  public final TextView reason;
  public final TextView reasonTip;
  public final TextView reasonTip2;
  public final TextView registerFailedTitleName;
  public final RelativeLayout titleLl;

  public ActivityRegisterSuccessedBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Ten slots are the root plus nine table ids; if an id is absent from the inflated tree, its
    // field is null.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.back = (ImageView) bindings[2];
    this.confirmBtn = (Button) bindings[9];
    this.failedIcon = (ImageView) bindings[5];
    this.fill = (View) bindings[4];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the root's layout tag means a later bind on this view throws.
    this.mboundView0.setTag(null);
    this.reason = (TextView) bindings[6];
    this.reasonTip = (TextView) bindings[7];
    this.reasonTip2 = (TextView) bindings[8];
    this.registerFailedTitleName = (TextView) bindings[3];
    this.titleLl = (RelativeLayout) bindings[1];
    // Records this binding on the root view.
    setRootTag(root);
    // Sets the lone dirty bit and asks the runtime to run executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag word, the initial all-ones value included, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  /**
   * The layout has no variables, so the result is always false.
   */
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
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  public static ActivityRegisterSuccessedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRegisterSuccessedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates activity_register_successed and attaches it to root when
    // attachToRoot is true.
    return DataBindingUtil.<ActivityRegisterSuccessedBinding>inflate(inflater, R.layout.activity_register_successed, root, attachToRoot, bindingComponent);
  }
  public static ActivityRegisterSuccessedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRegisterSuccessedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the layout params on the layout's root element are ignored,
    // then passes the view to bind.
    return bind(inflater.inflate(R.layout.activity_register_successed, null, false), bindingComponent);
  }
  public static ActivityRegisterSuccessedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRegisterSuccessedBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only an unbound root from activity_register_successed has this tag; a view from another
    // layout, or one already bound here (tag now null), throws.
    if (!"layout/activity_register_successed_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRegisterSuccessedBinding(bindingComponent, view);
  }
}
