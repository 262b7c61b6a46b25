/*
 * Checks the path from app start to a signed-in session. LauncherActivity picks guide, login or
 * main, shows update dialogs driven by the gateway's version config, and stops when phone-state
 * permission is refused. LoginActivity asks the gateway for an SMS code and signs in with it.
 * Session values live in CMemoryData statics, so resetSession clears them before each test, and
 * tests that need a session create one with signIn. Results are read from the intents each
 * activity queues, not by running the next activity.
 */
package bobo.com.taolehui.start;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.view.activity.GuideActivity;
import bobo.com.taolehui.home.view.activity.LauncherActivity;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.activity.SelectiveClassificationActivity;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.view.activity.LoginActivity;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.config.CPersisData;
import bobo.general.common.view.dialog.UpdateDialog;

/** Start, guide and login against the stand-in gateway, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ScreenTest {
    private static final String MOBILE = "13800138000";
    /**
     * The permissions launchGranted grants before the launcher starts, so its permission step
     * passes.
     */
    private static final String[] LAUNCHER_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.CAMERA};

    @Before
    public void resetSession() {
        // A blank id, user and mobile mean no session, so each test starts signed out.
        CMemoryData.setSessionId("");
        CMemoryData.setUserId("");
        CMemoryData.setUserMobile("");
    }

    // ---- jobs

    @Test
    public void firstRunGoesFromLauncherThroughGuideToLogin() {
        // On a first run the launcher goes to the guide, whose pager holds four pages.
        Intent intent = next(launchGranted());
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        GuideActivity guide = start(GuideActivity.class, intent);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());

        // tv_tiao1 skips straight to login, and the guide flag then reads false.
        click(guide, R.id.tv_tiao1);
        assertEquals(LoginActivity.class.getName(), nextScreen(guide));
        assertFalse(CPersisData.getIsGuide());
    }

    @Test
    public void returningMemberWithSessionGoesPastLogin() {
        // With the guide marked seen, a launch without a session goes to login; after signIn the
        // next launch goes to main.
        CPersisData.setGuideFalse();
        assertEquals(LoginActivity.class.getName(), nextScreen(launchGranted()));

        signIn(20001, MOBILE);
        assertEquals(MainActivity.class.getName(), nextScreen(launchGranted()));
    }

    @Test
    public void loginWithTheIssuedCodeLoadsTheAccountAndOpensTheNextScreen() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_mobile, MOBILE);
        click(login, R.id.btn_sendcode);
        waitFor(() -> "验证码发送成功".equals(toast()));
        // Types the code the gateway recorded as sent to this mobile, so the login succeeds
        // without knowing its value.
        type(login, R.id.et_code, gateway.server().lastSms(MOBILE));
        ((CheckBox) login.findViewById(R.id.cb_ty)).setChecked(true);
        click(login, R.id.btn_login);

        // a new member follows no categories yet, so onboarding comes next
        Intent next = next(login);
        assertEquals(SelectiveClassificationActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(CMemoryData.getSessionId().isEmpty());
        // The expected name ends in 8000, the last four digits of the mobile 13800138000.
        assertEquals("用户8000", MemoryData.getMemberName());
        assertEquals("普通会员", MemoryData.getMemberLevelName());
        assertEquals(0.1f, MemoryData.getAdd_rate(), 1e-6);
        waitFor(login::isFinishing);
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_mobile, MOBILE);
        click(login, R.id.btn_sendcode);
        waitFor(() -> gateway.server().lastSms(MOBILE) != null);
        String code = gateway.server().lastSms(MOBILE);
        // Changes only the first digit, to 2 if it was 1 and to 1 otherwise, so the typed code
        // always differs from the issued one: 123456 becomes 223456.
        type(login, R.id.et_code, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        ((CheckBox) login.findViewById(R.id.cb_ty)).setChecked(true);
        // idle lets the checkbox change reach the screen before the login click.
        idle();
        click(login, R.id.btn_login);

        waitFor(() -> "验证码错误".equals(toast()));
        assertTrue(CMemoryData.getSessionId().isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneNumberAndUncheckedTermsAreRefused() {
        LoginActivity login = start(LoginActivity.class, null);
        String badPhone = login.getString(R.string.please_input_correct_phone_number);

        // With no mobile, send-code is refused with the phone-number toast and its button stays
        // enabled.
        click(login, R.id.btn_sendcode);
        assertEquals(badPhone, toast());
        assertTrue(login.findViewById(R.id.btn_sendcode).isEnabled());

        ((CheckBox) login.findViewById(R.id.cb_ty)).setChecked(true);
        idle();
        click(login, R.id.btn_login);
        assertEquals(badPhone, toast());

        type(login, R.id.et_mobile, MOBILE);
        type(login, R.id.et_code, "123456");
        ((CheckBox) login.findViewById(R.id.cb_ty)).setChecked(false);
        idle();
        click(login, R.id.btn_login);
        // With a mobile and a code but the terms box unchecked, login is refused with the terms
        // message.
        assertEquals(login.getString(R.string.tyyhxy), toast());

        idle();
        // No code was sent to this mobile and no screen was started by any refused attempt.
        assertNull(gateway.server().lastSms(MOBILE));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // ---- rules of the launcher

    @Test
    public void softUpdateCanBeClosedOrDownloadedAndTheLauncherGoesOn() {
        // Raising innoversion in the version config makes the launcher show an UpdateDialog that
        // can be closed.
        gateway.server().state().config("version").getAsJsonObject("1").addProperty("innoversion", 75);
        LauncherActivity launcher = launchGranted();
        Dialog dialog = waitForDialog();
        assertTrue(dialog instanceof UpdateDialog);

        View close = dialog.findViewById(R.id.tv_update_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        // Closing, like downloading below, lets the launcher go on to the guide.
        close.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(GuideActivity.class.getName(), nextScreen(launcher));

        LauncherActivity again = launchGranted();
        Dialog download = waitForDialog();
        // A second launch shows a new dialog, not the first instance.
        assertNotSame(dialog, download);
        download.findViewById(R.id.tv_update_download).performClick();
        assertFalse(download.isShowing());
        assertEquals(GuideActivity.class.getName(), nextScreen(again));
    }

    @Test
    public void forcedUpdateOnlyOffersTheDownload() {
        JsonObject version = gateway.server().state().config("version").getAsJsonObject("1");
        version.addProperty("innoversion", 75);
        // Setting lastforceinnoversion as well hides the close button. After download the launcher
        // neither finishes nor starts another screen.
        version.addProperty("lastforceinnoversion", 72);
        LauncherActivity launcher = launchGranted();
        Dialog dialog = waitForDialog();

        assertEquals(View.GONE, dialog.findViewById(R.id.tv_update_close).getVisibility());
        dialog.findViewById(R.id.tv_update_download).performClick();
        assertFalse(dialog.isShowing());
        idle();
        assertFalse(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void refusedPhoneStateStopsTheLauncherAndOffersTheSettings() {
        LauncherActivity launcher = start(LauncherActivity.class, null);
        ShadowActivity shadow = shadowOf(launcher);
        // The launcher requests its permissions on start; the test answers every one as denied.
        waitFor(() -> shadow.getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        Dialog dialog = waitForDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_auto_dialog_content)).getText().toString()
                .contains("手机信息使用权限未打开"));
        // Confirming opens the app's system settings page and finishes the launcher.
        confirmDialog();
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertTrue(launcher.isFinishing());
    }

    // ---- helpers

    private LauncherActivity launchGranted() {
        // Granting before start lets the launcher find the permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LAUNCHER_PERMISSIONS);
        return start(LauncherActivity.class, null);
    }

    private static Dialog waitForDialog() {
        // Also requires isShowing, so a dialog closed earlier in the test doesn't end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
