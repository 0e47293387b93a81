/*
 * Shows experience gift money entries in a paged RecyclerView. The int type from the arguments is
 * passed unchanged to each fetchExperienceList call. On the first visible hint, setUserVisibleHint
 * runs initData, which reads the type and creates the presenter, and then fetches. onViewCreated
 * attaches the kept adapter and a scroll listener that fetches again when scrolling stops on the
 * last row and more than 20 rows are loaded. The list overload of onSuccess appends rows without
 * duplicates or, on an empty result, shows an empty state or stops paging; the loading callbacks
 * and the single-item onSuccess do nothing.
 */
package com.tm.jhj.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tm.jhj.R;
import com.tm.jhj.bean.GiftMoney;
import com.tm.jhj.databinding.FragmentMyCouponBinding;
import com.tm.jhj.databinding.ItemGiftMoneyLayoutBinding;
import com.tm.jhj.presenter.ExperiencePresenter;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.IExperienceView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExperienceMoneyFragment extends BaseFragment<FragmentMyCouponBinding> implements IExperienceView {

    private static final String ARG_PARAM1 = "key";
    private CouponItemAdapter mAdapter;
    private ExperiencePresenter mPresenter;
    /**
     * Makes sure the first initData-and-fetch pair runs only on the first visible hint.
     */
    private AtomicBoolean firstLoad = new AtomicBoolean(true);
    private int mLastVisibleItem;
    /**
     * Filled by initData from the arguments and passed to every fetchExperienceList call.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_coupon;
    }

    public static ExperienceMoneyFragment newInstance(int type) {
        ExperienceMoneyFragment fragment = new ExperienceMoneyFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The scroll listener is added in onViewCreated instead, where the adapter and layout manager
     * are set.
     */
    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // initData runs from both the base class and setUserVisibleHint; the presenter is kept, so
        // its page goes on with the rows the kept adapter holds. The type is reread each time.
        type = getArguments().getInt(ARG_PARAM1);
        if (mPresenter == null) {
            mPresenter = new ExperiencePresenter(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The adapter is kept across view recreation, so rows loaded earlier are shown again.
        if (mAdapter == null) {
            mAdapter = new CouponItemAdapter();
        }
        mDataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mDataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // More than 20 rows are needed, so a first result of 20 rows or fewer never pages.
                // With 25 rows, mLastVisibleItem must be 24, the last position.
                int itemCount = mAdapter.getItemCount();
                //滑到底部时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && mLastVisibleItem  > itemCount - 2
                        && itemCount >  20) {
                    mPresenter.fetchExperienceList(type);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads the layout manager captured above, the same one given to the RecyclerView.
                mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void showEmpty() {
        // Hides the list so only the empty view shows; nothing in this class makes it visible
        // again.
        mDataBinding.recyclerView.setVisibility(View.GONE);
        mDataBinding.loading.setEmptyText(getString(R.string.no_experience_gift));
        mDataBinding.loading.showEmpty();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // initData runs first, so type is read and mPresenter is not null when the fetch below
        // uses them.
        if (firstLoad.get()&&isVisibleToUser) {
            firstLoad.set(false);
            initData();
            mPresenter.fetchExperienceList(type);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onSuccess(GiftMoney money) {

    }

    @Override
    public void onSuccess(List<GiftMoney> giftMoney) {
        // Updates views directly without posting, so it has to be called on the main thread. An
        // empty result after rows exist removes the scroll listeners and ends paging.
        if(CommUtils.isEmpty(giftMoney)){
            if(mAdapter.getItemCount() == 0) {
                showEmpty();
            }else{
                mDataBinding.recyclerView.clearOnScrollListeners();
            }
        }else{
            mAdapter.add(giftMoney);
        }
    }

    class CouponItemAdapter extends RecyclerView.Adapter<CouponItemAdapter.GiftMoneyItemViewHolder> {
        private List<GiftMoney> mGiftMoneys = new ArrayList<>();
        /**
         * The two formats turn dates stored as yyyy-MM-dd into yyyy/MM/dd for display.
         */
        private SimpleDateFormat mResultFormat = new SimpleDateFormat("yyyy/MM/dd");
        private SimpleDateFormat mParseFormat = new SimpleDateFormat("yyyy-MM-dd");

        /**
         * These initialisers call getContext(), so the adapter must be built while the fragment is
         * attached.
         */
        private int textColor = ContextCompat.getColor(getContext(), R.color.project_color_basic_bg_red);
        private ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
        private LayoutInflater mLayoutInflater;
        /**
         * 30 dp, larger than the coupon list's amount size.
         */
        private AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(30, true);

        public CouponItemAdapter() {
            mLayoutInflater = LayoutInflater.from(getActivity());
        }

        /**
         * Removes rows already held (by GiftMoney.equals) from the incoming list, which is changed
         * in place, then appends the rest and redraws everything.
         */
        public void add(List<GiftMoney> list){
            list.removeAll(mGiftMoneys);
            mGiftMoneys.addAll(list);
            notifyDataSetChanged();
        }
        @Override
        public GiftMoneyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            ItemGiftMoneyLayoutBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_gift_money_layout, parent,
                    false);
            return new GiftMoneyItemViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(GiftMoneyItemViewHolder holder, int position) {
            GiftMoney money = mGiftMoneys.get(position);

            String s = CommUtils.formatMoney(money.value);

            int duration = money.duration;
            double profit = money.profit;
            // The description comes from a string resource filled with the duration and the profit
            // as text.
            String desc = getString(R.string.gift_money_desc_tip1, duration, String.valueOf(profit));
            SpannableString span = new SpannableString(s+"\n"+ desc);

            // The span ends at s.length(), so only the formatted amount is red and large, not the
            // newline or the description.
            span.setSpan(foregroundColorSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//金额使用红色
            span.setSpan(absoluteSizeSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//金额使用大字号
            holder.itemMyCouponLayoutBinding.moneyTv.setText(span);

            holder.itemMyCouponLayoutBinding.moneyDescTv.setText(money.ticketName);

            holder.itemMyCouponLayoutBinding.incomeValue.setText(String.valueOf(money.income)+"元");

            // All three dates share one try block. If one fails to parse, that date and any after
            // it are not set for this row: repayment first, then the interest start date, then the
            // interest end date.
            try {
				//收益日期、起息日、结息日
                String startDate = mResultFormat.format(mParseFormat.parse(money.repaymentTime));
                holder.itemMyCouponLayoutBinding.incomeTime.setText(startDate);
                startDate = mResultFormat.format(mParseFormat.parse(money.effectiveDate));
                holder.itemMyCouponLayoutBinding.startDateOfInterest.setText("起息日 " + startDate);
                startDate = mResultFormat.format(mParseFormat.parse(money.closingDate));
                holder.itemMyCouponLayoutBinding.endDateOfInterest.setText("结息日 " + startDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return mGiftMoneys.size();
        }

        class GiftMoneyItemViewHolder extends RecyclerView.ViewHolder {
            ItemGiftMoneyLayoutBinding itemMyCouponLayoutBinding;

            public GiftMoneyItemViewHolder(ItemGiftMoneyLayoutBinding itemMyCouponLayoutBinding) {
                super(itemMyCouponLayoutBinding.getRoot());
                this.itemMyCouponLayoutBinding = itemMyCouponLayoutBinding;
            }
        }
    }
}
