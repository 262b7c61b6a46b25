/*
 * Flow layout that places children left to right and wraps to a new row when the next child would
 * cross the right padding. Spacing and padding come from this view's own styleable attributes,
 * read once in init, not from the standard View padding. onMeasure and onLayout run the same row
 * walk: the first only adds up the height, and the second places each child. Any change to the
 * wrap rule must be made in both. Note that verticalSpacing is the gap between children in a row
 * and horizontalSpacing is the gap between rows.
 */
package bobo.general.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import bobo.general.common.R;
import bobo.general.common.utils.Logger;

/**
 * 流式布局
 */
public class AutoLinefeedLayout extends ViewGroup {


    private static final boolean DEBUG = true;
    private static final String TAG = "AutoLinefeedLayout";

    private int paddingLeft = 0;
    private int paddingRight = 0;
    private int paddingTop = 0;
    private int paddingBottom = 0;

    private int verticalSpacing = 0;
    private int horizontalSpacing = 0;

    private int mWidth;

    public AutoLinefeedLayout(Context context,
                              AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinefeedLayout(Context context) {
        this(context, null);
    }

    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.AutoLinefeedLayout);
        horizontalSpacing = (int) ta.getDimension(
                R.styleable.AutoLinefeedLayout_horizontalSpacing, 0);
        paddingLeft = (int) ta.getDimension(
                R.styleable.AutoLinefeedLayout_paddingLeft, 0);
        paddingTop = (int) ta.getDimension(
                R.styleable.AutoLinefeedLayout_paddingTop, 0);
        paddingBottom = (int) ta.getDimension(
                R.styleable.AutoLinefeedLayout_paddingBottom, 0);
        verticalSpacing = (int) ta.getDimension(
                R.styleable.AutoLinefeedLayout_verticalSpacing, 0);
        paddingRight = (int) ta
                .getDimension(
                        R.styleable.AutoLinefeedLayout_paddingRight,
                        0);
        ta.recycle();
    }

    private void log(String str) {
        if (DEBUG) {
            Logger.i(TAG, str);
        }
    }

    /**
     * Takes the width its parent gives and wraps the height around the rows, placed as onLayout
     * places them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int curr_l = paddingLeft;
        int curr_t = paddingTop;
        int rowHeight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View view = getChildAt(index);
            // Measured with unspecified specs (0, 0), so each child takes its natural size
            // whatever this layout's width is; a child wider than the available width still gets
            // its own row at full width.
            view.measure(0, 0);
            int w = view.getMeasuredWidth();
            // Wraps only if the row already holds a child (curr_l > paddingLeft), so an oversized
            // child is never pushed onto an empty row; e.g. width 200, paddingRight 10, curr_l 150
            // and w 60 give 210 > 190, so the child wraps.
            if (curr_l + w > (width - paddingRight) && curr_l > paddingLeft) {
                curr_l = paddingLeft;
                curr_t = curr_t + rowHeight + horizontalSpacing;
                rowHeight = 0;
            }
            rowHeight = Math.max(rowHeight, view.getMeasuredHeight());
            curr_l = curr_l + w + verticalSpacing;
        }
        // Height is the top of the last row plus its tallest child plus paddingBottom; resolveSize
        // clamps it to an AT_MOST limit or replaces it with an EXACTLY size.
        setMeasuredDimension(width, resolveSize(curr_t + rowHeight + paddingBottom, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        log("l=" + l + " t=" + t + " r=" + r + " b=" + b);
        int childsCounts = getChildCount();
        // Uses the width already settled in onMeasure; mWidth is only read within this method.
        mWidth = getWidth();
        log("mWidth=" + mWidth);
        int curr_l = paddingLeft;
        int curr_t = paddingTop + 0;
        int rowHeight = 0;
        for (int index = 0; index < childsCounts; index++) {
            View view = getChildAt(index);
            view.measure(0, 0);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            log("w=" + w + "  h=" + h);
            // 超出右边界且当前行已有子View时换行
            if (curr_l + w > (mWidth - paddingRight )&& curr_l > paddingLeft) {
                curr_l = paddingLeft;
                // The row advance uses the height of the tallest child of the row, and
                // horizontalSpacing is the gap between rows. For example, with paddingTop 10, a
                // tallest child of 40 and spacing 8, the second row starts at 58.
                curr_t = curr_t + rowHeight + horizontalSpacing;
                rowHeight = 0;
            }
            rowHeight = Math.max(rowHeight, h);
            view.layout(curr_l, curr_t, curr_l + w, curr_t + h);
            curr_l = curr_l + w + verticalSpacing;
        }
    }
}
