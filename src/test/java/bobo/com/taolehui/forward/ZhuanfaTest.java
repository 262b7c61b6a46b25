/*
 * Tests the forward statistics screen: three tabs of the member's forwarded pages, quotes peers
 * left on those pages, and the member's own quotes on peers' pages. Setup signs in one member,
 * adds a peer and sets My_uid so the screens can tell whose records are whose. page() and quote()
 * write html_relays and relay_quotes records straight into the gateway's state, and the test then
 * reads rows, the clipboard and the intents started from them. A second test opens the screen with
 * nothing seeded and expects every tab's empty view.
 */
package bobo.com.taolehui.forward;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.model.extra.WebViewExtra;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.ZhuanfaDetail1Activity;
import bobo.com.taolehui.user.view.activity.ZhuanfaNumsActivity;
import bobo.com.taolehui.user.view.fragment.Zhuanfa1Fragment;
import bobo.com.taolehui.user.view.fragment.Zhuanfa2Fragment;
import bobo.com.taolehui.user.view.fragment.Zhuanfa3Fragment;
import gateway.GatewayState;

/** Forward statistics: my forwarded pages, the quotes peers left on them, my own quotes. */
@RunWith(RobolectricTestRunner.class)
public class ZhuanfaTest extends ScreenTest {
    /**
     * The uids differ only in the last digit; quote() builds the display name from all digits
     * after the first.
     */
    private static final long ME = 60001;
    private static final long PEER = 60002;

    @Before
    public void logIn() {
        signIn(ME, "13500000001");
        addMember(PEER, "13500000002");
        // My_uid is set besides signing in so the screens have this member's uid.
        MemoryData.setMy_uid(ME);
    }

    @Test
    public void myForwardsTheirQuotesAndMyQuotes() {
        // Holds the state's lock while the four records go in, so they are added as one step for
        // any code that locks the same object.
        synchronized (state()) {
            page(5001, ME, "料号：STM32F103C8T6", 1001);
            page(5002, PEER, "料号：IRF540NPBF", 1005);
            // PEER quotes on ME's page, and ME quotes on PEER's page; each tab should show just
            // one of these.
            quote(5001, ME, PEER, 1001, 8.2, "2024-05-01 09:00:00");
            quote(5002, PEER, ME, 1005, 3.3, "2024-05-02 09:00:00");
        }
        ZhuanfaNumsActivity nums = start(ZhuanfaNumsActivity.class, null);
        TabLayout tabs = nums.findViewById(R.id.tabLayout);
        assertEquals("我的转发", tabs.getTabAt(0).getText().toString());

        View mine = row(fragment(nums, Zhuanfa1Fragment.class), "料号：STM32F103C8T6");
        assertEquals("报价 1", text(mine, R.id.tv_bnum));
        // The peer's page must not appear among this member's own forwards.
        assertNull(find(fragment(nums, Zhuanfa1Fragment.class).getView(), "料号：IRF540NPBF"));

        mine.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clip = (ClipboardManager) nums.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the page's relay_url on the clipboard, the same value page() stored.
        assertEquals("https://www.shop.example/relay/5001.html", clip.getPrimaryClip().getItemAt(0).getText().toString());
        mine.findViewById(R.id.btn_open).performClick();
        Intent web = next(nums);
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.shop.example/relay/5001.html",
                ((WebViewExtra) extra(web)).getUrl());

        click(mine.findViewById(R.id.btn_check));
        ZhuanfaDetail1Activity detail = follow(next(nums));
        // The name comes from quote(): 60002 → "0002" → "用户0002".
        View theirs = row(detail.findViewById(R.id.recyclerView), "报价人：用户0002");
        assertEquals("报价：￥8.2/个", text(theirs, R.id.tv_bj_money));

        tabs.getTabAt(1).select();
        assertNotNull(row(fragment(nums, Zhuanfa2Fragment.class), "报价人：用户0002"));
        tabs.getTabAt(2).select();
        View myQuote = row(fragment(nums, Zhuanfa3Fragment.class), "分享人：用户0002");
        assertEquals("IRF540NPBF", text(myQuote, R.id.tv_liaohao));
    }

    @Test
    public void noForwardsShowTheEmptyViews() {
        ZhuanfaNumsActivity nums = start(ZhuanfaNumsActivity.class, null);
        for (Class<? extends Fragment> tab : Arrays.asList(Zhuanfa1Fragment.class, Zhuanfa2Fragment.class, Zhuanfa3Fragment.class)) {
            View empty = fragment(nums, tab).getView().findViewById(R.id.ll_nodata);
            // Each tab's empty view must become visible on its own, so all three are checked in
            // turn.
            waitFor(() -> empty.getVisibility() == View.VISIBLE);
        }
    }

    // ---- data: pages forwarded, and the quotes peers leave on them from the web

    private void page(long mainId, long uid, String title, long goodsId) {
        JsonObject p = new JsonObject();
        p.addProperty("main_id", mainId);
        p.addProperty("uid", uid);
        p.addProperty("html_title", title);
        p.addProperty("html_content", "");
        p.addProperty("html_img", "");
        p.addProperty("jj_content", 0.02);
        p.addProperty("is_del", 0);
        p.addProperty("creat_time", "2024-04-30 10:00:00");
        p.addProperty("relay_url", "https://www.shop.example/relay/" + mainId + ".html");
        JsonArray goods = new JsonArray();
        // A copy, so the page's goods stay apart from the goods list they were taken from.
        goods.add(state().find("goods", "goods_id", goodsId).deepCopy());
        p.add("goods", goods);
        state().list("html_relays").add(p);
    }

    private void quote(long mainId, long forwarder, long quoter, long goodsId, double price, String time) {
        JsonObject q = new JsonObject();
        q.addProperty("main_id", mainId);
        q.addProperty("zf_uid", forwarder);
        q.addProperty("bj_uid", quoter);
        // substring(1) drops the first digit of the uid, e.g. 60002 becomes "0002".
        q.addProperty("bj_name", "用户" + String.valueOf(quoter).substring(1));
        q.addProperty("goods_id", goodsId);
        q.addProperty("bj_je", price);
        q.addProperty("bj_time", time);
        state().list("relay_quotes").add(q);
    }

    // ---- screens

    private static View row(Fragment fragment, String text) {
        // The fragment's list is found by its recyclerView id, so the fragment must already have a
        // view.
        return row(fragment.getView().findViewById(R.id.recyclerView), text);
    }

    /** The row of the list that shows text, once it has loaded. */
    private static View row(RecyclerView list, String text) {
        View[] row = new View[1];
        // Retries until a row showing text is bound; the array carries it out of the lambda.
        waitFor(() -> (row[0] = row(list, 0, text)) != null);
        return row[0];
    }

    private GatewayState state() {
        // The live state of the gateway's server, which page() and quote() write into directly.
        return gateway.server().state();
    }
}
