// Stand-in for the QQ open SDK (com.tencent.tauth.UiError), written from its callers.
package com.tencent.tauth;

/** Why a QQ share or sign-in failed. */
public class UiError {
    public final int errorCode;
    public final String errorMessage;

    /**
     * The QQ SDK's UiError also carries an errorDetail string; this stub leaves it out.
     */
    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "UiError{" + errorCode + ", " + errorMessage + "}";
    }
}
