/*
 * Bridge object that a WebView page's scripts call through its @JavascriptInterface methods to
 * close the hosting activity, read device, app and session values, and set a title label. Scripts
 * can also show or hide the activity's loading dialog, open an external URL, show a call dialog,
 * or open upload screens for an order number or key. Scripts run these methods on a WebView
 * background thread, not the UI thread. Methods that touch views or dialogs therefore post their
 * work through runOnUiThread, while value getters return directly. The title label is optional and
 * is attached later through setTvTitle.
 */
package bobo.com.taolehui.h5;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import bobo.com.taolehui.TaoLeHuiApp;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.view.activity.OrderPayImgActivity;
import bobo.com.taolehui.order.view.activity.OrderUpInvoiceImgActivity;
import bobo.com.taolehui.user.view.activity.UploadImgActivity;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.utils.CallPhoneUtils;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.SPUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.SystemUtils;
import bobo.general.common.view.activity.MvpActivity;

public class BaseJsInterface {

    /**
     * Activity hosting the page; every finish, dialog and navigation call below goes through it.
     */
    public MvpActivity mActivity;
    public WebView mWebView;
    /**
     * Stays null until setTvTitle is called; setTitle is a no-op on the view while it is null.
     */
    private TextView tvTitle;

    public BaseJsInterface(MvpActivity context, WebView webView){
        this.mActivity = context;
        this.mWebView = webView;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    @JavascriptInterface
    public void closePage(){
        // closePage and closeWebView do the same thing, so scripts may use either name to finish
        // the hosting activity.
        mActivity.finish();
    }

    @JavascriptInterface
    public void closeWebView(){
        mActivity.finish();
    }

    @JavascriptInterface
    public String getDeviceID(){
        return SystemUtils.getDeviceID(TaoLeHuiApp.getInstance());
    }

    @JavascriptInterface
    public String getMobileModel(){
        return Build.MODEL;
    }

    @JavascriptInterface
    public String getAppUploadCommonImg() {
        // Reads the shared-preference key "businesslicense" with an empty-string default, so
        // scripts receive a string rather than null when nothing is stored.
        Logger.i("===============getAppUploadCommonImg=" + SPUtils.getString("businesslicense", ""));
        return SPUtils.getString("businesslicense", "");
    }

    @JavascriptInterface
    public void setTitle(final String title){
        Logger.i("=====setTitle===","" + title);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check runs inside the Runnable on the UI thread, so a label attached
                // after the script's call but before the Runnable runs is still updated.
                if(tvTitle!=null) {
                    tvTitle.setText(title);
                }
            }
        });
    }

    @JavascriptInterface
    public String getToken(){
        // Hands the page the session id held in CMemoryData.
        return CMemoryData.getSessionId();
    }

    @JavascriptInterface
    public String getAppVersion() {
        return SystemUtils.getVersionName(mActivity);
    }

    @JavascriptInterface
    public void open_url_out(String url) {
        // Any exception from parsing the URL or starting the view intent, such as no app handling
        // the URI, is only logged, so the script sees no error.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            Logger.i("=======open_url_out=======",""+e.getMessage());
        }
    }

    @JavascriptInterface
    public String getAndroidVer() {
       return Build.VERSION.RELEASE;
    }

    @JavascriptInterface
    public void showProgress() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.showLoadingDialog();
            }
        });
    }

    @JavascriptInterface
    public void cancelProgress() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.cancelShowLoadingDialog();
            }
        });
    }

    @JavascriptInterface
    public void dialPhoneNumber(final String strPhoneNumber) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows a call dialog through CallPhoneUtils on the UI thread rather than placing
                // the call directly.
                new CallPhoneUtils().showCallDialog(mActivity, strPhoneNumber);
            }
        });

    }

    @JavascriptInterface
    public String getGoodsForContract() {
        Logger.i("====getWebShoppingInfo===","来了：" + MemoryData.getWebShoppingInfo());
        return MemoryData.getWebShoppingInfo();
    }

    @JavascriptInterface
    public String getOrderNumber() {
        return MemoryData.getOrderNumber();
    }

    @JavascriptInterface
    public void showUploadPayImgUI(String strOrderNums) {
        // Only a string that StringUtils.isEmpty rejects skips navigation; otherwise the order
        // numbers are wrapped in OrderInfoExtra and passed to turnToActivity.
        if (!StringUtils.isEmpty(strOrderNums)) {
            Logger.i("====showUploadPayImgUI===","订单号：" + strOrderNums);
            OrderInfoExtra extra = new OrderInfoExtra(strOrderNums);
            mActivity.turnToActivity(OrderPayImgActivity.class, extra);
        }else {
            Logger.i("====showUploadPayImgUI===","订单号为空了");
        }
    }

    @JavascriptInterface
    public void showAppUploadCommonImgUI(String key) {
        // Same pattern as the pay-image upload, but the key is what gets wrapped in OrderInfoExtra
        // and the target is UploadImgActivity.
        if (!StringUtils.isEmpty(key)) {
            OrderInfoExtra extra = new OrderInfoExtra(key);
            mActivity.turnToActivity(UploadImgActivity.class, extra);
        }else {
            Logger.i("====showAppUploadCommonImgUI===","showAppUploadCommonImgUI");
        }
    }

    @JavascriptInterface
    public void showUpLoadInvoiceImgUI(String strOrderNums) {
        // Non-empty order numbers open OrderUpInvoiceImgActivity; an empty value is only logged.
        if (!StringUtils.isEmpty(strOrderNums)) {
            Logger.i("====showUpLoadInvoiceImgUI===","订单号：" + strOrderNums);
            OrderInfoExtra extra = new OrderInfoExtra(strOrderNums);
            mActivity.turnToActivity(OrderUpInvoiceImgActivity.class, extra);
        }else {
            Logger.i("====showUpLoadInvoiceImgUI===","订单号为空了");
        }
    }

    @JavascriptInterface
    public String getUserInfo() {
        Logger.i("====getUserInfo===","来了：" + MemoryData.getStrUserInfo());
        return MemoryData.getStrUserInfo();
    }
}
