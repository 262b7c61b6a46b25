/*
 * Robolectric tests of checkout for a signed-in member: placing an order from the cart, choosing
 * the address and the invoice title, and the refusals on the submit and invoice screens. Each test
 * seeds server data with addAddress and addToCart, and reaches OrderSubmitActivity through
 * checkout (the cart tab) or through submitScreen. Tests finish by reading the server's orders,
 * invoices or cart records. pickContent drives the invoice content dialog for the three tests that
 * fill an invoice.
 */
package bobo.com.taolehui.order;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.widget.NavigationTabLayout;
import bobo.com.taolehui.order.model.extra.OrderPayInfoExtra;
import bobo.com.taolehui.order.view.activity.OrderPayActivity;
import bobo.com.taolehui.order.view.activity.OrderSubmitActivity;
import bobo.com.taolehui.order.view.activity.ReceiverSelectActivity;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.model.extra.WebViewExtra;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.InvoiceActivity;
import bobo.general.common.config.Config;
import bobo.general.common.model.BaseExtra;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Checkout: placing the order from the cart, picking the address and the invoice title, with their
 * rules.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends ScreenTest {

    @Before
    public void signIn() {
        // Every test starts signed in as a member.
        signInMember();
    }

    /**
     * The cart tab of the main screen: checks every row and goes to checkout; answers the order
     * submit screen it opens.
     */
    private OrderSubmitActivity checkout() {
        MainActivity main = start(MainActivity.class, null);
        NavigationTabLayout tabs = main.findViewById(R.id.bottom_tab_layout);
        click(tabs.getChildAt(TabIndex.SHOPPING_CART));
        // The cart page is the parent of ll_bottom, and its list is found from there.
        View cart = (View) main.findViewById(R.id.ll_bottom).getParent();
        // The row count comes from the server's cart records, so the wait knows how many rows to
        // expect.
        int rows = records("shoppingcart").size();
        waitFor(() -> ((RecyclerView) cart.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == rows);
        click(main, R.id.cb_all);
        click(main, R.id.btn_confirm_submit);
        Intent next = shadowOf(main).getNextStartedActivity();
        // main may have started other activities first, so intents are taken off the queue in
        // order until the OrderSubmitActivity one.
        while (!OrderSubmitActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        // The started submit screen passes through addressShown before it is returned.
        return addressShown(start(OrderSubmitActivity.class, next));
    }

    /** Picks the invoice content in InvoiceSelectListDialog (its only row). */
    private static void pickContent(InvoiceActivity screen) {
        click(screen, R.id.rl_content);
        // The content dialog is the latest one shown; row 0 is built through the adapter and
        // clicked, and that click must close the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView lv = dialog.findViewById(R.id.lv);
        click(lv.getAdapter().getView(0, null, lv));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void placeTheOrderFromTheCart() {
        addAddress("王五", true);
        addToCart(1001, 10);
        addToCart(1002, 5);
        OrderSubmitActivity submit = checkout();
        assertEquals("王五", text(submit, R.id.tv_username));
        // For 10 of goods 1001 and 5 of goods 1002 the screen shows the default address and a
        // total of ¥265.00.
        assertEquals("¥265.00", text(submit, R.id.tv_total));
        Intent pay = placeOnlineOrder(submit);
        assertEquals("订单提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The order number is read from the OrderPayInfoExtra stored under BaseExtra's extra name,
        // and it is used to find the server record.
        String orderNo = ((OrderPayInfoExtra) pay.getSerializableExtra(BaseExtra.getExtraName()))
                .getOrderBuildResponse().getOrder_no();
        JsonObject o = order(orderNo);
        // The server order has status 0, pay_type 1 (placed through placeOnlineOrder), total 265.0
        // and two goods lines, and the cart is empty afterwards.
        assertEquals(0, o.get("order_status").getAsInt());
        assertEquals(1, o.get("pay_type").getAsInt());
        assertEquals(265.0, o.get("total_money").getAsDouble(), 0);
        assertEquals(2, o.getAsJsonArray("goodlist").size());
        assertTrue(records("shoppingcart").isEmpty());
    }

    @Test
    public void pickTheAddressAndTheInvoiceAtCheckout() {
        addAddress("王五", true);
        addAddress("赵六", false);
        addToCart(1003, 4000);
        // The default address, 王五, is shown first.
        OrderSubmitActivity submit = submitScreen();
        assertEquals("王五", text(submit, R.id.tv_username));

        click(submit, R.id.ll_address);
        // The address picker is started from the intent that the tap on ll_address produced.
        ReceiverSelectActivity select = start(ReceiverSelectActivity.class, shadowOf(submit).getNextStartedActivity());
        RecyclerView rv = ((RecyclerViewWrapper) select.findViewById(R.id.recyclerViewWrapper)).getRecyclerView();
        // Both addresses must be in the adapter and at least two rows laid out before child 1 is
        // clicked.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2 && rv.getChildCount() >= 2);
        // Picking the second row, the non-default address, finishes the picker and puts that name
        // on the submit screen.
        click(rv.getChildAt(1).findViewById(R.id.tv_username));
        assertTrue(select.isFinishing());
        assertEquals("赵六", text(submit, R.id.tv_username));

        click(submit, R.id.ll_invoice);
        InvoiceActivity invoice = start(InvoiceActivity.class, shadowOf(submit).getNextStartedActivity());
        // A personal title needs only a name; the content is then picked and the title saved.
        click(invoice, R.id.btn_geren);
        type(invoice, R.id.et_taitou, "张三");
        pickContent(invoice);
        click(invoice, R.id.btn_save);
        waitFor(invoice::isFinishing);
        // The invoice line shows the title and the content joined by a space.
        assertEquals("张三 芯片", text(submit, R.id.tv_invoice));

        Intent pay = placeOnlineOrder(submit);
        JsonObject o = records("orders").get(0);
        // The order records the chosen receiver and invoice title, with is_invoice set to 1.
        assertEquals("赵六", o.get("receiver").getAsString());
        assertEquals("张三", o.get("invoice_title").getAsString());
        assertEquals(1, o.get("is_invoice").getAsInt());
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
    }

    @Test
    public void setTheInvoiceTitle() {
        InvoiceActivity screen = start(InvoiceActivity.class, null);
        // Company type with a title and an 18-character tax id.
        click(screen, R.id.btn_qiye);
        type(screen, R.id.et_taitou, "某某电子有限公司");
        type(screen, R.id.et_shuihao, "91110000MA01ABCD2X");
        pickContent(screen);
        assertEquals("芯片", text(screen, R.id.tv_content));
        click(screen, R.id.btn_save);
        waitFor(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = records("invoices").get(0);
        // Choosing the company type stores invoice_type 1.
        assertEquals(1, saved.get("invoice_type").getAsInt());
        assertEquals("某某电子有限公司", saved.get("invoice_title").getAsString());

        // Coming back, the saved company title fills the form.
        InvoiceActivity again = start(InvoiceActivity.class, null);
        // The form fills only after the saved title has loaded, so the field is awaited.
        waitFor(() -> text(again, R.id.et_taitou).equals("某某电子有限公司"));
        assertEquals("91110000MA01ABCD2X", text(again, R.id.et_shuihao));
    }

    @Test
    public void checkoutRules() {
        // One cart row and no address yet.
        addToCart(1001, 10);
        OrderSubmitActivity submit = submitScreen();
        // No address yet.
        click(submit, R.id.all_buy);
        // The agreement box is ticked, so the only refusal left is the missing address.
        click(submit, R.id.checkBox2);
        click(submit, R.id.btn_submit);
        assertEquals("请添加收货地址后再提交订单！", ShadowToast.getTextOfLatestToast());

        // The agreement must be accepted.
        addAddress("王五", true);
        // A fresh screen that now has the address; its agreement box is not ticked, so the submit
        // is refused for that.
        submit = submitScreen();
        click(submit, R.id.btn_submit);
        assertEquals("请阅读并同意购买协议", ShadowToast.getTextOfLatestToast());

        // A row taken out of the cart meanwhile: the server refuses the stale cart.
        addToCart(1002, 5);
        // Goods 1001 leaves the server cart after the screen has loaded, so the ticked submit that
        // follows sends a stale cart.
        onServer(s -> s.list("shoppingcart").removeIf(r -> r.get("goods_id").getAsLong() == 1001));
        click(submit, R.id.checkBox2);
        click(submit, R.id.btn_submit);
        // The refusal comes back from the server, so the toast is awaited.
        waitFor(() -> "购物车中没有该商品，请刷新购物车".equals(ShadowToast.getTextOfLatestToast()));

        // Offline payment (preselected for taxed goods): the order waits for the offline pay page.
        OrderSubmitActivity offline = submitScreen();
        // On the fresh screen only 1002 is left; trying to pick online payment is refused with a
        // toast.
        click(offline, R.id.ll_online_pay);
        assertEquals("由于部分商品含税，只能选择线下支付", ShadowToast.getTextOfLatestToast());
        click(offline, R.id.checkBox2);
        click(offline, R.id.btn_submit);
        // Submitting offline finishes the screen and then opens the web page.
        waitFor(offline::isFinishing);
        Intent web = shadowOf(offline).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        // 1002 includes tax, so the taxed offline pay page opens.
        assertEquals(Config.getOffLinePayShuiUrl(),
                ((WebViewExtra) web.getSerializableExtra(BaseExtra.getExtraName())).getUrl());
        List<JsonObject> orders = records("orders");
        // The offline order is stored with pay_type 0, and its number is kept in MemoryData.
        assertEquals(0, orders.get(0).get("pay_type").getAsInt());
        assertEquals(orders.get(0).get("order_no").getAsString(), MemoryData.getOrderNumber());
    }

    @Test
    public void invoiceRules() {
        InvoiceActivity screen = start(InvoiceActivity.class, null);
        click(screen, R.id.btn_qiye);
        type(screen, R.id.et_taitou, "某某电子有限公司");
        // A tax id of "12345" is refused on save with a toast.
        type(screen, R.id.et_shuihao, "12345");
        pickContent(screen);
        click(screen, R.id.btn_save);
        assertEquals("税号或社会信用代码错误，请检查！", ShadowToast.getTextOfLatestToast());

        // A personal title needs no tax id; saving again keeps one record of that type.
        click(screen, R.id.btn_geren);
        type(screen, R.id.et_taitou, "张三");
        click(screen, R.id.btn_save);
        waitFor(screen::isFinishing);
        InvoiceActivity again = start(InvoiceActivity.class, null);
        // The personal button is clicked again on each poll until the title field shows the saved
        // name.
        waitFor(() -> {
            click(again, R.id.btn_geren);
            return text(again, R.id.et_taitou).equals("张三");
        });
        type(again, R.id.et_taitou, "李四");
        click(again, R.id.btn_save);
        waitFor(again::isFinishing);
        List<JsonObject> saved = records("invoices");
        // Saving a second personal title leaves a single record: title 李四 with an empty taxpayer
        // id.
        assertEquals(1, saved.size());
        assertEquals("李四", saved.get(0).get("invoice_title").getAsString());
        assertTrue(saved.get(0).get("taxpayer_id").getAsString().isEmpty());
    }
}
