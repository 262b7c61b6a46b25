/*
 * Exercises the auction screens against the server reached through ScreenTest's helpers. Each test
 * first adjusts server records through onServer, then opens a screen and drives it with clicks and
 * typed text. It then checks both what the screen shows and the records the server holds
 * afterwards. Every test runs signed in as UID, and the After step resets the pay-password flag
 * some tests set in MemoryData. The private helpers build fixtures (a paid deposit, another
 * member's bid, a moved end time) and wrap the detail screen's waits.
 */
package bobo.com.taolehui.auction;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.extra.PriceExtra;
import bobo.com.taolehui.home.model.response.ChuJiaListResponse;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.model.response.GetPriceListResponse;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.activity.PriceDetailActivity;
import bobo.com.taolehui.home.view.fragment.ChuJiaFragment;
import bobo.com.taolehui.home.view.fragment.JingJiaGZFragment;
import bobo.com.taolehui.home.view.fragment.PriceFragment;
import bobo.com.taolehui.home.view.fragment.WenDaFragment;
import bobo.com.taolehui.home.view.fragment.WuLiaoFragment;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.extra.OrderPayInfoExtra;
import bobo.com.taolehui.order.model.extra.StatePageExtra;
import bobo.com.taolehui.order.view.activity.MyPriceActivity;
import bobo.com.taolehui.order.view.activity.OrderDetailActivity;
import bobo.com.taolehui.order.view.activity.OrderPayActivity;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.model.extra.WebViewExtra;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.general.common.config.Config;
import bobo.general.common.utils.MD5;

import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Auctions against the stand-in's sessions (session 1 runs: lot 101 running, 102 not started,
 * 103 ended without a bid) and the rules of deposits and bids.
 */
@RunWith(RobolectricTestRunner.class)
public class AuctionTest extends ScreenTest {

    private static final long UID = 10001;
    /**
     * Kept in plain text here; the tests that need it store its MD5 on the member record.
     */
    private static final String PAY_PWD = "135790";

    @Before
    public void signIn() {
        signIn(UID, "13800006666");
    }

    @After
    public void forgetThePayPassword() {
        // MemoryData is reached through static calls, so a flag set to 1 by one test would
        // otherwise still be set in the next.
        MemoryData.setIsSetPayPwd(0);
    }

    /** Opens a lot's detail and waits for both of its loads (on create and on resume; each counts a look). */
    private PriceDetailActivity detail(long jingjiaId) {
        // Reads the look counter before opening, so the wait can tell when both loads of this
        // opening reached the server: a counter at 7 must reach 9.
        int looks = record("jingjias", "jingjia_id", jingjiaId).get("weiguan_counts").getAsInt();
        PriceExtra extra = new PriceExtra();
        extra.setJingjia_id(jingjiaId);
        PriceDetailActivity screen = start(PriceDetailActivity.class, with(extra));
        // The title check is added because the counter moves when the server handles a request,
        // possibly before the reply has filled the screen.
        waitFor(() -> record("jingjias", "jingjia_id", jingjiaId).get("weiguan_counts").getAsInt() == looks + 2
                && !text(screen, R.id.tv_price_detail_title).isEmpty());
        // Runs 200 ms of the main looper after both replies, so views filled by the second load
        // are in place before callers assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return screen;
    }

    /** The member has paid the deposit of session 1. */
    private void signedUp(long uid) {
        onServer(s -> {
            JsonObject b = new JsonObject();
            b.addProperty("baoming_id", s.nextId("jingjia_baomings", "baoming_id", 1));
            b.addProperty("jingjia_config_id", 1);
            b.addProperty("uid", uid);
            b.addProperty("order_no", "BZ" + uid);
            b.addProperty("total_money", 500);
            b.addProperty("create_time", "2024-01-01 00:00:00");
            // config 1 ties the row to session 1, and total_money 500 matches the deposit the
            // detail screen shows. paid 1 is the same value signUpAndPayTheDeposit checks after a
            // real payment.
            b.addProperty("paid", 1);
            s.list("jingjia_baomings").add(b);
            return null;
        });
    }

