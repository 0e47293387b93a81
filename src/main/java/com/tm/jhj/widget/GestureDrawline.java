package com.tm.jhj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing surface of the gesture lock: a 3x3 grid of points numbered 1-9 row by row, filling
 * the largest centred square of the view. A finger path through points makes the code (the
 * numbers in drawing order). Passing over an unselected point between two points takes it in too.
 * On release the code is checked against the stored one (verify mode) or handed on as input.
 */
public class GestureDrawline extends View {

    private static final int COLOR_NORMAL = 0xFFBBBBBB;
    private static final int COLOR_SELECTED = 0xFF2F7CE8;
    private static final int COLOR_ERROR = 0xFFC70C1E;

    private final boolean mIsVerify;
    private final String mPassWord;
    private final GestureCallBack mCallBack;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Indexes 0-8 of the selected points, in drawing order. */
    private final List<Integer> mSelected = new ArrayList<>();
    /**
     * -1 means no finger is down. onDraw then draws no loose end, and only mMoveX is checked.
     */
    private float mMoveX = -1;
    private float mMoveY = -1;
    private boolean mDrawEnable = true;
    private boolean mError = false;

    public GestureDrawline(Context context, boolean isVerify, String passWord, GestureCallBack callBack) {
        super(context);
        mIsVerify = isVerify;
        mPassWord = passWord;
        mCallBack = callBack;
    }

    private float cell() {
        // A cell is a third of the shorter side: 900x1200 gives 300.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        // The grid is centred. In 900x1200 the x offset is 0, so index 5 (column 2) is at x 750.
        return (getWidth() - 3 * cell()) / 2 + (index % 3 + 0.5f) * cell();
    }

    private float centerY(int index) {
        // In 900x1200 the y offset is 150, so index 5 (row 1) is at y 600.
        return (getHeight() - 3 * cell()) / 2 + (index / 3 + 0.5f) * cell();
    }

    /** Index of the point whose touch circle (radius 0.35 of a cell) holds (x, y), or -1. */
    private int pointAt(float x, float y) {
        // Touch circles 0.7 of a cell across leave gaps, so a finger between points picks none.
        float radius = cell() * 0.35f;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    private void select(float x, float y) {
        int index = pointAt(x, y);
        // Each point is taken at most once per gesture.
        if (index < 0 || mSelected.contains(index)) {
            return;
        }
        if (!mSelected.isEmpty()) {
            int last = mSelected.get(mSelected.size() - 1);
            // Index 0 to 8 gives sums 2 and 2, so the middle is 4. Index 0 to 2 gives 0 and 2, so
            // the middle is 1. Index 0 to 5 gives an odd row sum, so nothing is taken.
            int row = last / 3 + index / 3;
            int col = last % 3 + index % 3;
            // Both sums even means a grid point lies halfway between the two.
            if (row % 2 == 0 && col % 2 == 0) {
                int middle = row / 2 * 3 + col / 2;
                if (!mSelected.contains(middle)) {
                    // The skipped point goes in before index, which keeps the drawing order.
                    mSelected.add(middle);
                }
            }
        }
        mSelected.add(index);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While an error shows, touches are swallowed so the wrong path stays until it is cleared.
        if (!mDrawEnable) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch starts a new code.
                mSelected.clear();
                select(x, y);
                mMoveX = x;
                mMoveY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                select(x, y);
                mMoveX = x;
                mMoveY = y;
                break;
            case MotionEvent.ACTION_UP:
                // The loose end is dropped but mSelected is kept, so the path stays drawn until
                // clearDrawlineState.
                mMoveX = -1;
                // A release that touched no point reports nothing.
                if (!mSelected.isEmpty()) {
                    StringBuilder code = new StringBuilder();
                    for (int index : mSelected) {
                        // Points are reported as 1-9: indexes 0, 4, 8 give "159".
                        code.append(index + 1);
                    }
                    if (!mIsVerify) {
                        mCallBack.onGestureCodeInput(code.toString());
                    } else if (code.toString().equals(mPassWord)) {
                        mCallBack.checkedSuccess();
                    } else {
                        mCallBack.checkedFail();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without any callback.
                mMoveX = -1;
                mSelected.clear();
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Clears the drawn path. With a delay the path first stays shown in the error colour and no
     * new input is taken until it is cleared.
     */
    public void clearDrawlineState(long delayTime) {
        if (delayTime <= 0) {
            clear();
            return;
        }
        // The error colour and the input lock hold until the posted clear runs.
        mError = true;
        mDrawEnable = false;
        invalidate();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                clear();
            }
        }, delayTime);
    }

    private void clear() {
        mSelected.clear();
        mMoveX = -1;
        mError = false;
        mDrawEnable = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cell();
        int active = mError ? COLOR_ERROR : COLOR_SELECTED;
        // Rings are a fortieth of a cell thick and lines a twentieth, each at least 1 px.
        mPaint.setStrokeWidth(Math.max(1f, cell / 40));
        for (int i = 0; i < 9; i++) {
            boolean selected = mSelected.contains(i);
            mPaint.setColor(selected ? active : COLOR_NORMAL);
            mPaint.setStyle(Paint.Style.STROKE);
            // Rings of 0.3 cell are drawn a little inside the 0.35 touch circle.
            canvas.drawCircle(centerX(i), centerY(i), cell * 0.3f, mPaint);
            if (selected) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(i), centerY(i), cell * 0.1f, mPaint);
            }
        }
        mPaint.setColor(active);
        mPaint.setStrokeWidth(Math.max(1f, cell / 20));
        for (int i = 1; i < mSelected.size(); i++) {
            int a = mSelected.get(i - 1);
            int b = mSelected.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), mPaint);
        }
        // The loose end follows the finger while drawing.
        if (!mSelected.isEmpty() && mMoveX >= 0) {
            int last = mSelected.get(mSelected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), mMoveX, mMoveY, mPaint);
        }
    }

    /**
     * What a finished gesture reports. In verify mode one of checkedSuccess / checkedFail is
     * called, otherwise onGestureCodeInput with the drawn code.
     */
    public interface GestureCallBack {
        void onGestureCodeInput(String inputCode);

        void checkedSuccess();

        void checkedFail();
    }
}
