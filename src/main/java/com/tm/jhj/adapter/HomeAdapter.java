/*
 * Drives a home-screen RecyclerView whose rows sit around a product list. Row 0 is an ad banner
 * with a message icon, row 1 is a button strip with an optional assessment prompt, then there is
 * one row per product, and the last two rows are a statistics title and a statistics table. The
 * public setters store data in fields and request a redraw. Holders read those fields only when
 * bound, so a change appears once the matching row is rebound. Taps open login, message or web
 * screens, and two of them use startActivityForResult, so the context given to the constructor
 * must be an Activity.
 */
package com.tm.jhj.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.Product;
import com.tm.jhj.bean.Statistics;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ItemMainProductBinding;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.MessageActivity;
import com.tm.jhj.ui.activity.WebActivity;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.widget.AdvertisementImageBanner;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.BaseViewHolder> {
    private final Context mContext;
    /**
     * Raw list passed whole to the banner view on each bind; setADSListData replaces its contents
     * in place rather than swapping the list.
     */
    private ArrayList mADSList = new ArrayList();
    private List<Product> mProducts = new ArrayList<>();
    private final LayoutInflater mInflater;
    /**
     * Replaced by updateAssessmentItem. The holders treat an id of -1 as no signed-in user.
     */
    private User mUser;
    /**
     * Common base so that onBindViewHolder can hand every kind of row its adapter position through
     * one call.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
        public abstract void onBindView(int pos);
    }
    /**
     * Stays null until setDataPanelData is called, and both panel holders skip binding while it is
     * null.
     */
    private Statistics statistics;
    /**
     * Count from setDataInfoTotal. Above zero the banner shows the new-message icon, and at zero
     * it shows the plain icon.
     */
    private int mCount;

    public HomeAdapter(Context context, User user) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mUser = user;
    }
    /**
     * Drops from the incoming list every entry equal (by Product.equals) to one already held, so
     * the caller's own list is changed. If nothing new remains, no redraw happens. E.g. holding
     * A,B and passing B,C appends only C.
     */
    public void addProduct(List<Product> products) {
        products.removeAll(mProducts);
        if (!CommUtils.isEmpty(products)) {
            mProducts.addAll(products);
            // Full redraw rather than insert, so rows move on without insert animations. It
            // covers every row, including the two panel rows that shift down.
            notifyDataSetChanged();
        }
    }


    /**
     * Only row 0 is refreshed because only the banner reads the ad list.
     */
    public void setADSListData(List list) {
        this.mADSList.clear();
        this.mADSList.addAll(list);
        notifyItemChanged(0);
    }

    /**
     * As with the ad list, only the banner row reads the count, so only row 0 is refreshed.
     */
    public void setDataInfoTotal(int count) {
        mCount = count;
        notifyItemChanged(0);

    }

    /**
     * Row 1 is the only row whose binding depends on the user, so only that row is rebound.
     */
    public void updateAssessmentItem(User user){
        this.mUser = user;
        notifyItemChanged(1);
    }

    /**
     * Redraws every row, although only the last two rows read the statistics.
     */
    public void setDataPanelData(Statistics statistics) {
        this.statistics = statistics;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type names the kind of row (see getItemViewType): 0 banner, 1 buttons, 3 panel
        // title, 4 panel, and any other type gets a ProductHolder.
        return viewType == 0 ? new BannerHolder(mInflater.inflate(R.layout.fragment2_home_layout_item_banner, parent, false)) :
                viewType == 1 ? new ButtonHolder(mInflater.inflate(R.layout.fragment2_home_layout_item_buttons, parent, false))
                        : viewType == 3 ? new PanelTitleHolder(mInflater.inflate
                        (R.layout.fragment2_home_layout_item_data_pannel_title_, parent, false)) :
                viewType == 4 ?
                        new PanelHolder(mInflater.inflate(R.layout.fragment2_home_layout_item_list_item_data_pannel, parent, false)) :
                        new ProductHolder(mInflater.inflate(R.layout.item_main_product, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (null != holder)
            holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        // Four fixed rows surround the products: two before them (banner, buttons) and two after
        // (panel title, panel). With no products the count is 4, and the panel rows sit at
        // positions 2 and 3.
        return mProducts.size() + 4;
    }

    /**
     * The tail positions are measured from getItemCount, so they move as products are added. E.g.
     * with 3 products the count is 7: positions 2 to 4 get type 2, 5 gets type 3 and 6 gets type
     * 4.
     */
    @Override
    public int getItemViewType(int position) {
        // Each kind of row has its own view type, so no row recycles a holder of another kind.
        return position == 0 ? 0 : position == 1 ? 1 : position == getItemCount() - 2 ? 3
                : position == getItemCount() - 1 ? 4 : 2;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    private class BannerHolder extends BaseViewHolder {
        AdvertisementImageBanner adsView;
        ImageView msgIv;
        public BannerHolder(View itemView) {
            super(itemView);
            adsView = (AdvertisementImageBanner) itemView.findViewById(R.id.activity_main_ads);
            msgIv = (ImageView) itemView.findViewById(R.id.msg_iv);
        }

        @Override
        public void onBindView(int pos) {
            // Auto-scroll is switched on and the ad list is re-supplied on every bind, so a new ad
            // list reaches the banner through notifyItemChanged(0).
            adsView.setAutoScroll(true);
            adsView.setViewData(mADSList);

            // A negative count matches neither branch and leaves whatever icon the reused view
            // last showed.
            if (mCount > 0) {
                msgIv.setImageResource(R.drawable.home_fragment2_msg_iv_new);
            } else if (mCount == 0) {
                msgIv.setImageResource(R.drawable.home_fragment2_ms_iv_old);

            }
            msgIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads mUser at tap time, so a user set by updateAssessmentItem decides
                    // between the login screen and the message screen.
                    if (mUser.id == -1) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        // The cast requires an Activity context, and the reply arrives in that
                        // Activity's onActivityResult with request code 1124.
                        Intent intent = new Intent(mContext, MessageActivity.class);
                        ((Activity) mContext).startActivityForResult(intent, 1124);
                    }
                }
            });

        }
    }

    /**
     * Holds the four link buttons and the assessment prompt, and acts as the click listener for
     * the links itself.
     */
    private class ButtonHolder extends BaseViewHolder implements View.OnClickListener {
        RelativeLayout assessmentRl;
        RelativeLayout goToAssessment;
        ImageView leftIv;
        TextView assessmentText;
        RelativeLayout rightIvRl;
        ImageView rightIv;
        View fillview;
        TextView infoBtn, insuranceBtn, aboutBtn;
        public ButtonHolder(View itemView) {
            super(itemView);
            infoBtn = (TextView) itemView.findViewById(R.id.location_1_btn);
            insuranceBtn = (TextView) itemView.findViewById(R.id.location_2_btn);
            aboutBtn = (TextView) itemView.findViewById(R.id.location_3_btn);

            assessmentRl = (RelativeLayout) itemView.findViewById(R.id.assessment_rl);
            goToAssessment = (RelativeLayout) itemView.findViewById(R.id.go_to_assessment);
            leftIv = (ImageView) itemView.findViewById(R.id.left_iv);
            assessmentText = (TextView) itemView.findViewById(R.id.assessment_text);
            rightIvRl = (RelativeLayout) itemView.findViewById(R.id.right_iv_rl);
            rightIv = (ImageView) itemView.findViewById(R.id.right_iv);
            fillview = itemView.findViewById(R.id.fill_view);
            View location_4_btn = itemView.findViewById(R.id.location_4_btn);
            // The fourth link gets its listener once here and the other three get theirs on every
            // bind; all four end up in the same onClick.
            location_4_btn.setOnClickListener(this);
        }

        @Override
        public void onBindView(int pos) {
            infoBtn.setOnClickListener(this);
            insuranceBtn.setOnClickListener(this);
            aboutBtn.setOnClickListener(this);
            setAssessment(this);
        }

        /**
         * The prompt shows only for a signed-in user (id not -1) whose test flag is false. In
         * every other case it is hidden and fillview takes its place.
         */
        private void setAssessment(ButtonHolder holder) {
            if (mUser.id==-1){
                holder.assessmentRl.setVisibility(View.GONE);
                holder.fillview.setVisibility(View.VISIBLE);

            }else {
                if (!mUser.test) {
                    holder.assessmentRl.setVisibility(View.VISIBLE);
                    holder.fillview.setVisibility(View.GONE);
                } else {
                    holder.assessmentRl.setVisibility(View.GONE);
                    holder.fillview.setVisibility(View.VISIBLE);
                }
            }
            // Starting the assessment marks the global user as tested before the page opens, so
            // rebinding row 1 hides the prompt at once. The page opens with type 2 and request
            // code 1123, so here too mContext must be an Activity.
            holder.goToAssessment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    App.getInstance().mUser.test = true;
                    App.getInstance().isCheckReview = true;
                    // This also makes the global App user this adapter's mUser from now on.
                    updateAssessmentItem(App.getInstance().mUser);
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("url", "https://m.lending.example/hjlc-api/hjlc/html/riskAssessment/riskAssessment.html");
                    ((Activity) mContext).startActivityForResult(intent, 1123);
                }
            });
            // Dismissing saves the setting to Cache, marks the user as tested and rebinds row 1,
            // so the prompt disappears without opening any page.
            holder.rightIvRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Cache.saveShowAssessment(false);
                    App.getInstance().mUser.test = true;
                    updateAssessmentItem(App.getInstance().mUser);
                }
            });
        }

        @Override
        public void onClick(View view) {
            // Views with any other id match no case and do nothing.
            switch (view.getId()) {
                case R.id.location_1_btn:
                    openWebView("https://m.lending.example/hjlc-api/hjlc/html/infoNotice/list.html");
                    break;
                case R.id.location_2_btn:
                    openWebView("https://m.lending.example/hjlc-api/hjlc/html/infoNotice/SecurityGuarantee.html");
                    break;
                case R.id.location_3_btn:
                    openWebView("https://m.lending.example/hjlc-api/hjlc/html/infoNotice/aboutUs.html");
                    break;
                case R.id.location_4_btn:
                    openWebView("https://m.lending.example/hjlc-api/hjlc/html/infoNotice/investClass.html");
                    break;
            }
        }
    }

    private class PanelTitleHolder extends BaseViewHolder {
        TextView dateView;
        View fillView;
        public PanelTitleHolder(View itemView) {
            super(itemView);
            fillView = itemView.findViewById(R.id.fill_view);
            dateView = (TextView) itemView.findViewById(R.id.dateview);
        }

        @Override
        public void onBindView(int pos) {
            // While statistics is null the date text is left as it was. The prefix reads "data as
            // of".
            if (statistics != null) {
                dateView.setText("数据截止：" + statistics.statDate);
            }
        }

    }

    private class PanelHolder extends BaseViewHolder {
        private final TableLayout dataTableView;
        private final TextView value11;
        private final TextView value21;
        private final TextView value31;
        private final TextView value12;
        private final TextView value22;
        private final TextView value32;

        public PanelHolder(View itemView) {
            super(itemView);
            dataTableView = (TableLayout) itemView.findViewById(R.id.data_table_layout);
            value11 = (TextView) itemView.findViewById(R.id.value_tv_1_1);
            value12 = (TextView) itemView.findViewById(R.id.value_1_row_2_col);
            value21 = (TextView) itemView.findViewById(R.id.value_2_row_1_col);
            value22 = (TextView) itemView.findViewById(R.id.value_2_row_2_col);
            value31 = (TextView) itemView.findViewById(R.id.value_3_row_1_col);
            value32 = (TextView) itemView.findViewById(R.id.value_3_row_2_col);
        }

        @Override
        public void onBindView(int pos) {
            // The table is shown only when displayData is exactly the string "true", but all six
            // values are still written when it is hidden. Amounts go through formatMoney and
            // counts through formatNumber as long values.
            if (statistics != null) {
                if ("true".equals(statistics.displayData)) {
                    dataTableView.setVisibility(View.VISIBLE);
                } else {
                    dataTableView.setVisibility(View.GONE);
                }
                value11.setText(CommUtils.formatMoney(Double.valueOf(statistics.totalAmount.doubleValue())));
                value12.setText(CommUtils.formatNumber(statistics.totalFinanceCount.longValue()));
                value21.setText(CommUtils.formatMoney(Double.valueOf(statistics.currentBorrowBlance.doubleValue())));
                value22.setText(CommUtils.formatNumber(statistics.currentBorrowCount.longValue()));
                value31.setText(CommUtils.formatNumber(statistics.totalInvestCount.longValue()));
                value32.setText(CommUtils.formatNumber(statistics.totalBorrowerCount.longValue()));
            }
        }
    }

    private class ProductHolder extends BaseViewHolder {
        private ItemMainProductBinding dataBinding;

        public ProductHolder(View rootView) {
            super(rootView);
            this.dataBinding = DataBindingUtil.bind(rootView);
        }

        @Override
        public void onBindView(int pos) {
            // The two header rows come first, so adapter position 2 maps to product index 0.
            final Product product = mProducts.get(pos - 2);
            if (CommUtils.isEmpty(product.tag)) {
                dataBinding.productTag.setVisibility(View.GONE);
            } else {
                dataBinding.productTag.setVisibility(View.VISIBLE);
                dataBinding.productTag.setText(product.tag);
            }
            dataBinding.productName.setText(product.name);
            // The duration type picks a unit suffix: M adds months, D adds days and Y adds years,
            // while any other type leaves the bare number. E.g. duration 6 with type M shows 6个月.
            String lockTime = String.valueOf(product.duration);
            if ("M".equals(product.durationType)) {
                lockTime = lockTime + "个月";
            } else if ("D".equals(product.durationType)) {
                lockTime = lockTime + "天";
            } else if ("Y".equals(product.durationType)) {
                lockTime = lockTime + "年";
            }
            dataBinding.lockTime.setText(lockTime);
            // A missing yield shows as 0.00% instead of being formatted.
            if (product.expectYield != null) {
                dataBinding.expectYield.setText(CommUtils.formatMoney(Double.valueOf(product.expectYield.doubleValue())) + "%");
            } else {
                dataBinding.expectYield.setText("0.00%");
            }
            dataBinding.invest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The product's detail path is appended to a fixed host and api prefix. The
                    // page opens with type 0, unlike the type 2 used for the info pages.
                    String shareUrl = "hjlc-api"+product.detailUrl;
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("url", "https://m.lending.example/" + shareUrl );
                    mContext.startActivity(intent);
                }
            });
        }
    }
    /**
     * Shared by the four link buttons. It uses a plain startActivity, so no result comes back.
     */
    private void openWebView(String url) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }
}
