/*
 * Compound tab label inflated into itself. setIsCheck switches the selected state, the text color
 * and the underline together, and showNewInfoIcon toggles a dot. The label can come from the
 * android:text attribute in layout XML or from setText.
 */
package bobo.com.taolehui.home.view.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;

/**
 * One tab label: its text, an underline and orange text while checked, and a red dot for new
 * content. Clicks are the plain View ones.
 */
public class SingleTabLayout extends FrameLayout {

    private TextView tvText;
    private View vLine;
    private View vDot;

    public SingleTabLayout(Context context) {
        this(context, null);
    }

    public SingleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_single_tab, this, true);
        tvText = findViewById(R.id.tv_single_tab_text);
        vLine = findViewById(R.id.v_single_tab_line);
        vDot = findViewById(R.id.v_single_tab_dot);
        if (attrs != null) {
            // A resource id wins; 0 is the default returned when android:text is not a resource
            // reference, and then the literal string is used.
            int textRes = attrs.getAttributeResourceValue(
                    "http://schemas.android.com/apk/res/android", "text", 0);
            if (textRes != 0) {
                tvText.setText(textRes);
            } else {
                // If android:text is absent this is null, which TextView shows as empty text.
                tvText.setText(attrs.getAttributeValue(
                        "http://schemas.android.com/apk/res/android", "text"));
            }
        }
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    public void setIsCheck(boolean isCheck) {
        // setSelected also lets any state-list drawables on this view follow the check.
        setSelected(isCheck);
        tvText.setTextColor(ContextCompat.getColor(getContext(),
                isCheck ? R.color.home_tab_text_checked : R.color.home_tab_text_normal));
        // INVISIBLE keeps the underline's space, so checking a tab does not change its height; the
        // dot uses GONE instead.
        vLine.setVisibility(isCheck ? VISIBLE : INVISIBLE);
    }

    public void showNewInfoIcon(boolean show) {
        vDot.setVisibility(show ? VISIBLE : GONE);
    }
}
