/*
 * Shows a paged list of coupons of one status in a RecyclerView. The int argument given to
 * newInstance is mapped by parseType to "New", "Used" or "Expire". That string goes to a
 * CouponPresenter, which is created in onCreateView or on first visibility, whichever runs first.
 * The first fetch happens the first time the fragment is reported visible, and it is repeated when
 * scrolling stops on the last row. The presenter answers through the ICouponView callbacks:
 * onSuccess appends rows through the adapter or, on an empty result, shows the empty state or
 * stops paging, and the loading callbacks switch the loading view on the UI thread.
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
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tm.jhj.R;
import com.tm.jhj.bean.Coupon;
import com.tm.jhj.databinding.FragmentMyCouponBinding;
import com.tm.jhj.databinding.ItemMyCouponLayoutBinding;
import com.tm.jhj.presenter.CouponPresenter;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.ICouponView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CouponFragment extends BaseFragment<FragmentMyCouponBinding> implements ICouponView {
    /**
     * Bundle key under which newInstance stores the type int that parseType later reads back.
     */
    private static final String ARG_PARAM1 = "key";

    private LayoutInflater mLayoutInflater;
    private CouponItemAdapter mAdapter;
    private CouponPresenter mPresenter;
    /**
     * Lets the first fetch happen only once, on the first visible hint; it stays false after that.
     */
    private AtomicBoolean firstLoadData = new AtomicBoolean(true);
    /**
     * Written by onScrolled and read by onScrollStateChanged to decide whether the last row is on
     * screen.
     */
    private int mLastVisibleItem;
    /**
     * parseType has no default branch, so a type other than 0, 1 or 2 leaves this initial "New".
     */
    private String mType  = "New";

    /**
     * Type 0, 1 and 2 select New, Used and Expire coupons; any other value keeps New.
     */
    public static CouponFragment newInstance(int type) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Expects the fragment to have been built through newInstance, since getArguments() is
        // null when no arguments were set.
        parseType(getArguments().getInt(ARG_PARAM1));
        // setUserVisibleHint may already have created the presenter before the view exists, so it
        // is only created once.
        if (mPresenter == null) {
            mPresenter = new CouponPresenter(this,mType);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_coupon;
    }

    @Override
    protected void initEvent() {
        mDataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The position test passes only when the final row is visible: with 20 rows,
                // itemCount - 2 is 18, so mLastVisibleItem must be 19. An empty adapter never
                // triggers a fetch.
                int itemCount = mAdapter.getItemCount();
                //滑到底部时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && mLastVisibleItem > itemCount - 2
                        && mAdapter.getItemCount()>0) {
                    mPresenter.fetchCouponList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) mDataBinding.recyclerView.getLayoutManager();
                // The cast relies on initData having installed a LinearLayoutManager.
                mLastVisibleItem = manager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void initData() {
        // A new layout manager is set each time, but the adapter below is built once and reused,
        // so rows already loaded stay.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mDataBinding.recyclerView.setLayoutManager(manager);
        if (mAdapter == null) {
            // Starts with no rows; rows arrive later through add from onSuccess.
            mAdapter = new CouponItemAdapter(null);
        }
        mDataBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Maps the argument int to the status string that is passed to CouponPresenter.
     */
    private void parseType(int id) {
        switch (id) {
            case 0:
                mType = "New";
                break;
            case 1:
                mType = "Used";
                break;
            case 2:
                mType = "Expire";
                break;
        }
    }

    /**
     * Text that follows the formatted amount. The red, large span covers the amount plus "元", and
     * the newline puts the coupon name on its own line.
     */
    private static final String TAG_MONEY = "元\n";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(TextUtils.isEmpty(mType)){
            parseType(getArguments().getInt(ARG_PARAM1));
        }
        // The fetch waits for the first visible hint. The presenter is created here too, because
        // this hint can arrive before onCreateView.
        if (isVisibleToUser && firstLoadData.get()) {
            firstLoadData.set(false);
            if (mPresenter == null) {
                parseType(getArguments().getInt(ARG_PARAM1));
                mPresenter = new CouponPresenter(this,mType);
            }
            mPresenter.fetchCouponList();
        }
    }

    class CouponItemAdapter extends RecyclerView.Adapter<CouponItemAdapter.CouponItemViewHolder> {
        /**
         * Rows in display order; add only appends, so earlier pages stay above later ones.
         */
        private List<Coupon> mCoupons = new ArrayList<>();
        private SimpleDateFormat mResultSimpleDataFromat = new SimpleDateFormat("yyyy-MM-dd");
        private SimpleDateFormat mParseSimpleDataFromat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        private int textColor;
        private ForegroundColorSpan foregroundColorSpan;
        private ForegroundColorSpan blackForegroundColorSpan;

        private AbsoluteSizeSpan absoluteSizeSpan;

        public CouponItemAdapter(List<Coupon> coupons) {
            if (!CommUtils.isEmpty(coupons)) {
                mCoupons.addAll(coupons);
            }
            // Uses getContext(), so the adapter has to be built while the fragment is attached.
            textColor = ContextCompat.getColor(getContext(), R.color.project_color_basic_bg_red);
            foregroundColorSpan = new ForegroundColorSpan(textColor);
            blackForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black));
            // 24 with dip set to true sets the amount text size in dp, not pixels.
            absoluteSizeSpan = new AbsoluteSizeSpan(24, true);
        }

        /**
         * Drops from the incoming list any coupon already shown (by Coupon.equals), so a page that
         * comes back twice adds no duplicates. The caller's list is changed in place, and the
         * whole list is then redrawn.
         */
        public void add(List<Coupon> list) {
            list.removeAll(mCoupons);
            mCoupons.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public CouponItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflater is cached on the fragment and reused for every later holder.
            if (mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(getActivity());
            }
            ItemMyCouponLayoutBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_my_coupon_layout, parent,
                    false);
            return new CouponItemViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(CouponItemViewHolder holder, int position) {
            Coupon coupon = mCoupons.get(position);

            String s = String.format("%.2f", coupon.amount);

            StringBuilder stringBuilder = new StringBuilder(s).append(TAG_MONEY).append(coupon.name);

            SpannableString span = new SpannableString(stringBuilder.toString());

            // The span runs from 0 to s.length() + 1. For an amount of 5, s is "5.00" (length 4),
            // so characters 0 to 4 cover "5.00元" and the newline and name keep the default style.
            span.setSpan(foregroundColorSpan, 0, s.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//金额和"元"使用红色
            span.setSpan(absoluteSizeSpan, 0, s.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//金额和"元"使用大字号
            holder.itemMyCouponLayoutBinding.textView.setText(span);

            StringBuilder time = new StringBuilder();

            // Category "1" shows the experience period in days. Any other category shows the
            // minimum investment, and the int cast truncates it, so 100.9 shows as 100.
            if ("1".equals(coupon.category)) {
                time.append("体验期").append(coupon.interestPeriod).append("天");
            } else {
                time.append("满").append((int) coupon.minCharge).append("元投资额");
            }

            holder.itemMyCouponLayoutBinding.experienceTime.setText(time.toString());

            StringBuilder stringBuffer = new StringBuilder();

            stringBuffer.append("使用范围：").append(coupon.content);
            holder.itemMyCouponLayoutBinding.contentDesc.setText(stringBuffer.toString());

            stringBuffer = new StringBuilder();

            try {
                stringBuffer.append("有效期至：").append(coupon.validEndTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Holders are recycled, so the last branch must clear the stamp image and show the
            // label again. Otherwise a Used or Expire row's state would carry over to a New row.
            if ("Used".equals(coupon.currentStatus)) {
                holder.itemMyCouponLayoutBinding.couponState.setImageResource(R.drawable.ic_coupon_used);
                holder.itemMyCouponLayoutBinding.couponView.setLabelVisual(false);
            } else if ("Expire".equals(coupon.currentStatus)) {
                holder.itemMyCouponLayoutBinding.couponState.setImageResource(R.drawable.ic_coupon_expire);
                holder.itemMyCouponLayoutBinding.couponView.setLabelVisual(false);
            } else {
                holder.itemMyCouponLayoutBinding.couponState.setImageBitmap(null);
                holder.itemMyCouponLayoutBinding.couponView.setLabelVisual(true);
            }

            holder.itemMyCouponLayoutBinding.time.setText(stringBuffer.toString());

            // Same category "1" test as above, here choosing the label text on the coupon view.
            if ("1".equals(coupon.category)) {
                holder.itemMyCouponLayoutBinding.couponView.setLabelText("额外收益");
            } else {
                holder.itemMyCouponLayoutBinding.couponView.setLabelText("抵扣本金");
            }
        }

        @Override
        public int getItemCount() {
            return mCoupons.size();
        }

        class CouponItemViewHolder extends RecyclerView.ViewHolder {
            /**
             * Kept so onBindViewHolder can reach the item views without looking them up.
             */
            ItemMyCouponLayoutBinding itemMyCouponLayoutBinding;

            public CouponItemViewHolder(ItemMyCouponLayoutBinding itemMyCouponLayoutBinding) {
                super(itemMyCouponLayoutBinding.getRoot());
                this.itemMyCouponLayoutBinding = itemMyCouponLayoutBinding;
            }
        }
    }

    /**
     * Posts to the UI thread, so presenter callbacks can call it from any thread.
     */
    private void showEmpty() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDataBinding.loading.setEmptyText("暂无该类券信息");
                mDataBinding.loading.showEmpty();
            }
        });
    }

    @Override
    public void showLoading() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDataBinding.loading.showLoading();
            }
        });
    }

    @Override
    public void dismissLoading() {
        // This callback and onSuccess check for a detached fragment; the others assume an activity
        // is present.
        if(getActivity()!=null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.loading.hide();
                }
            });
        }
    }

    /**
     * An empty result with no rows shows the empty state. An empty result after rows exist is
     * taken as the end of the list, so the scroll listeners are removed and paging stops. Unlike
     * the branches that post work, clearOnScrollListeners runs on the calling thread.
     */
    @Override
    public void onSuccess(final List<Coupon> beans) {
        if (getActivity() == null) {
            return;
        }
        if (CommUtils.isEmpty(beans)) {
            if(mAdapter.getItemCount() == 0) {
                showEmpty();
            }else{
                mDataBinding.recyclerView.clearOnScrollListeners();
            }
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The add is posted because it ends in notifyDataSetChanged, which has to run
                    // on the UI thread.
                    mAdapter.add(beans);
                }
            });

        }
    }
}
