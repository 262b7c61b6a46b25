/*
 * Holds app-wide configuration: init logs the build flavor, maps it to an ENV value and, for the
 * production flavor, switches off debug output in Logger and RetrofitUtil. The remaining static
 * getters return fixed strings: the API host, WeChat app and payment ids, web page URLs for
 * protocols, bidding rules, offline payment and account pages, customer-service QQ numbers and a
 * help video. Only getAppHost can vary at runtime, through a JVM system property. The class keeps
 * no fields, so the getters work with or without a prior init call.
 */
package bobo.general.common.config;

import android.app.Application;

import bobo.general.common.model.ENV;
import bobo.general.common.net.RetrofitUtil;
import bobo.general.common.utils.Logger;

public class Config {
    public static void init(Application application) {
        String flavor = "product";
        // Logged before onProductEnvironment runs, so this line is written under the logger's
        // earlier debug setting.
        Logger.d("环境变量 " + flavor);
        ENV env;
        switch (flavor) {
            case "product":
                env = ENV.PROD;
                onProductEnvironment();
                break;
            default:
                env = ENV.DEV;
                break;
        }
    }

    /**
     * Called from init on the production flavor; it turns off debug output in both the logger and
     * the network layer.
     */
    private static void onProductEnvironment() {
        Logger.setDebug(false);
        RetrofitUtil.setDebug(false);
    }

    public static String getAppHost() {
        // Returns the app.host system property when it is set, otherwise this default, which ends
        // with a slash.
        return System.getProperty("app.host", "https://api.shop.example/api/");
    }

    public static String getWxAppId() {
        return "YOUR_WX_APP_ID";
    }
    public static String getRegisterUrl(){
        return "https://www.shop.example/registerProtocol.html";
    }
    public static String getServiceUrl(){
        return "https://www.shop.example/serviceProtocol.html";
    }
    public static String getShoppingUrl(){
        return "https://www.shop.example/electronicProtocol.html";
    }
    public static String getWxPayAppId() {
        return "YOUR_WX_PAY_APP_ID";
    }

    public static String getWxPayMchId() {
        return "YOUR_WX_PAY_MCH_ID";
    }
    public static String getPriceJINGJIAQAUrl() {
        return "https://www.shop.example/jingjia/qa.html";
    }
    public static String getPriceGuiZeUrl() {
        return "https://www.shop.example/jingjia/guize.html";
    }
    public static String getPriceBaoZhengUrl() {
        return "https://www.shop.example//jingjia/baozheng.html";
    }
    public static String getSellOutCustomerServiceQQ() {
        return "10000";
    }
    public static String getOffLinePayUrl(){
        return "https://www.shop.example/offlinepay.html";
    }
    public static String getOffLinePayShuiUrl(){
        return "https://www.shop.example/offlinepay_shui.html";
    }
    public static String getSellerUrl(){
        return "https://www.shop.example/selller.html";
    }
    public static String getZiLiaoUrl(){
        return "https://www.shop.example/personalInfo.html";
    }
    public static String getMybillUrl(){
        return "https://www.shop.example/myBill.html";
    }
    public static String getInvitationUrl(){
        return "https://www.shop.example/invitation.html";
    }
    public static String getMembershipLevelUrl(){
        return "https://www.shop.example/memberLevel.html";
    }
    public static String getSellTeCustomerServiceQQ() {
        return "10000";
    }
    public static String getSellInCustomerServiceQQ() {
        return "10000";
    }
    public static String getLoginShiPin(){
        return "https://static.shop.example/default/help1.0.mp4";
    }
}
