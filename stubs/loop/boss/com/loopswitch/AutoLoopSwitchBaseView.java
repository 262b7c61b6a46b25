// Stand-in for the loopswitch banner library (loop.boss.com.loopswitch.AutoLoopSwitchBaseView), written from its callers.
package loop.boss.com.loopswitch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Banner that shows the adapter's pages in a pager and, once started, moves to the next page
 * every {@link #getDurtion()} ms, wrapping from the last page to the first. Dragging pauses the
 * timer, leaving the window stops it until the view is back. With no item it shows the
 * adapter's empty view, or else {@link #getFailtView()}.
 */
public abstract class AutoLoopSwitchBaseView extends FrameLayout {
    /** Handler message: show the next page and schedule the one after. */
    protected static final int MSG_NEXT = 1;
    /** Handler message: (re)start switching from now on. */
    protected static final int MSG_START = 3;

    protected ViewPager mViewPager;
    protected AutoLoopSwitchBaseAdapter mAdapter;
    private View mPlaceholder;
    private boolean mStarted;

    protected final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            removeMessages(MSG_NEXT);
            if (msg.what == MSG_START) {
                mStarted = true;
            } else if (mAdapter != null && mAdapter.getDataCount() > 1) {
                int current = mViewPager.getCurrentItem();
                if (current > mAdapter.getDataCount()) {
                    // still on the copy of the first page: go to the first page itself
                    current = 1;
                    mViewPager.setCurrentItem(current, false);
                }
                mViewPager.setCurrentItem(current + 1, true);
            }
            scheduleNext();
        }
    };

    private void scheduleNext() {
        mHandler.removeMessages(MSG_NEXT);
        if (mStarted && mAdapter != null && mAdapter.getDataCount() > 1) {
            mHandler.sendEmptyMessageDelayed(MSG_NEXT, getDurtion());
        }
    }

    /** Switch interval in ms. */
    protected abstract long getDurtion();

    /** Shown when there is no item and the adapter has no empty view; null for none. */
    protected abstract View getFailtView();

    /** Called when a page comes into view, with its item position and item. */
    protected abstract void onSwitch(int whichChild, Object data);

    public AutoLoopSwitchBaseView(Context context) {
        super(context);
        init(context);
    }

    public AutoLoopSwitchBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoLoopSwitchBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public AutoLoopSwitchBaseView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int n = mAdapter.getDataCount();
                if (n < 2 || (position > 0 && position <= n)) {
                    int which = mAdapter.toDataPosition(position);
                    onSwitch(which, mAdapter.getItem(which));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mHandler.removeMessages(MSG_NEXT);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    int n = mAdapter.getDataCount();
                    int current = mViewPager.getCurrentItem();
                    if (n > 1 && current == 0) {
                        mViewPager.setCurrentItem(n, false);
                    } else if (n > 1 && current == n + 1) {
                        mViewPager.setCurrentItem(1, false);
                    }
                    if (!mHandler.hasMessages(MSG_NEXT)) {
                        scheduleNext();
                    }
                }
            }
        });
    }

    /** Shows the adapter's pages from the first item; switching starts with {@link #MSG_START}. */
    public void setAdapter(AutoLoopSwitchBaseAdapter adapter) {
        mHandler.removeMessages(MSG_NEXT);
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        if (mPlaceholder != null) {
            removeView(mPlaceholder);
            mPlaceholder = null;
        }
        if (adapter.getDataCount() == 0) {
            mPlaceholder = adapter.getEmptyView();
            if (mPlaceholder == null) {
                mPlaceholder = getFailtView();
            }
            if (mPlaceholder != null) {
                addView(mPlaceholder);
            }
        } else if (adapter.getDataCount() > 1) {
            mViewPager.setCurrentItem(1, false); // reported through onPageSelected
        } else {
            onSwitch(0, adapter.getItem(0));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeMessages(MSG_NEXT);
    }
}
