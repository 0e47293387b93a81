/*
 * Binds the return-money list row layout. A static id table tells mapBindings which views go into
 * which slots of an eight-slot array, and the constructor copies those slots into typed public
 * fields. The bind factories check the root's layout tag before constructing, and the inflate
 * factories create the views first. No variables or observable fields are accepted, so the
 * dirty-flag methods only record whether a rebind is pending: the constructor marks the binding
 * dirty and asks for a rebind, and executeBindings clears the flags under the instance lock.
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

public class ItemReturnMoneyBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps each view resource id to its slot in the array mapBindings returns. Slot 0 holds the
    * root, so ids start at 1, and the array size passed in the constructor must exceed the largest
    * slot: 7 + 1 = 8.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Pending-change bits, read and written only inside synchronized(this); any nonzero value makes
    * hasPendingBindings return true.
    */
   private long mDirtyFlags;
   public final TextView returnMoneyBenefit;
   public final View returnMoneyDivider;
   public final TextView returnMoneyPrincipal;
   public final TextView returnMoneyProductName;
   public final TextView returnMoneyStatus;
   public final TextView returnMoneyTime;
   public final TextView returnMoneyTotal;
   private final RelativeLayout mboundView0;

   static {
      ItemReturnMoneyBinding.sViewsWithIds.put(R.id.return_money_time, 1);
      ItemReturnMoneyBinding.sViewsWithIds.put(R.id.return_money_total, 2);
      ItemReturnMoneyBinding.sViewsWithIds.put(R.id.return_money_divider, 3);
      ItemReturnMoneyBinding.sViewsWithIds.put(R.id.return_money_product_name, 4);
      ItemReturnMoneyBinding.sViewsWithIds.put(R.id.return_money_status, 5);
      ItemReturnMoneyBinding.sViewsWithIds.put(R.id.return_money_principal, 6);
      ItemReturnMoneyBinding.sViewsWithIds.put(R.id.return_money_benefit, 7);
   }

   public ItemReturnMoneyBinding(DataBindingComponent component, View root) {
      super(component, root, 0);
      this.mDirtyFlags = -1L;
      // Walks the root hierarchy once and puts each view whose id is in sViewsWithIds at its
      // mapped slot. Each cast below throws ClassCastException if the layout's view for that id
      // has a different type.
      Object[] bindings = mapBindings(component, root, 8, ItemReturnMoneyBinding.sIncludes, ItemReturnMoneyBinding.sViewsWithIds);
      this.mboundView0 = (RelativeLayout)bindings[0];
      // Clears the plain tag that bind checked, now that mapping is done.
      this.mboundView0.setTag(null);
      this.returnMoneyBenefit = (TextView)bindings[7];
      this.returnMoneyDivider = (View)bindings[3];
      this.returnMoneyPrincipal = (TextView)bindings[6];
      this.returnMoneyProductName = (TextView)bindings[4];
      this.returnMoneyStatus = (TextView)bindings[5];
      this.returnMoneyTime = (TextView)bindings[1];
      this.returnMoneyTotal = (TextView)bindings[2];
      // Stores this binding on the root view so the library can find it from the view later.
      this.setRootTag(root);
      // Turns the initial -1 (every bit set) into 1 and schedules a rebind; executeBindings later
      // brings the flags to 0.
      this.invalidateAll();
   }

   public static ItemReturnMoneyBinding bind(View view) {
      // Uses the process-wide default component, which is null unless one has been set.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static ItemReturnMoneyBinding bind(View view, DataBindingComponent component) {
      // The root must carry exactly this layout tag. A view from another layout, or one whose tag
      // was already cleared, throws, and the message shows the actual tag, printed as null if
      // there is none.
      if(!"layout/item_return_money_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ItemReturnMoneyBinding(component, view);
      }
   }

   public static ItemReturnMoneyBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static ItemReturnMoneyBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
      // Inflates with no parent and attachToRoot false, so the root receives no layout params from
      // a parent.
      return bind(inflater.inflate(R.layout.item_return_money, null, false), component);
   }

   public static ItemReturnMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static ItemReturnMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
      // DataBindingUtil inflates and binds in one step; the cast relies on this layout resolving
      // to this binding class.
      return (ItemReturnMoneyBinding)DataBindingUtil.inflate(inflater, R.layout.item_return_money, root, attachToRoot, component);
   }

   public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables, so every id is rejected.
      return false;
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // Reading and resetting the flags inside one lock means an invalidateAll on another
         // thread lands either before the read or after the reset.
         this.mDirtyFlags = 0L;
      }
   }

   public boolean hasPendingBindings() {
      boolean pending;
      synchronized(this) {
         // True from construction until executeBindings first runs, and again after each
         // invalidateAll.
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
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
