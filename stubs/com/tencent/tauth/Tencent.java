// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent), written from its callers.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Entry point of QQ sharing. This build carries no QQ SDK, so a share is never done: the
 * listener gets onError.
 */
public class Tencent {
    /** Error code reported for every share: QQ sharing is not available in this build. */
    private static final int ERROR_NOT_AVAILABLE = -1;

    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    /**
     * @param appId     the app's QQ app id
     * @param authority the app's FileProvider authority, for sharing local files
     */
    public static Tencent createInstance(String appId, Context context, String authority) {
        return new Tencent(appId);
    }

    /** Shares the link described by params (keys in {@link com.tencent.connect.share.QQShare}). */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // Fails at once, on the caller's thread; the QQ SDK instead opens QQ and reports the
        // outcome to the listener later.
        listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ share is not available (app " + mAppId + ")"));
    }
}
