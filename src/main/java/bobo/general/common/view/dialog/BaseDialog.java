/*
 * Abstract base for dialogs: the constructor applies a fixed theme, inflates the given layout and
 * sets it as content, so subclasses can look up children through the public view field right after
 * super returns. setShowBottom turns the window into a full-width sheet docked at the bottom, and
 * setWindowAnimations only swaps the enter and exit animation.
 */
package bobo.general.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import bobo.general.common.R;

public abstract class BaseDialog extends Dialog {

    public View view;
    public Context mContext;

    public BaseDialog(Context context, int contentViewLayoutId){
        super(context, R.style.AutoDialogTheme);
        this.mContext = context;
        // Inflated without a parent, so the layout_ attributes on the layout's root are not
        // applied here.
        view = View.inflate(mContext, contentViewLayoutId, null);
        setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public void setShowBottom(){
        // 获取Dialog的window窗口,设置window的显示效果
        Window w = getWindow();
        // 去除dialog的黑色外边距
        w.getDecorView().setPadding(0, 0, 0, 0);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = w.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口显示位置
        lp.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        // 将属性设置给窗口
        w.setAttributes(lp);
        w.setWindowAnimations(R.style.bottom_dialog_anim);
    }
    public void setWindowAnimations(int styleId){
        getWindow().setWindowAnimations(styleId);
    }
}
