// Stand-in for the QQ open SDK (com.tencent.connect.share.QQShare), written from its callers.
package com.tencent.connect.share;

/**
 * Keys of the Bundle given to Tencent.shareToQQ. Their values are the ones that
 * BatchForwardPresenter writes by hand ("req_type", "title", ...).
 */
public final class QQShare {
    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
    public static final String SHARE_TO_QQ_APP_NAME = "appName";
    /** Type of a link share with title, summary and image. */
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;

    private QQShare() {
    }
}
