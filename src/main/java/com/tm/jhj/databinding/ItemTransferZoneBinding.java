/*
 * Binds the transfer-zone item layout, whose root is a LinearLayout holding a title row, labelled
 * value cells and a button. A static table assigns eleven view ids to slots 1 through 11,
 * mapBindings fills a twelve-slot array from the root, and the constructor casts each slot to its
 * widget type. Static bind checks the root's layout tag, and the inflate overloads inflate the
 * layout and then bind it. With no variables or observed fields, the only state is the dirty-flag
 * word: construction and invalidateAll set it, and executeBindings clears it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

public class ItemTransferZoneBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Slots run 1 to 11 in the order listed; slot 0 is the LinearLayout root, so the array needs 12
    * entries.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Only ever 0, 1 or the initial -1, and changed only under the instance lock.
    */
   private long mDirtyFlags;
   public final TextView lable1Row1Col;
   public final TextView lable1Row2Col;
   public final TextView lable2Row1Col;
   private final LinearLayout mboundView0;
   public final View point;
   /**
    * Public so callers can attach click listeners; the binding itself sets none.
    */
   public final Button tansferBtn;
   public final RelativeLayout titleLayout;
   public final TextView titleName;
   public final ImageView titleRightIcon;
   public final TextView value1Row1Col;
   public final TextView value1Row2Col;
   public final TextView value2Row1Col;

   static {
      ItemTransferZoneBinding.sViewsWithIds.put(R.id.title_layout, 1);
      ItemTransferZoneBinding.sViewsWithIds.put(R.id.title_name, 2);
      ItemTransferZoneBinding.sViewsWithIds.put(R.id.title_right_icon, 3);
      ItemTransferZoneBinding.sViewsWithIds.put(R.id.point, 4);
      ItemTransferZoneBinding.sViewsWithIds.put(R.id.value_1_row_1_col, 5);
      ItemTransferZoneBinding.sViewsWithIds.put(R.id.lable_1_row_1_col, 6);
      ItemTransferZoneBinding.sViewsWithIds.put(R.id.value_1_row_2_col, 7);
      ItemTransferZoneBinding.sViewsWithIds.put(R.id.lable_1_row_2_col, 8);
      ItemTransferZoneBinding.sViewsWithIds.put(R.id.lable_2_row_1_col, 9);
      ItemTransferZoneBinding.sViewsWithIds.put(R.id.value_2_row_1_col, 10);
      ItemTransferZoneBinding.sViewsWithIds.put(R.id.tansfer_btn, 11);
   }

   public ItemTransferZoneBinding(DataBindingComponent component, View root) {
      super(component, root, 0);
      this.mDirtyFlags = -1L;
      // Fills slot i with the view whose id maps to i. The assignments below are ordered by field
      // rather than by slot, but each one reads its own mapped index, for example tansferBtn reads
      // 11 and titleLayout reads 1.
      Object[] bindings = mapBindings(component, root, 12, ItemTransferZoneBinding.sIncludes, ItemTransferZoneBinding.sViewsWithIds);
      this.lable1Row1Col = (TextView)bindings[6];
      this.lable1Row2Col = (TextView)bindings[8];
      this.lable2Row1Col = (TextView)bindings[9];
      this.mboundView0 = (LinearLayout)bindings[0];
      // Removes the root's layout tag once bind's check and the mapping no longer need it.
      this.mboundView0.setTag(null);
      // Typed only as View, so any widget class in the layout at this id is accepted.
      this.point = (View)bindings[4];
      // Throws ClassCastException if the layout's view at this id is not a Button.
      this.tansferBtn = (Button)bindings[11];
      this.titleLayout = (RelativeLayout)bindings[1];
      this.titleName = (TextView)bindings[2];
      this.titleRightIcon = (ImageView)bindings[3];
      this.value1Row1Col = (TextView)bindings[5];
      this.value1Row2Col = (TextView)bindings[7];
      this.value2Row1Col = (TextView)bindings[10];
      this.setRootTag(root);
      // Replaces the all-bits -1 with 1 and queues a rebind, so hasPendingBindings stays true
      // until executeBindings runs.
      this.invalidateAll();
   }

   public static ItemTransferZoneBinding bind(View view) {
      // Passes the default component, which may be null.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static ItemTransferZoneBinding bind(View view, DataBindingComponent component) {
      // Only a root still tagged for this layout is accepted; anything else throws with the tag it
      // found.
      if(!"layout/item_transfer_zone_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ItemTransferZoneBinding(component, view);
      }
   }

   public static ItemTransferZoneBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static ItemTransferZoneBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
      // No parent is given, so the root's layout params are not resolved against any container.
      return bind(inflater.inflate(R.layout.item_transfer_zone, null, false), component);
   }

   public static ItemTransferZoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static ItemTransferZoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
      // Delegates both inflation and binding to DataBindingUtil and casts the result to this
      // class.
      return (ItemTransferZoneBinding)DataBindingUtil.inflate(inflater, R.layout.item_transfer_zone, root, attachToRoot, component);
   }

   public boolean setVariable(int variableId, Object variable) {
      // Every variable id is rejected because the layout declares none.
      return false;
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // The reset happens atomically with the read, so a concurrent invalidateAll is never
         // wiped out partway through.
         this.mDirtyFlags = 0L;
      }
   }

   public boolean hasPendingBindings() {
      boolean pending;
      synchronized(this) {
         // Any nonzero flag value counts as pending.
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
         // Setting 1 instead of -1 still counts as pending, because only zero means clean.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
