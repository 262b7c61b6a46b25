/*
 * Bottom navigation bar that builds one tab per string in R.array.home_nav_tabs when constructed.
 * A tab tap first moves the selection, then calls the listener with the tab's position. The two
 * badge setters index the badge array with TabIndex constants, so the array order must match
 * TabIndex. Badge text is capped at "99+".
 */
package bobo.com.taolehui.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.general.common.listener.OnTabClickListener;

/**
 * Bottom bar of MainActivity: one tab per entry of R.array.home_nav_tabs, in TabIndex order. A
 * tap selects the tab and reports its position; the message and cart tabs carry a count badge.
 */
public class NavigationTabLayout extends LinearLayout {

    private View[] tabs;
    private TextView[] badges;
    /**
     * -1 until the first valid setIndex, so getIndex gives -1 before any tab is selected.
     */
    private int index = -1;
    private OnTabClickListener mOnTabClickListener;

    public NavigationTabLayout(Context context) {
        this(context, null);
    }

    public NavigationTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Opaque white, so content behind the bar does not show through.
        setBackgroundColor(0xFFFFFFFF);
        String[] titles = getResources().getStringArray(R.array.home_nav_tabs);
        tabs = new View[titles.length];
        badges = new TextView[titles.length];
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < titles.length; i++) {
            // Final copy of the loop index, so each tab's listener keeps its own position.
            final int position = i;
            // Inflated without attaching, then added by addView below, so the item keeps its own
            // layout params.
            View tab = inflater.inflate(R.layout.layout_navigation_tab_item, this, false);
            ((TextView) tab.findViewById(R.id.tv_nav_tab_text)).setText(titles[i]);
            badges[i] = tab.findViewById(R.id.tv_nav_tab_badge);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection moves before the listener runs, so a listener calling getIndex
                    // already sees the new position.
                    setIndex(position);
                    if (mOnTabClickListener != null) {
                        mOnTabClickListener.onClick(v, position);
                    }
                }
            });
            tabs[i] = tab;
            addView(tab);
        }
    }

    /** Highlights the tab at position (the shown page is the caller's business). */
    public void setIndex(int position) {
        // Out-of-range positions are ignored, and the current selection and index stay as they
        // were.
        if (position < 0 || position >= tabs.length) {
            return;
        }
        index = position;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    public int getIndex() {
        return index;
    }

    public void setmOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    /** Unread-message badge on the message tab. */
    public void setMessageCount(boolean visible, int count) {
        // TabIndex.MESSAGE must be a valid position in the string array, or this throws
        // ArrayIndexOutOfBoundsException.
        showBadge(badges[TabIndex.MESSAGE], visible, count);
    }

    /** Number of cart rows on the cart tab. */
    public void setGoodsCountVisable(boolean visible, int count) {
        showBadge(badges[TabIndex.SHOPPING_CART], visible, count);
    }

    private void showBadge(TextView badge, boolean visible, int count) {
        // The text is set even when the badge is hidden. Example: 150 shows "99+", 7 shows "7",
        // and 0 shows "0" if made visible.
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(visible ? VISIBLE : GONE);
    }
}
