/*
 * Checks the My tab for member 40001, with a second member, 40002, as the friend whose id serves
 * as an invitation code. Tests write records straight into the server's GatewayState lists under
 * its lock, open MainActivity on the My tab, and compare the tab's texts and the intents its items
 * fire. openMyTab stores the controller in main, which openedUrl and the switch to the friend use
 * later, so it must run before either.
 */
package bobo.com.taolehui.my;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.fragment.MyFragment;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.model.extra.WebViewExtra;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.ZhuanfaNumsActivity;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.config.Config;
import gateway.GatewayState;
import gateway.OrderMethods;

/** The My tab against the stand-in gateway, then the invitation-code rules. */
@RunWith(RobolectricTestRunner.class)
public class MyTest extends ScreenTest {
    private static final long ME = 40001;
    /**
     * The friend's uid doubles as its invitation code, as enterCode is given
     * String.valueOf(FRIEND).
     */
    private static final long FRIEND = 40002;

    private ActivityController<MainActivity> main;
    /**
     * The member's server record as signIn returned it; the server's answers reflect changes to
     * it, and the friend test reads inviter_uid back from it.
     */
    private JsonObject me;

    @Before
    public void logIn() {
        me = signIn(ME, "13700000001");
        addMember(FRIEND, "13700000002");
    }