    /** Another member's bid, as if made from their phone. */
    private void bidOf(long uid, String name, double price) {
        onServer(s -> {
            JsonObject b = new JsonObject();
            b.addProperty("submit_id", s.nextId("jingjia_chujias", "submit_id", 1));
            // Always lot 101, the one running lot in session 1.
            b.addProperty("jingjia_id", 101);
            b.addProperty("uid", uid);
            b.addProperty("username", name);
            b.addProperty("my_price", price);
            b.addProperty("create_time", "2024-01-01 00:00:00");
            s.list("jingjia_chujias").add(b);
            return null;
        });
    }

    /** Moves a lot's end (the time passes). */
    private void endsIn(long jingjiaId, long millis) {
        onServer(s -> {
            // end is an epoch-millisecond time relative to now, so a negative offset, as in
            // endsIn(101, -1000), leaves the lot already ended at its next load.
            s.find("jingjias", "jingjia_id", jingjiaId).addProperty("end", System.currentTimeMillis() + millis);
            return null;
        });
    }

    /** Types a bid and confirms it at once (no reload can change the box in between). */
    private void bid(PriceDetailActivity screen, String price) {
        type(screen, R.id.et_pricedetail_baojia, price);
        screen.findViewById(R.id.btn_submit_price).performClick();
        confirmDialog();
    }

    private static void refresh(PriceDetailActivity screen) {
        // This is the title-bar action the detail screen uses to reload the lot and its bid log.
        click(screen.findViewById(R.id.tv_title_bar_right));
    }

    private static RecyclerView list(Fragment f) {
        // Every tab fragment here keeps its list under the same recyclerView id.
        return f.getView().findViewById(R.id.recyclerView);
    }

    // ---- jobs

    /** The auction tab of Home lists the lots of the running session. */
    @Test
    public void browseTheCurrentSession() {
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> fragment(main, PriceFragment.class) != null);
        PriceFragment tab = fragment(main, PriceFragment.class);
        RecyclerView lots = list(tab);
        // Session 1 has three lots, so three rows means the first load is complete.
        waitFor(() -> rows(lots).size() == 3);
        List<GetPriceListResponse.JingJiaItem> items = rows(lots);
        assertEquals(101, items.get(0).getJingjia_id());
        assertEquals(1, items.get(0).getJingjia_satus());
        assertEquals(0, items.get(1).getJingjia_satus());
        assertEquals(1, items.get(2).getJingjia_deal_status());
        assertEquals("立即报名", text(tab.getView(), R.id.btn_isbaoming));

