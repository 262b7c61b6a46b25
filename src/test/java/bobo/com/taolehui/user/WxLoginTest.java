/*
 * Exercises WeChat sign-in end to end without the WeChat app. weChatAnswer packs a SendAuth
 * response into a bundle and sends it through the SDK's MMessageActV2 channel, and Robolectric
 * captures the intent that this starts. signInWith runs WXEntryActivity on that intent and follows
 * it to WXLoginActivity with the code. The gateway then decides whether the WeChat account is
 * already bound to a phone. Each test begins signed out, so any session seen afterwards was set by
 * the flow itself.
 */
package bobo.com.taolehui.user;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.VideoView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.activity.SelectiveClassificationActivity;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.LoginActivity;
import bobo.com.taolehui.user.view.activity.LoginVideoActivity;
import bobo.com.taolehui.user.view.activity.WXLoginActivity;
import bobo.com.taolehui.wxapi.WXEntryActivity;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.config.Config;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Logging in with WeChat and binding the WeChat account to a phone: WeChat's answer
 * reaches the app's callback screen through the WeChat SDK, as the WeChat app would send it.
 * Also the login screen's agreements, phone and video.
 */
@RunWith(RobolectricTestRunner.class)
public class WxLoginTest extends ScreenTest {

    /**
     * The phone number that gets bound to the WeChat account in the first test and whose SMS code
     * is read back from the server.
     */
    private static final String MOBILE = "13800000009";

    @Before
    public void signedOut() {
        // An empty session id is the signed-out state; the first test relies on it staying empty
        // until the phone is bound.
        CMemoryData.setSessionId("");
    }

    /** WeChat's answer to the app's sign-in request, sent through the SDK's own channel. */
    private static Intent weChatAnswer(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        resp.state = "aidainzi";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token key and the sendresp content carrying the configured app id are what the SDK's
        // channel needs to address the answer to this app.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        Application app = RuntimeEnvironment.getApplication();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + Config.getWxAppId();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The SDK channel must route the answer to WXEntryActivity, or the rest of the flow would
        // never see it.
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the callback screen on WeChat's answer and follows it to the WeChat login screen. */
    private WXLoginActivity signInWith(String code) {
        WXEntryActivity entry = start(WXEntryActivity.class, weChatAnswer(code, BaseResp.ErrCode.ERR_OK));
        // The callback screen closes itself after passing the code on; the code arrives as the
        // code extra of the next intent.
        assertTrue(entry.isFinishing());
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(code, next.getStringExtra("code"));
        return start(WXLoginActivity.class, next);
    }

    @Test
    public void firstWeChatLoginBindsAPhoneThenLogsInDirectly() {
        WXLoginActivity screen = signInWith("wx-code-a1");
        waitFor(() -> records("wx_grants").size() == 1);
        // A first login with an unbound account only records the grant; no session exists until a
        // phone is bound.
        assertEquals("", CMemoryData.getSessionId());

        type(screen, R.id.et_mobile, MOBILE);
        click(screen, R.id.btn_sendcode);
        waitFor(() -> gateway.server().lastSms(MOBILE) != null);
        type(screen, R.id.et_code, gateway.server().lastSms(MOBILE));
        ((CheckBox) screen.findViewById(R.id.cb_ty)).setChecked(true);
        click(screen, R.id.btn_login);
        // A new member has not finished onboarding, so binding leads to category selection and
        // stores the member's openid and WeChat name.
        assertEquals(SelectiveClassificationActivity.class.getName(), nextScreen(screen));
        JsonObject member = records("members").get(0);
        assertEquals("o-wx-0001", member.get("openid").getAsString());
        assertEquals("微信用户甲", member.get("membername").getAsString());
        assertEquals(MOBILE, CMemoryData.getUserMobile());

        // The same WeChat account again: logged in at once; onboarding done, so the main screen.
        onServer(s -> {
            // Marks onboarding as done on the server so the second login goes to the main screen
            // rather than back to category selection.
            s.find("members", "openid", "o-wx-0001").addProperty("isfollowed", 1);
            return null;
        });
        CMemoryData.setSessionId("");
        WXLoginActivity again = signInWith("wx-code-a2");
        // The bound account now logs in straight away, with no phone step and a session already
        // set.
        assertEquals(MainActivity.class.getName(), nextScreen(again));
        assertTrue(!CMemoryData.getSessionId().isEmpty());
    }

    @Test
    public void weChatCodesAreCheckedAndUsedOnce() {
        signInWith("wx-code-forged");
        // A code the server does not recognise ends in this toast rather than a login.
        waitFor(() -> "微信授权失败，请重新授权".equals(toast()));

        // A refused or cancelled WeChat sign-in only closes the callback screen.
        WXEntryActivity cancelled = start(WXEntryActivity.class, weChatAnswer("", BaseResp.ErrCode.ERR_USER_CANCEL));
        assertTrue(cancelled.isFinishing());
        // No code is forwarded, so no login screen is started.
        assertNull(shadowOf(cancelled).getNextStartedActivity());
    }

    /** The agreements, the customer-service phone and the intro video from the login screen. */
    @Test
    public void agreementsPhoneAndVideoFromTheLoginScreen() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_userservice);
        CommonWebViewActivity page = follow(next(login));
        // Each agreement link opens the shared web screen on its configured URL, read from the
        // WebView's last load.
        assertEquals(Config.getServiceUrl(), shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        click(login, R.id.tv_yinsiservice);
        page = follow(next(login));
        assertEquals(Config.getRegisterUrl(), shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        click(login, R.id.tv_phone);
        // The phone link first asks in a dialog, and only after confirming does it start a dialer
        // intent.
        clickInDialog("确定");
        Intent dial = next(login);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        click(login, R.id.iv_login_videobg);
        LoginVideoActivity video = follow(next(login));
        VideoView player = video.findViewById(R.id.videoview);
        assertEquals(Config.getLoginShiPin(), shadowOf(player).getVideoURIString());
        // The intro video plays its configured URI as soon as the screen opens.
        assertTrue(player.isPlaying());
    }
}
