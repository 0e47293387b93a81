/*
 * Binds the fragment_home_fragment2 layout. mapBindings fills three slots from the static tables,
 * and the constructor casts them into fields. The invalidate, pending-check and execute methods
 * each handle mDirtyFlags under a lock on the instance and then pass through to the one included
 * binding. The layout declares no variables, so the include's field 0 is the only change that is
 * tracked.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tm.jhj.R;

public class FragmentHomeFragment2Binding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final View hideView;
  public final LayoutRecirclerviewFreshToLoadHomeBinding include;
  private final LinearLayout mboundView0;

  static {
    // Three slots: index 0 is the root, 1 is the included layout and 2 is hideView.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0,
            new String[]{"layout_recirclerview_fresh_to_load_home"},
            new int[]{1},
            new int[]{R.layout.layout_recirclerview_fresh_to_load_home});
    sViewsWithIds = new SparseIntArray();
    // A view with an id but no binding expression is found by its resource id; hideView lands in
    // slot 2.
    sViewsWithIds.put(R.id.hideView, 2);
  }

  public FragmentHomeFragment2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 1 is the count of observed local fields, which matches the single include whose change
    // sets bit 0x1.
    super(bindingComponent, root, 1);
    final Object[] bindings =
            mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.hideView = (View) bindings[2];
    this.include = (LayoutRecirclerviewFreshToLoadHomeBinding) bindings[1];
    setContainedBinding(this.include);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the layout tag on the root makes a later bind on this same view fail its tag check;
    // setRootTag then attaches this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private long mDirtyFlags = -1;

  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the bit above the include's 0x1 and marks a full rebind; a field 0 change after
      // this gives 0x3.
      mDirtyFlags = 0x2L;
    }
    include.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Clear flags here are not enough: a change still waiting in the include also counts as
    // pending.
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables, so every id is refused.
    return false;
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((LayoutRecirclerviewFreshToLoadHomeBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 sets bit 0x1 and reports a change; any other id returns false and leaves the
   * flags alone.
   */
  private boolean onChangeInclude(LayoutRecirclerviewFreshToLoadHomeBinding include, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are read and cleared in one locked step, so a change that arrives during this
      // pass sets a fresh bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(include);
  }
  public static FragmentHomeFragment2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentHomeFragment2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentHomeFragment2Binding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_home_fragment2, root, attachToRoot, bindingComponent);
  }
  public static FragmentHomeFragment2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentHomeFragment2Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // A null parent skips DataBindingUtil and routes through bind, so the tag check applies; the
    // root's layout params are not resolved against any parent.
    return bind(inflater.inflate(R.layout.fragment_home_fragment2, null, false), bindingComponent);
  }
  public static FragmentHomeFragment2Binding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentHomeFragment2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/fragment_home_fragment2_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHomeFragment2Binding(bindingComponent, view);
  }
}
