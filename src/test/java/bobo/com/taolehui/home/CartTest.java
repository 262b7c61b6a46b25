package bobo.com.taolehui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.fragment.LiveBroadcastFragment;
import bobo.com.taolehui.home.view.fragment.ShoppingCartFragment;
import bobo.com.taolehui.order.model.extra.ProductListExtra;
import bobo.com.taolehui.order.view.activity.OrderSubmitActivity;
import bobo.com.taolehui.testing.TestGateway;
import bobo.general.common.model.BaseExtra;

/** The cart: adding from a card with the tab badge, quantities, selection, deleting, settling. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private long uid;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        HomeTesting.reset();
    }

    /** Puts goods in the member's cart on the stand-in. */
    private void inCart(long goodsId, double amount) {
        synchronized (gateway.server().state()) {
            JsonObject row = new JsonObject();
            row.addProperty("seq_id", gateway.server().state().nextId("shoppingcart", "seq_id", 1));
            row.addProperty("uid", uid);
            row.addProperty("goods_id", goodsId);
            row.addProperty("buy_amount", amount);
            row.addProperty("create_time", "2024-06-01 10:00:00");
            gateway.server().state().list("shoppingcart").add(row);
        }
    }

    private List<JsonObject> serverCart() {
        return gateway.server().state().list("shoppingcart");
    }

    private TextView badge() {
        return ((ViewGroup) main.bottomTabLayout).getChildAt(TabIndex.SHOPPING_CART).findViewById(R.id.tv_nav_tab_badge);
    }

    private RecyclerView openCart(int rows) {
        ((ViewGroup) main.bottomTabLayout).getChildAt(TabIndex.SHOPPING_CART).performClick();
        HomeTesting.waitFor(() -> HomeTesting.fragment(main, ShoppingCartFragment.class) != null);
        RecyclerView list = HomeTesting.fragment(main, ShoppingCartFragment.class).getView().findViewById(R.id.recyclerView);
        HomeTesting.waitFor(() -> HomeTesting.rows(list).size() == rows);
        HomeTesting.layout(list);
        return list;
    }

    private View row(RecyclerView list, String mpn) {
        HomeTesting.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_mpn);
            if (mpn.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + mpn);
    }

    /** A view of the cart page (ids such as ll_nodata recur on other pages). */
    private View cart(int id) {
        return HomeTesting.fragment(main, ShoppingCartFragment.class).getView().findViewById(id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addingFromACardCountsOnTheTabAndShowsInTheCart() {
        uid = HomeTesting.login(gateway, 0).get("uid").getAsLong();
        start();
        HomeTesting.waitFor(() -> HomeTesting.fragment(main, LiveBroadcastFragment.class) != null);
        RecyclerView live = HomeTesting.wrapped(HomeTesting.fragment(main, LiveBroadcastFragment.class));
        HomeTesting.waitFor(() -> HomeTesting.rows(live).size() == 6);
        assertEquals(View.GONE, badge().getVisibility());

        HomeTesting.card(live, "STM32F103C8T6").findViewById(R.id.btn_addcar).performClick();
        HomeTesting.waitFor(() -> badge().getVisibility() == View.VISIBLE);
        assertEquals("加购物车成功", HomeTesting.toast());
        assertEquals("1", badge().getText().toString());
        assertEquals(10, serverCart().get(0).get("buy_amount").getAsInt());
        HomeTesting.card(live, "STM32F103C8T6").findViewById(R.id.btn_addcar).performClick();
        HomeTesting.waitFor(() -> "该商品已在购物车中".equals(HomeTesting.toast()));

        View row = row(openCart(1), "STM32F103C8T6");
        assertEquals("10", text(row, R.id.tv_num));
        assertEquals("¥85.00", text(row, R.id.tv_total));
    }

    @Test
    public void quantitiesSelectionAndDeletingTheCheckedRows() {
        uid = HomeTesting.login(gateway, 0).get("uid").getAsLong();
        inCart(1001, 10);
        inCart(2001, 100);
        start();
        HomeTesting.waitFor(() -> "2".equals(badge().getText().toString()));
        RecyclerView list = openCart(2);

        row(list, "STM32F103C8T6").findViewById(R.id.tv_jia).performClick();
        assertEquals("11", text(row(list, "STM32F103C8T6"), R.id.tv_num));
        HomeTesting.waitFor(() -> serverCart().get(0).get("buy_amount").getAsInt() == 11);
        row(list, "MX25L12835FM2I").findViewById(R.id.tv_jian).performClick();
        assertEquals("不能少于最小订购量100个", HomeTesting.toast());
        assertEquals(100, serverCart().get(1).get("buy_amount").getAsInt());

        TextView total = (TextView) cart(R.id.tv_total_price);
        row(list, "STM32F103C8T6").findViewById(R.id.cb_check).performClick();
        assertEquals("¥93.50", total.getText().toString());
        cart(R.id.cb_all).performClick();
        assertEquals("¥513.50", total.getText().toString());

        cart(R.id.tv_cart_edit).performClick();
        cart(R.id.btn_delete_select).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_dialog_confirm).performClick();
        View empty = cart(R.id.ll_nodata);
        HomeTesting.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(serverCart().isEmpty());
        assertEquals(View.GONE, badge().getVisibility());
    }

    @Test
    public void settlingTakesTheCheckedRowsToTheOrderUnlessTaxesMix() {
        uid = HomeTesting.login(gateway, 0).get("uid").getAsLong();
        gateway.server().state().find("goods", "goods_id", 2001).addProperty("include_tax", 0);
        inCart(1001, 10);
        inCart(2001, 100);
        start();
        RecyclerView list = openCart(2);
        cart(R.id.btn_confirm_submit).performClick();
        assertEquals("请选择要购买的商品！", HomeTesting.toast());
        cart(R.id.cb_all).performClick();
        cart(R.id.btn_confirm_submit).performClick();
        assertEquals("由于含税部分需要开票，无法合并支付，请分开结算！", HomeTesting.toast());

        row(list, "MX25L12835FM2I").findViewById(R.id.cb_check).performClick();
        cart(R.id.btn_confirm_submit).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderSubmitActivity.class.getName(), next.getComponent().getClassName());
        ProductListExtra extra = (ProductListExtra) next.getSerializableExtra(BaseExtra.getExtraName());
        assertEquals(1, extra.getBuyList().size());
        assertEquals(1001, extra.getBuyList().get(0).getGoods_id());

        // One row's own delete.
        row(list, "STM32F103C8T6").findViewById(R.id.tv_delete).performClick();
        HomeTesting.waitFor(() -> HomeTesting.rows(list).size() == 1);
        assertEquals("删除成功", HomeTesting.toast());
        assertEquals(2001, serverCart().get(0).get("goods_id").getAsLong());
    }
}
