/*
 * Binds the product list item layout, which has a title, tag, rate, desire text and period, all
 * TextViews under a RelativeLayout root. The id table sends these five ids to slots 1 through 5 of
 * a six-slot array, which the constructor turns into typed public fields after mapBindings walks
 * the root. The bind factories reject a root without this layout's tag, and the inflate factories
 * inflate and then bind. Pending state is one flag word that the constructor and invalidateAll set
 * and executeBindings clears under the instance lock.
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

public class ItemWistomProductBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Slots are product_title 1, product_tag 2, product_rate 3, desire_text 4 and product_period 5;
    * slot 0 is the root.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Read and written only inside synchronized(this).
    */
   private long mDirtyFlags;
   public final TextView desireText;
   private final RelativeLayout mboundView0;
   public final TextView productPeriod;
   public final TextView productRate;
   public final TextView productTag;
   public final TextView productTitle;

   static {
      ItemWistomProductBinding.sViewsWithIds.put(R.id.product_title, 1);
      ItemWistomProductBinding.sViewsWithIds.put(R.id.product_tag, 2);
      ItemWistomProductBinding.sViewsWithIds.put(R.id.product_rate, 3);
      ItemWistomProductBinding.sViewsWithIds.put(R.id.desire_text, 4);
      ItemWistomProductBinding.sViewsWithIds.put(R.id.product_period, 5);
   }

   public ItemWistomProductBinding(DataBindingComponent component, View root) {
      super(component, root, 0);
      this.mDirtyFlags = -1L;
      // The size of 6 is the largest slot (5) plus one for the root at slot 0.
      Object[] bindings = mapBindings(component, root, 6, ItemWistomProductBinding.sIncludes, ItemWistomProductBinding.sViewsWithIds);
      this.desireText = (TextView)bindings[4];
      this.mboundView0 = (RelativeLayout)bindings[0];
      // Clears the layout tag that bind required, now that the views are mapped.
      this.mboundView0.setTag(null);
      this.productPeriod = (TextView)bindings[5];
      this.productRate = (TextView)bindings[3];
      this.productTag = (TextView)bindings[2];
      // Each field reads its own slot, so assigning them in a different order does not matter.
      this.productTitle = (TextView)bindings[1];
      this.setRootTag(root);
      // Moves the flags from -1 to 1 and asks the library to schedule a rebind.
      this.invalidateAll();
   }

   public static ItemWistomProductBinding bind(View view) {
      // The default component is whatever was set process-wide, and may be null.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static ItemWistomProductBinding bind(View view, DataBindingComponent component) {
      // The tag must match this layout's tag string exactly; if it does not, a RuntimeException
      // reports the tag that was found.
      if(!"layout/item_wistom_product_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ItemWistomProductBinding(component, view);
      }
   }

   public static ItemWistomProductBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static ItemWistomProductBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
      // Inflated with a null parent and not attached, then checked and bound by bind.
      return bind(inflater.inflate(R.layout.item_wistom_product, null, false), component);
   }

   public static ItemWistomProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static ItemWistomProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
      // DataBindingUtil both inflates and binds; the cast expects this layout's binding class.
      return (ItemWistomProductBinding)DataBindingUtil.inflate(inflater, R.layout.item_wistom_product, root, attachToRoot, component);
   }

   public boolean setVariable(int variableId, Object variable) {
      // Returns false for every id because the layout has no variables.
      return false;
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // Resets to 0 in the same lock that read the flags; no view properties are set afterward.
         this.mDirtyFlags = 0L;
      }
   }

   public boolean hasPendingBindings() {
      boolean pending;
      synchronized(this) {
         // Reports true until executeBindings has cleared the flags.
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
         // The lock covers only the flag write; the rebind request runs after it is released.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
