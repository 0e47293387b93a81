/*
 * Binds the activity_transfer_succeed layout, a LinearLayout root with 14 id-bearing views, and
 * exposes those views as typed final fields. bind and the two-argument inflate accept a root only
 * after its tag names this layout, and the constructor then fills each field from a slot of the
 * array that mapBindings builds from the static id table. With no variables or observables
 * declared, the rebind methods only raise and clear a pending flag without touching any view.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.HeadView;

public class ActivityTransferSucceedBinding extends ViewDataBinding {

	/**
	 * There are no included layouts, so mapBindings gets null here.
	 */
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Static id-to-slot table; its numbers are the array indexes read in the constructor.
	 */
	private static final SparseIntArray sViewsWithIds;
	public final HeadView headView;
	public final TextView lableDiscountScale;
	public final TextView lableEsIncome;
	public final TextView lableProductName;
	public final TextView lableTansferFee;
	public final TextView lableTransferAmount;
	public final TextView lableTransferNo;
	/**
	 * The private root, taken from slot 0 because it has no id entry.
	 */
	private final LinearLayout mboundView0;
	public final Button sureTransferBtn;
	public final TextView valueDiscountScale;
	public final TextView valueEsIncome;
	public final TextView valueProductName;
	public final TextView valueTansferFee;
	public final TextView valueTransferAmount;
	public final TextView valueTransferNo;
	/**
	 * Pending-rebind bits, accessed only under synchronized(this).
	 */
	private long mDirtyFlags;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 1 to 14 follow the root's slot 0; sure_transfer_btn takes 14, the last one.
		sViewsWithIds.put(R.id.head_view, 1);
		sViewsWithIds.put(R.id.lable_product_name, 2);
		sViewsWithIds.put(R.id.value_product_name, 3);
		sViewsWithIds.put(R.id.lable_transfer_amount, 4);
		sViewsWithIds.put(R.id.value_transfer_amount, 5);
		sViewsWithIds.put(R.id.lable_discount_scale, 6);
		sViewsWithIds.put(R.id.value_discount_scale, 7);
		sViewsWithIds.put(R.id.lable_tansfer_fee, 8);
		sViewsWithIds.put(R.id.value_tansfer_fee, 9);
		sViewsWithIds.put(R.id.lable_es_income, 10);
		sViewsWithIds.put(R.id.value_es_income, 11);
		sViewsWithIds.put(R.id.lable_transfer_no, 12);
		sViewsWithIds.put(R.id.value_transfer_no, 13);
		sViewsWithIds.put(R.id.sure_transfer_btn, 14);
	}

	public ActivityTransferSucceedBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
		super(bindingComponent, root, 0);
		this.mDirtyFlags = -1L;
		// 15 slots are the 14 ids plus the root, so any new id must also raise this size.
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, ActivityTransferSucceedBinding.sIncludes,
				ActivityTransferSucceedBinding.sViewsWithIds);
		this.headView = (HeadView) bindings[1];
		this.lableDiscountScale = (TextView) bindings[6];
		this.lableEsIncome = (TextView) bindings[10];
		this.lableProductName = (TextView) bindings[2];
		this.lableTansferFee = (TextView) bindings[8];
		this.lableTransferAmount = (TextView) bindings[4];
		this.lableTransferNo = (TextView) bindings[12];
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clearing the root's tag means a later bind on this same view fails the tag check.
		this.mboundView0.setTag((Object) null);
		this.sureTransferBtn = (Button) bindings[14];
		this.valueDiscountScale = (TextView) bindings[7];
		this.valueEsIncome = (TextView) bindings[11];
		this.valueProductName = (TextView) bindings[3];
		this.valueTansferFee = (TextView) bindings[9];
		this.valueTransferAmount = (TextView) bindings[5];
		this.valueTransferNo = (TextView) bindings[13];
		this.setRootTag(root);
		// Leaves the flag at 1 and schedules the first pass through the base class.
		this.invalidateAll();
	}

	public static ActivityTransferSucceedBinding bind(final View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityTransferSucceedBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
		// A missing or different tag throws before any view is cast.
		if (!"layout/activity_transfer_succeed_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityTransferSucceedBinding(bindingComponent, view);
	}

	public static ActivityTransferSucceedBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityTransferSucceedBinding inflate(final LayoutInflater inflater, final android.databinding.DataBindingComponent bindingComponent) {
		// The inflated root is handed to bind, so it goes through the same tag check.
		return bind(inflater.inflate(R.layout.activity_transfer_succeed, (ViewGroup) null, false), bindingComponent);
	}

	public static ActivityTransferSucceedBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityTransferSucceedBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot,
			final android.databinding.DataBindingComponent bindingComponent) {
		return (ActivityTransferSucceedBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_transfer_succeed, root, attachToRoot, bindingComponent);
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			final long dirtyFlags = this.mDirtyFlags;
			// Only the flags are reset; no view is updated, because nothing is bound.
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Reports pending work until executeBindings has run after the last invalidateAll.
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		// The rebind is requested once the flag has been set and the lock released.
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// No observable fields were registered (count 0), so the result is always false.
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		// No variables exist in this layout, so every id returns false.
		return false;
	}
}
