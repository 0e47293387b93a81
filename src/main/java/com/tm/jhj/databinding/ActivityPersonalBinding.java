/*
 * Holds typed references to the views of the activity_personal layout and tracks its rebind state
 * for the Android data binding runtime. Callers get an instance by inflating the layout through an
 * inflate overload, or by passing an already inflated root to bind, which checks the root's tag
 * and then calls the constructor. The constructor asks the runtime to walk the view tree once,
 * using the id table from the static block to drop each view into a fixed array slot, and then
 * copies those slots into final fields. The only mutable state is the dirty flag word, guarded by
 * the instance lock and shared by invalidateAll, hasPendingBindings and executeBindings.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.HeadView;

public class ActivityPersonalBinding extends ViewDataBinding {
  /**
   * No layouts are included, so the runtime has no included-layout slots to fill.
   */
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to the array slot mapBindings stores that view in; slot 0 is reserved for
   * the root, so the 34 ids take slots 1 to 34.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.head_view, 1);
    sViewsWithIds.put(R.id.line1, 2);
    sViewsWithIds.put(R.id.user_name_rl, 3);
    sViewsWithIds.put(R.id.user_name_icon, 4);
    sViewsWithIds.put(R.id.user_name_title, 5);
    sViewsWithIds.put(R.id.user_name_value, 6);
    sViewsWithIds.put(R.id.real_name_rl, 7);
    sViewsWithIds.put(R.id.real_name_icon, 8);
    sViewsWithIds.put(R.id.real_name_title, 9);
    sViewsWithIds.put(R.id.real_name_value, 10);
    sViewsWithIds.put(R.id.id_card_rl, 11);
    sViewsWithIds.put(R.id.id_card_icon, 12);
    sViewsWithIds.put(R.id.id_card_title, 13);
    sViewsWithIds.put(R.id.id_card_value, 14);
    sViewsWithIds.put(R.id.bank_card_rl, 15);
    sViewsWithIds.put(R.id.bank_card_icon, 16);
    sViewsWithIds.put(R.id.bank_card_title, 17);
    sViewsWithIds.put(R.id.bank_card_name_value, 18);
    sViewsWithIds.put(R.id.bank_card_carc_value, 19);
    sViewsWithIds.put(R.id.line2, 20);
    sViewsWithIds.put(R.id.mobile_rl, 21);
    sViewsWithIds.put(R.id.mobile_icon, 22);
    sViewsWithIds.put(R.id.mobile_title, 23);
    sViewsWithIds.put(R.id.mobile_number_value, 24);
    sViewsWithIds.put(R.id.mobile_change_login_mobile_number, 25);
    sViewsWithIds.put(R.id.email_rl, 26);
    sViewsWithIds.put(R.id.email_icon, 27);
    sViewsWithIds.put(R.id.email_title, 28);
    sViewsWithIds.put(R.id.email_value, 29);
    sViewsWithIds.put(R.id.assessment_layout, 30);
    sViewsWithIds.put(R.id.assessment_icon, 31);
    sViewsWithIds.put(R.id.assessment_value, 32);
    sViewsWithIds.put(R.id.assessment_date, 33);
    sViewsWithIds.put(R.id.assessment_arrow, 34);
  }
  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the value to the single bit this layout uses.
   */
  private long mDirtyFlags = -1L;
  // views
  public final ImageView assessmentArrow;
  public final TextView assessmentDate;
  public final ImageView assessmentIcon;
  public final RelativeLayout assessmentLayout;
  public final TextView assessmentValue;
  public final TextView bankCardCarcValue;
  public final ImageView bankCardIcon;
  public final TextView bankCardNameValue;
  public final RelativeLayout bankCardRl;
  public final TextView bankCardTitle;
  public final ImageView emailIcon;
  public final RelativeLayout emailRl;
  public final TextView emailTitle;
  public final TextView emailValue;
  public final HeadView headView;
  public final ImageView idCardIcon;
  public final RelativeLayout idCardRl;
  public final TextView idCardTitle;
  public final TextView idCardValue;
  public final View line1;
  public final View line2;
  private final LinearLayout mboundView0;
  public final TextView mobileChangeLoginMobileNumber;
  public final ImageView mobileIcon;
  public final TextView mobileNumberValue;
  public final RelativeLayout mobileRl;
  public final TextView mobileTitle;
  public final ImageView realNameIcon;
  public final RelativeLayout realNameRl;
  public final TextView realNameTitle;
  public final TextView realNameValue;
  public final ImageView userNameIcon;
  public final RelativeLayout userNameRl;
  public final TextView userNameTitle;
  public final TextView userNameValue;

  /**
   * Passes 0 as the observable field count to the superclass, which matches onFieldChange never
   * reacting to anything.
   */
  public ActivityPersonalBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 35 is the slot count, the root plus 34 ids. A view id that is absent from the inflated tree
    // leaves its slot null, and the cast below passes that null into the field.
    final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
    this.assessmentArrow = (ImageView) bindings[34];
    this.assessmentDate = (TextView) bindings[33];
    this.assessmentIcon = (ImageView) bindings[31];
    this.assessmentLayout = (RelativeLayout) bindings[30];
    this.assessmentValue = (TextView) bindings[32];
    this.bankCardCarcValue = (TextView) bindings[19];
    this.bankCardIcon = (ImageView) bindings[16];
    this.bankCardNameValue = (TextView) bindings[18];
    this.bankCardRl = (RelativeLayout) bindings[15];
    this.bankCardTitle = (TextView) bindings[17];
    this.emailIcon = (ImageView) bindings[27];
    this.emailRl = (RelativeLayout) bindings[26];
    this.emailTitle = (TextView) bindings[28];
    this.emailValue = (TextView) bindings[29];
    this.headView = (HeadView) bindings[1];
    this.idCardIcon = (ImageView) bindings[12];
    this.idCardRl = (RelativeLayout) bindings[11];
    this.idCardTitle = (TextView) bindings[13];
    this.idCardValue = (TextView) bindings[14];
    this.line1 = (View) bindings[2];
    this.line2 = (View) bindings[20];
    // Slot 0 is the root; clearing its layout tag makes a second bind on the same view fail the
    // tag check.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mobileChangeLoginMobileNumber = (TextView) bindings[25];
    this.mobileIcon = (ImageView) bindings[22];
    this.mobileNumberValue = (TextView) bindings[24];
    this.mobileRl = (RelativeLayout) bindings[21];
    this.mobileTitle = (TextView) bindings[23];
    this.realNameIcon = (ImageView) bindings[8];
    this.realNameRl = (RelativeLayout) bindings[7];
    this.realNameTitle = (TextView) bindings[9];
    this.realNameValue = (TextView) bindings[10];
    this.userNameIcon = (ImageView) bindings[4];
    this.userNameRl = (RelativeLayout) bindings[3];
    this.userNameTitle = (TextView) bindings[5];
    this.userNameValue = (TextView) bindings[6];
    // Records this binding on the root view so the runtime can find it from the view.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the bit instead of OR-ing it in, which gives the same result because this layout
        // has only one flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending, including the initial all-ones value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  /**
   * The layout declares no variables, so every id is refused with false.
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
  /**
   * Fills in the runtime's default component.
   */
  public static ActivityPersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates activity_personal and, when attachToRoot is true, adds the result
    // to root.
    return DataBindingUtil.<ActivityPersonalBinding>inflate(inflater, R.layout.activity_personal, root, attachToRoot, bindingComponent);
  }
  public static ActivityPersonalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPersonalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the layout params on the layout's root element are not resolved.
    // The bare view is then passed through the tag check in bind.
    return bind(inflater.inflate(R.layout.activity_personal, null, false), bindingComponent);
  }
  public static ActivityPersonalBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPersonalBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root freshly inflated from activity_personal carries this tag. A view from another
    // layout throws, and so does a view this class has already bound, because its tag was cleared
    // and the message then ends in "null".
    if (!"layout/activity_personal_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPersonalBinding(bindingComponent, view);
  }
}
