/*
 * Robolectric tests of the home screen's label pages (live, hot and preheat) and of the goods
 * cards in the live list. setUp signs in at member level 0, opens MainActivity through a
 * controller and waits for six live rows. tearDown resets the category and the level in MemoryData
 * so they do not carry into the next test. Tests change the server's goods records through
 * onServer or goods, then pause and resume main so the page loads again, and they find cards by
 * part number with card. One test also runs a local HttpServer that serves a PNG to the picture
 * dialog.
 */
package bobo.com.taolehui.home;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.dialog.BrowsePicturesDialog;
import bobo.com.taolehui.dialog.UpgradeMemberDialog;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.view.activity.DaoHangPopActivity;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.fragment.AllFenLeiFragment;
import bobo.com.taolehui.home.view.fragment.ExplosiveFashionFragment;
import bobo.com.taolehui.home.view.fragment.LiveBroadcastFragment;
import bobo.com.taolehui.home.view.fragment.MessageFragment;
import bobo.com.taolehui.home.view.fragment.PreheatFragment;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.model.extra.WebViewExtra;
import bobo.com.taolehui.user.view.activity.BatchForwardActivity;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;

/** The home label pages and their goods cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest extends ScreenTest {

    /**
     * Kept as a controller rather than the activity, so tests can pause and resume it to make the
     * page reload.
     */
    private ActivityController<MainActivity> main;
    /**
     * The live page's inner list, taken through wrapped once the live fragment exists.
     */
    private RecyclerView live;

    @Before
    public void setUp() {
        signIn(10001, "13800000001");
        MemoryData.setMemberLevel(0);
        main = open(MainActivity.class, null);
        // The live fragment is looked up only once it is attached.
        waitFor(() -> fragment(main.get(), LiveBroadcastFragment.class) != null);
        live = wrapped(fragment(main.get(), LiveBroadcastFragment.class).getView());
        // Six live goods must be bound before any test looks up a card.
        waitFor(() -> rows(live).size() == 6);
    }

    @After
    public void tearDown() {
        // Clears the category and puts the level back to 0, which
        // batchForwardOfHotGoodsIsForMembers raises to 10.
        MemoryData.setCategoryItem(null);
        MemoryData.setMemberLevel(0);
    }

    /** The laid-out row of the live goods card whose part number is mpn. */
    private View card(String mpn) {
        // Looks the row up on every call, so it still finds the card after the list has been bound
        // again.
        return row(live, R.id.tv_liaohao, mpn);
    }

    private JsonObject goods(long id) {
        // The server record with that goods_id; the tests edit the returned object and expect
        // later server answers to reflect the edits.
        return gateway.server().state().find("goods", "goods_id", id);
    }

    @Test
    public void labelPagesListTheirGoodsWithBannersAndCounts() {
        View liveBanner = fragment(main.get(), LiveBroadcastFragment.class).getView().findViewById(R.id.loopswitch);
        // Each banner is awaited until it turns VISIBLE and each list until it holds its count: 3
        // hot and 3 preheat.
        waitFor(() -> liveBanner.getVisibility() == View.VISIBLE);
        RecyclerView hot = wrapped(fragment(main.get(), ExplosiveFashionFragment.class).getView());
        waitFor(() -> rows(hot).size() == 3);
        PreheatFragment preheat = fragment(main.get(), PreheatFragment.class);
        RecyclerView preheatList = preheat.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(preheatList).size() == 3);
        View preheatBanner = preheat.getView().findViewById(R.id.loopswitch);
        waitFor(() -> preheatBanner.getVisibility() == View.VISIBLE);
        // The preheat count goes into its title in the label grid.
        GridView grid = main.get().findViewById(R.id.fragment_gridview);
        // Cell 2 of the label grid is built fresh through the adapter so its title can be read.
        View cell = grid.getAdapter().getView(2, null, grid);
        // The preheat title carries its list count, which is 3 here.
        assertEquals("预热(3)", text(cell, R.id.tv_single_tab_text));
    }

    @Test
    public void tappingTheBannerOpensItsLinkWithTheUserInfo() {
        ViewGroup banner = fragment(main.get(), PreheatFragment.class).getView().findViewById(R.id.loopswitch);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        // The banner's images sit deep in its view tree, so the first clickable ImageView is found
        // by the recursive search below.
        clickFirstImage(banner);
        Intent next = next(main.get());
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewExtra extra = extra(next);
        // Every page's ads reach every banner (the ad event carries no tag).
        assertTrue(extra.getUrl().startsWith("https://www.shop.example/ad/"));
        assertTrue(MemoryData.getStrUserInfo().contains("\"membername\""));
    }

    /**
     * Depth-first search that clicks the first ImageView having a click listener and returns
     * performClick's result. A false from a child lets the loop try the next child, and the method
     * returns false when no such view exists.
     */
    private static boolean clickFirstImage(View v) {
        if (v instanceof ImageView && v.hasOnClickListeners()) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickFirstImage(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void partNumberCopiesAndAskingServiceGoesToTheMessageTab() {
        // Tapping the part number copies it to the clipboard and shows a toast.
        card("STM32F103C8T6").findViewById(R.id.tv_liaohao).performClick();
        ClipboardManager cm = (ClipboardManager) main.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("STM32F103C8T6", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("料号复制成功", toast());

        // A price-on-request card offers the service link instead of the cart.
        View ask = card("IRF540NPBF").findViewById(R.id.tv_lianxikefu);
        // On this card the service link is VISIBLE; tapping it copies the part number too and
        // moves the bottom tabs to MESSAGE.
        assertEquals(View.VISIBLE, ask.getVisibility());
        ask.performClick();
        assertEquals("IRF540NPBF", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(TabIndex.MESSAGE, main.get().bottomTabLayout.getIndex());
        // The tab switch is done only once MessageFragment is attached and visible.
        waitFor(() -> fragment(main.get(), MessageFragment.class) != null
                && fragment(main.get(), MessageFragment.class).isVisible());
    }

    @Test
    public void aFailedAddRefreshesOrRemovesTheCard() {
        // Goods 1001 is cut to a stock of 5, and goods 1002 is taken out of the server list; the
        // lambda returns the result of remove.
        onServer(s -> {
            goods(1001).addProperty("stock_amount", 5);
            return s.list("goods").remove(goods(1002));
        });
        card("STM32F103C8T6").findViewById(R.id.btn_addcar).performClick();
        waitFor(() -> "库存不足".equals(toast()));
        // goods.getinfo brought the new stock: the card shows sold out and no cart button.
        waitFor(() -> card("STM32F103C8T6").findViewById(R.id.iv_maiguang).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card("STM32F103C8T6").findViewById(R.id.btn_addcar).getVisibility());

        card("STM32F407VGT6").findViewById(R.id.btn_addcar).performClick();
        // Adding the removed goods makes its card leave the list, from six rows down to five, and
        // shows a toast.
        waitFor(() -> rows(live).size() == 5);
        assertEquals("商品已下架", toast());
    }

    /** Gives every goods these sale times and reloads the page. */
    private void saleTimes(String begin, String end) {
        // Writes both times into every goods record; the lambda returns null because onServer is
        // given a lambda that returns a value.
        onServer(s -> {
            for (JsonObject g : s.list("goods")) {
                g.addProperty("begin_time", begin);
                g.addProperty("end_time", end);
            }
            return null;
        });
        // Pausing and resuming main makes the page load again.
        main.pause().resume();
        // Waits until the first row carries the new begin time, so the assertions that follow read
        // cards bound with the new times.
        waitFor(() -> begin.equals(((GetGoodsListResponse.GoodsItem) rows(live).get(0)).getBegin_time()));
    }

    @Test
    public void aCardCountsDownToTheStartOrTheEndOfItsSale() {
        // A begin time far ahead with no end time makes the card count down to the start.
        saleTimes("2099-01-01 00:00:00", "");
        assertEquals("距抢购开始", text(card("STM32F103C8T6"), R.id.tv_jlqgjs));
        // The cards bound again for sales with only an end time count down to their end.
        saleTimes("", "2099-12-31 23:59:59");
        assertEquals("距抢购结束", text(card("STM32F103C8T6"), R.id.tv_jlqgjs));
        assertEquals("结束时间", text(card("STM32F103C8T6"), R.id.tv_jssj));
    }

    @Test
    public void batchForwardOfHotGoodsIsForMembers() {
        ExplosiveFashionFragment hot = fragment(main.get(), ExplosiveFashionFragment.class);
        // The forward bar of the hot page must be showing before its batch button is used.
        waitFor(() -> hot.getView().findViewById(R.id.ll_forward).getVisibility() == View.VISIBLE);
        hot.getView().findViewById(R.id.btn_batch).performClick();
        // At level 0 the batch button shows UpgradeMemberDialog and starts no activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpgradeMemberDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(main.get()).getNextStartedActivity());

        // At level 10 the same button starts BatchForwardActivity.
        MemoryData.setMemberLevel(10);
        hot.getView().findViewById(R.id.btn_batch).performClick();
        assertEquals(BatchForwardActivity.class.getName(), nextScreen(main.get()));
    }

    @Test
    public void aCardPictureOpensFullScreenAndSaves() throws Exception {
        byte[] png = pngBytes();
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        images.createContext("/", ex -> {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(png);
            }
        });
        images.start();
        try {
            String url = "http://127.0.0.1:" + images.getAddress().getPort() + "/1001.png";
            synchronized (gateway.server().state()) {
                // The first image of goods 1001 is pointed at the local server while the test
                // holds the state object's monitor.
                goods(1001).getAsJsonArray("imglist").get(0).getAsJsonObject().addProperty("img_url", url);
            }
            // Coming back to the main screen reloads the page.
            main.pause().resume();
            // Waits for six rows and for the first row's image URL to be the local one, so the tap
            // opens the served picture.
            waitFor(() -> rows(live).size() == 6
                    && url.equals(((GetGoodsListResponse.GoodsItem) rows(live).get(0)).getImglist().get(0).getImg_url()));
            card("STM32F103C8T6").findViewById(R.id.iv_1).performClick();
            Dialog pictures = ShadowDialog.getLatestDialog();
            assertTrue(pictures instanceof BrowsePicturesDialog && pictures.isShowing());
            pictures.findViewById(R.id.iv_download).performClick();
            // The save ends asynchronously, so its success toast is awaited.
            waitFor(() -> "保存图片成功".equals(toast()));
        } finally {
            // stop(0) shuts the image server down with no delay, whether the test passed or
            // failed.
            images.stop(0);
        }
    }

    /**
     * A 4x4 ARGB bitmap compressed to PNG at quality 100 gives real image bytes for the server to
     * send.
     */
    private static byte[] pngBytes() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void aCategoryPickedInTheSidePanelFiltersTheLiveList() {
        // The navigation icon starts DaoHangPopActivity, which is then opened from that intent.
        main.get().findViewById(R.id.iv_daohang).performClick();
        Intent panelIntent = next(main.get());
        assertEquals(DaoHangPopActivity.class.getName(), panelIntent.getComponent().getClassName());
        ActivityController<DaoHangPopActivity> panel = open(DaoHangPopActivity.class, panelIntent);
        RecyclerView categories = wrapped(fragment(panel.get(), AllFenLeiFragment.class).getView());
        // All four categories are bound before one is picked.
        waitFor(() -> rows(categories).size() == 4);
        // main is paused before the pick, so its resume after the panel closes brings the reload.
        main.pause();
        // The list is laid out so that find can reach the row views.
        layout(categories);
        find(categories, R.id.tv_str, "集成电路").performClick();
        panel.pause().stop().destroy();
        // Back on the main screen the page reloads with the category's 3 goods.
        main.resume();
        waitFor(() -> rows(live).size() == 3);
    }
}
