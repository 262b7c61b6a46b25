/*
 * Drives the account screens against the gateway with member 10001, who is signed in before every
 * test. Screens are started with extras built from that member's server record, and the tests
 * check both what the screen shows and what the server stored. The avatar test hands the album and
 * crop results back by hand. The log-out and exit tests check which screens finish and that the
 * process is killed. The system test checks cache clearing and the page each row opens.
 */
package bobo.com.taolehui.user;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.model.event.SetHeadPortraitEvent;
import bobo.com.taolehui.user.model.extra.AccountInfoExtra;
import bobo.com.taolehui.user.model.extra.WebViewExtra;
import bobo.com.taolehui.user.model.response.GetAccountInfoResponse;
import bobo.com.taolehui.user.view.activity.AboutUsActivity;
import bobo.com.taolehui.user.view.activity.AccountSetActivity;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.ForwardSetActivity;
import bobo.com.taolehui.user.view.activity.LoginActivity;
import bobo.com.taolehui.user.view.activity.ReceiverListActivity;
import bobo.com.taolehui.user.view.activity.SetHeadPortraitActivity;
import bobo.com.taolehui.user.view.activity.SetPayPwdActivity;
import bobo.com.taolehui.user.view.activity.SystemSetActivity;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.config.Config;
import bobo.general.common.utils.MD5;
import bobo.general.common.view.activity.CropImageActivity;

