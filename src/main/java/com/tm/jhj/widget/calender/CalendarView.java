package com.tm.jhj.widget.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * One month page of the calendar: 6 rows of 7 cells whose views come from a CalendarAdapter.
 * Cells of the shown month can be clicked and selected; days in the mark set get a dot under them.
 */
public class CalendarView extends ViewGroup {

    private static final int COLUMN = 7;
    private static final int ROW = 6;

    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMarkRadius;
    private List<CalendarBean> mData = Collections.emptyList();
    private CalendarAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private Set<String> mMarks = Collections.emptySet();
    /**
     * -1 means no cell is selected. setData recomputes it.
     */
    private int mSelectPosition = -1;
    private int mItemWidth;
    private int mItemHeight;

    public CalendarView(Context context) {
        super(context);
        // A 2dp radius in pixels, e.g. 4px at density 2.
        mMarkRadius = 2 * getResources().getDisplayMetrics().density;
        mMarkPaint.setColor(0xFFF93134);
    }

    public void setAdapter(CalendarAdapter adapter) {
        mAdapter = adapter;
        fill();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Days ("yyyy-MM-dd") that get a dot; the set is read again on every draw. */
    public void setMarks(Set<String> marks) {
        mMarks = marks;
        invalidate();
    }

    /**
     * Shows the month's cells and selects today when isToday, else the 1st of the month.
     */
    public void setData(List<CalendarBean> data, boolean isToday) {
        mData = data;
        mSelectPosition = defaultSelectPosition(data, isToday);
        fill();
    }

    /**
     * Today's day of month is used even when data holds another month. On the 31st, a 30-day month
     * gives -1, as does a list with no flag-0 cell for that day.
     */
    static int defaultSelectPosition(List<CalendarBean> data, boolean isToday) {
        int day = isToday ? Calendar.getInstance().get(Calendar.DAY_OF_MONTH) : 1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).mothFlag == 0 && data.get(i).day == day) {
                return i;
            }
        }
        return -1;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public CalendarBean getBean(int position) {
        return mData.get(position);
    }

    /** Gets every cell's view from the adapter, reusing the view the cell had before. */
    private void fill() {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            // The view already at this index is offered back to the adapter for reuse.
            View convertView = i < getChildCount() ? getChildAt(i) : null;
            View view = mAdapter.getView(convertView, this, mData.get(i));
            // A new view takes the old one's index, so child i always shows mData[i]. onLayout,
            // dispatchDraw and the click handler rely on this.
            if (view != convertView) {
                if (convertView != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
            view.setSelected(i == mSelectPosition);
            // The handler reads mData when clicked, so after setData it sees the new bean at that
            // position.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CalendarBean bean = mData.get(position);
                    // Cells of the neighbouring months are only placeholders.
                    if (bean.mothFlag != 0) {
                        return;
                    }
                    setSelectPosition(position);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, bean);
                    }
                }
            });
        }
        // Cell views may have been replaced or resized.
        requestLayout();
        invalidate();
    }

    private void setSelectPosition(int position) {
        mSelectPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = width / COLUMN;
        // Cells are square by default at width / 7, e.g. 100px cells for a 700px width.
        mItemHeight = mItemWidth;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A fixed width is capped at the cell width. A fixed height is kept even when taller,
            // and the tallest child sets the height of every row.
            int w = lp.width > 0 ? Math.min(lp.width, mItemWidth) : mItemWidth;
            int h = lp.height > 0 ? lp.height : mItemWidth;
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            mItemHeight = i == 0 ? h : Math.max(mItemHeight, h);
        }
        // Always six rows tall, whatever the number of cells.
        setMeasuredDimension(width, mItemHeight * ROW);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each view sits centred in its cell.
            int left = (i % COLUMN) * mItemWidth + (mItemWidth - child.getMeasuredWidth()) / 2;
            int top = (i / COLUMN) * mItemHeight + (mItemHeight - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Bounded by both counts because children exist only after an adapter has been set.
        for (int i = 0; i < getChildCount() && i < mData.size(); i++) {
            CalendarBean bean = mData.get(i);
            if (bean.mothFlag == 0 && mMarks.contains(bean.getDate())) {
                View child = getChildAt(i);
                // The dot's centre sits two radii above the cell's bottom, which leaves a gap of
                // one radius below it.
                canvas.drawCircle((child.getLeft() + child.getRight()) / 2f, child.getBottom() - 2 * mMarkRadius,
                        mMarkRadius, mMarkPaint);
            }
        }
    }

    /** A click on a day of the shown month. */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion, CalendarBean bean);
    }

    /** The calendar moved to another month; bean is that month's selected day. */
    public interface OnPageChangedListener {
        void onPageChanged(View view, int postion, CalendarBean bean);
    }
}
