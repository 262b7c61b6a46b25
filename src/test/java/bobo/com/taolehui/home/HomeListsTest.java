package bobo.com.taolehui.home;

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
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
import bobo.com.taolehui.testing.TestGateway;
import bobo.com.taolehui.user.model.extra.WebViewExtra;
import bobo.com.taolehui.user.view.activity.BatchForwardActivity;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.general.common.model.BaseExtra;

/** The home label pages and their goods cards (B3–B7, B9–B12). */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    private ActivityController<MainActivity> main;
    private RecyclerView live;

    @Before
    public void setUp() {
        HomeTesting.login(gateway, 0);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeTesting.waitFor(() -> HomeTesting.fragment(main.get(), LiveBroadcastFragment.class) != null);
        live = HomeTesting.wrapped(HomeTesting.fragment(main.get(), LiveBroadcastFragment.class));
        HomeTesting.waitFor(() -> HomeTesting.rows(live).size() == 6);
    }

    @After
    public void tearDown() {
        main.destroy();
        HomeTesting.reset();
    }

    private JsonObject goods(long id) {
        return gateway.server().state().find("goods", "goods_id", id);
    }

    @Test
    public void labelPagesListTheirGoodsWithBannersAndCounts() {
        View liveBanner = HomeTesting.fragment(main.get(), LiveBroadcastFragment.class).getView().findViewById(R.id.loopswitch);
        HomeTesting.waitFor(() -> liveBanner.getVisibility() == View.VISIBLE);
        RecyclerView hot = HomeTesting.wrapped(HomeTesting.fragment(main.get(), ExplosiveFashionFragment.class));
        HomeTesting.waitFor(() -> HomeTesting.rows(hot).size() == 3);
        PreheatFragment preheat = HomeTesting.fragment(main.get(), PreheatFragment.class);
        RecyclerView preheatList = preheat.getView().findViewById(R.id.recyclerView);
        HomeTesting.waitFor(() -> HomeTesting.rows(preheatList).size() == 3);
        View preheatBanner = preheat.getView().findViewById(R.id.loopswitch);
        HomeTesting.waitFor(() -> preheatBanner.getVisibility() == View.VISIBLE);
        // The preheat count goes into its title in the label grid.
        GridView grid = main.get().findViewById(R.id.fragment_gridview);
        View cell = grid.getAdapter().getView(2, null, grid);
        assertEquals("预热(3)", ((TextView) cell.findViewById(R.id.tv_single_tab_text)).getText().toString());
    }

    @Test
    public void tappingTheBannerOpensItsLinkWithTheUserInfo() {
        ViewGroup banner = HomeTesting.fragment(main.get(), PreheatFragment.class).getView().findViewById(R.id.loopswitch);
        HomeTesting.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        clickFirstImage(banner);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewExtra extra = (WebViewExtra) next.getSerializableExtra(BaseExtra.getExtraName());
        // Every page's ads reach every banner (the ad event carries no tag).
        assertTrue(extra.getUrl().startsWith("https://www.shop.example/ad/"));
        assertTrue(MemoryData.getStrUserInfo().contains("\"membername\""));
    }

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
        HomeTesting.card(live, "STM32F103C8T6").findViewById(R.id.tv_liaohao).performClick();
        ClipboardManager cm = (ClipboardManager) main.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("STM32F103C8T6", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("料号复制成功", HomeTesting.toast());

        // A price-on-request card offers the service link instead of the cart.
        View ask = HomeTesting.card(live, "IRF540NPBF").findViewById(R.id.tv_lianxikefu);
        assertEquals(View.VISIBLE, ask.getVisibility());
        ask.performClick();
        assertEquals("IRF540NPBF", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(TabIndex.MESSAGE, main.get().bottomTabLayout.getIndex());
        HomeTesting.waitFor(() -> HomeTesting.fragment(main.get(), MessageFragment.class) != null
                && HomeTesting.fragment(main.get(), MessageFragment.class).isVisible());
    }

    @Test
    public void aFailedAddRefreshesOrRemovesTheCard() {
        synchronized (gateway.server().state()) {
            goods(1001).addProperty("stock_amount", 5);
            gateway.server().state().list("goods").remove(goods(1002));
        }
        HomeTesting.card(live, "STM32F103C8T6").findViewById(R.id.btn_addcar).performClick();
        HomeTesting.waitFor(() -> "库存不足".equals(HomeTesting.toast()));
        // goods.getinfo brought the new stock: the card shows sold out and no cart button.
        HomeTesting.waitFor(() -> HomeTesting.card(live, "STM32F103C8T6").findViewById(R.id.iv_maiguang).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, HomeTesting.card(live, "STM32F103C8T6").findViewById(R.id.btn_addcar).getVisibility());

        HomeTesting.card(live, "STM32F407VGT6").findViewById(R.id.btn_addcar).performClick();
        HomeTesting.waitFor(() -> HomeTesting.rows(live).size() == 5);
        assertEquals("商品已下架", HomeTesting.toast());
    }

    @Test
    public void batchForwardOfHotGoodsIsForMembers() {
        ExplosiveFashionFragment hot = HomeTesting.fragment(main.get(), ExplosiveFashionFragment.class);
        HomeTesting.waitFor(() -> hot.getView().findViewById(R.id.ll_forward).getVisibility() == View.VISIBLE);
        hot.getView().findViewById(R.id.btn_batch).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpgradeMemberDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(main.get()).getNextStartedActivity());

        MemoryData.setMemberLevel(10);
        hot.getView().findViewById(R.id.btn_batch).performClick();
        assertEquals(BatchForwardActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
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
                goods(1001).getAsJsonArray("imglist").get(0).getAsJsonObject().addProperty("img_url", url);
            }
            // Coming back to the main screen reloads the page.
            main.pause().resume();
            HomeTesting.waitFor(() -> HomeTesting.rows(live).size() == 6
                    && url.equals(((GetGoodsListResponse.GoodsItem) HomeTesting.rows(live).get(0)).getImglist().get(0).getImg_url()));
            HomeTesting.card(live, "STM32F103C8T6").findViewById(R.id.iv_1).performClick();
            Dialog pictures = ShadowDialog.getLatestDialog();
            assertTrue(pictures instanceof BrowsePicturesDialog && pictures.isShowing());
            pictures.findViewById(R.id.iv_download).performClick();
            HomeTesting.waitFor(() -> "保存图片成功".equals(HomeTesting.toast()));
        } finally {
            images.stop(0);
        }
    }

    private static byte[] pngBytes() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void aCategoryPickedInTheSidePanelFiltersTheLiveList() {
        main.get().findViewById(R.id.iv_daohang).performClick();
        Intent panelIntent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(DaoHangPopActivity.class.getName(), panelIntent.getComponent().getClassName());
        ActivityController<DaoHangPopActivity> panel = Robolectric.buildActivity(DaoHangPopActivity.class, panelIntent).setup();
        RecyclerView categories = HomeTesting.wrapped(HomeTesting.fragment(panel.get(), AllFenLeiFragment.class));
        HomeTesting.waitFor(() -> HomeTesting.rows(categories).size() == 4);
        main.pause();
        HomeTesting.layout(categories);
        HomeTesting.findText(categories, R.id.tv_str, "集成电路").performClick();
        panel.pause().stop().destroy();
        // Back on the main screen the page reloads with the category's 3 goods.
        main.resume();
        HomeTesting.waitFor(() -> HomeTesting.rows(live).size() == 3);
    }
}
