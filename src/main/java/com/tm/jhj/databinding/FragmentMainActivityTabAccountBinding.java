/*
 * Binds the fragment_main_activity_tab_account layout. mapBindings fills seven slots from the
 * static tables, and the constructor casts them into public view fields plus the included
 * unloginLayout binding. The invalidate, pending-check and execute methods each update mDirtyFlags
 * under a lock and then pass through to that include. No variables are declared, so setVariable
 * refuses every id and the include's field 0 is the only change that is tracked.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tm.jhj.R;
import com.tm.jhj.widget.LoadingLayout;

public class FragmentMainActivityTabAccountBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final RelativeLayout contentViewLogined;
  public final LoadingLayout loading;
  private final RelativeLayout mboundView0;
  public final ImageView moreBtn;
  public final RelativeLayout topTitle;
  public final FragmentAccountUnloginBinding unloginLayout;
  public final WebView webView;

  static {
    // Slot 0 is the root, slot 1 the unloginLayout include, and slots 2 to 6 the five id-only
    // views registered below.
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(0,
            new String[]{"fragment_account_unlogin"},
            new int[]{1},
            new int[]{R.layout.fragment_account_unlogin});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_title, 2);
    sViewsWithIds.put(R.id.more_btn, 3);
    sViewsWithIds.put(R.id.contentView_logined, 4);
    sViewsWithIds.put(R.id.webView, 5);
    sViewsWithIds.put(R.id.loading, 6);
  }

  public FragmentMainActivityTabAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // There is one observed local field, unloginLayout, whose change sets bit 0x1.
    super(bindingComponent, root, 1);
    final Object[] bindings =
            mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.contentViewLogined = (RelativeLayout) bindings[4];
    this.loading = (LoadingLayout) bindings[6];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // With the root's layout tag cleared, a second bind on the same view throws instead of
    // building a duplicate binding.
    this.mboundView0.setTag(null);
    this.moreBtn = (ImageView) bindings[3];
    this.topTitle = (RelativeLayout) bindings[2];
    this.unloginLayout = (FragmentAccountUnloginBinding) bindings[1];
    // Registering the include as a child lets this binding's invalidateAll and executeBindings
    // drive it.
    setContainedBinding(this.unloginLayout);
    this.webView = (WebView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  private long mDirtyFlags = -1;

  public void invalidateAll() {
    synchronized (this) {
      // 0x2 sits above the include's 0x1 and stands for a full rebind.
      mDirtyFlags = 0x2L;
    }
    unloginLayout.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A binding with clear flags is still pending while unloginLayout has work waiting.
    if (unloginLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field id 0 is unloginLayout, the only observed field; any other id returns false.
        return onChangeUnloginLayout((FragmentAccountUnloginBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUnloginLayout(FragmentAccountUnloginBinding unloginLayout, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          // For example, flags of 0 become 0x1, so hasPendingBindings reports true until the next
          // executeBindings clears them.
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
      // The snapshot and reset happen under the lock, so a change set by another thread mid-pass
      // is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The include's pending bindings run on every pass, whatever the snapshot held.
    executeBindingsOn(unloginLayout);
  }
  public static FragmentMainActivityTabAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentMainActivityTabAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // The cast holds only if the layout id resolves to this binding class inside DataBindingUtil.
    return (FragmentMainActivityTabAccountBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_main_activity_tab_account, root, attachToRoot, bindingComponent);
  }
  public static FragmentMainActivityTabAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentMainActivityTabAccountBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.fragment_main_activity_tab_account, null, false), bindingComponent);
  }
  public static FragmentMainActivityTabAccountBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentMainActivityTabAccountBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A view with no tag gives getTag() null, so equals fails and the message ends in "null".
    if (!"layout/fragment_main_activity_tab_account_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentMainActivityTabAccountBinding(bindingComponent, view);
  }
}