import com.foamtrace.photopicker.ImageModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * The account settings screens, logging out and leaving the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends ScreenTest {

    /**
     * These hide ScreenTest's UID and MOBILE. Both UIDs are 10001, but the helpers inherited from
     * ScreenTest still use its own MOBILE.
     */
    private static final long UID = 10001;
    private static final String MOBILE = "13800000001";

    @Before
    public void signIn() {
        signIn(UID, MOBILE);
    }

    /** The extra the My tab passes: the account as "account.getinfo" describes it. */
    private AccountInfoExtra accountExtra() {
        JsonObject m = record("members", "uid", UID);
        // The level name is added only to the copy that record returned, so the server's member
        // record never gets it.
        m.addProperty("member_level_name", "普通会员");
        return new AccountInfoExtra(new Gson().fromJson(m, GetAccountInfoResponse.class));
    }

    /** A picture in the app's cache, as the album would hand one over. */
    private static File picture() throws IOException {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        // ImageIO writes a real 120 by 90 PNG. The file name is fixed, so each call overwrites the
        // same file.
        ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "png", picture);
        return picture;
    }

    @Test
    public void changeTheAvatar() throws Exception {
        File picture = picture();

        SetHeadPortraitActivity screen = start(SetHeadPortraitActivity.class, with(accountExtra()));
        click(screen, R.id.tv_select);
        Intent album = next(screen);
        ArrayList<ImageModel> picked = new ArrayList<>();
        picked.add(new ImageModel(picture.getAbsolutePath()));
        // receiveResult replays onActivityResult for the album intent, with the picked path
        // carried under select_result.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("select_result", picked));

        Intent cropIntent = next(screen);
        // The crop screen is run with the intent the avatar screen started, and it finishes during
        // setup. Its result code and intent are then passed back to the avatar screen as its
        // result.
        CropImageActivity crop = start(CropImageActivity.class, cropIntent);
        assertTrue(crop.isFinishing());
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // The upload follows the crop result, so the test waits for the success toast before
        // reading headerurl from the server.
        waitFor(() -> "设置头像成功".equals(toast()));
        String url = record("members", "uid", UID).get("headerurl").getAsString();
        assertEquals("https://img.shop.example/header/10001-1.jpg", url);
    }

    @Test
    public void setThePayPassword() {
        SetPayPwdActivity screen = start(SetPayPwdActivity.class, null);
        // The screen shows only the mobile's last four characters, here 0001.
        assertEquals("0001", text(screen, R.id.tv_mobile));
        click(screen, R.id.btn_sendcode);
        // The code is read back from what the server last sent to MOBILE, so the test types
        // exactly that code.
        waitFor(() -> gateway.server().lastSms(MOBILE) != null);
        type(screen, R.id.et_code, gateway.server().lastSms(MOBILE));
        type(screen, R.id.et_newpaypwd, "246810");
        type(screen, R.id.et_confirmpaypwd, "246810");
        click(screen, R.id.btn_confirm);
        waitFor(screen::isFinishing);
        assertEquals("修改支付密码成功", toast());
        JsonObject m = record("members", "uid", UID);
        // The stored password is MD5.Md5 of what was typed, and the flag becomes 1.
        assertEquals(MD5.Md5("246810"), m.get("paypwd").getAsString());
        assertEquals(1, m.get("issetpaypwd").getAsInt());
    }

    private static String webPage(Activity from) {
        // Takes (and removes) the next started intent, checks that it opens CommonWebViewActivity,
        // and returns the URL in its WebViewExtra.
        Intent intent = next(from);
        assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return ((WebViewExtra) extra(intent)).getUrl();
    }

    @Test
    public void settingsHubShowsTheAccountAndRenamesIt() throws Exception {
        AccountSetActivity hub = start(AccountSetActivity.class, with(accountExtra()));
        assertEquals("用户0001", text(hub, R.id.tv_username));
        assertEquals(MOBILE, text(hub, R.id.tv_phonenum));
        assertEquals("10001", text(hub, R.id.tv_shadow_id));
        assertEquals("普通会员", text(hub, R.id.tv_vip));

        click(hub, R.id.rl_nicheng);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_input);
        assertEquals("用户0001", input.getText().toString());
        // Whitespace-only input is refused just like empty input, and the dialog stays open.
        input.setText("  ");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请输入昵称", toast());
        assertTrue(dialog.isShowing());
        input.setText("元件采购");
        click(dialog.findViewById(R.id.btn_confirm));
        // The dialog closing marks the server's answer; after it, both the hub and the server hold
        // the new name.
        waitFor(() -> !dialog.isShowing());
        assertEquals("元件采购", text(hub, R.id.tv_username));
        assertEquals("元件采购", record("members", "uid", UID).get("membername").getAsString());

        // nextScreen and webPage each remove the intent they read, so each check sees only the row
        // that was just tapped.
        click(hub, R.id.rl_vip);
        assertEquals(Config.getMembershipLevelUrl(), webPage(hub));
        click(hub, R.id.rl_ziliao);
        assertEquals(Config.getZiLiaoUrl(), webPage(hub));
        click(hub, R.id.rl_address);
        assertEquals(ReceiverListActivity.class.getName(), nextScreen(hub));
        click(hub, R.id.rl_forward);
        assertEquals(ForwardSetActivity.class.getName(), nextScreen(hub));
        click(hub, R.id.rl_paypwd);
        assertEquals(SetPayPwdActivity.class.getName(), nextScreen(hub));
        click(hub, R.id.rl_system);
        assertEquals(SystemSetActivity.class.getName(), nextScreen(hub));
        click(hub, R.id.rl_head);
        Intent head = next(hub);
        assertEquals(SetHeadPortraitActivity.class.getName(), head.getComponent().getClassName());
        // The avatar screen receives the same account extra the hub was started with.
        assertEquals(MOBILE, ((AccountInfoExtra) extra(head)).getResult().getMobile());

        // The avatar screen announces a new avatar; the hub shows it (cut to a circle).
        BusManager.getBus().post(new SetHeadPortraitEvent(picture().getAbsolutePath()));
        ImageView avatar = hub.findViewById(R.id.iv_avatar);
        // The drawable changes only after the bus event is handled and the picture decoded, so the
        // test waits for a RoundedBitmapDrawable instead of checking at once.
        waitFor(() -> avatar.getDrawable() instanceof RoundedBitmapDrawable);
    }

    @Test
    public void logOutEndsTheSessionAndOpensTheLoginScreen() {
        // The token is saved first because logging out empties the app's session id.
        String token = CMemoryData.getSessionId();
        MainActivity main = start(MainActivity.class, null);
        AccountSetActivity hub = start(AccountSetActivity.class, with(accountExtra()));
        click(hub, R.id.btn_logout);
        waitFor(() -> "您已退出登录".equals(toast()));
        // Logging out finishes MainActivity as well as the hub.
        assertTrue(main.isFinishing());
        assertTrue(hub.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextScreen(hub));
        assertEquals("", CMemoryData.getSessionId());
        // The server drops the session, so the old token is no longer in sessions.
        assertFalse(onServer(s -> s.sessions.containsKey(token)));
    }

    @Test
    public void exitFromTheMainScreenAsksFirst() {
        MainActivity main = start(MainActivity.class, null);
        // onKeyDown is called directly with a back key-down. Each press opens a confirm dialog,
        // and 取消 leaves the screen running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clickInDialog("取消");
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clickInDialog("确定");
        assertTrue(main.isFinishing());
        // Confirming both finishes the screen and kills the app's own process, which ShadowProcess
        // records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void systemSettingsClearTheCacheAndOpenAgreementsAndAbout() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages.bin");
        // A 300 KB file in the cache dir makes the cache size non-zero before the settings screen
        // reads it.
        Files.write(cached.toPath(), new byte[300 * 1024]);
        SystemSetActivity settings = start(SystemSetActivity.class, null);
        assertFalse("暂无缓存".equals(text(settings, R.id.tv_cache)));
        click(settings, R.id.rl_2);
        clickInDialog("确定");
        // After the confirm, the size reads 0.0M and the file is gone.
        assertEquals("0.0M", text(settings, R.id.tv_cache));
        assertEquals("已清除缓存", toast());
        assertFalse(cached.exists());

        click(settings, R.id.rl_3);
        assertEquals(Config.getServiceUrl(), webPage(settings));
        click(settings, R.id.rl_4);
        assertEquals(Config.getRegisterUrl(), webPage(settings));
        click(settings, R.id.rl_5);
        // The about screen is started with the exact intent the settings row started.
        AboutUsActivity aboutUs = start(AboutUsActivity.class, next(settings));
        assertEquals("当前版本：7.0", text(aboutUs, R.id.tv_banbenhao));
        click(aboutUs, R.id.tv_userservice);
        assertEquals(Config.getServiceUrl(), webPage(aboutUs));
    }
}
