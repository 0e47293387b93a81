/*
 * Wraps the views of the activity_register layout in typed final fields and keeps the dirty state
 * the data binding runtime polls before and during a rebind. A binding comes either from an
 * inflate overload or from bind on an existing root; bind rejects any root without the expected
 * layout tag before running the constructor. The constructor has the runtime place each view into
 * an array slot chosen by the static id table, copies the slots into fields, and schedules one
 * rebind, which only clears the flags.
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
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.ClearEditText;
import com.tm.jhj.widget.HeadView;

public class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Nothing is included from other layouts.
   */
  private static final IncludedLayouts sIncludes = null;
  /**
   * Gives each view id its array slot; slots run from 1 to 24, and slot 0 holds the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.head_view, 1);
    sViewsWithIds.put(R.id.tip_linearLayout, 2);
    sViewsWithIds.put(R.id.mobile_tip, 3);
    sViewsWithIds.put(R.id.text_tip, 4);
    sViewsWithIds.put(R.id.line1, 5);
    sViewsWithIds.put(R.id.name_LinearLayout, 6);
    sViewsWithIds.put(R.id.name_icon, 7);
    sViewsWithIds.put(R.id.name_input, 8);
    sViewsWithIds.put(R.id.line2, 9);
    sViewsWithIds.put(R.id.pwd_LinearLayout, 10);
    sViewsWithIds.put(R.id.verify_code_btn, 11);
    sViewsWithIds.put(R.id.verify_icon, 12);
    sViewsWithIds.put(R.id.verify_code_input, 13);
    sViewsWithIds.put(R.id.line3, 14);
    sViewsWithIds.put(R.id.recommend_LinearLayout, 15);
    sViewsWithIds.put(R.id.recommend_icon, 16);
    sViewsWithIds.put(R.id.recommend_input, 17);
    sViewsWithIds.put(R.id.line4, 18);
    sViewsWithIds.put(R.id.checkBox1, 19);
    sViewsWithIds.put(R.id.protocol_hyperlink_tv, 20);
    sViewsWithIds.put(R.id.risk_tip, 21);
    sViewsWithIds.put(R.id.promise_tip, 22);
    sViewsWithIds.put(R.id.send_msg_btn, 23);
    sViewsWithIds.put(R.id.go_to_login_activity_tv, 24);
  }
  /**
   * All ones until the constructor's invalidateAll sets the single bit this layout uses, so the
   * binding counts as pending from the moment it exists.
   */
  private long mDirtyFlags = -1L;
  // views
  public final CheckBox checkBox1;
  public final TextView goToLoginActivityTv;
  public final HeadView headView;
  public final View line1;
  public final View line2;
  public final View line3;
  public final View line4;
  private final LinearLayout mboundView0;
  public final TextView mobileTip;
  public final ImageView nameIcon;
  public final ClearEditText nameInput;
  public final RelativeLayout nameLinearLayout;
  public final TextView promiseTip;
  public final TextView protocolHyperlinkTv;
  public final RelativeLayout pwdLinearLayout;
  public final ImageView recommendIcon;
  public final ClearEditText recommendInput;
  public final RelativeLayout recommendLinearLayout;
  public final TextView riskTip;
  public final Button sendMsgBtn;
  public final TextView textTip;
  public final LinearLayout tipLinearLayout;
  public final ImageButton verifyCodeBtn;
  public final ClearEditText verifyCodeInput;
  public final ImageView verifyIcon;

  public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 25 slots are the root plus the 24 table entries; an id missing from the tree leaves a null
    // field.
    final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
    this.checkBox1 = (CheckBox) bindings[19];
    this.goToLoginActivityTv = (TextView) bindings[24];
    this.headView = (HeadView) bindings[1];
    this.line1 = (View) bindings[5];
    this.line2 = (View) bindings[9];
    this.line3 = (View) bindings[14];
    this.line4 = (View) bindings[18];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's layout tag here is why calling bind twice on one view throws.
    this.mboundView0.setTag(null);
    this.mobileTip = (TextView) bindings[3];
    this.nameIcon = (ImageView) bindings[7];
    this.nameInput = (ClearEditText) bindings[8];
    this.nameLinearLayout = (RelativeLayout) bindings[6];
    this.promiseTip = (TextView) bindings[22];
    this.protocolHyperlinkTv = (TextView) bindings[20];
    this.pwdLinearLayout = (RelativeLayout) bindings[10];
    this.recommendIcon = (ImageView) bindings[16];
    this.recommendInput = (ClearEditText) bindings[17];
    this.recommendLinearLayout = (RelativeLayout) bindings[15];
    this.riskTip = (TextView) bindings[21];
    this.sendMsgBtn = (Button) bindings[23];
    this.textTip = (TextView) bindings[4];
    this.tipLinearLayout = (LinearLayout) bindings[2];
    this.verifyCodeBtn = (ImageButton) bindings[11];
    this.verifyCodeInput = (ClearEditText) bindings[13];
    this.verifyIcon = (ImageView) bindings[12];
    // Stores this binding on the root so the runtime can find it from the view.
    setRootTag(root);
    // Leaves one rebind pending, which the runtime runs later through executeBindings.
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
        // A nonzero value, including the initial all-ones value, means executeBindings has not yet
        // run since the last invalidation.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  /**
   * Returns false for every id because the layout has no variables to accept.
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
  public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // Lets DataBindingUtil inflate activity_register and attach the result to root when asked.
    return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
  }
  public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the layout params on the layout's root element are dropped,
    // then sends the view through the tag check.
    return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
  }
  public static ActivityRegisterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
    // The tag is present only on an unbound root from activity_register. Any other view, or a root
    // this class has already bound, whose tag is then null, raises the exception.
    if (!"layout/activity_register_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRegisterBinding(bindingComponent, view);
  }
}
