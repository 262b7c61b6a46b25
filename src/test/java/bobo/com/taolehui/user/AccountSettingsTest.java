package bobo.com.taolehui.user;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.extra.AccountInfoExtra;
import bobo.com.taolehui.user.model.response.GetAccountInfoResponse;
import bobo.com.taolehui.user.view.activity.SetHeadPortraitActivity;
import bobo.com.taolehui.user.view.activity.SetPayPwdActivity;
import bobo.general.common.model.BaseExtra;
import bobo.general.common.utils.MD5;
import bobo.general.common.view.activity.CropImageActivity;

import com.foamtrace.photopicker.ImageModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * The account settings screens (G7–G9, G12) and logging out (A12).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends ScreenTest {

    private static final long UID = 10001;
    private static final String MOBILE = "13800000001";

    @Before
    public void signIn() {
        Accounts.signIn(gateway.server(), UID, MOBILE);
    }

    /** The extra the My tab passes: the account as "account.getinfo" describes it. */
    private AccountInfoExtra accountExtra() {
        JsonObject m = Accounts.member(gateway.server(), UID);
        return new AccountInfoExtra(new Gson().fromJson(m, GetAccountInfoResponse.class));
    }

    private static Intent with(BaseExtra extra) {
        return new Intent().putExtra(BaseExtra.getExtraName(), extra);
    }

    @Test
    public void changeTheAvatar() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "png", picture);

        SetHeadPortraitActivity screen = start(SetHeadPortraitActivity.class, with(accountExtra()));
        click(screen, R.id.tv_select);
        Intent album = shadowOf(screen).getNextStartedActivity();
        ArrayList<ImageModel> picked = new ArrayList<>();
        picked.add(new ImageModel(picture.getAbsolutePath()));
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("select_result", picked));

        Intent cropIntent = shadowOf(screen).getNextStartedActivity();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        assertTrue(crop.isFinishing());
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        waitFor(() -> "设置头像成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = Accounts.member(gateway.server(), UID).get("headerurl").getAsString();
        assertEquals("https://img.shop.example/header/10001-1.jpg", url);
    }

    @Test
    public void setThePayPassword() {
        SetPayPwdActivity screen = start(SetPayPwdActivity.class, null);
        assertEquals("0001", text(screen, R.id.tv_mobile));
        click(screen, R.id.btn_sendcode);
        waitFor(() -> gateway.server().lastSms(MOBILE) != null);
        type(screen, R.id.et_code, gateway.server().lastSms(MOBILE));
        type(screen, R.id.et_newpaypwd, "246810");
        type(screen, R.id.et_confirmpaypwd, "246810");
        click(screen, R.id.btn_confirm);
        waitFor(screen::isFinishing);
        assertEquals("修改支付密码成功", ShadowToast.getTextOfLatestToast());
        JsonObject m = Accounts.member(gateway.server(), UID);
        assertEquals(MD5.Md5("246810"), m.get("paypwd").getAsString());
        assertEquals(1, m.get("issetpaypwd").getAsInt());
    }
}
