/*
 * Binds the return-money header layout. The constructor maps its root and two text views into a
 * three-slot array and exposes them as fields. The bind factories require the root's layout tag,
 * and the inflate factories inflate the layout first and then bind it. Without variables, the only
 * state is a dirty-flag word that is set on construction and invalidateAll and cleared by
 * executeBindings.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

public class ItemReturnMoneyHeaderBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Resource id to slot index: month goes to 1 and had goes to 2, with slot 0 left for the root.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Guarded by synchronized(this) in every method that touches it.
    */
   private long mDirtyFlags;
   public final TextView returnMoneyHad;
   public final TextView returnMoneyMonth;
   private final RelativeLayout mboundView0;

   static {
      ItemReturnMoneyHeaderBinding.sViewsWithIds.put(R.id.return_money_month, 1);
      ItemReturnMoneyHeaderBinding.sViewsWithIds.put(R.id.return_money_had, 2);
   }

   public ItemReturnMoneyHeaderBinding(DataBindingComponent component, View root) {
      super(component, root, 0);
      this.mDirtyFlags = -1L;
      // Three slots are needed because the largest mapped index is 2; a smaller size would leave
      // no room for the had view.
      Object[] bindings = mapBindings(component, root, 3, ItemReturnMoneyHeaderBinding.sIncludes, ItemReturnMoneyHeaderBinding.sViewsWithIds);
      this.mboundView0 = (RelativeLayout)bindings[0];
      // Drops the layout tag that bind verified, after mapping has used it.
      this.mboundView0.setTag(null);
      this.returnMoneyHad = (TextView)bindings[2];
      this.returnMoneyMonth = (TextView)bindings[1];
      this.setRootTag(root);
      // Replaces the initial all-ones flags with 1 and requests a rebind.
      this.invalidateAll();
   }

   public static ItemReturnMoneyHeaderBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static ItemReturnMoneyHeaderBinding bind(View view, DataBindingComponent component) {
      // Throws RuntimeException unless the root's tag equals this layout's tag string; the message
      // includes whatever tag was found.
      if(!"layout/item_return_money_header_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ItemReturnMoneyHeaderBinding(component, view);
      }
   }

   public static ItemReturnMoneyHeaderBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static ItemReturnMoneyHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
      // Inflates without a parent, so the root has no parent-derived layout params when it is
      // bound.
      return bind(inflater.inflate(R.layout.item_return_money_header, null, false), component);
   }

   public static ItemReturnMoneyHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static ItemReturnMoneyHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
      // Attaches to root only when attachToRoot is true, as LayoutInflater does; the returned
      // binding is cast to this type.
      return (ItemReturnMoneyHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.item_return_money_header, root, attachToRoot, component);
   }

   public boolean setVariable(int variableId, Object variable) {
      // No layout variables exist, so any id gets false.
      return false;
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // Clears the flags under the lock; there are no expressions to apply to the views.
         this.mDirtyFlags = 0L;
      }
   }

   public boolean hasPendingBindings() {
      boolean pending;
      synchronized(this) {
         // Nonzero flags mean a rebind has been requested but executeBindings has not yet run.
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
         // The flag is set inside the lock, but requestRebind is called outside it.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
