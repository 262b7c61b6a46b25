// Stand-in for the QQ open SDK (com.tencent.tauth.IUiListener), written from its callers.
package com.tencent.tauth;

/** Outcome of a QQ share or sign-in. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
