/*
 * Extends the support library's pull-to-refresh layout in two ways. Its own one-method listener is
 * adapted onto the parent's listener. showRefreshing starts the spinner from code, deferred by one
 * message on the view's queue. The showPending flag ties the two paths together: every
 * setRefreshing call clears it. So a load that finishes and calls setRefreshing(false) before the
 * posted runnable runs keeps the spinner from appearing afterwards.
 */
package bobo.general.common.view.widget.SwipeRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container (the support library's, with its own listener type).
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** Set by showRefreshing until its posted show runs; setRefreshing cancels it. */
    private boolean showPending;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null
                : new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        listener.onRefresh();
                    }
                });
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        showPending = false;
        super.setRefreshing(refreshing);
    }

    /**
     * Shows the spinner for a load the code started (the listener is not called). Posted, so that
     * it also shows before the first layout; a load that ends first cancels it.
     */
    public void showRefreshing() {
        showPending = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (showPending) {
                    // This call goes through the override above, so it also clears showPending.
                    setRefreshing(true);
                }
            }
        });
    }
}
