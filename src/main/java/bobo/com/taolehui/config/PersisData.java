/*
 * Keeps user and app settings as static getter and setter pairs over SPUtils, each pair bound to
 * one string key declared below. The class holds no state of its own: every read goes straight to
 * SPUtils and returns a fixed default when nothing is stored, which is 0 for the float, long and
 * int values and an empty string for the text values. Any caller can write a value and any later
 * caller reads it back, so these values are shared across the app rather than owned by one screen.
 */
package bobo.com.taolehui.config;

import bobo.general.common.utils.SPUtils;

public class PersisData {
    /**
     * Each constant is the storage key for one value. If a string is changed, values saved under
     * the old string are no longer found and the matching getter falls back to its default.
     */
    private static final String BUYER_RATE = "buyer_rate";//购买率
    private static final String MAX_ADD_RATE = "max_add_rate";
    private static final String MY_UID = "my_uid";//自己的id
    private static final String MEMBERLEVEL = "memberLevel";//会员等级
    private static final String SEARCHHISTORY = "SearchHistory";//搜索记录
    private static final String WXLOGIN = "wxlogin";//是否是微信登录
    private static final String ADD_RATE = "add_rate";
    private static final String MEMBERNAME = "memberName";
    private static final String MEMBER_LEVEL_NAME = "member_level_name";
    private static final String ISSETPAYPWD = "isSetPayPwd";//是否设置密码
    private static final String ISSETSELECTIVECLASSIFICATION = "isSetSelectiveClassification";//是否设置分类选择
    private static final String FORWARDHISTORY = "ForwardHistory";//转发记录
    private static final String NICKNAME = "nickName";//昵称
    private static final String YS_BUYER_RATE = "ys_buyer_rate";
    private static final String GS_BUYER_RATE = "gs_buyer_rate";
    private static final String ZB_NEW_INFO = "zb_New_Info";//直播
    private static final String BK_NEW_INFO = "bk_New_Info";
    private static final String YR_NEW_INFO = "yr_New_Info";//预热
    private static final String JJ_NEW_INFO = "jj_New_Info";
    private static final String HD_NEW_INFO = "hd_New_Info";

    /**
     * Returns 0 when no buyer rate has been stored, so callers cannot tell an unset rate from a
     * stored 0.
     */
    public static float getBuyerRate() {
        return SPUtils.getFloat(BUYER_RATE, 0);
    }

    public static void setBuyerRate(float buyer_rate) {
        SPUtils.putFloat(BUYER_RATE, buyer_rate);
    }

    public static float getMaxAddRate() {
        return SPUtils.getFloat(MAX_ADD_RATE, 0);
    }

    public static void setMaxAddRate(float maxaddrate) {
        SPUtils.putFloat(MAX_ADD_RATE, maxaddrate);
    }

    /**
     * The uid is stored as a long, and 0 is returned before any uid is saved.
     */
    public static long getMy_Uid() {
        return SPUtils.getLong(MY_UID, 0);
    }

    public static void setMy_Uid(long my_Uid) {
        SPUtils.putLong(MY_UID, my_Uid);
    }

    public static int getMemberlevel() {
        return SPUtils.getInt(MEMBERLEVEL, 0);
    }

    public static void setMemberlevel(int memberlevel) {
        SPUtils.putInt(MEMBERLEVEL, memberlevel);
    }

    /**
     * The search history is kept as one string, so callers holding several entries must join and
     * split them themselves. The default is an empty string.
     */
    public static String getSearchHistory() {
        return SPUtils.getString(SEARCHHISTORY, "");
    }

    public static void setSearchHistory(String string) {
        SPUtils.putString(SEARCHHISTORY, string);
    }

    /**
     * Kept as an int rather than a boolean, with 0 read when nothing was stored.
     */
    public static int getWxLogin() {
        return SPUtils.getInt(WXLOGIN, 0);
    }

    public static void setWxLogin(int wxlogin) {
        SPUtils.putInt(WXLOGIN, wxlogin);
    }

