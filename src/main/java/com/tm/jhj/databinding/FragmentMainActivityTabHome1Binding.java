/*
 * Binds the fragment_main_activity_tab_home1 layout, which holds seven included layouts next to
 * six id-only views. mapBindings fills fourteen slots from the static tables, and the constructor
 * casts each slot into a field and registers every include as a child. Each include is an observed
 * local field with its own bit in mDirtyFlags, from 0x1 to 0x40, and 0x80 marks a full rebind.
 * invalidateAll, hasPendingBindings and executeBindings each visit all seven includes in the same
 * fixed order.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tm.jhj.R;
import com.tm.jhj.widget.AdvertisementImageBanner;
import com.tm.jhj.widget.XListView;

public class FragmentMainActivityTabHome1Binding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final AdvertisementImageBanner activityMainAds;
  public final AppBarLayout activityMainAdsLayout;
  public final RelativeLayout contentListSelector;
  public final LayoutRecirclerviewFreshToToadBinding include;
  public final View listSelectorSlideBackground;
  public final LinearLayout listSelectorTexts;
  private final CoordinatorLayout mboundView0;
  public final ViewFrgamentHomeFreshNoProductCoverBinding noTransferRl1;
  public final ViewFrgamentHomeShortNoProductCoverBinding noTransferRl2;
  public final ViewFrgamentHomeMidNoProductCoverBinding noTransferRl3;
  public final ViewFrgamentHomeTransferNoProductCoverBinding noTransferRl4;
  public final ViewFrgamentHomeTransferNoProductCover2Binding noTransferRl5;
  public final XListView productListView;
  public final LayoutUnbeginTransferBinding unbeginTransferRl;

  static {
    // The fourteen slots are the root at 0, the includes at 1 to 7 and the id-only views at 8 to
    // 13.
    sIncludes = new IncludedLayouts(14);
    // The slot numbers 1 to 7 pair index by index with the names and layout ids, all nested under
    // the root at slot 0. Changing one array without the others would put a binding of the wrong
    // type into a slot and break the casts in the constructor.
    sIncludes.setIncludes(0,
            new String[]{"layout_recirclerview_fresh_to_toad", "view_frgament_home_fresh_no_product_cover", "view_frgament_home_short_no_product_cover", "view_frgament_home_mid_no_product_cover", "view_frgament_home_transfer_no_product_cover", "view_frgament_home_transfer_no_product_cover2", "layout_unbegin_transfer"},
            new int[]{1, 2, 3, 4, 5, 6, 7},
            new int[]{R.layout.layout_recirclerview_fresh_to_toad, R.layout.view_frgament_home_fresh_no_product_cover, R.layout.view_frgament_home_short_no_product_cover, R.layout.view_frgament_home_mid_no_product_cover, R.layout.view_frgament_home_transfer_no_product_cover, R.layout.view_frgament_home_transfer_no_product_cover2, R.layout.layout_unbegin_transfer});
    sViewsWithIds = new SparseIntArray();
    // The id-only views take slots 8 to 13, after the includes, so their indexes must stay clear
    // of 1 to 7.
    sViewsWithIds.put(R.id.activity_main_ads_layout, 8);
    sViewsWithIds.put(R.id.activity_main_ads, 9);
    sViewsWithIds.put(R.id.content_list_selector, 10);
    sViewsWithIds.put(R.id.list_selector_slide_background, 11);
    sViewsWithIds.put(R.id.list_selector_texts, 12);
    sViewsWithIds.put(R.id.product_list_view, 13);
  }

  public FragmentMainActivityTabHome1Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // There are 7 observed local fields, one per include, so bits 0x1 through 0x40 are in use and
    // 0x80 is left for invalidateAll.
    super(bindingComponent, root, 7);
    final Object[] bindings =
            mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.activityMainAds = (AdvertisementImageBanner) bindings[9];
    this.activityMainAdsLayout = (AppBarLayout) bindings[8];
    this.contentListSelector = (RelativeLayout) bindings[10];
    this.include = (LayoutRecirclerviewFreshToToadBinding) bindings[1];
    // Each include is registered right after its cast; an include left unregistered would not be
    // invalidated or rebound through this binding.
    setContainedBinding(this.include);
    this.listSelectorSlideBackground = (View) bindings[11];
    this.listSelectorTexts = (LinearLayout) bindings[12];
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Clearing the root's layout tag makes a second bind on the same view fail the tag check in
    // bind.
    this.mboundView0.setTag(null);
    this.noTransferRl1 = (ViewFrgamentHomeFreshNoProductCoverBinding) bindings[2];
    setContainedBinding(this.noTransferRl1);
    this.noTransferRl2 = (ViewFrgamentHomeShortNoProductCoverBinding) bindings[3];
    setContainedBinding(this.noTransferRl2);
    this.noTransferRl3 = (ViewFrgamentHomeMidNoProductCoverBinding) bindings[4];
    setContainedBinding(this.noTransferRl3);
    this.noTransferRl4 = (ViewFrgamentHomeTransferNoProductCoverBinding) bindings[5];
    setContainedBinding(this.noTransferRl4);
    this.noTransferRl5 = (ViewFrgamentHomeTransferNoProductCover2Binding) bindings[6];
    setContainedBinding(this.noTransferRl5);
    this.productListView = (XListView) bindings[13];
    this.unbeginTransferRl = (LayoutUnbeginTransferBinding) bindings[7];
    setContainedBinding(this.unbeginTransferRl);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * -1 has every bit set, so the binding counts as pending from construction; the constructor's
   * invalidateAll then narrows it to 0x80.
   */
  private long mDirtyFlags = -1;

  public void invalidateAll() {
    synchronized (this) {
      // For example, if noTransferRl4 changes after this call, the flags become 0x80 | 0x8 = 0x88.
      mDirtyFlags = 0x80L;
    }
    // Each child is invalidated before requestRebind, so the single scheduled pass finds all of
    // them dirty.
    include.invalidateAll();
    noTransferRl1.invalidateAll();
    noTransferRl2.invalidateAll();
    noTransferRl3.invalidateAll();
    noTransferRl4.invalidateAll();
    noTransferRl5.invalidateAll();
    unbeginTransferRl.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The includes are checked in the order executeBindings runs them, and the first one with
    // pending work ends the scan with true.
    if (include.hasPendingBindings()) {
      return true;
    }
    if (noTransferRl1.hasPendingBindings()) {
      return true;
    }
    if (noTransferRl2.hasPendingBindings()) {
      return true;
    }
    if (noTransferRl3.hasPendingBindings()) {
      return true;
    }
    if (noTransferRl4.hasPendingBindings()) {
      return true;
    }
    if (noTransferRl5.hasPendingBindings()) {
      return true;
    }
    if (unbeginTransferRl.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * No variables are declared in this layout, so every variable id is refused.
   */
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Local field ids do not follow slot order: 0 is noTransferRl1, 1 unbeginTransferRl, 2
   * noTransferRl5, 3 noTransferRl4, 4 include, 5 noTransferRl3 and 6 noTransferRl2. Each handler
   * sets bit 1 << id.
   */
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNoTransferRl1((ViewFrgamentHomeFreshNoProductCoverBinding) object, fieldId);
      case 1 :
        return onChangeUnbeginTransferRl((LayoutUnbeginTransferBinding) object, fieldId);
      case 2 :
        return onChangeNoTransferRl5((ViewFrgamentHomeTransferNoProductCover2Binding) object, fieldId);
      case 3 :
        return onChangeNoTransferRl4((ViewFrgamentHomeTransferNoProductCoverBinding) object, fieldId);
      case 4 :
        return onChangeInclude((LayoutRecirclerviewFreshToToadBinding) object, fieldId);
      case 5 :
        return onChangeNoTransferRl3((ViewFrgamentHomeMidNoProductCoverBinding) object, fieldId);
      case 6 :
        return onChangeNoTransferRl2((ViewFrgamentHomeShortNoProductCoverBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 sets 0x1, which is 1 << 0; any other field id is ignored and returns false.
   */
  private boolean onChangeNoTransferRl1(ViewFrgamentHomeFreshNoProductCoverBinding noTransferRl1, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Local field 1 maps to 0x2, even though unbeginTransferRl sits in slot 7.
   */
  private boolean onChangeUnbeginTransferRl(LayoutUnbeginTransferBinding unbeginTransferRl, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeNoTransferRl5(ViewFrgamentHomeTransferNoProductCover2Binding noTransferRl5, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeNoTransferRl4(ViewFrgamentHomeTransferNoProductCoverBinding noTransferRl4, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Local field 4 maps to 0x10, which is 1 << 4, even though include sits in slot 1.
   */
  private boolean onChangeInclude(LayoutRecirclerviewFreshToToadBinding include, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeNoTransferRl3(ViewFrgamentHomeMidNoProductCoverBinding noTransferRl3, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * 0x40 is the highest field bit, one step below the 0x80 full-rebind bit.
   */
  private boolean onChangeNoTransferRl2(ViewFrgamentHomeShortNoProductCoverBinding noTransferRl2, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are taken and zeroed in one locked step, so a child change raised during this
      // pass sets a new bit and the next pass sees it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The children run in the same order that invalidateAll and hasPendingBindings visit them, and
    // each runs whatever bits were set.
    executeBindingsOn(include);
    executeBindingsOn(noTransferRl1);
    executeBindingsOn(noTransferRl2);
    executeBindingsOn(noTransferRl3);
    executeBindingsOn(noTransferRl4);
    executeBindingsOn(noTransferRl5);
    executeBindingsOn(unbeginTransferRl);
  }
  public static FragmentMainActivityTabHome1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentMainActivityTabHome1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class from the layout id, and the cast holds only if that
    // id maps to this class.
    return (FragmentMainActivityTabHome1Binding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_main_activity_tab_home1, root, attachToRoot, bindingComponent);
  }
  public static FragmentMainActivityTabHome1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentMainActivityTabHome1Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // A null parent skips DataBindingUtil and routes through bind, so the root tag is checked; the
    // root's own layout params are not resolved against any parent.
    return bind(inflater.inflate(R.layout.fragment_main_activity_tab_home1, null, false), bindingComponent);
  }
  public static FragmentMainActivityTabHome1Binding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentMainActivityTabHome1Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // An untagged view or one from another layout fails here, because equals on a null tag is
    // false and the message then shows "null".
    if (!"layout/fragment_main_activity_tab_home1_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // The tag check has passed, so the constructor can rely on mapBindings finding this layout's
    // fourteen slots.
    return new FragmentMainActivityTabHome1Binding(bindingComponent, view);
  }
}
