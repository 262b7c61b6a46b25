// Stand-in for the Android-PickerView library: its wheel, written for the pickers below.
package com.bigkoo.pickerview.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts: five rows, the middle one between two divider lines is the
 * selection. Dragging moves it row by row; a tap on an outer row selects that row.
 */
public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheel, int index);
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final int mTouchSlop;
    private List<String> mItems = new ArrayList<>();
    private int mSelected;
    private int mDownSelected;
    /** How far the rows are drawn above their rest position, in px. */
    private float mOffset;
    private float mLastY;
    private float mDownY;
    private boolean mDragging;
    private ValueAnimator mAnimator;
    private int mCenterColor;
    private int mOuterColor;
    private OnItemSelectedListener mListener;

    public WheelView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStyle(int textSizeSp, int centerColor, int outerColor, int dividerColor) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                getResources().getDisplayMetrics()));
        mCenterColor = centerColor;
        mOuterColor = outerColor;
        mLinePaint.setColor(dividerColor);
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setItems(List<String> items, int selected) {
        mItems = items == null ? new ArrayList<String>() : items;
        mSelected = Math.max(0, Math.min(selected, mItems.size() - 1));
        mOffset = 0;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        invalidate();
    }

    public int getSelected() {
        return mSelected;
    }

    private float rowHeight() {
        return mTextPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (rowHeight() * VISIBLE_ROWS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowH = rowHeight();
        float centerY = getHeight() / 2f;
        float width = getWidth();
        float textSize = mTextPaint.getTextSize();
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mItems.size()) {
                continue;
            }
            float y = centerY + i * rowH - mOffset;
            String text = mItems.get(index);
            mTextPaint.setColor(Math.abs(y - centerY) < rowH / 2 ? mCenterColor : mOuterColor);
            float textWidth = mTextPaint.measureText(text);
            if (textWidth > width * 0.95f) {
                mTextPaint.setTextSize(textSize * width * 0.95f / textWidth);
            }
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText(text, width / 2, y - (fm.ascent + fm.descent) / 2, mTextPaint);
            mTextPaint.setTextSize(textSize);
        }
        canvas.drawLine(0, centerY - rowH / 2, width, centerY - rowH / 2, mLinePaint);
        canvas.drawLine(0, centerY + rowH / 2, width, centerY + rowH / 2, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rowH = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mDownY = mLastY = event.getY();
                mDownSelected = mSelected;
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mOffset += mLastY - event.getY();
                    while (mOffset > rowH / 2 && mSelected < mItems.size() - 1) {
                        mSelected++;
                        mOffset -= rowH;
                    }
                    while (mOffset < -rowH / 2 && mSelected > 0) {
                        mSelected--;
                        mOffset += rowH;
                    }
                    mOffset = Math.max(-rowH / 2, Math.min(rowH / 2, mOffset));
                    invalidate();
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    int rows = Math.round((event.getY() - getHeight() / 2f) / rowH);
                    int target = Math.max(0, Math.min(mItems.size() - 1, mSelected + rows));
                    mOffset += (mSelected - target) * rowH;
                    mSelected = target;
                }
                // Release only snaps back to the nearest row; the library's wheel also keeps
                // scrolling after a fling before it settles.
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the rows back to rest and reports a changed selection. */
    private void settle() {
        mAnimator = ValueAnimator.ofFloat(mOffset, 0);
        mAnimator.setDuration(150);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
        if (mListener != null && mSelected != mDownSelected) {
            mListener.onItemSelected(this, mSelected);
        }
    }
}
