/*
 * Holds a vertical LinearLayout of text rows inside a ScrollView, with offset blank rows at each
 * end and a view height of 2 * offset + 1 rows. Scroll position maps to selection: at scrollY =
 * index * itemHeight, item index sits in the middle row. setOffset must be called before setItems,
 * which builds the rows and measures itemHeight; both setSeletion and touch scrolling depend on
 * that height.
 */
package bobo.com.taolehui.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A small wheel picker: a vertical list that shows offset rows above and below the selected row
 * and snaps to a row when scrolling stops, then reports it.
 */
public class WheelViewUtils extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int COLOR_SELECTED = 0xFF222327;
    private static final int COLOR_OTHER = Color.LTGRAY;

    /**
     * The single child of this ScrollView; it holds the padding rows and the item rows in order.
     */
    private LinearLayout views;
    private final List<String> items = new ArrayList<>();
    /** Rows shown above (and below) the selected row. */
    private int offset = 1;
    /**
     * Row height in pixels, taken from the first row. It is zero until setItems has measured it,
     * and every mapping between index and scroll position multiplies or divides by it.
     */
    private int itemHeight;
    private int selectedIndex;
    /**
     * Previous scroll sample for the stop check; two equal samples in a row mean the scroll has
     * ended.
     */
    private int lastScrollY;
    private OnWheelViewListener onWheelViewListener;

    /** Runs after a touch ends, until the scroll has stopped; then snaps and reports. */
    private final Runnable scrollStopCheck = new Runnable() {
        @Override
        public void run() {
            // Polls every 50 ms until two samples agree.
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            if (itemHeight == 0 || items.isEmpty()) {
                return;
            }
            // Rounds to the nearest row: with itemHeight 60 and scrollY 100, 100/60 is 1.67, so
            // the index is 2 and the wheel settles at 120.
            int index = Math.round((float) getScrollY() / itemHeight);
            // Clamped so an over-scroll cannot select past either end.
            index = Math.max(0, Math.min(index, items.size() - 1));
            selectedIndex = index;
            smoothScrollTo(0, index * itemHeight);
            if (onWheelViewListener != null) {
                // The listener hears the snapped index at once, while the smooth scroll is still
                // moving.
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    };

    public WheelViewUtils(Context context) {
        super(context);
        init(context);
    }

    public WheelViewUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelViewUtils(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    /**
     * Takes effect at the next setItems call, which adds the padding rows and sizes the view.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /** Fills the wheel; blank rows pad both ends so the first and last items can be selected. */
    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        for (String item : items) {
            views.addView(createRow(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        // Only the first row is measured. Every row is single-line with the same text size and
        // padding, so its height is used for all rows.
        TextView first = (TextView) views.getChildAt(0);
        if (first != null) {
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = first.getMeasuredHeight();
        }
        // For example, offset 1 and rows 60 px tall give a window 180 pixels high, showing three
        // rows.
        int height = itemHeight * (offset * 2 + 1);
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            lp.height = height;
            setLayoutParams(lp);
        }
        // Selection goes back to the first item, and the colours are drawn for scroll position 0.
        selectedIndex = 0;
        refreshColors(0);
    }

    /** Scrolls to the item at position and, once there, reports it (to a listener set meanwhile too). */
    public void setSeletion(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedIndex = position;
        final int y = position * itemHeight;
        // Posted so the scroll happens after any pending layout; the listener is read only when
        // the runnable runs.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, y);
                if (onWheelViewListener != null) {
                    onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
                }
            }
        });
        refreshColors(y);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Snapping starts when the finger lifts. Any pending check is removed first, so only one
        // poll runs at a time.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            lastScrollY = getScrollY();
            removeCallbacks(scrollStopCheck);
            postDelayed(scrollStopCheck, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Colours follow every scroll step, so the middle row stays highlighted while the wheel
        // moves.
        refreshColors(t);
    }

    private TextView createRow(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setGravity(Gravity.CENTER);
        int padding = PhoneUtil.dp2px(getContext(), 12);
        tv.setPadding(padding, padding, padding, padding);
        tv.setText(text);
        return tv;
    }

    /** Darkens the row in the middle of the window for scroll position y, greys the others. */
    private void refreshColors(int y) {
        if (itemHeight == 0) {
            return;
        }
        // Child index of the middle row: with itemHeight 60, y 130 and offset 1, round(2.17) + 1
        // is 3, which is item 2.
        int middle = Math.round((float) y / itemHeight) + offset;
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == middle ? COLOR_SELECTED : COLOR_OTHER);
        }
    }
}
