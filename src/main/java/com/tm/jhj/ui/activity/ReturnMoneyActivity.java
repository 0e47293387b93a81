/*
 * Shows a month calendar of repayment dates above a list of repayment plans. initData sets up the
 * calendar cells, the list and the presenter, then requests the current month as "yyyy-MM".
 * Tapping a day requests that day's data, and paging the calendar requests the new month and
 * clears the list. Each result marks the calendar's dates and is added to the adapter. isDayData
 * is set before a day request and cleared after every result, so it tells the adapter whether the
 * result came from a day request.
 */
package com.tm.jhj.ui.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.adapter.ReturnMoneyAdapter;
import com.tm.jhj.databinding.ActivityReturnMoneyBinding;
import com.tm.jhj.presenter.CalendarPresenter;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.ICalendarView;
import com.tm.jhj.widget.ListDecoration;
import com.tm.jhj.widget.calender.CalendarAdapter;
import com.tm.jhj.widget.calender.CalendarBean;
import com.tm.jhj.widget.calender.CalendarFactory;
import com.tm.jhj.widget.calender.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 回款日历
 */
public class ReturnMoneyActivity extends BaseActivity<ActivityReturnMoneyBinding> implements ICalendarView {

    private CalendarPresenter mPresenter;
    private ReturnMoneyAdapter mAdapter;
    /**
     * Pixel size of one calendar cell, set once in initData and used for both width and height, so
     * cells are square.
     */
    private int mCalendarSize = 0;
    /**
     * Set only by a day tap and reset to false after each result is handled, so every other result
     * is added as month data.
     */
    private boolean isDayData = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_money;
    }

    @Override
    protected void initData() {
        mDataBinding.headerView.setTitle("回款日历",true, false);
        // Converts 38dp to pixels for the current screen density before any cell is built.
        mCalendarSize = CommUtils.dp2px(38);
        //初始化日历为当前月
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added to show the month as people read it.
        mDataBinding.date.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
        mDataBinding.calender.setAdapter(new CalendarAdapter() {
            @Override
            public View getView(View view, ViewGroup parent, CalendarBean calendarBean) {
                TextView textView;
                if (view == null) {
                    // Inflating with a null parent drops the layout's own size, so the cell size
                    // is set explicitly on the next line.
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(mCalendarSize, mCalendarSize));
                    textView = (TextView) view.findViewById(R.id.dateTv);
                    // The TextView is kept in the view's tag so a recycled cell skips
                    // findViewById.
                    view.setTag(textView);
                } else {
                    textView = (TextView) view.getTag();
                }
                textView.setText(String.valueOf(calendarBean.day));
                // Only cells with mothFlag 0 show their number; any other value hides the text and
                // leaves an empty cell of the same size.
                if (calendarBean.mothFlag == 0) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
                return view;
            }
        });
        //回款计划的列表
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.recyclerView.setLayoutManager(mLayoutManager);
        mDataBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mDataBinding.recyclerView.addItemDecoration(new ListDecoration(20));
        mAdapter = new ReturnMoneyAdapter(this);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mPresenter = new CalendarPresenter(this);
        //获取当月的回款计划
        SimpleDateFormat format = CommUtils.getFormat("yyyy-MM");
        // Fetches the current month on open, with the same "yyyy-MM" form that getStandardDate
        // builds for later months.
        mPresenter.fetchCalendarMonthData(format.format(new Date()));
    }

    /**
     * 日历选择日期时转化为所需的服务端需要的日期格式
     */
    private String getStandardDate(CalendarBean bean, boolean isDay) {
        // Builds "year-MM", or "year-MM-dd" when isDay is true, zero-padding single digits; for
        // example month 3 and day 7 end in "-03-07", and month 11 without a day ends in "-11".
        StringBuilder sb = new StringBuilder();
        sb.append(bean.year).append("-");
        if (bean.moth < 10) {
            sb.append("0").append(bean.moth);
        } else {
            sb.append(bean.moth);
        }
        if (isDay) {
            sb.append("-");
            if (bean.day < 10) {
                sb.append("0").append(bean.day);
            } else {
                sb.append(bean.day);
            }
        }
        return sb.toString();
    }

    @Override
    protected void initEvent() {
        mDataBinding.datePre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.calender.preview();
            }
        });
        mDataBinding.dateNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.calender.next();
            }
        });
        mDataBinding.calender.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, CalendarBean bean) {
                // The flag must be set before the request so that onResult passes true to the
                // adapter for this response.
                isDayData = true;
                mPresenter.fetchCalendarDayData(getStandardDate(bean, true));
            }
        });
        mDataBinding.calender.setOnPageChangedListener(new CalendarView.OnPageChangedListener() {
            @Override
            public void onPageChanged(View view, int pos, CalendarBean bean) {
                // bean.moth is shown as is, matching the value getStandardDate pads for the
                // request.
                mDataBinding.date.setText(bean.year + "年" + bean.moth + "月");
                mPresenter.fetchCalendarMonthData(getStandardDate(bean, false));
                // The list is cleared so rows from the previous month do not stay beside the new
                // month's data.
                mAdapter.clean();
            }
        });
    }

    @Override
    public void showLoading() {
        // The loading view is shown only while the adapter reports exactly one item.
        if (mAdapter.getItemCount() == 1) {
            mDataBinding.loading.showLoading();
        }
    }

    @Override
    public void dismissLoading() {
        mDataBinding.loading.hide();
    }

    @Override
    public void onResult(com.tm.jhj.bean.CalendarBean result) {
        // The empty message appears only when no repayment dates came back and the adapter still
        // reports exactly one item; the calendar and adapter are updated either way.
        if (CommUtils.isEmpty(result.repaymentDates) && mAdapter.getItemCount() == 1) {
            mDataBinding.loading.setEmptyText("你没有需要回款的信息");
            mDataBinding.loading.showEmpty();
        }
        mDataBinding.calender.update(result.repaymentDates);
        mAdapter.addCalendarBean(result, isDayData);
        isDayData = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the calendar factory's state when the screen closes.
        CalendarFactory.clean();
    }
}
