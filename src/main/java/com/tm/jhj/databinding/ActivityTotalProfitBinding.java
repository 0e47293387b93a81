/*
 * Gives typed access to the views of the activity_total_profit layout. A binding is made from an
 * already inflated root through bind, or by inflating the layout first. The constructor has the
 * data binding base class walk the view tree once, filling an array whose slots are the numbers in
 * the static id table, and then copies each slot into a final field. The layout declares no
 * variables and no observable fields, so the dirty-flag methods only track whether a rebind pass
 * is pending and never change a view.
 */
package com.tm.jhj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.ArgProgressBar2;
import com.tm.jhj.widget.HeadView;

public class ActivityTotalProfitBinding extends ViewDataBinding {

	/**
	 * No included sub-layouts exist here, so mapBindings is handed null for them.
	 */
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the bindings array; it is filled once in the static block
	 * before any constructor can run.
	 */
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Each public view field holds the view found under the id paired with its slot in
	 * sViewsWithIds, set once in the constructor.
	 */
	public final ImageView commissionRewardIcon;
	public final RelativeLayout commissionRewardRl;
	public final TextView commissionRewardTitle;
	public final HeadView headView;
	public final ImageView histtoryInvestmentIcon;
	public final RelativeLayout histtoryInvestmentRl;
	public final TextView histtoryInvestmentTitle;
	public final TextView interestCommissionRewardTitle;
	public final TextView interestCommissionRewardValue;
	public final TextView interestHisttoryInvestmentTitle;
	public final TextView interestHisttoryInvestmentValue;
	public final ImageView itemProtectIv;
	public final TextView itemProtectTv;
	public final View line1;
	public final View lineVertical;
	public final View lineVertical2;
	/**
	 * The layout root has no id entry, so mapBindings puts it in slot 0 rather than finding it
	 * through sViewsWithIds.
	 */
	private final LinearLayout mboundView0;
	public final ArgProgressBar2 progressInner;
	public final ArgProgressBar2 progressOuter;
	public final RelativeLayout protocalTip;
	public final RelativeLayout topRl;
	public final TextView totalAmountTitle;
	public final TextView totalAmountValue;
	public final RelativeLayout totalInvestCommissionRewardRl;
	public final TextView totalInvestCommissionRewardTitle;
	public final TextView totalInvestCommissionRewardValue;
	public final TextView totalInvestHisttoryInvestmentTitle;
	public final TextView totalInvestHisttoryInvestmentValue;
	public final RelativeLayout totalInvestRl;
	/**
	 * Pending-rebind bits, read and written only inside synchronized(this); after the constructor
	 * it holds 1 while a pass is pending and 0 once executeBindings has run.
	 */
	private long mDirtyFlags;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots start at 1 because slot 0 is the root; for example head_view maps to 1, so
		// bindings[1] is later cast to HeadView. Every number must be unique and below the array
		// size given to mapBindings.
		sViewsWithIds.put(R.id.head_view, 1);
		sViewsWithIds.put(R.id.line1, 2);
		sViewsWithIds.put(R.id.top_rl, 3);
		sViewsWithIds.put(R.id.progress_outer, 4);
		sViewsWithIds.put(R.id.progress_inner, 5);
		sViewsWithIds.put(R.id.total_amount_title, 6);
		sViewsWithIds.put(R.id.total_amount_value, 7);
		sViewsWithIds.put(R.id.protocal_tip, 8);
		sViewsWithIds.put(R.id.item_protect_iv, 9);
		sViewsWithIds.put(R.id.item_protect_tv, 10);
		sViewsWithIds.put(R.id.histtory_investment_rl, 11);
		sViewsWithIds.put(R.id.histtory_investment_icon, 12);
		sViewsWithIds.put(R.id.histtory_investment_title, 13);
		sViewsWithIds.put(R.id.total_invest_rl, 14);
		sViewsWithIds.put(R.id.total_invest_histtory_investment_title, 15);
		sViewsWithIds.put(R.id.total_invest_histtory_investment_value, 16);
		sViewsWithIds.put(R.id.line_vertical, 17);
		sViewsWithIds.put(R.id.interest_histtory_investment_title, 18);
		sViewsWithIds.put(R.id.interest_histtory_investment_value, 19);
		sViewsWithIds.put(R.id.commission_reward_rl, 20);
		sViewsWithIds.put(R.id.commission_reward_icon, 21);
		sViewsWithIds.put(R.id.commission_reward_title, 22);
		sViewsWithIds.put(R.id.total_invest_commission_reward_rl, 23);
		sViewsWithIds.put(R.id.total_invest_commission_reward_title, 24);
		sViewsWithIds.put(R.id.total_invest_commission_reward_value, 25);
		sViewsWithIds.put(R.id.line_vertical2, 26);
		sViewsWithIds.put(R.id.interest_commission_reward_title, 27);
		sViewsWithIds.put(R.id.interest_commission_reward_value, 28);
	}

	public ActivityTotalProfitBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
		// The final 0 is the number of observable local fields, which is why onFieldChange has
		// nothing to handle.
		super(bindingComponent, root, 0);
		// Starts with every bit set, so the binding already counts as pending before invalidateAll
		// narrows the value to 1.
		this.mDirtyFlags = -1L;
		// 29 is the array length: 28 id slots plus slot 0 for the root. A new id numbered 29 or
		// higher in the table would fall outside this array.
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 29, ActivityTotalProfitBinding.sIncludes, ActivityTotalProfitBinding.sViewsWithIds);
		this.commissionRewardIcon = (ImageView) bindings[21];
		this.commissionRewardRl = (RelativeLayout) bindings[20];
		this.commissionRewardTitle = (TextView) bindings[22];
		this.headView = (HeadView) bindings[1];
		this.histtoryInvestmentIcon = (ImageView) bindings[12];
		this.histtoryInvestmentRl = (RelativeLayout) bindings[11];
		this.histtoryInvestmentTitle = (TextView) bindings[13];
		this.interestCommissionRewardTitle = (TextView) bindings[27];
		this.interestCommissionRewardValue = (TextView) bindings[28];
		this.interestHisttoryInvestmentTitle = (TextView) bindings[18];
		this.interestHisttoryInvestmentValue = (TextView) bindings[19];
		this.itemProtectIv = (ImageView) bindings[9];
		this.itemProtectTv = (TextView) bindings[10];
		this.line1 = (View) bindings[2];
		this.lineVertical = (View) bindings[17];
		this.lineVertical2 = (View) bindings[26];
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clearing the root's tag removes the layout marker that bind checks, so calling bind a
		// second time on this same root throws.
		this.mboundView0.setTag((Object) null);
		this.progressInner = (ArgProgressBar2) bindings[5];
		this.progressOuter = (ArgProgressBar2) bindings[4];
		this.protocalTip = (RelativeLayout) bindings[8];
		this.topRl = (RelativeLayout) bindings[3];
		this.totalAmountTitle = (TextView) bindings[6];
		this.totalAmountValue = (TextView) bindings[7];
		this.totalInvestCommissionRewardRl = (RelativeLayout) bindings[23];
		this.totalInvestCommissionRewardTitle = (TextView) bindings[24];
		this.totalInvestCommissionRewardValue = (TextView) bindings[25];
		this.totalInvestHisttoryInvestmentTitle = (TextView) bindings[15];
		this.totalInvestHisttoryInvestmentValue = (TextView) bindings[16];
		this.totalInvestRl = (RelativeLayout) bindings[14];
		// Attaches this binding to the root view so the library can find it from the view later.
		this.setRootTag(root);
		// Marks the binding dirty and schedules the first pass, which here only clears the flags.
		this.invalidateAll();
	}

	public static ActivityTotalProfitBinding bind(final View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityTotalProfitBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
		// equals is called on the literal, so a null tag or a root from another layout fails the
		// check and throws before any view is cast.
		if (!"layout/activity_total_profit_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityTotalProfitBinding(bindingComponent, view);
	}

	public static ActivityTotalProfitBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityTotalProfitBinding inflate(final LayoutInflater inflater, final android.databinding.DataBindingComponent bindingComponent) {
		// Inflating with a null parent and attachToRoot false returns the layout's own root, which
		// the tag check in bind then expects to carry this layout's tag.
		return bind(inflater.inflate(R.layout.activity_total_profit, (ViewGroup) null, false), bindingComponent);
	}

	public static ActivityTotalProfitBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityTotalProfitBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot,
			final android.databinding.DataBindingComponent bindingComponent) {
		// The cast holds because the layout id passed is this binding's own layout.
		return (ActivityTotalProfitBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_total_profit, root, attachToRoot, bindingComponent);
	}

	@Override
	protected void executeBindings() {
		// The read and the clear happen under one lock, so an invalidateAll from another thread
		// cannot be lost between them.
		synchronized (this) {
			// The copy is unused, because with no variables there is nothing to write into the
			// views.
			final long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Returns true from construction or invalidateAll until executeBindings sets the flags
			// back to 0.
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		// Runs after the lock is released and asks the base class for a pass that ends in
		// executeBindings.
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// No observable fields are registered (count 0 in the constructor), so every change report
		// returns false.
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		// The layout declares no variables, so every variable id is rejected with false.
		return false;
	}
}
