/*
 * Logs each of its four tauth UI callbacks at error level through Logger and does nothing else, so
 * subclasses override only the callbacks they need.
 */
package bobo.com.taolehui.qqshare;

import bobo.general.common.utils.Logger;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class BaseUiListener implements IUiListener {

    @Override
    public void onComplete(Object o) {
        // A null result would throw NullPointerException here, since toString is called directly.
        Logger.e("BaseUiListener onComplete：" + o.toString());
    }

    @Override
    public void onError(UiError uiError) {
        Logger.e("BaseUiListener onError：" + uiError.toString());
    }

    @Override
    public void onCancel() {
        Logger.e("BaseUiListener onCancel");
    }

    @Override
    public void onWarning(int code) {
        Logger.e("BaseUiListener onWarning：" + code);
    }
}
