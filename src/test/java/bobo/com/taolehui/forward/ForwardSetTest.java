/*
 * Exercises the forward settings screens. ForwardSetActivity shows the batch count, markup and
 * caption, and its sub-screens store each choice as a forward_configs record keyed by uid and
 * config_type: 3 for the batch count and 4 for the caption here. A bus subscriber counts
 * PlListEvent posts so that openSettings can wait until both loads of the page have arrived before
 * text is read. Tests parse the JSON string in config_content and reopen settings to see the
 * stored value shown. The rule tests check that a refusal keeps its dialog open and stores
 * nothing.
 */
package bobo.com.taolehui.forward;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.model.event.PlListEvent;
import bobo.com.taolehui.user.view.activity.ForwardPiLiangActivity;
import bobo.com.taolehui.user.view.activity.ForwardSetActivity;
import bobo.com.taolehui.user.view.activity.ForwardWuLiaoActivity;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.busManger.Subscribe;

/** Forward settings against the stand-in gateway, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ForwardSetTest extends ScreenTest {
    /**
     * The uid that stored() matches on, so only this member's settings count.
     */
    private static final long UID = 30001;

    /** Counts the settings the screens receive: ForwardSetActivity asks for them on create and on resume. */
    public static class Loads {
        /**
         * Read by openSettings only as a difference, so earlier loads in the same test do no harm.
         */
        int count;

        @Subscribe
        public void onEvent(PlListEvent event) {
            count++;
        }
    }

    /**
     * JUnit builds a new test instance per method, so each test starts at a count of 0.
     */
    private final Loads loads = new Loads();

    @Before
    public void listen() {
        // Unregistered in After so an old listener is not left on the shared bus for later tests.
        BusManager.getBus().register(loads);
    }

    @After
    public void stopListening() {
        BusManager.getBus().unregister(loads);
    }

    @Test
    public void batchCountChosenOnItsPageIsStoredAndShownOnTheSettingsPage() {
        signIn(UID, "13900000001");
        ForwardSetActivity set = openSettings();
        TextView tvPl = set.findViewById(R.id.tv_pl);
        // 9 is what the page shows before any batch setting is stored.
        waitFor(() -> tvPl.getText().toString().equals("批量转发件数【9件】"));

        click(set, R.id.ll_three);
        Intent next = next(set);
        assertEquals(ForwardPiLiangActivity.class.getName(), next.getComponent().getClassName());
        ForwardPiLiangActivity piLiang = start(ForwardPiLiangActivity.class, next);
        assertEquals("6件", text(piLiang, R.id.tv_2));
        click(piLiang, R.id.rl_2);
        // Choosing an option closes the page, which is the sign the choice was sent.
        waitFor(piLiang::isFinishing);

        // config_content holds a JSON array as a string; element 1 is the option behind rl_2, the
        // "6件" one, and it is now the selected one.
        JsonObject stored = stored(3);
        assertEquals(1, JsonParser.parseString(stored.get("config_content").getAsString())
                .getAsJsonArray().get(1).getAsJsonObject().get("selected").getAsInt());
        // A fresh settings page, so the text shown has to come from the stored record.
        ForwardSetActivity again = openSettings();
        TextView tvPl2 = again.findViewById(R.id.tv_pl);
        waitFor(() -> tvPl2.getText().toString().equals("批量转发件数【6件】"));
    }

    @Test
    public void captionTextIsSwitchedOnThroughItsDialog() {
        signIn(UID, "13900000001");
        ForwardSetActivity set = openSettings();
        TextView tvWz = set.findViewById(R.id.tv_wz);
        waitFor(() -> tvWz.getText().toString().equals("不需要转发文字"));

        click(set, R.id.ll_four);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_open)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.et_input)).setText("今日特价");
        click(dialog.findViewById(R.id.btn_confirm));

        // The caption is shown at once, before the success toast arrives.
        assertEquals("今日特价", tvWz.getText().toString());
        waitFor(() -> "设置成功".equals(toast()));
        JsonObject wenZi = JsonParser.parseString(stored(4).get("config_content").getAsString()).getAsJsonObject();
        assertEquals(1, wenZi.get("enable").getAsInt());
        assertEquals("今日特价", wenZi.get("value").getAsString());
    }

    // ---- rules

    @Test
    public void aSwitchedOnCaptionMustNotBeEmpty() {
        signIn(UID, "13900000001");
        ForwardSetActivity set = openSettings();
        click(set, R.id.ll_four);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_open)).setChecked(true);
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请输入转发文字", toast());
        // Refused input keeps the dialog open for correction.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aCustomBatchCountMustBeFrom1To100AndIsStoredWithItsValue() {
        signIn(UID, "13900000001");
        ForwardSetActivity set = openSettings();
        TextView tvPl = set.findViewById(R.id.tv_pl);
        waitFor(() -> tvPl.getText().toString().equals("批量转发件数【9件】"));
        click(set, R.id.ll_three);
        ForwardPiLiangActivity piLiang = follow(next(set));
        click(piLiang, R.id.rl_4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_jianshu)).setText("101");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // 101 is over the allowed 100 and is refused; the dialog stays up for the next try.
        assertEquals("请输入正确的件数", toast());

        ((EditText) dialog.findViewById(R.id.et_jianshu)).setText("12");
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor(piLiang::isFinishing);
        // Element 3 is the custom entry behind rl_4; its value is stored as the string "12".
        JsonObject custom = JsonParser.parseString(stored(3).get("config_content").getAsString())
                .getAsJsonArray().get(3).getAsJsonObject();
        assertEquals("12", custom.get("value").getAsString());
        assertEquals(1, custom.get("selected").getAsInt());
        ForwardSetActivity again = openSettings();
        TextView tvPl2 = again.findViewById(R.id.tv_pl);
        waitFor(() -> tvPl2.getText().toString().equals("批量转发件数【自定义件数( 12件 )】"));
    }

    @Test
    public void aCustomMarkupAboveTheMembersLimitIsRefused() {
        signIn(UID, "13900000001");
        // Set before the screen opens so the page reads this limit; 50 entered against 0.3 is
        // refused.
        MemoryData.setMax_add_rate(0.3f);
        ForwardSetActivity set = openSettings();
        TextView tvWl = set.findViewById(R.id.tv_wl);
        waitFor(() -> tvWl.getText().toString().equals("转发加价【不加价】"));
        click(set, R.id.ll_two);
        ForwardWuLiaoActivity wuLiao = follow(next(set));
        click(wuLiao, R.id.rl_4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_bili)).setText("50");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("你的会员等级支持的最大加价比例是0.3，请重新设置", toast());
        assertTrue(dialog.isShowing());
        // No forward_configs record of any type was written.
        assertTrue(records("forward_configs").isEmpty());
    }

    /** Starts the settings page and waits for both of its loads. */
    private ForwardSetActivity openSettings() {
        // Counts relative to the current value because a test may open the page twice; each
        // opening adds 2, one load on create and one on resume.
        int before = loads.count;
        ForwardSetActivity set = start(ForwardSetActivity.class, null);
        waitFor(() -> loads.count == before + 2);
        return set;
    }

    /**
     * Scans for the first record of this uid and type, and fails with a message instead of a null
     * pointer when none exists.
     */
    private JsonObject stored(int type) {
        for (JsonObject o : records("forward_configs")) {
            if (o.get("uid").getAsLong() == UID && o.get("config_type").getAsInt() == type) {
                return o;
            }
        }
        throw new AssertionError("no setting of type " + type + " stored");
    }
}