    public static float getAddRate() {
        return SPUtils.getFloat(ADD_RATE, 0);
    }

    public static void setAddRate(float addrate) {
        SPUtils.putFloat(ADD_RATE, addrate);
    }

    public static String getMemberName() {
        return SPUtils.getString(MEMBERNAME, "");
    }

    public static void setMemberName(String string) {
        SPUtils.putString(MEMBERNAME, string);
    }

    public static String getMemberLevelName() {
        return SPUtils.getString(MEMBER_LEVEL_NAME, "");
    }

    public static void setMemberLevelName(String levelname) {
        SPUtils.putString(MEMBER_LEVEL_NAME, levelname);
    }

    /**
     * Like the other int flags, this reads 0 until a value is written with the setter below.
     */
    public static int getIsSetPayPwd() {
        return SPUtils.getInt(ISSETPAYPWD, 0);
    }

    public static void setIsSetPayPwd(int ispwd) {
        SPUtils.putInt(ISSETPAYPWD, ispwd);
    }

    /**
     * The forward history is stored as one string in the same way as the search history and
     * defaults to empty.
     */
    public static String getForwardHistory() {
        return SPUtils.getString(FORWARDHISTORY, "");
    }

    public static void setForwardHistory(String string) {
        SPUtils.putString(FORWARDHISTORY, string);
    }

    public static String getNickName() {
        return SPUtils.getString(NICKNAME, "");
    }

    public static void setNickName(String nickName) {
        SPUtils.putString(NICKNAME, nickName);
    }

    public static int getIsSetSelectiveClassification() {
        return SPUtils.getInt(ISSETSELECTIVECLASSIFICATION, 0);
    }

    public static void setIsSetSelectiveClassification(int isset) {
        SPUtils.putInt(ISSETSELECTIVECLASSIFICATION, isset);
    }

    /**
     * Each of these rates has its own key, so reading one never touches BUYER_RATE or the other
     * rate.
     */
    public static float getys_buyer_rate() {
        return SPUtils.getFloat(YS_BUYER_RATE, 0);
    }

    public static void setys_buyer_rate(float ys_buyerrate) {
        SPUtils.putFloat(YS_BUYER_RATE, ys_buyerrate);
    }

    public static float getgs_buyer_rate() {
        return SPUtils.getFloat(GS_BUYER_RATE, 0);
    }

    /**
     * Writes under GS_BUYER_RATE whatever the parameter is called, so it does not change the value
     * read by getys_buyer_rate.
     */
    public static void setgs_buyer_rate(float ys_buyerrate) {
        SPUtils.putFloat(GS_BUYER_RATE, ys_buyerrate);
    }

    /**
     * The five NewInfo pairs share one pattern: each has its own key and an empty-string default,
     * and setting one leaves the others unchanged.
     */
    public static String getZbNewInfo() {
        return SPUtils.getString(ZB_NEW_INFO, "");
    }

    public static void setZbNewInfo(String newInfo) {
        SPUtils.putString(ZB_NEW_INFO, newInfo);
    }

    public static String getBkNewInfo() {
        return SPUtils.getString(BK_NEW_INFO, "");
    }

    public static void setBkNewInfo(String newInfo) {
        SPUtils.putString(BK_NEW_INFO, newInfo);
    }

    public static String getYrNewInfo() {
        return SPUtils.getString(YR_NEW_INFO, "");
    }

    public static void setYrNewInfo(String newInfo) {
        SPUtils.putString(YR_NEW_INFO, newInfo);
    }

    public static String getJjNewInfo() {
        return SPUtils.getString(JJ_NEW_INFO, "");
    }

    public static void setJjNewInfo(String newInfo) {
        SPUtils.putString(JJ_NEW_INFO, newInfo);
    }

    public static String getHdNewInfo() {
        return SPUtils.getString(HD_NEW_INFO, "");
    }

    public static void setHdNewInfo(String newInfo) {
        SPUtils.putString(HD_NEW_INFO, newInfo);
    }
}