    @Test
    public void dashboardShowsTheAccountAndTheForwardCounters() {
        // All edits are made inside one block synchronized on the state, the same lock the later
        // reads take.
        synchronized (state()) {
            me.addProperty("balance", 1234.5);
            // One relay is dated in the past and one now, so the total shows 2 while today's count
            // shows 1.
            relay(5001, ME, "2020-01-02 10:00:00");
            relay(5002, ME, OrderMethods.format(System.currentTimeMillis()));
            // counted from the member's own records: orders, quotes and an auction sign-up
            for (long[] o : new long[][] {{ME, 0}, {ME, 0}, {ME, 2}, {FRIEND, 0}}) {
                JsonObject order = new JsonObject();
                // order_no is D plus the list size at that moment, so each number is distinct.
                order.addProperty("order_no", "D" + state().list("orders").size());
                order.addProperty("uid", o[0]);
                order.addProperty("order_status", o[1]);
                state().list("orders").add(order);
            }
            // One quote with place_status 0 and an empty order_no makes the reserving counter 1,
            // while the unpaid reservation counter stays GONE.
            JsonObject quote = new JsonObject();
            quote.addProperty("seq_id", 1);
            quote.addProperty("uid", ME);
            quote.addProperty("goods_id", 1005);
            quote.addProperty("place_price", 3.0);
            quote.addProperty("place_status", 0);
            quote.addProperty("order_no", "");
            quote.addProperty("create_time", "2026-01-01 10:00:00");
            state().list("places").add(quote);
            JsonObject signUp = new JsonObject();
            signUp.addProperty("baoming_id", 1);
            signUp.addProperty("jingjia_config_id", 1);
            signUp.addProperty("uid", ME);
            // paid is 1, so the auction counter for unpaid entries stays GONE below.
            signUp.addProperty("paid", 1);
            state().list("jingjia_baomings").add(signUp);
        }
        View my = openMyTab();
        TextView total = my.findViewById(R.id.tv_zhuanfatotalcishu);
        // The total is awaited because the tab loads after it opens; the user name is awaited
        // separately, and the other texts are read directly.
        waitFor(() -> "2次".equals(total.getText().toString()));
        assertEquals("1次", text(my, R.id.tv_zhuanfacishu));
        assertEquals("0", text(my, R.id.tv_huiyuantotaldetail));
        waitFor(() -> "用户0001".equals(text(my, R.id.tv_username)));
        assertEquals("普通会员", text(my, R.id.tv_meb));
        // A balance of 1234.5 is shown with a currency sign, as stored.
        assertEquals("¥1234.5", text(my, R.id.tv_money));
        assertEquals("2", text(my, R.id.tv_order_daifu));
        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_order_daifu).getVisibility());
        assertEquals("1", text(my, R.id.tv_order_daishou));
        assertEquals("1", text(my, R.id.tv_yuding_yudingzhong));
        assertEquals(View.GONE, my.findViewById(R.id.tv_yuding_daifu).getVisibility());
        // the session's running and coming lots; the ended one, not won, is not counted
        assertEquals("2", text(my, R.id.tv_price_jingjiaznumber));
        assertEquals(View.GONE, my.findViewById(R.id.tv_price_daifumuber).getVisibility());
    }

    @Test
    public void friendsInvitationCodeMakesThemTheInviter() {
        View my = openMyTab();
        TextView invite = my.findViewById(R.id.tv_tianyaoqingma);
        waitFor(() -> invite.getVisibility() == View.VISIBLE && "用户0001".equals(text(my, R.id.tv_username)));
        enterCode(invite, String.valueOf(FRIEND));
        waitFor(() -> "填写邀请码成功".equals(toast()));
        synchronized (state()) {
            // The member's server record now names the friend as inviter.
            assertEquals(FRIEND, me.get("inviter_uid").getAsLong());
        }

        // the friend's My tab now counts one invited member, today
        main.destroy();
        CMemoryData.setSessionId(onServer(s -> s.openSession(FRIEND)));
        View friends = openMyTab();
        TextView members = friends.findViewById(R.id.tv_huiyuantotaldetail);
        waitFor(() -> "1".equals(members.getText().toString()));
        // Both the total and today's invited-member counts are 1.
        assertEquals("1", text(friends, R.id.tv_huiyuandetail));
    }

    @Test
    public void billInvitationLevelSellerAndForwardLinksOpenTheirPages() {
        View my = openMyTab();
        // Each item must open CommonWebViewActivity with its URL; the seller item's URL is a fixed
        // string rather than a Config value.
        assertEquals(Config.getMybillUrl(), openedUrl(my, R.id.tv_mybill));
        assertEquals(Config.getInvitationUrl(), openedUrl(my, R.id.tv_yaoqing));
        assertEquals(Config.getInvitationUrl(), openedUrl(my, R.id.ll_huiyuandetail));
        assertEquals(Config.getMembershipLevelUrl(), openedUrl(my, R.id.tv_meb));
        assertEquals("https://www.shop.example/selller.html", openedUrl(my, R.id.tv_seller));
        click(my.findViewById(R.id.ll_zhuanfacishu));
        assertEquals(ZhuanfaNumsActivity.class.getName(), nextScreen(main.get()));

        // The web screen loads the URL it was started with.
        CommonWebViewActivity web = start(CommonWebViewActivity.class, with(new WebViewExtra(Config.getMybillUrl())));
        assertEquals(Config.getMybillUrl(), shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    // ---- rules of the invitation code

    @Test
    public void ownCodeIsRefusedThenAFriendsIsTaken() {
        View my = openMyTab();
        TextView invite = my.findViewById(R.id.tv_tianyaoqingma);
        waitFor(() -> "用户0001".equals(text(my, R.id.tv_username)));

        // The member's own id is refused with a toast, and the friend's id is then accepted.
        enterCode(invite, String.valueOf(ME));
        waitFor(() -> "不能填写自己的邀请码".equals(toast()));
        enterCode(invite, String.valueOf(FRIEND));
        waitFor(() -> "填写邀请码成功".equals(toast()));
    }

    @Test
    public void anEmptyCodeKeepsTheDialogOpenAndSendsNothing() {
        View my = openMyTab();
        click(my.findViewById(R.id.tv_tianyaoqingma));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirm is pressed with the input field left empty.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入邀请码", toast());
        assertTrue(dialog.isShowing());
        // The server record still has no inviter.
        assertFalse(onServer(s -> me.has("inviter_uid")));
    }

    /**
     * Opens the code dialog, types the code and confirms; the outcome is seen only through the
     * toast the caller waits for.
     */
    private void enterCode(View invite, String code) {
        click(invite);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(code);
        click(dialog.findViewById(R.id.btn_confirm));
    }

    /**
     * Clicks the item and returns the URL of the web page it opened, failing if the item opened
     * any other screen.
     */
    private String openedUrl(View my, int id) {
        click(my.findViewById(id));
        Intent next = next(main.get());
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        return ((WebViewExtra) extra(next)).getUrl();
    }

    /** Starts the main screen and taps its My tab; answers the tab's view. */
    private View openMyTab() {
        // The controller is kept in main for openedUrl and for destroy when switching members.
        main = open(MainActivity.class, null);
        click(main.get().bottomTabLayout.getChildAt(TabIndex.MY));
        return fragment(main.get(), MyFragment.class).getView();
    }

    /**
     * Adds a forward record for the member; creat_time alone decides whether it counts as today's.
     */
    private void relay(long mainId, long uid, String time) {
        JsonObject p = new JsonObject();
        p.addProperty("main_id", mainId);
        p.addProperty("uid", uid);
        p.addProperty("html_title", "料号：STM32F103C8T6");
        p.addProperty("is_del", 0);
        p.addProperty("creat_time", time);
        state().list("html_relays").add(p);
    }

    /**
     * The server state behind the gateway, and also the lock the edits above synchronize on.
     */
    private GatewayState state() {
        return gateway.server().state();
    }
}
