/*
 * Forwards each scroll change, after ScrollView has handled it, to the view's Context when that
 * Context implements ScrollViewListener. Otherwise the change goes nowhere. The three constructors
 * only pass through, so the view works from code and from XML.
 */
package bobo.general.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling. Nothing registers a listener: the screen it sits in
 * listens by implementing {@link ScrollViewListener} (its Context, i.e. the activity).
 */
public class MyScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The test is on getContext() itself, so a wrapped Context that does not implement the
        // interface receives no calls.
        if (getContext() instanceof ScrollViewListener) {
            ((ScrollViewListener) getContext()).onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
