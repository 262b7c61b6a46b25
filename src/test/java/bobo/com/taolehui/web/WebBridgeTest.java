/*
 * Opens CommonWebViewActivity with a WebViewExtra and calls the App bridge object the page
 * registers on its WebView the way page script would. Values come from CMemoryData, MemoryData and
 * SPUtils set just before opening. Screen-opening calls are checked through the next started
 * intent and its OrderInfoExtra. MemoryData is static, so the pending order number is reset after
 * each test because the back-press test depends on it.
 */
package bobo.com.taolehui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.h5.BaseJsInterface;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.view.activity.OrderDetailActivity;
import bobo.com.taolehui.order.view.activity.OrderPayImgActivity;
import bobo.com.taolehui.order.view.activity.OrderUpInvoiceImgActivity;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.model.extra.WebViewExtra;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.UploadImgActivity;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.utils.SPUtils;
import bobo.general.common.utils.SystemUtils;

/** The web page screen and its "App" bridge: each bridge method reaches its screen or value. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest extends ScreenTest {
    private static final String URL = "https://www.shop.example/contract.html";

    @After
    public void tearDown() {
        // A leftover order number would make any later page open an order detail screen when left.
        MemoryData.setOrderNo("");
    }

    private CommonWebViewActivity open(WebViewExtra extra) {
        return start(CommonWebViewActivity.class, with(extra));
    }

    private static WebView webView(CommonWebViewActivity page) {
        return find(page.getWindow().getDecorView(), WebView.class);
    }

    /**
     * Checks the started screen's class and returns the order number carried in its
     * OrderInfoExtra; the image upload screen carries its key in that same field.
     */
    private static String started(CommonWebViewActivity page, Class<?> type) {
        Intent intent = next(page);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return ((OrderInfoExtra) extra(intent)).getOrderNo();
    }

    @Test
    public void theBridgeGivesThePageItsValuesAndOpensTheAppsScreens() {
        CMemoryData.setSessionId("token-1");
        MemoryData.setWebShoppingInfo("{\"goods\":[1]}");
        MemoryData.setOrderNumber("D2024001");
        MemoryData.setStrUserInfo("{\"uid\":10001}");
        // getAppUploadCommonImg returns the value stored under businesslicense, so the bridge
        // reads the same key that is later passed to showAppUploadCommonImgUI.
        SPUtils.putString("businesslicense", "aW1n");
        CommonWebViewActivity page = open(new WebViewExtra(URL));
        WebView web = webView(page);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // A page opened with a URL only registers the bridge under the name App, so scripts see it
        // as window.App.
        BaseJsInterface app = (BaseJsInterface) shadowOf(web).getJavascriptInterface("App");
        assertNotNull(app);

        // values
        assertEquals("token-1", app.getToken());
        assertEquals(SystemUtils.getDeviceID(page), app.getDeviceID());
        assertEquals(Build.MODEL, app.getMobileModel());
        assertEquals(Build.VERSION.RELEASE, app.getAndroidVer());
        assertEquals("7.0", app.getAppVersion());
        assertEquals("{\"goods\":[1]}", app.getGoodsForContract());
        assertEquals("D2024001", app.getOrderNumber());
        assertEquals("{\"uid\":10001}", app.getUserInfo());
        assertEquals("aW1n", app.getAppUploadCommonImg());

        // the page's title and progress
        app.setTitle("采购合同");
        // The bridge's title goes straight into the title bar's text view.
        assertEquals("采购合同", page.getMyTitleBar().getmTitle().getText().toString());
        app.showProgress();
        Dialog loading = ShadowDialog.getLatestDialog();
        // showProgress and cancelProgress share one loading dialog, which the second call
        // dismisses.
        assertTrue(loading.isShowing());
        app.cancelProgress();
        assertFalse(loading.isShowing());

        // screens
        app.showUploadPayImgUI("D2024001");
        assertEquals("D2024001", started(page, OrderPayImgActivity.class));
        app.showUpLoadInvoiceImgUI("D2024002");
        assertEquals("D2024002", started(page, OrderUpInvoiceImgActivity.class));
        app.showAppUploadCommonImgUI("businesslicense");
        assertEquals("businesslicense", started(page, UploadImgActivity.class));
        app.showUploadPayImgUI("");
        // An empty order number starts no screen.
        assertNull(shadowOf(page).getNextStartedActivity());

        app.open_url_out("https://www.shop.example/bill.html");
        Intent browser = next(page);
        // open_url_out leaves the app through an ACTION_VIEW intent rather than loading in the
        // same WebView.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.shop.example/bill.html", browser.getDataString());

        app.dialPhoneNumber("4000000000");
        Dialog ask = ShadowDialog.getLatestDialog();
        // Dialing asks first, naming the number in the dialog text, and the tel intent follows
        // only after confirming.
        assertTrue(((TextView) ask.findViewById(R.id.tv_auto_dialog_content)).getText().toString().contains("4000000000"));
        confirmDialog();
        assertEquals("tel:4000000000", next(page).getDataString());

        app.closePage();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aTitledPageShowsItsTitleAndHasNoBridge() {
        CommonWebViewActivity page = open(new WebViewExtra(URL, "保证金须知"));
        idle();
        assertEquals("保证金须知", page.getMyTitleBar().getmTitle().getText().toString());
        // Passing a title turns the bridge off; such a page gets no App object.
        assertNull(shadowOf(webView(page)).getJavascriptInterface("App"));
    }

    @Test
    public void leavingAfterAnOrderWasPlacedOpensThatOrderOnce() {
        MemoryData.setOrderNo("D2024003");
        CommonWebViewActivity page = open(new WebViewExtra(URL));
        page.onBackPressed();
        // Leaving with a pending order opens its detail screen and clears the number, so a second
        // back press would not open it again.
        assertEquals("D2024003", started(page, OrderDetailActivity.class));
        assertEquals("", MemoryData.getOrderNo());
        assertTrue(page.isFinishing());
    }
}
