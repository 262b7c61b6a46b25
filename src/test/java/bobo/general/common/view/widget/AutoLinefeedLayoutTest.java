/*
 * Checks that the flow layout wraps a child that does not fit the exact width onto a new row, that
 * the new row starts below the tallest child of the row before, and that the layout's height is
 * the sum of its row heights.
 */
package bobo.general.common.view.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flow layout's rows. */
@RunWith(RobolectricTestRunner.class)
public class AutoLinefeedLayoutTest {

    /**
     * Gives the child its size only through its minimum width and height.
     */
    private static View child(Context context, int width, int height) {
        View v = new View(context);
        v.setMinimumWidth(width);
        v.setMinimumHeight(height);
        return v;
    }

    @Test
    public void aRowStartsBelowTheTallestChildOfTheRowBefore() {
        Context context = RuntimeEnvironment.getApplication();
        AutoLinefeedLayout layout = new AutoLinefeedLayout(context);
        layout.addView(child(context, 60, 80));
        layout.addView(child(context, 60, 20));
        View wrapped = child(context, 60, 20);
        layout.addView(wrapped);
        // With 130 pixels of width, the first two 60-wide children take 120, so the third would
        // reach 180 and wraps. Row one is max(80, 20) = 80 tall and row two is 20, so 100 in all.
        layout.measure(View.MeasureSpec.makeMeasureSpec(130, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        layout.layout(0, 0, 130, layout.getMeasuredHeight());
        assertEquals(80, wrapped.getTop());
        assertEquals(100, layout.getHeight());
    }
}
