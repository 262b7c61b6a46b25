/*
 * Drives the quote screens under Robolectric against server state that the tests seed and read
 * back through onServer. The setup signs in one member and adds a zero-priced goods record with a
 * minimum quantity of 100. quote() inserts place records directly, so the list screens have rows
 * to show without going through the UI. Each test acts through dialogs and list rows, waits for
 * toasts or row text, and then checks the places and orders the server holds. The After step
 * resets the pay-password flag in the static MemoryData so it cannot carry into the next test.
 */
package bobo.com.taolehui.auction;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.activity.SearchHistoryActivity;
import bobo.com.taolehui.home.view.fragment.SearchPreheatFragment;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.extra.OrderPayInfoExtra;
import bobo.com.taolehui.order.model.extra.StatePageExtra;
import bobo.com.taolehui.order.view.activity.MyReserveActivity;
import bobo.com.taolehui.order.view.activity.OrderDetailActivity;
import bobo.com.taolehui.order.view.activity.OrderPayActivity;
import bobo.com.taolehui.testing.ScreenTest;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import gateway.ReserveMethods;

/** Reservation quotes on goods without a price, and the rules of quotes. */
@RunWith(RobolectricTestRunner.class)
public class ReserveTest extends ScreenTest {

    /**
     * Both the signed-in member and the uid written on every seeded place, so the screens list
     * those places as this member's own.
     */
    private static final long UID = 10001;
    /** A preheat item without a price (quotes only), 100 pieces at least. */
    private static final long GOODS = 2101;

    @Before
    public void signInWithAQuoteItem() {
        signIn(UID, "13800006666");
        onServer(s -> {
            // deepCopy keeps the new record apart from goods 2001; without it the property changes
            // below would rewrite that existing item as well.
            JsonObject g = s.find("goods", "goods_id", 2001).deepCopy();
            g.addProperty("goods_id", GOODS);
            g.addProperty("mpn", "LM358DR");
            // A price of 0 is why the first quote dialog opens showing "0".
            g.addProperty("price", 0);
            // This quantity prices the accepted order in myQuotes: 100 pieces × 1.5 = 150.
            g.addProperty("min_amount", 100);
            s.list("goods").add(g);
            return null;
        });
    }

    @After
    public void forgetThePayPassword() {
        // MemoryData is static, so a flag set by one test would otherwise still hold in the next.
        MemoryData.setIsSetPayPwd(0);
    }

    /**
     * Adds an open place (status 0 in every call here) with an id from s.nextId and returns that
     * id, so tests can look the record up again by seq_id.
     */
    private long quote(long goodsId, double price, int status) {
        return onServer(s -> {
            JsonObject p = new JsonObject();
            long id = s.nextId("places", "seq_id", 1);
            p.addProperty("seq_id", id);
            p.addProperty("uid", UID);
            p.addProperty("goods_id", goodsId);
            p.addProperty("place_price", price);
            p.addProperty("place_status", status);
            p.addProperty("order_no", "");
            p.addProperty("create_time", "2024-01-01 00:00:00");
            s.list("places").add(p);
            return id;
        });
    }

    /**
     * Works on whatever dialog was shown last, so the caller must have opened the price dialog
     * just before.
     */
    private static void answerDialog(String price) {
        Dialog d = ShadowDialog.getLatestDialog();
        EditText et = d.findViewById(R.id.et_price);
        et.setText(price);
        click(d.findViewById(R.id.btn_confirm));
    }

    private static View button(View row, int id) {
        return row.findViewById(id);
    }

    /** Searches, and answers the list of the preheat page (预热) once it shows the one match. */
    private RecyclerView preheatResults(String key) {
        SearchHistoryActivity search = start(SearchHistoryActivity.class, null);
        // The pages' first lists (every preheat item) come before the search's.
        waitFor(() -> rows(wrapped(fragment(search, SearchPreheatFragment.class).getView())).size() == 4);
        type(search, R.id.et_search, key);
        click(search, R.id.tv_sousuo);
        click(search, R.id.stb_yure);
        // Page 2 of the pager is the one the stb_yure tab selects.
        assertEquals(2, ((ViewPager) search.findViewById(R.id.one_view)).getCurrentItem());
        RecyclerView list = wrapped(fragment(search, SearchPreheatFragment.class).getView());
        // Checks the row text as well as the count, because a single stale row could also give a
        // size of 1.
        waitFor(() -> rows(list).size() == 1 && row(list, R.id.tv_liaohao, "LM358DR") != null);
        return list;
    }

