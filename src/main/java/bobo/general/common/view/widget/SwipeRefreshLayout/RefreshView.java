/*
 * Builds a horizontal, centred paging footer in code: a spinner of a given dp size, then a text.
 * It also keeps a load-end flag apart from what is drawn. setLoadEnd only records the flag and
 * showLoadEnd only changes the views; neither calls the other. Nothing switches the footer back to
 * the spinner and the loading text once the end is shown.
 */
package bobo.general.common.view.widget.SwipeRefreshLayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import bobo.general.common.R;

/**
 * List footer for paging: a spinner with "loading…" while pages come, "no more" at the end.
 * The load-end flag is what the screens check before asking for another page.
 */
public class RefreshView extends LinearLayout {

    private final ProgressBar progress;
    private final TextView text;
    private boolean loadEnd;

    /**
     * @param progressSizeDp size of the spinner, in dp
     */
    public RefreshView(Context context, int progressSizeDp) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Converts dp to pixels and truncates the result: 40 dp at density 2.75 gives 110 px. The
        // text's left margin is half of that, 55 px.
        int size = (int) (progressSizeDp * getResources().getDisplayMetrics().density);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(size, size));
        text = new TextView(context);
        text.setText(R.string.lists_loading);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = size / 2;
        addView(text, textParams);
    }

    public void setLoadEnd(boolean loadEnd) {
        this.loadEnd = loadEnd;
    }

    public boolean isLoadEnd() {
        return loadEnd;
    }

    /** Shows "no more" in place of the spinner. */
    public void showLoadEnd() {
        progress.setVisibility(View.GONE);
        text.setText(R.string.lists_load_end);
    }
}
