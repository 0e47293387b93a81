/*
 * Binds a refreshable list layout with the same shape as the home variant: a LinearLayout root, a
 * SwipeToLoadLayout, and a RecyclerView that is the only id-mapped view, at slot 2. mapBindings
 * fills a three-slot array, with slot 1 coming from a view tagged with that index, and
 * refreshLayout, swipeLoadMoreFooter and swipeRefreshHeader all take that same slot. Root-tag
 * checking happens in bind, inflation in the inflate overloads, and dirty tracking in one
 * lock-guarded flag word that executeBindings clears.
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

public class LayoutRecirclerviewFreshToToadBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Lists only recyclerView, at slot 2. Slot 1 has no id entry and is found through the view's
    * binding tag instead.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Guarded by the instance lock in every method that reads or writes it.
    */
   private long mDirtyFlags;
   private final LinearLayout mboundView0;
   public final RecyclerView recyclerView;
   public final SwipeToLoadLayout refreshLayout;
   public final View swipeLoadMoreFooter;
   public final View swipeRefreshHeader;

   static {
      LayoutRecirclerviewFreshToToadBinding.sViewsWithIds.put(R.id.recyclerView, 2);
   }

   public LayoutRecirclerviewFreshToToadBinding(DataBindingComponent component, View root) {
      super(component, root, 0);
      this.mDirtyFlags = -1L;
      // The array size of 3 covers the root at 0, the tagged view at 1 and the RecyclerView at 2.
      Object[] bindings = mapBindings(component, root, 3, LayoutRecirclerviewFreshToToadBinding.sIncludes, LayoutRecirclerviewFreshToToadBinding.sViewsWithIds);
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.recyclerView = (RecyclerView)bindings[2];
      // The cast requires the view in slot 1 to be a SwipeToLoadLayout.
      this.refreshLayout = (SwipeToLoadLayout)bindings[1];
      // Removes the binding tag mapBindings read to assign slot 1.
      this.refreshLayout.setTag(null);
      // Reads the same slot as refreshLayout; the header field below does too, so all three fields
      // share one view object.
      this.swipeLoadMoreFooter = (View)bindings[1];
      this.swipeLoadMoreFooter.setTag(null);
      this.swipeRefreshHeader = (View)bindings[1];
      this.swipeRefreshHeader.setTag(null);
      this.setRootTag(root);
      // Turns the initial all-ones flags into 1 and queues a rebind.
      this.invalidateAll();
   }

   public static LayoutRecirclerviewFreshToToadBinding bind(View view) {
      // Falls back to the process-wide default component, which may be null.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static LayoutRecirclerviewFreshToToadBinding bind(View view, DataBindingComponent component) {
      // A root without exactly this layout's tag causes a RuntimeException that shows the tag
      // found.
      if(!"layout/layout_recirclerview_fresh_to_toad_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new LayoutRecirclerviewFreshToToadBinding(component, view);
      }
   }

   public static LayoutRecirclerviewFreshToToadBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static LayoutRecirclerviewFreshToToadBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
      // Inflated with a null parent and not attached before bind checks the tag.
      return bind(inflater.inflate(R.layout.layout_recirclerview_fresh_to_toad, null, false), component);
   }

   public static LayoutRecirclerviewFreshToToadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static LayoutRecirclerviewFreshToToadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
      // Inflation and binding are delegated to DataBindingUtil, and the result is cast to this
      // class.
      return (LayoutRecirclerviewFreshToToadBinding)DataBindingUtil.inflate(inflater, R.layout.layout_recirclerview_fresh_to_toad, root, attachToRoot, component);
   }

   public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables, so false is returned for any id.
      return false;
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // Cleared inside the same lock that took the snapshot.
         this.mDirtyFlags = 0L;
      }
   }

   public boolean hasPendingBindings() {
      boolean pending;
      synchronized(this) {
         // Stays true until executeBindings resets the flags to zero.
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
         // The flag write is locked, but requestRebind runs after the lock is released.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
