/*
 * Banner view on AutoLoopSwitchBaseView that fixes the switch interval at 3000, has no failure
 * view, and sends its handler a message each time an adapter is set.
 */
package bobo.com.taolehui.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import loop.boss.com.loopswitch.AutoLoopSwitchBaseAdapter;
import loop.boss.com.loopswitch.AutoLoopSwitchBaseView;

public class AutoSwitchView extends AutoLoopSwitchBaseView {

    @Override
    protected long getDurtion() {
        return 3000;
    }

    @Override
    protected View getFailtView() {
        return null;
    }

    @Override
    protected void onSwitch(int whichChild, Object data) {
        LoopModel model = (LoopModel) data;
    }

    @Override
    public void setAdapter(AutoLoopSwitchBaseAdapter adapter) {
        super.setAdapter(adapter);
        // Runs after super.setAdapter, so the adapter is already in place when the inherited
        // handler receives message code 3.
        mHandler.sendEmptyMessage(3);
    }

    public AutoSwitchView(Context context) {
        super(context);
    }

    public AutoSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoSwitchView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

}
