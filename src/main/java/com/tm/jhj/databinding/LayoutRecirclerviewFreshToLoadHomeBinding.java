/*
 * Binds the home-screen refreshable list layout: a LinearLayout root containing a
 * SwipeToLoadLayout that wraps a RecyclerView. The recyclerView id is the only entry in the id
 * table, at slot 2; mapBindings fills slot 1 from a view tagged with that index, and the three
 * refresh-related fields all read that slot. The bind and inflate factories check or create the
 * tagged root, and the flag methods only record whether a rebind is pending, since no variables
 * exist.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tm.jhj.R;
import com.tm.jhj.refresh.SwipeToLoadLayout;

public class LayoutRecirclerviewFreshToLoadHomeBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Holds only recyclerView at slot 2. Slot 1 is not listed here, so mapBindings fills it from a
    * view whose binding tag names that index.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Touched only under synchronized(this).
    */
   private long mDirtyFlags;
   private final LinearLayout mboundView0;
   public final RecyclerView recyclerView;
   public final SwipeToLoadLayout refreshLayout;
   public final View swipeLoadMoreFooter;
   public final View swipeRefreshHeader;

   static {
      LayoutRecirclerviewFreshToLoadHomeBinding.sViewsWithIds.put(R.id.recyclerView, 2);
   }

   public LayoutRecirclerviewFreshToLoadHomeBinding(DataBindingComponent component, View root) {
      super(component, root, 0);
      this.mDirtyFlags = -1L;
      // Three slots: 0 for the root, 1 for the tagged view, and 2 for the RecyclerView.
      Object[] bindings = mapBindings(component, root, 3, LayoutRecirclerviewFreshToLoadHomeBinding.sIncludes, LayoutRecirclerviewFreshToLoadHomeBinding.sViewsWithIds);
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.recyclerView = (RecyclerView)bindings[2];
      // Throws ClassCastException unless the view in slot 1 is a SwipeToLoadLayout.
      this.refreshLayout = (SwipeToLoadLayout)bindings[1];
      // Clears the binding tag that mapBindings used to place this view in slot 1.
      this.refreshLayout.setTag(null);
      // Reads the same slot as refreshLayout, so swipeLoadMoreFooter, swipeRefreshHeader and
      // refreshLayout all refer to one object.
      this.swipeLoadMoreFooter = (View)bindings[1];
      this.swipeLoadMoreFooter.setTag(null);
      this.swipeRefreshHeader = (View)bindings[1];
      this.swipeRefreshHeader.setTag(null);
      this.setRootTag(root);
      // Sets the flags from -1 to 1 and schedules a rebind.
      this.invalidateAll();
   }

   public static LayoutRecirclerviewFreshToLoadHomeBinding bind(View view) {
      // The default component may be null if none has been set.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static LayoutRecirclerviewFreshToLoadHomeBinding bind(View view, DataBindingComponent component) {
      // Accepts only a root whose tag matches this layout's tag; otherwise it throws with the tag
      // that was found.
      if(!"layout/layout_recirclerview_fresh_to_load_home_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new LayoutRecirclerviewFreshToLoadHomeBinding(component, view);
      }
   }

   public static LayoutRecirclerviewFreshToLoadHomeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static LayoutRecirclerviewFreshToLoadHomeBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
      // Inflates with no parent, so the root gets no layout params from a container.
      return bind(inflater.inflate(R.layout.layout_recirclerview_fresh_to_load_home, null, false), component);
   }

   public static LayoutRecirclerviewFreshToLoadHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static LayoutRecirclerviewFreshToLoadHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
      // DataBindingUtil performs the inflate and bind, and the result is cast to this class.
      return (LayoutRecirclerviewFreshToLoadHomeBinding)DataBindingUtil.inflate(inflater, R.layout.layout_recirclerview_fresh_to_load_home, root, attachToRoot, component);
   }

   public boolean setVariable(int variableId, Object variable) {
      // No variables are declared, so every id is refused.
      return false;
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // The read and reset share one lock, so no concurrent invalidateAll is half applied.
         this.mDirtyFlags = 0L;
      }
   }

   public boolean hasPendingBindings() {
      boolean pending;
      synchronized(this) {
         // Pending whenever any flag bit is set.
         if(this.mDirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }
      }

      return pending;
   }

   public void invalidateAll() {
      synchronized(this) {
         // Only zero counts as clean, so writing 1 marks the binding dirty.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