    /** A quote on a preheat search result, then changing it. */
    @Test
    public void quoteAndRequoteFromTheResults() {
        RecyclerView list = preheatResults("LM358");
        View item = row(list, R.id.tv_liaohao, "LM358DR");
        assertEquals("抢先报价", text(item, R.id.btn_two));

        click(button(item, R.id.btn_two));
        // No quote exists yet, so the dialog starts from the item's price of 0.
        assertEquals("0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_price)).getText().toString());
        answerDialog("1.25");
        waitFor(() -> "预定报价成功".equals(toast()));
        // The row is fetched again on every try because the list rebinds after the quote and the
        // old view may show other data.
        waitFor(() -> {
            View r = row(list, R.id.tv_liaohao, "LM358DR");
            return r != null && "我的出价".equals(text(r, R.id.btn_two));
        });

        // Changing it: the dialog opens with the quote the server holds.
        click(button(row(list, R.id.tv_liaohao, "LM358DR"), R.id.btn_two));
        // The change dialog fills in only after the server answers; the confirm label switching is
        // the sign it has.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d.isShowing() && d.findViewById(R.id.btn_confirm) != null
                    && ((TextView) d.findViewById(R.id.btn_confirm)).getText().toString().equals("提交修改");
        });
        assertEquals("1.25", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_price)).getText().toString());
        answerDialog("1.2");
        waitFor(() -> record("places", "goods_id", GOODS).get("place_price").getAsDouble() == 1.2);
        // Still one place record: changing a quote updates it in place instead of adding a second.
        assertEquals(1, onServer(s -> s.list("places").size()).intValue());
    }

    /** My quotes: re-quote, cancel, book again, delete; an accepted quote is paid, then shown as an order. */
    @Test
    public void myQuotes() {
        // Two open places: one on goods 1005 to re-quote, cancel and delete, and one on GOODS that
        // the seller accepts later.
        long open = quote(1005, 12.5, 0);
        long accepted = quote(GOODS, 1.5, 0);
        MyReserveActivity screen = start(MyReserveActivity.class, with(new StatePageExtra(0, -10)));
        RecyclerView list = wrapped(screen.getWindow().getDecorView());
        waitFor(() -> rows(list).size() == 2);

        // Re-quote.
        click(button(row(list, R.id.tv_xinghao, "型号：IRF540NPBF"), R.id.btn_two));
        answerDialog("12");
        waitFor(() -> "预定报价成功".equals(toast()));
        // A delta of 0 demands the exact stored price of 12.
        assertEquals(12, record("places", "seq_id", open).get("place_price").getAsDouble(), 0);

        // Cancel (confirmed), then book again or delete.
        waitFor(() -> row(list, R.id.tv_xinghao, "型号：IRF540NPBF") != null);
        click(button(row(list, R.id.tv_xinghao, "型号：IRF540NPBF"), R.id.btn_one));
        confirmDialog();
        waitFor(() -> "订单已取消".equals(toast()));
        waitFor(() -> {
            View r = row(list, R.id.tv_xinghao, "型号：IRF540NPBF");
            return r != null && "已取消".equals(text(r, R.id.tv_place_status));
        });
        View cancelled = row(list, R.id.tv_xinghao, "型号：IRF540NPBF");
        click(button(cancelled, R.id.btn_two));
        // On a cancelled row btn_two books again, which leads back to MainActivity.
        assertEquals(MainActivity.class.getName(), nextScreen(screen));
        // The same row view now carries delete on btn_one; its confirmation removes the record
        // from the server.
        click(button(cancelled, R.id.btn_one));
        confirmDialog();
        waitFor(() -> "订单已删除".equals(toast()));
        waitFor(() -> rows(list).size() == 1);
        assertNull(record("places", "seq_id", open));

        // The seller accepts the other quote: its order is to be paid (100 pieces at 1.5).
        JsonObject order = onServer(s -> ReserveMethods.accept(s, accepted).deepCopy());
        click(screen, R.id.stb_daifu);
        waitFor(() -> row(list, R.id.tv_place_status, "待付款") != null);
        click(button(row(list, R.id.tv_place_status, "待付款"), R.id.btn_two));
        Intent pay = next(screen);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        OrderPayInfoExtra payInfo = extra(pay);
        assertEquals(order.get("order_no").getAsString(), payInfo.getOrderBuildResponse().getOrder_no());
        // 150 = min_amount 100 × quoted 1.5.
        assertEquals(150, payInfo.getOrderBuildResponse().getTotal_money(), 0);

        // Once its order is paid the quote is done; it opens the order.
        onServer(s -> {
            // Setting order_status 2 directly marks the order paid, which moves the quote to the
            // stb_wancheng page shown as paid.
            s.find("orders", "order_no", order.get("order_no").getAsString()).addProperty("order_status", 2);
            return null;
        });
        click(screen, R.id.stb_wancheng);
        waitFor(() -> row(list, R.id.tv_place_status, "已付款") != null);
        click(button(row(list, R.id.tv_place_status, "已付款"), R.id.btn_two));
        Intent detail = next(screen);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The explicit type argument is needed because extra is generic and this result feeds
        // straight into a call.
        assertEquals(order.get("order_no").getAsString(), this.<OrderInfoExtra>extra(detail).getOrderNo());
    }

    /** A quote needs a price; a quote accepted meanwhile can no longer be cancelled. */
    @Test
    public void quoteRules() {
        RecyclerView list = preheatResults("LM358");
        click(button(row(list, R.id.tv_liaohao, "LM358DR"), R.id.btn_two));
        // A zero price is refused by the dialog with a toast.
        answerDialog("0");
        waitFor(() -> "请输入正确的报价".equals(toast()));

        long open = quote(1005, 10, 0);
        MyReserveActivity screen = start(MyReserveActivity.class, with(new StatePageExtra(1, 0)));
        RecyclerView mine = wrapped(screen.getWindow().getDecorView());
        waitFor(() -> rows(mine).size() == 1);
        // The accept happens after the list has loaded, so the row still offers cancel; the cancel
        // then fails against the server's newer state.
        onServer(s -> ReserveMethods.accept(s, open));
        click(button(row(mine, R.id.tv_place_status, "预定中"), R.id.btn_one));
        confirmDialog();
        waitFor(() -> "该预定已不能取消".equals(toast()));
    }
}
