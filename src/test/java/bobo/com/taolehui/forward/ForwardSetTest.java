package bobo.com.taolehui.forward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.testing.TestGateway;
import bobo.com.taolehui.user.model.event.PlListEvent;
import bobo.com.taolehui.user.view.activity.ForwardPiLiangActivity;
import bobo.com.taolehui.user.view.activity.ForwardSetActivity;
import bobo.com.taolehui.user.view.activity.ForwardWuLiaoActivity;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.busManger.Subscribe;
import gateway.GatewayState;

/** Forward settings (job H4) against the stand-in gateway, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ForwardSetTest {
    private static final long UID = 30001;

    @Rule
    public TestGateway gateway = new TestGateway();

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** Counts the settings the screens receive: ForwardSetActivity asks for them on create and on resume. */
    public static class Loads {
        int count;

        @Subscribe
        public void onEvent(PlListEvent event) {
            count++;
        }
    }

    private final Loads loads = new Loads();

    @Before
    public void listen() {
        BusManager.getBus().register(loads);
    }

    @After
    public void destroyScreens() {
        BusManager.getBus().unregister(loads);
        for (ActivityController<?> c : controllers) {
            c.destroy();
        }
    }

    @Test
    public void batchCountChosenOnItsPageIsStoredAndShownOnTheSettingsPage() {
        Fixture.member(state(), UID, "13900000001", true);
        ForwardSetActivity set = openSettings();
        TextView tvPl = set.findViewById(R.id.tv_pl);
        TestGateway.waitFor(() -> tvPl.getText().toString().equals("批量转发件数【9件】"));

        set.findViewById(R.id.ll_three).performClick();
        idle();
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(ForwardPiLiangActivity.class.getName(), next.getComponent().getClassName());
        ForwardPiLiangActivity piLiang = start(ForwardPiLiangActivity.class, next);
        assertEquals("6件", ((TextView) piLiang.findViewById(R.id.tv_2)).getText().toString());
        piLiang.findViewById(R.id.rl_2).performClick();
        idle();
        TestGateway.waitFor(piLiang::isFinishing);

        JsonObject stored = stored(3);
        assertEquals(1, JsonParser.parseString(stored.get("config_content").getAsString())
                .getAsJsonArray().get(1).getAsJsonObject().get("selected").getAsInt());
        ForwardSetActivity again = openSettings();
        TextView tvPl2 = again.findViewById(R.id.tv_pl);
        TestGateway.waitFor(() -> tvPl2.getText().toString().equals("批量转发件数【6件】"));
    }

    @Test
    public void captionTextIsSwitchedOnThroughItsDialog() {
        Fixture.member(state(), UID, "13900000001", true);
        ForwardSetActivity set = openSettings();
        TextView tvWz = set.findViewById(R.id.tv_wz);
        TestGateway.waitFor(() -> tvWz.getText().toString().equals("不需要转发文字"));

        set.findViewById(R.id.ll_four).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_open)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.et_input)).setText("今日特价");
        dialog.findViewById(R.id.btn_confirm).performClick();
        idle();

        assertEquals("今日特价", tvWz.getText().toString());
        TestGateway.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject wenZi = JsonParser.parseString(stored(4).get("config_content").getAsString()).getAsJsonObject();
        assertEquals(1, wenZi.get("enable").getAsInt());
        assertEquals("今日特价", wenZi.get("value").getAsString());
    }

    // ---- rules

    @Test
    public void aSwitchedOnCaptionMustNotBeEmpty() {
        Fixture.member(state(), UID, "13900000001", true);
        ForwardSetActivity set = openSettings();
        set.findViewById(R.id.ll_four).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_open)).setChecked(true);
        dialog.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertEquals("请输入转发文字", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aCustomBatchCountMustBeFrom1To100AndIsStoredWithItsValue() {
        Fixture.member(state(), UID, "13900000001", true);
        ForwardSetActivity set = openSettings();
        TextView tvPl = set.findViewById(R.id.tv_pl);
        TestGateway.waitFor(() -> tvPl.getText().toString().equals("批量转发件数【9件】"));
        set.findViewById(R.id.ll_three).performClick();
        idle();
        ForwardPiLiangActivity piLiang = start(ForwardPiLiangActivity.class, shadowOf(set).getNextStartedActivity());
        piLiang.findViewById(R.id.rl_4).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_jianshu)).setText("101");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入正确的件数", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.et_jianshu)).setText("12");
        dialog.findViewById(R.id.btn_confirm).performClick();
        TestGateway.waitFor(piLiang::isFinishing);
        JsonObject custom = JsonParser.parseString(stored(3).get("config_content").getAsString())
                .getAsJsonArray().get(3).getAsJsonObject();
        assertEquals("12", custom.get("value").getAsString());
        assertEquals(1, custom.get("selected").getAsInt());
        ForwardSetActivity again = openSettings();
        TextView tvPl2 = again.findViewById(R.id.tv_pl);
        TestGateway.waitFor(() -> tvPl2.getText().toString().equals("批量转发件数【自定义件数( 12件 )】"));
    }

    @Test
    public void aCustomMarkupAboveTheMembersLimitIsRefused() {
        Fixture.member(state(), UID, "13900000001", true);
        MemoryData.setMax_add_rate(0.3f);
        ForwardSetActivity set = openSettings();
        TextView tvWl = set.findViewById(R.id.tv_wl);
        TestGateway.waitFor(() -> tvWl.getText().toString().equals("转发加价【不加价】"));
        set.findViewById(R.id.ll_two).performClick();
        idle();
        ForwardWuLiaoActivity wuLiao = start(ForwardWuLiaoActivity.class, shadowOf(set).getNextStartedActivity());
        wuLiao.findViewById(R.id.rl_4).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_bili)).setText("50");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("你的会员等级支持的最大加价比例是0.3，请重新设置", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        synchronized (state()) {
            assertTrue(state().list("forward_configs").isEmpty());
        }
    }

    /** Starts the settings page and waits for both of its loads. */
    private ForwardSetActivity openSettings() {
        int before = loads.count;
        ForwardSetActivity set = start(ForwardSetActivity.class, null);
        TestGateway.waitFor(() -> loads.count == before + 2);
        return set;
    }

    private JsonObject stored(int type) {
        synchronized (state()) {
            for (JsonObject o : state().list("forward_configs")) {
                if (o.get("uid").getAsLong() == UID && o.get("config_type").getAsInt() == type) {
                    return o;
                }
            }
        }
        throw new AssertionError("no setting of type " + type + " stored");
    }

    /** Runs what the click posted (ButterKnife's debounce lets the next click through only then). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private GatewayState state() {
        return gateway.server().state();
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        return c.setup().get();
    }
}
