/*
 * A VideoView whose measured size always takes the space its parent offers, whatever the video's
 * aspect ratio.
 */
package bobo.com.taolehui.user.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomerVideoView extends VideoView {
    public CustomerVideoView(Context context) {
        super(context);
    }

    public CustomerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //按父布局给定的大小测量，不保持视频比例
        int width = getDefaultSize(0, widthMeasureSpec);
        // With a minimum of 0, an UNSPECIFIED spec measures 0, while EXACTLY and AT_MOST both give
        // the spec size.
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
