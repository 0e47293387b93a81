package com.tm.jhj.widget.calender;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Month calendar that pages sideways: the middle page is the current month, each page to the left
 * or right one month earlier or later, 100 years each way. Month pages are CalendarViews,
 * recycled as they leave the pager. As wrap_content it is as tall as its pages.
 */
public class CalendarDateView extends ViewPager {

    /** Pages either side of the current month; kept small enough that page offsets fit an int. */
    private static final int CENTER = 100 * 12;

    /**
     * Built pages by pager position. Destroyed pages are removed, so a position may be missing.
     */
    private final SparseArray<CalendarView> mViews = new SparseArray<>();
    /**
     * Destroyed pages, reused oldest first.
     */
    private final LinkedList<CalendarView> mCache = new LinkedList<>();
    /** Repayment days ("yyyy-MM-dd") marked on every page. */
    private final Set<String> mMarks = new HashSet<>();
    private CalendarAdapter mAdapter;
    private CalendarView.OnItemClickListener mOnItemClickListener;
    private CalendarView.OnPageChangedListener mOnPageChangedListener;
    private int mYear;
    private int mMoth;

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH starts at 0; mMoth is 1-based like CalendarBean.moth.
        mMoth = calendar.get(Calendar.MONTH) + 1;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // 2401 pages: CENTER months on each side of the current one.
                return 2 * CENTER + 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A reused page still holds its old listener, adapter and data, so all of them are
                // set again below.
                CalendarView view = mCache.isEmpty() ? new CalendarView(container.getContext()) : mCache.removeFirst();
                view.setOnItemClickListener(mOnItemClickListener);
                view.setMarks(mMarks);
                view.setAdapter(mAdapter);
                // Only the page at CENTER is told it shows the current month.
                view.setData(monthOf(position), position == CENTER);
                container.addView(view);
                mViews.put(position, view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                mCache.addLast((CalendarView) object);
                mViews.remove(position);
            }
        });
        // Opens on the current month instead of page 0, the earliest month.
        setCurrentItem(CENTER, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mOnPageChangedListener == null) {
                    return;
                }
                CalendarView view = mViews.get(position);
                List<CalendarBean> data = monthOf(position);
                // If the page is not built yet, the selection is the one a new page of that month
                // would start with.
                int pos = view != null ? view.getSelectPosition() : CalendarView.defaultSelectPosition(data, position == CENTER);
                mOnPageChangedListener.onPageChanged(view != null ? view.getChildAt(pos) : null, pos, data.get(pos));
            }
        });
    }

    private List<CalendarBean> monthOf(int position) {
        // Position CENTER - 3 with mMoth 2 asks for month -1, so the month passed can fall outside
        // 1-12.
        return CalendarFactory.getMonthOfDayList(mYear, mMoth + (position - CENTER));
    }

    /** Sets how the day cells look; pages already built are redone with it. */
    public void setAdapter(CalendarAdapter adapter) {
        mAdapter = adapter;
        for (int i = 0; i < mViews.size(); i++) {
            mViews.valueAt(i).setAdapter(adapter);
        }
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
        for (int i = 0; i < mViews.size(); i++) {
            mViews.valueAt(i).setOnItemClickListener(listener);
        }
    }

    public void setOnPageChangedListener(CalendarView.OnPageChangedListener listener) {
        mOnPageChangedListener = listener;
    }

    /** Goes to the previous month. */
    public void preview() {
        setCurrentItem(getCurrentItem() - 1, true);
    }

    /** Goes to the next month. */
    public void next() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    /**
     * Marks repayment days given as comma-separated dates ("yyyy-MM-dd", a time after a space is
     * ignored). Marks add up over months; null or empty adds nothing.
     */
    public void update(String repaymentDates) {
        if (repaymentDates != null) {
            for (String date : repaymentDates.split(",")) {
                if (!date.trim().isEmpty()) {
                    mMarks.add(date.trim().split(" ")[0]);
                }
            }
        }
        // Only built pages need redrawing; pages built later get mMarks in instantiateItem.
        for (int i = 0; i < mViews.size(); i++) {
            mViews.valueAt(i).invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass creates the pages; the second fixes the height to the tallest page.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An exact height is kept. Otherwise each page is measured at full inner width with
        // unbounded height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Padding is added back because the pages were measured inside it.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }
}