        // A lot opens its detail.
        click(row(lots, R.id.tv_xinghao, "STM32F103C8T6 整批2000片").findViewById(R.id.list_item_layout));
        Intent open = next(main);
        assertEquals(PriceDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101, this.<PriceExtra>extra(open).getJingjia_id());
    }

    /** A full page of lots is followed by the next page below it. */
    @Test
    public void theSessionListPagesOn() {
        onServer(s -> {
            for (long id = 110; id < 123; id++) {
                // Thirteen copies of lot 102, ids 110 to 122, join the three lots of session 1 to
                // make 16. That is a first page of 15 rows and one row for the second page.
                JsonObject lot = s.find("jingjias", "jingjia_id", 102).deepCopy();
                lot.addProperty("jingjia_id", id);
                s.list("jingjias").add(lot);
            }
            return null;
        });
        // Requests answer in order, so the first page's repeated loads are all in before paging.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            MainActivity main = start(MainActivity.class, null);
            waitFor(() -> fragment(main, PriceFragment.class) != null);
            PriceFragment tab = fragment(main, PriceFragment.class);
            RecyclerView lots = list(tab);
            waitFor(() -> rows(lots).size() == 15);
            // Calls the paging hook directly instead of scrolling to the end; the second page adds
            // the single remaining lot, 16 rows in all.
            tab.onLoadingMore();
            waitFor(() -> rows(lots).size() == 16);
            List<GetPriceListResponse.JingJiaItem> items = rows(lots);
            // Lot 101 still heads the list, so the second page was appended rather than replacing
            // the first.
            assertEquals(101, items.get(0).getJingjia_id());
        } finally {
            // The io handler is global to RxJava, so it is cleared even when an assertion fails,
            // or later tests would run requests inline too.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    /** Signing up from the list pays the session's deposit from the balance. */
    @Test
    public void signUpAndPayTheDeposit() {
        onServer(s -> {
            JsonObject m = s.find("members", "uid", UID);
            m.addProperty("issetpaypwd", 1);
            m.addProperty("paypwd", MD5.Md5(PAY_PWD));
            // A balance of 800 minus the deposit of 500 leaves the 300 checked after payment.
            m.addProperty("balance", 800);
            return null;
        });
        // The app reads its own copy of the flag, so it is set to match the server record.
        MemoryData.setIsSetPayPwd(1);
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> fragment(main, PriceFragment.class) != null
                && "立即报名".equals(text(fragment(main, PriceFragment.class).getView(), R.id.btn_isbaoming)));
        click(fragment(main, PriceFragment.class).getView().findViewById(R.id.btn_isbaoming));

        Intent payIntent = next(main);
        OrderPayInfoExtra order = extra(payIntent);
        assertEquals(1, order.getOrderBuildResponse().getFlagOrderPay());
        assertEquals(500, order.getOrderBuildResponse().getTotal_money(), 0);
        OrderPayActivity pay = follow(payIntent);
        click(pay, R.id.btn_submit_order);
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.et_pay_pwd)).setText(PAY_PWD);
        // No confirm click follows the typed password; the wait relies on the pay screen closing
        // once the payment goes through.
        waitFor(pay::isFinishing);

        assertEquals(300, record("members", "uid", UID).get("balance").getAsDouble(), 0);
        assertEquals(1, record("jingjia_baomings", "order_no", order.getOrderBuildResponse().getOrder_no()).get("paid").getAsInt());
        PriceFragment tab = fragment(main, PriceFragment.class);
        // The tab's label comes from its last load, so it is reloaded before waiting for the
        // signed-up label.
        tab.refresh();
        waitFor(() -> "已报名".equals(text(tab.getView(), R.id.btn_isbaoming)));
    }

    /** The detail of a running lot, a bid, the refresh, and the tabs. */
    @Test
    public void bidOnARunningLotAndFollowIt() {
        // Without this deposit row the same button would offer the deposit instead of a bid, as
        // the next test shows.
        signedUp(UID);
        PriceDetailActivity screen = detail(101);
        assertEquals("STM32F103C8T6 整批2000片", text(screen, R.id.tv_price_detail_title));
        assertEquals("￥500.0", text(screen, R.id.tv_price_baozhengjin));
        assertEquals("￥100.0至￥1000.0", text(screen, R.id.tv_price_jiajiafudu));
        assertEquals("￥6000.0", text(screen, R.id.tv_price_liuzhijia));
        assertEquals("提交报价", text(screen, R.id.btn_submit_price));
        // No bid yet: the box starts at the starting price; the +/- step from there.
        assertEquals("5000.0", text(screen, R.id.et_pricedetail_baojia));
        click(screen, R.id.btn_add);
        // The step is the lot's smallest raise, 100: 5000 becomes 5100, and the minus button takes
        // it back.
        assertEquals("5100.0", text(screen, R.id.et_pricedetail_baojia));
        click(screen, R.id.btn_subtract);
        assertEquals("5000.0", text(screen, R.id.et_pricedetail_baojia));

        bid(screen, "5000");
        waitFor(() -> "报价提交成功".equals(toast()));
        waitFor(() -> text(screen, R.id.tv_price_myprice).equals("￥5000.0"));
        // After an accepted bid the box moves on to that bid plus the step: 5000 + 100 = 5100.
        assertEquals("5100.0", text(screen, R.id.et_pricedetail_baojia));
        assertEquals("出价1次", text(screen, R.id.tv_price_offer));

        // Tabs: the lot's goods, the rules and Q&A pages, the bids.
        WuLiaoFragment goods = fragment(screen, WuLiaoFragment.class);
        waitFor(() -> rows(list(goods)).size() == 1);
        assertEquals("STM32F103C8T6", ((GetGoodsListResponse.GoodsItem) rows(list(goods)).get(0)).getMPN());
        ViewPager pager = screen.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        idle();
        WebView rules = fragment(screen, JingJiaGZFragment.class).getView().findViewById(R.id.wv_price_webview);
        assertEquals(Config.getPriceGuiZeUrl(), shadowOf(rules).getLastLoadedUrl());
        pager.setCurrentItem(3);
        waitFor(() -> fragment(screen, WenDaFragment.class) != null);
        WebView qa = fragment(screen, WenDaFragment.class).getView().findViewById(R.id.wv_price_webview);
        assertEquals(Config.getPriceJINGJIAQAUrl(), shadowOf(qa).getLastLoadedUrl());

        // Someone outbids: 刷新 reloads the lot and the bid log.
        ChuJiaFragment log = fragment(screen, ChuJiaFragment.class);
        addMember(10002, "13900009999");
        bidOf(10002, "用户9999", 5300);
        refresh(screen);
        // Waits on the price and the log together, since the refresh reloads both and either may
        // arrive first.
        waitFor(() -> text(screen, R.id.tv_price_currentmoney).equals("￥5300.0") && rows(list(log)).size() == 2);
        List<ChuJiaListResponse.ChuJiaItem> bids = rows(list(log));
        assertEquals("用户9999", bids.get(0).getUsername());
        assertEquals("领先", bids.get(0).getStatus_msg());
        assertEquals("出局", bids.get(1).getStatus_msg());
        // The box now follows the rival's top bid: 5300 + 100 = 5400.
        assertEquals("5400.0", text(screen, R.id.et_pricedetail_baojia));
    }

    /** A member not signed up signs up from the detail; the deposit terms open as a web page. */
    @Test
    public void signUpFromTheDetailAndReadTheDepositTerms() {
        PriceDetailActivity screen = detail(101);
        // No signedUp in this test, so the button offers the deposit rather than a bid.
        assertEquals("报名交保证金", text(screen, R.id.btn_submit_price));
        click(screen, R.id.btn_submit_price);
        Intent pay = next(screen);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        OrderPayInfoExtra order = extra(pay);
        assertEquals("竞价保证金", order.getOrderBuildResponse().getReceiver());
        // The click already creates the deposit order on the server; paid stays 0 until the pay
        // screen completes.
        assertEquals(0, record("jingjia_baomings", "order_no", order.getOrderBuildResponse().getOrder_no()).get("paid").getAsInt());

        click(screen, R.id.tv_baozhengjinxuzhi);
        Intent terms = next(screen);
        assertEquals(CommonWebViewActivity.class.getName(), terms.getComponent().getClassName());
        WebViewExtra page = extra(terms);
        assertEquals(Config.getPriceBaoZhengUrl(), page.getUrl());
        assertEquals("保证金须知", page.getTitle());
    }

    /** A won lot leads to its order, from the detail and from My auctions. */
    @Test
    public void aWonLotLeadsToItsOrder() {
        signedUp(UID);
        PriceDetailActivity screen = detail(101);
        // 6000 equals the lot's reserve price shown in bidOnARunningLotAndFollowIt, so ending the
        // lot below sells it.
        bid(screen, "6000");
        waitFor(() -> text(screen, R.id.tv_price_myprice).equals("￥6000.0"));

        // My auctions: the running lot and the not yet started one, the unsold one as cancelled.
        MyPriceActivity mine = start(MyPriceActivity.class, with(new StatePageExtra(0, -10)));
        RecyclerView all = wrapped(mine.getWindow().getDecorView());
        waitFor(() -> rows(all).size() == 3);
        click(mine, R.id.stb_quxiao);
        // This filter leaves only lot 103, the one that ended without a bid.
        waitFor(() -> rows(all).size() == 1);
        assertEquals(103, ((GetPriceListResponse.JingJiaItem) rows(all).get(0)).getJingjia_id());
        assertNotNull(row(all, R.id.tv_price_status, "已取消"));

        // The lot ends at the top bid, which reaches its reserve price: sold to this member.
        endsIn(101, -1000);
        refresh(screen);
        waitFor(() -> text(screen, R.id.btn_submit_price).equals("立即支付"));
        assertEquals("恭喜您已成交", text(screen, R.id.tv_price_dtail_jingjiatype));
        String orderNo = record("jingjias", "jingjia_id", 101).get("order_no").getAsString();
        JsonObject order = record("orders", "order_no", orderNo);
        assertEquals(UID, order.get("uid").getAsLong());
        assertEquals(0, order.get("order_status").getAsInt());
        assertEquals(6000, order.get("total_money").getAsDouble(), 0);
        click(screen, R.id.btn_submit_price);
        Intent toOrder = next(screen);
        assertEquals(OrderDetailActivity.class.getName(), toOrder.getComponent().getClassName());
        assertEquals(orderNo, this.<OrderInfoExtra>extra(toOrder).getOrderNo());

        click(mine, R.id.stb_df);
        // Also waits for is_hit 1, so the row checked comes from the filter's fresh load and not
        // the previous list.
        waitFor(() -> rows(all).size() == 1 && ((GetPriceListResponse.JingJiaItem) rows(all).get(0)).getIs_hit() == 1);
        View won = row(all, R.id.tv_price_status, "待付款");
        // On the won row, btn_two opens the order and tv_myprice_detail opens the lot again.
        click(won.findViewById(R.id.btn_two));
        assertEquals(orderNo, this.<OrderInfoExtra>extra(next(mine)).getOrderNo());
        click(won.findViewById(R.id.tv_myprice_detail));
        assertEquals(101, this.<PriceExtra>extra(next(mine)).getJingjia_id());
    }

    // ---- rules

    /** A bid must raise the highest one by the step; the next bid goes through. */
    @Test
    public void bidRules() {
        signedUp(UID);
        addMember(10002, "13900009999");
        // A rival's 5000 sets the highest price, so the box starts at 5100. A bid of 5050 falls
        // short of the 100 step, and 5100 meets it.
        bidOf(10002, "用户9999", 5000);
        PriceDetailActivity screen = detail(101);
        waitFor(() -> text(screen, R.id.et_pricedetail_baojia).equals("5100.0"));

        bid(screen, "5050");
        waitFor(() -> "出价须比当前最高价¥5000.0至少高¥100.0".equals(toast()));
        bid(screen, "5100");
        waitFor(() -> "报价提交成功".equals(toast()));
    }

    /** A lot that is not running takes no bid; an ended lot without a bid goes unsold. */
    @Test
    public void lotsThatAreNotRunning() {
        signedUp(UID);
        PriceDetailActivity later = detail(102);
        assertEquals("未开始", text(later, R.id.tv_price_detail_zhengzai));
        assertEquals("报名成功等待竞价", text(later, R.id.btn_submit_price));
        // The button only shows the waiting text; it stays disabled until the lot runs.
        assertFalse(later.findViewById(R.id.btn_submit_price).isEnabled());

        PriceDetailActivity ended = detail(103);
        assertEquals("已结束", text(ended, R.id.tv_price_detail_zhengzai));
        assertEquals("竞价已流拍", text(ended, R.id.tv_price_dtail_jingjiatype));
        assertEquals(View.GONE, ended.findViewById(R.id.btn_submit_price).getVisibility());
        assertEquals(1, record("jingjias", "jingjia_id", 103).get("jingjia_deal_status").getAsInt());
        // After the ended lot is opened, the server shows deal status 1 and no order carrying the
        // deal remark.
        assertNull(onServer(s -> s.find("orders", "remark", "竞价成交")));
    }

    /** The deposit is paid only with the right pay password. */
    @Test
    public void depositPaymentRules() {
        onServer(s -> {
            JsonObject m = s.find("members", "uid", UID);
            m.addProperty("issetpaypwd", 1);
            m.addProperty("paypwd", MD5.Md5(PAY_PWD));
            return null;
        });
        MemoryData.setIsSetPayPwd(1);
        PriceDetailActivity screen = detail(101);
        click(screen, R.id.btn_submit_price);
        OrderPayActivity pay = follow(next(screen));

        click(pay, R.id.btn_submit_order);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_pwd)).setText("000000");
        waitFor(() -> "支付密码错误".equals(toast()));
        assertFalse(pay.isFinishing());
    }
}
