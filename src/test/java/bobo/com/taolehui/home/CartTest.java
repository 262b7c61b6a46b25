/*
 * Exercises the shopping cart against server records that tests write through onServer and read
 * through records. inCart seeds cart rows before MainActivity starts, so the badge and the list
 * load them. openCart switches to the cart tab and waits for a given row count. cart looks ids up
 * inside the cart page only. Each test starts MainActivity itself, so any seeding comes first.
 */
package bobo.com.taolehui.home;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.fragment.LiveBroadcastFragment;
import bobo.com.taolehui.home.view.fragment.ShoppingCartFragment;
import bobo.com.taolehui.order.model.extra.ProductListExtra;
import bobo.com.taolehui.order.view.activity.OrderSubmitActivity;
import bobo.com.taolehui.testing.ScreenTest;

/** The cart: adding from a card with the tab badge, quantities, selection, deleting, settling. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends ScreenTest {

    /**
     * Set inside each test rather than in setUp, because seeded rows must exist before the start.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        signIn(10001, "13800000001");
        MemoryData.setMemberLevel(0);
    }

    /** Puts goods in the member's cart on the stand-in. */
    private void inCart(long goodsId, double amount) {
        onServer(s -> {
            JsonObject row = new JsonObject();
            row.addProperty("seq_id", s.nextId("shoppingcart", "seq_id", 1));
            // uid matches the member signed in by setUp, so the row lands in that member's cart.
            row.addProperty("uid", 10001);
            row.addProperty("goods_id", goodsId);
            row.addProperty("buy_amount", amount);
            row.addProperty("create_time", "2024-06-01 10:00:00");
            return s.list("shoppingcart").add(row);
        });
    }

    private TextView badge() {
        // The badge is a view inside the cart tab's own child, picked by TabIndex.SHOPPING_CART.
        return ((ViewGroup) main.bottomTabLayout).getChildAt(TabIndex.SHOPPING_CART).findViewById(R.id.tv_nav_tab_badge);
    }

    private RecyclerView openCart(int rows) {
        ((ViewGroup) main.bottomTabLayout).getChildAt(TabIndex.SHOPPING_CART).performClick();
        waitFor(() -> fragment(main, ShoppingCartFragment.class) != null);
        RecyclerView list = fragment(main, ShoppingCartFragment.class).getView().findViewById(R.id.recyclerView);
        // Waits for the expected row count, then lays the list out so the rows have child views to
        // click.
        waitFor(() -> rows(list).size() == rows);
        layout(list);
        return list;
    }

    /** A view of the cart page (ids such as ll_nodata recur on other pages). */
    private View cart(int id) {
        return fragment(main, ShoppingCartFragment.class).getView().findViewById(id);
    }

    @Test
    public void addingFromACardCountsOnTheTabAndShowsInTheCart() {
        main = start(MainActivity.class, null);
        waitFor(() -> fragment(main, LiveBroadcastFragment.class) != null);
        RecyclerView live = wrapped(fragment(main, LiveBroadcastFragment.class).getView());
        waitFor(() -> rows(live).size() == 6);
        // With an empty cart the badge is hidden, not shown as 0.
        assertEquals(View.GONE, badge().getVisibility());

        row(live, R.id.tv_liaohao, "STM32F103C8T6").findViewById(R.id.btn_addcar).performClick();
        waitFor(() -> badge().getVisibility() == View.VISIBLE);
        assertEquals("加购物车成功", toast());
        assertEquals("1", badge().getText().toString());
        // One click stores 10 units, not 1.
        assertEquals(10, records("shoppingcart").get(0).get("buy_amount").getAsInt());
        row(live, R.id.tv_liaohao, "STM32F103C8T6").findViewById(R.id.btn_addcar).performClick();
        // A second add of the same goods is refused; the cart opened below still holds only one
        // row.
        waitFor(() -> "该商品已在购物车中".equals(toast()));

        View row = row(openCart(1), R.id.tv_mpn, "STM32F103C8T6");
        assertEquals("10", text(row, R.id.tv_num));
        // 10 units at 8.50 each give ¥85.00.
        assertEquals("¥85.00", text(row, R.id.tv_total));
    }

    @Test
    public void quantitiesSelectionAndDeletingTheCheckedRows() {
        inCart(1001, 10);
        inCart(2001, 100);
        main = start(MainActivity.class, null);
        // Two seeded rows make the badge read 2 once the cart has loaded.
        waitFor(() -> "2".equals(badge().getText().toString()));
        RecyclerView list = openCart(2);

        row(list, R.id.tv_mpn, "STM32F103C8T6").findViewById(R.id.tv_jia).performClick();
        // Plus raises 10 to 11 on screen at once, while the server record catches up later, hence
        // the wait that follows.
        assertEquals("11", text(row(list, R.id.tv_mpn, "STM32F103C8T6"), R.id.tv_num));
        waitFor(() -> records("shoppingcart").get(0).get("buy_amount").getAsInt() == 11);
        row(list, R.id.tv_mpn, "MX25L12835FM2I").findViewById(R.id.tv_jian).performClick();
        // Minus on a row already at 100 is refused with the minimum-order toast, and the record
        // stays at 100.
        assertEquals("不能少于最小订购量100个", toast());
        assertEquals(100, records("shoppingcart").get(1).get("buy_amount").getAsInt());

        TextView total = (TextView) cart(R.id.tv_total_price);
        row(list, R.id.tv_mpn, "STM32F103C8T6").findViewById(R.id.cb_check).performClick();
        // Only this row is checked: 11 × 8.50 = ¥93.50.
        assertEquals("¥93.50", total.getText().toString());
        cart(R.id.cb_all).performClick();
        // Check-all adds the other row: 513.50 − 93.50 = 420.00 for 100 units, 4.20 each.
        assertEquals("¥513.50", total.getText().toString());

        cart(R.id.tv_cart_edit).performClick();
        // The bulk delete is reached through edit mode and removes the checked rows only after the
        // confirm dialog.
        cart(R.id.btn_delete_select).performClick();
        confirmDialog();
        View empty = cart(R.id.ll_nodata);
        // The empty view, the emptied server table and the hidden badge all follow from that one
        // delete.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(records("shoppingcart").isEmpty());
        assertEquals(View.GONE, badge().getVisibility());
        // The deleted rows are not settled.
        cart(R.id.btn_confirm_submit).performClick();
        // With nothing left to check, settling gives the nothing-selected toast.
        assertEquals("请选择要购买的商品！", toast());
    }

    @Test
    public void settlingTakesTheCheckedRowsToTheOrderUnlessTaxesMix() {
        // Goods 2001 is made tax-excluded before the cart loads, so the two rows differ in
        // include_tax.
        gateway.server().state().find("goods", "goods_id", 2001).addProperty("include_tax", 0);
        inCart(1001, 10);
        inCart(2001, 100);
        main = start(MainActivity.class, null);
        RecyclerView list = openCart(2);
        cart(R.id.btn_confirm_submit).performClick();
        // Settling with nothing checked is refused.
        assertEquals("请选择要购买的商品！", toast());
        cart(R.id.cb_all).performClick();
        cart(R.id.btn_confirm_submit).performClick();
        // Checking everything mixes a taxed row with an untaxed one, and settling is refused.
        assertEquals("由于含税部分需要开票，无法合并支付，请分开结算！", toast());

        // Unchecking the untaxed row leaves only goods 1001 checked, so settling goes through.
        row(list, R.id.tv_mpn, "MX25L12835FM2I").findViewById(R.id.cb_check).performClick();
        cart(R.id.btn_confirm_submit).performClick();
        Intent next = next(main);
        assertEquals(OrderSubmitActivity.class.getName(), next.getComponent().getClassName());
        ProductListExtra extra = extra(next);
        // Only the checked row travels to the order screen.
        assertEquals(1, extra.getBuyList().size());
        assertEquals(1001, extra.getBuyList().get(0).getGoods_id());

        // One row's own delete.
        row(list, R.id.tv_mpn, "STM32F103C8T6").findViewById(R.id.tv_delete).performClick();
        // A row's own delete removes just that row; the record left is goods 2001.
        waitFor(() -> rows(list).size() == 1);
        assertEquals("删除成功", toast());
        assertEquals(2001, records("shoppingcart").get(0).get("goods_id").getAsLong());
    }
}
