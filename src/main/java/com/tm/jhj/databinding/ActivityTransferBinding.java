/*
 * Binds the activity_transfer layout, whose root is a ScrollView, and exposes 41 child views as
 * typed final fields. bind and the two-argument inflate create the binding only after the root's
 * tag names this layout. The constructor asks the base class to collect the views into an array
 * indexed by the static id table, and each field takes one slot of that array. No variables or
 * observable fields exist, so invalidateAll, hasPendingBindings and executeBindings only raise,
 * test and clear a pending flag.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.ClearEditText;
import com.tm.jhj.widget.HeadView;

public class ActivityTransferBinding extends ViewDataBinding {

	/**
	 * A null include table tells mapBindings that no child layouts are merged into this one.
	 */
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Id-to-slot table shared by every instance; the constructor relies on it being filled before
	 * mapBindings reads it.
	 */
	private static final SparseIntArray sViewsWithIds;
	/**
	 * The view fields below are assigned in name order, not slot order, so the slot numbers used
	 * in the constructor come from the table and not from field position.
	 */
	public final TextView activityTransferForgetPwd;
	public final Button allTransferBtn;
	public final CheckBox checkBox1;
	public final TextView discountScaleIndex0;
	public final TextView discountScaleIndex1;
	public final TextView discountScaleIndex2;
	public final TextView discountScaleIndex3;
	public final HeadView headView;
	public final LinearLayout indexLl;
	public final TextView lableInvest;
	public final TextView lableMini;
	public final TextView lablePurchase;
	public final TableLayout limitLinearLayout;
	/**
	 * The ScrollView root, kept private and found at slot 0 because it has no entry in the id
	 * table.
	 */
	private final ScrollView mboundView0;
	public final TextView protocolHyperlinkTv;
	public final SeekBar sbDiscontScale;
	public final Button sureTransferBtn;
	public final RelativeLayout titleLayout;
	public final TextView titleName;
	public final ImageView titleRightIcon;
	public final TextView transferAmount;
	public final ClearEditText transferAmountInput;
	public final TextView transferDiscountScale;
	public final ImageView transferDiscountScaleExplain;
	public final RelativeLayout transferDiscountScaleExplainBtn;
	public final TextView transferDiscountScaleValue;
	public final TextView transferEstimatedIncome;
	public final ImageView transferEstimatedIncomeExplain;
	public final RelativeLayout transferEstimatedIncomeExplainBtn;
	public final TextView transferEstimatedIncomeValue;
	public final TextView transferExplain;
	public final TextView transferFee;
	public final ImageView transferFeeExplain;
	public final RelativeLayout transferFeeExplainBtn;
	public final TextView transferFeeValue;
	public final TextView transferPayPwd;
	public final ClearEditText transferPayPwdInput;
	public final TextView transferTranferPeroid;
	public final TextView transferTranferPeroidValue;
	public final TextView valueInvestAmount;
	public final TextView valueMiniInvestAmount;
	public final TextView valuePurchaseAmount;
	/**
	 * Dirty bits for pending rebinds, guarded by this binding's monitor in every method that
	 * touches them.
	 */
	private long mDirtyFlags;

	static {
		sViewsWithIds = new SparseIntArray();
		// Numbering runs from 1 to 41 without gaps; for example sure_transfer_btn gets 41, the
		// highest slot, which fits the array of 42 built in the constructor.
		sViewsWithIds.put(R.id.head_view, 1);
		sViewsWithIds.put(R.id.title_layout, 2);
		sViewsWithIds.put(R.id.title_name, 3);
		sViewsWithIds.put(R.id.title_right_icon, 4);
		sViewsWithIds.put(R.id.limit_LinearLayout, 5);
		sViewsWithIds.put(R.id.lable_invest, 6);
		sViewsWithIds.put(R.id.lable_mini, 7);
		sViewsWithIds.put(R.id.lable_purchase, 8);
		sViewsWithIds.put(R.id.value_invest_amount, 9);
		sViewsWithIds.put(R.id.value_mini_invest_amount, 10);
		sViewsWithIds.put(R.id.value_purchase_amount, 11);
		sViewsWithIds.put(R.id.transfer_amount, 12);
		// transfer_amount_input maps to 13, so bindings[13] must be a ClearEditText or the cast in
		// the constructor fails with ClassCastException.
		sViewsWithIds.put(R.id.transfer_amount_input, 13);
		sViewsWithIds.put(R.id.all_transfer_btn, 14);
		sViewsWithIds.put(R.id.transfer_discountScale, 15);
		sViewsWithIds.put(R.id.transfer_discountScale_explain_btn, 16);
		sViewsWithIds.put(R.id.transfer_discountScale_explain, 17);
		sViewsWithIds.put(R.id.transfer_discountScale_value, 18);
		sViewsWithIds.put(R.id.sb_discont_scale, 19);
		sViewsWithIds.put(R.id.index_ll, 20);
		sViewsWithIds.put(R.id.discount_scale_index_0, 21);
		sViewsWithIds.put(R.id.discount_scale_index_1, 22);
		sViewsWithIds.put(R.id.discount_scale_index_2, 23);
		sViewsWithIds.put(R.id.discount_scale_index_3, 24);
		sViewsWithIds.put(R.id.transfer_fee, 25);
		sViewsWithIds.put(R.id.transfer_fee_explain_btn, 26);
		sViewsWithIds.put(R.id.transfer_fee_explain, 27);
		sViewsWithIds.put(R.id.transfer_fee_value, 28);
		sViewsWithIds.put(R.id.transfer_estimated_income, 29);
		sViewsWithIds.put(R.id.transfer_estimated_income_explain_btn, 30);
		sViewsWithIds.put(R.id.transfer_estimated_income_explain, 31);
		sViewsWithIds.put(R.id.transfer_estimated_income_value, 32);
		sViewsWithIds.put(R.id.transfer_pay_pwd, 33);
		sViewsWithIds.put(R.id.transfer_pay_pwd_input, 34);
		sViewsWithIds.put(R.id.activity_transfer_forget_pwd, 35);
		sViewsWithIds.put(R.id.transfer_tranfer_peroid, 36);
		sViewsWithIds.put(R.id.transfer_tranfer_peroid_value, 37);
		sViewsWithIds.put(R.id.transfer_explain, 38);
		sViewsWithIds.put(R.id.checkBox1, 39);
		sViewsWithIds.put(R.id.protocol_hyperlink_tv, 40);
		sViewsWithIds.put(R.id.sure_transfer_btn, 41);
	}

	public ActivityTransferBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
		// Passing 0 observable fields means the base class never reports a field change to
		// onFieldChange.
		super(bindingComponent, root, 0);
		// All bits start set, so hasPendingBindings would report true even before invalidateAll
		// runs.
		this.mDirtyFlags = -1L;
		// Array size 42 is the highest slot (41) plus one; each slot left unfilled by mapBindings
		// would make its field null.
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 42, ActivityTransferBinding.sIncludes, ActivityTransferBinding.sViewsWithIds);
		// The slot numbers here must match the id table exactly; a mismatch would cast the wrong
		// view or throw ClassCastException.
		this.activityTransferForgetPwd = (TextView) bindings[35];
		this.allTransferBtn = (Button) bindings[14];
		this.checkBox1 = (CheckBox) bindings[39];
		this.discountScaleIndex0 = (TextView) bindings[21];
		this.discountScaleIndex1 = (TextView) bindings[22];
		this.discountScaleIndex2 = (TextView) bindings[23];
		this.discountScaleIndex3 = (TextView) bindings[24];
		this.headView = (HeadView) bindings[1];
		this.indexLl = (LinearLayout) bindings[20];
		this.lableInvest = (TextView) bindings[6];
		this.lableMini = (TextView) bindings[7];
		this.lablePurchase = (TextView) bindings[8];
		this.limitLinearLayout = (TableLayout) bindings[5];
		this.mboundView0 = (ScrollView) bindings[0];
		// The root's layout tag is cleared once the views are collected, so bind cannot succeed on
		// this same root again.
		this.mboundView0.setTag((Object) null);
		this.protocolHyperlinkTv = (TextView) bindings[40];
		this.sbDiscontScale = (SeekBar) bindings[19];
		this.sureTransferBtn = (Button) bindings[41];
		this.titleLayout = (RelativeLayout) bindings[2];
		this.titleName = (TextView) bindings[3];
		this.titleRightIcon = (ImageView) bindings[4];
		this.transferAmount = (TextView) bindings[12];
		this.transferAmountInput = (ClearEditText) bindings[13];
		this.transferDiscountScale = (TextView) bindings[15];
		this.transferDiscountScaleExplain = (ImageView) bindings[17];
		this.transferDiscountScaleExplainBtn = (RelativeLayout) bindings[16];
		this.transferDiscountScaleValue = (TextView) bindings[18];
		this.transferEstimatedIncome = (TextView) bindings[29];
		this.transferEstimatedIncomeExplain = (ImageView) bindings[31];
		this.transferEstimatedIncomeExplainBtn = (RelativeLayout) bindings[30];
		this.transferEstimatedIncomeValue = (TextView) bindings[32];
		this.transferExplain = (TextView) bindings[38];
		this.transferFee = (TextView) bindings[25];
		this.transferFeeExplain = (ImageView) bindings[27];
		this.transferFeeExplainBtn = (RelativeLayout) bindings[26];
		this.transferFeeValue = (TextView) bindings[28];
		this.transferPayPwd = (TextView) bindings[33];
		this.transferPayPwdInput = (ClearEditText) bindings[34];
		this.transferTranferPeroid = (TextView) bindings[36];
		this.transferTranferPeroidValue = (TextView) bindings[37];
		this.valueInvestAmount = (TextView) bindings[9];
		this.valueMiniInvestAmount = (TextView) bindings[10];
		this.valuePurchaseAmount = (TextView) bindings[11];
		// Stores this binding on the root view for later lookup through the library.
		this.setRootTag(root);
		// Sets the pending flag to 1 and requests the first rebind pass.
		this.invalidateAll();
	}

	public static ActivityTransferBinding bind(final View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityTransferBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
		// Only a root carrying exactly this layout's tag is accepted; a null or different tag
		// throws a RuntimeException that includes the tag found.
		if (!"layout/activity_transfer_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityTransferBinding(bindingComponent, view);
	}

	public static ActivityTransferBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityTransferBinding inflate(final LayoutInflater inflater, final android.databinding.DataBindingComponent bindingComponent) {
		// The root is inflated with no parent and not attached, then passed straight to the tag
		// check in bind.
		return bind(inflater.inflate(R.layout.activity_transfer, (ViewGroup) null, false), bindingComponent);
	}

	public static ActivityTransferBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityTransferBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot,
			final android.databinding.DataBindingComponent bindingComponent) {
		// The library chooses the binding class from R.layout.activity_transfer, so the cast
		// matches this class.
		return (ActivityTransferBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_transfer, root, attachToRoot, bindingComponent);
	}

	@Override
	protected void executeBindings() {
		// Holding the lock while reading and clearing the flags keeps the pair atomic against a
		// concurrent invalidateAll.
		synchronized (this) {
			// The value is not used, since no variables exist to push into the views.
			final long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any non-zero value, including the initial -1, counts as pending.
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		// The rebind request is made after the lock is released; the pass it schedules ends in
		// executeBindings.
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Returns false for every id, because no observable objects are tracked.
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		// Always false: this layout accepts no variables, so the caller learns the id was not set.
		return false;
	}
}
