/*
 * Drives the order payment screens through Robolectric against the gateway. Each test starts from
 * an unpaid online order placed by placeOrder, then pays it from the balance, through an outside
 * channel, or breaks a payment rule. The payIntent and orderNo fields carry that order into every
 * test, so placeOrder must run first. Each result is checked on the screens and in the gateway's
 * records (order, member, payments), so a change to either the UI flow or the stored fields shows
 * up here.
 */
package bobo.com.taolehui.order;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.view.activity.OrderDetailActivity;
import bobo.com.taolehui.order.view.activity.OrderPayActivity;
import bobo.com.taolehui.order.view.activity.OrderPaySuccessActivity;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.view.activity.SetPayPwdActivity;
import bobo.com.taolehui.wxapi.WXPayEntryActivity;
import bobo.general.common.model.BaseExtra;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import gateway.OrderMethods;

/**
 * Paying an order and the payment-success page, with their rules.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends ScreenTest {

    /**
     * The intent placeOnlineOrder returns for the submitted order; every test starts
     * OrderPayActivity with it.
     */
    private Intent payIntent;
    private String orderNo;

    /** An unpaid online order of 85.00 (10 × STM32F103C8T6 at 8.50) of the signed-in member. */
    @Before
    public void placeOrder() {
        // Sign-in, an address and a cart line of goods 1001 × 10 must all exist before the order
        // can be placed.
        signInMember();
        addAddress("王五", true);
        addToCart(1001, 10);
        payIntent = placeOnlineOrder(submitScreen());
        // Read once, so every test compares screens and records against the same order number.
        orderNo = orderNo(payIntent);
    }

    /**
     * Fills the pay-password field of the latest dialog, the one the submit click opened. idle
     * then runs pending main-looper work, so whatever the entry triggers happens before the test
     * goes on.
     */
    private static void typePayPassword(String pwd) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pay_pwd)).setText(pwd);
        idle();
    }

    /**
     * Plays the WeChat callback: a fresh WXPayEntryActivity gets a PayResp with only errCode set,
     * and it must close itself after handling any code.
     */
    private WXPayEntryActivity weChatAnswers(int errCode) {
        WXPayEntryActivity callback = start(WXPayEntryActivity.class, new Intent());
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        callback.onResp(resp);
        assertTrue(callback.isFinishing());
        return callback;
    }

    @Test
    public void payWithTheBalanceThenOpenTheOrder() {
        // Password 123456 and a balance of 500. After paying 85.00 the balance must read 500 − 85
        // = 415.
        payPassword("123456", 500);
        OrderPayActivity pay = start(OrderPayActivity.class, payIntent);
        assertEquals(orderNo, text(pay, R.id.tv_orderid));
        click(pay, R.id.btn_submit_order);
        typePayPassword("123456");
        // The pay screen closes only after the payment call returns, so the records below are read
        // after this wait.
        waitFor(pay::isFinishing);
        JsonObject o = order(orderNo);
        assertEquals(2, o.get("order_status").getAsInt());
        assertEquals(2, o.get("pay_type").getAsInt());
        assertEquals(415.0, member().get("balance").getAsDouble(), 0);

        // The success screen starts from the intent the pay screen queued, so it gets exactly the
        // extras the pay screen passed.
        OrderPaySuccessActivity success = start(OrderPaySuccessActivity.class, shadowOf(pay).getNextStartedActivity());
        assertEquals("余额支付", text(success, R.id.tv_pay_type));
        // 85.0 is the order total, 10 × 8.50, shown with one decimal.
        assertEquals("¥85.0", text(success, R.id.tv_pay_money));
        click(success, R.id.btn_order);
        Intent detail = shadowOf(success).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen must get the same order number under the shared extra name.
        assertEquals(orderNo, ((OrderInfoExtra) detail.getSerializableExtra(BaseExtra.getExtraName())).getOrderNo());
        assertTrue(success.isFinishing());
    }

    /** The text of the pay-failure box, once it shows. */
    private static String failureBox() {
        // Waits for the content view as well as the dialog, so the read below never hits a null
        // view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_dialog_content) != null);
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_auto_dialog_content);
    }

    @Test
    public void outsidePaymentsStayUnpaidUntilTheChannelConfirms() {
        // Alipay's SDK runs as it is and can't complete here: the failure box, the order unpaid.
        OrderPayActivity pay = start(OrderPayActivity.class, payIntent);
        // Alipay records a payment with pay_type 3 before the channel fails, and the order keeps
        // status 0.
        click(pay, R.id.cb_alipay);
        click(pay, R.id.btn_submit_order);
        assertEquals("支付未完成，是否重新支付？", failureBox());
        assertEquals(3, records("payments").get(0).get("pay_type").getAsInt());
        assertEquals(0, order(orderNo).get("order_status").getAsInt());
        // Dismissing the box frees the screen for the second attempt.
        ShadowDialog.getLatestDialog().dismiss();

        click(pay, R.id.cb_weixin);
        click(pay, R.id.btn_submit_order);
        // The WeChat attempt adds a second payments record at index 1, after the Alipay one at 0,
        // for the full 85.0.
        waitFor(() -> records("payments").size() == 2);
        JsonObject payment = records("payments").get(1);
        assertEquals(4, payment.get("pay_type").getAsInt());
        assertEquals(85.0, payment.get("amt").getAsDouble(), 0);

        // WeChat can't complete here either; its "failed" answer shows the failure box.
        weChatAnswers(BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付未完成，是否重新支付？", failureBox());
        // A failed answer leaves the pay screen open for a retry.
        assertFalse(pay.isFinishing());
        assertEquals(0, order(orderNo).get("order_status").getAsInt());

        // Confirming on the server first marks the order paid, so the OK answer that follows finds
        // status 2 and the screen closes.
        OrderMethods.confirmPayment(gateway.server(), orderNo);
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(pay.isFinishing());
        OrderPaySuccessActivity success = start(OrderPaySuccessActivity.class, shadowOf(pay).getNextStartedActivity());
        assertEquals("微信支付", text(success, R.id.tv_pay_type));
        JsonObject o = order(orderNo);
        assertEquals(2, o.get("order_status").getAsInt());
        assertEquals(4, o.get("pay_type").getAsInt());
    }

    @Test
    public void payRules() {
        // No pay password yet: the screen sends the member to set one.
        OrderPayActivity pay = start(OrderPayActivity.class, payIntent);
        // With no pay password set, submit shows a toast and starts SetPayPwdActivity instead of
        // opening the password dialog.
        click(pay, R.id.btn_submit_order);
        assertEquals("您尚未设置支付密码，请设置！", ShadowToast.getTextOfLatestToast());
        assertEquals(SetPayPwdActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // A wrong password: the server's refusal shows.
        payPassword("123456", 50);
        click(pay, R.id.btn_submit_order);
        typePayPassword("654321");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Cancelling closes the order.
        click(pay, R.id.btn_cancle);
        // Cancel asks for confirmation first; the screen closes after the cancellation succeeds.
        confirmDialog();
        waitFor(pay::isFinishing);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
    }
}
