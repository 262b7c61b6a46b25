/*
 * Wraps SPUtils with fixed key names. Booleans are stored as ints, 1 for true and 0 for false.
 */
package bobo.general.common.config;

import bobo.general.common.utils.SPUtils;

/**
 * Values kept in SharedPreferences (through SPUtils), one key each.
 */
public class CPersisData {
    private static final String IS_GUIDE = "is_guide";
    private static final String PUSH_TOKEN = "PUSHTOKEN";
    private static final String IS_LOGIN = "is_login";
    private static final String USER_MOBILE = "user_mobile";

    /**
     * True until setGuideFalse is called, so the guide shows on the first start only.
     */
    public static boolean getIsGuide() {
        // A missing key defaults to 1, so a fresh install reads true. Once setGuideFalse has
        // stored 0, it reads false until the data is cleared.
        return SPUtils.getInt(IS_GUIDE, 1) == 1;
    }

    public static void setGuideFalse() {
        SPUtils.putInt(IS_GUIDE, 0);
    }

    /**
     * The key is the one setPushToken writes under, "PUSHTOKEN".
     */
    public static String getPushToken(String key) {
        // Returns "" when nothing is stored under the key.
        return SPUtils.getString(key, "");
    }

    public static void setPushToken(String pushToken) {
        SPUtils.putString(PUSH_TOKEN, pushToken);
    }

    public static void setIsLogin(boolean isLogin) {
        // Stored as an int, so true is written as 1 and false as 0.
        SPUtils.putInt(IS_LOGIN, isLogin ? 1 : 0);
    }

    public static void setUserMobile(String userMobile) {
        SPUtils.putString(USER_MOBILE, userMobile);
    }
}
