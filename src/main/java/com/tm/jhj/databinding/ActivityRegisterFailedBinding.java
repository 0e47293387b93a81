/*
 * Binds the activity_register_failed layout, exposing its views as final fields and keeping the
 * one-bit dirty state the data binding runtime checks. Instances come from the inflate overloads
 * or from bind, which verifies the root's tag before constructing. The constructor lets the
 * runtime fill a nine-slot array using the static id table, copies the slots into fields, and
 * schedules a rebind that only resets the flags.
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

public class ActivityRegisterFailedBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Assigns slots 1 to 8 to the listed ids; slot 0 is the root.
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
    sViewsWithIds.put(R.id.confirm_btn, 8);
  }
  /**
   * Starts with all bits set so a binding reports pending work before its first rebind.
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
  public final TextView registerFailedTitleName;
  public final RelativeLayout titleLl;

  public ActivityRegisterFailedBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Nine slots cover the root plus eight ids; a view that is absent from the tree leaves its
    // field null.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.back = (ImageView) bindings[2];
    this.confirmBtn = (Button) bindings[8];
    this.failedIcon = (ImageView) bindings[5];
    this.fill = (View) bindings[4];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Removes the layout tag from the root, so the same view cannot pass bind a second time.
    this.mboundView0.setTag(null);
    this.reason = (TextView) bindings[6];
    this.reasonTip = (TextView) bindings[7];
    this.registerFailedTitleName = (TextView) bindings[3];
    this.titleLl = (RelativeLayout) bindings[1];
    // Stores this binding on the root for lookup from the view.
    setRootTag(root);
    // Sets the single dirty bit and requests the first rebind.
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
        // Pending whenever any bit is set, including the initial all-ones value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  /**
   * No variables exist in this layout, so every id is refused.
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
  public static ActivityRegisterFailedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRegisterFailedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and optionally attaches it to root.
    return DataBindingUtil.<ActivityRegisterFailedBinding>inflate(inflater, R.layout.activity_register_failed, root, attachToRoot, bindingComponent);
  }
  public static ActivityRegisterFailedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRegisterFailedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Parentless inflation, so the layout params on the layout's root element are not applied
    // before the tag check in bind.
    return bind(inflater.inflate(R.layout.activity_register_failed, null, false), bindingComponent);
  }
  public static ActivityRegisterFailedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRegisterFailedBinding bind(View view, DataBindingComponent bindingComponent) {
    // Fails for views not freshly inflated from activity_register_failed, and for roots this class
    // has already bound, whose tag is then null.
    if (!"layout/activity_register_failed_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRegisterFailedBinding(bindingComponent, view);
  }
}
