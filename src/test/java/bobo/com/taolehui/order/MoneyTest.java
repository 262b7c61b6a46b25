/*
 * Exercises the top-up, withdrawal and bank card screens against the test server, starting each
 * screen with an AccountInfoExtra built from the member record. It then checks the balance and the
 * charges, cash_banks and cash_requests records. Payment channels that cannot finish under
 * Robolectric are driven from outside: the WeChat answer is fed to its callback screen, and the
 * server is told through MoneyMethods that a charge was paid. The rules test shows that the
 * server, not the extra's figures, decides whether a withdrawal or a card change goes through.
 */
package bobo.com.taolehui.order;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import bobo.com.taolehui.R;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.model.extra.AccountInfoExtra;
import bobo.com.taolehui.user.model.response.GetAccountInfoResponse;
import bobo.com.taolehui.user.view.activity.RechargeActivity;
import bobo.com.taolehui.user.view.activity.WithdrawalActivity;
import bobo.com.taolehui.user.view.activity.WithdrawalUpdateActivity;
import bobo.com.taolehui.wxapi.WXPayEntryActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import gateway.MoneyMethods;

/**
 * Top-up, withdrawal and the withdrawal bank card, with their rules.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest extends ScreenTest {

    @Before
    public void signIn() {
        signInMember();
    }

    /** What the My tab hands these screens: the account as "account.getinfo" describes it. */
    private AccountInfoExtra account() {
        // The member JSON is read at the time of the call and parsed into a new response object,
        // so an extra built before a later setMember keeps the older figures, which moneyRules
        // relies on.
        return new AccountInfoExtra(new Gson().fromJson(member(), GetAccountInfoResponse.class));
    }

    private void saveCard(int bankId, String bankName, String account) {
        // The card is written straight into the server's cash_banks list for UID, skipping the
        // code check the card screen needs; the lambda's result is add's boolean.
        onServer(s -> {
            JsonObject card = new JsonObject();
            card.addProperty("uid", UID);
            card.addProperty("bank_id", bankId);
            card.addProperty("bank_name", bankName);
            card.addProperty("bank_account", account);
            card.addProperty("bank_account_name", "张三");
            card.addProperty("branch_bank_name", "北京分行");
            return s.list("cash_banks").add(card);
        });
    }

    @Test
    public void topUpCountsOnlyOnceTheChannelConfirms() {
        // The balance starts at 20 so that each step can show whether it moved.
        setMember("balance", 20);
        RechargeActivity screen = start(RechargeActivity.class, with(account()));
        // Alipay's SDK runs as it is and can't complete here: the top-up stays unpaid.
        click(screen, R.id.rl_zhifubao_layout);
        type(screen, R.id.et_withdrawal_money, "30");
        click(screen, R.id.bt_withdrawal_submit);
        // A charge record is written before the channel opens, with pay_type 1 for this channel;
        // the wait also needs some toast, so the check below reads an outcome rather than nothing.
        waitFor(() -> records("charges").size() == 1 && ShadowToast.getTextOfLatestToast() != null);
        assertFalse("订单支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, records("charges").get(0).get("pay_type").getAsInt());
        assertEquals(20.0, member().get("balance").getAsDouble(), 0);

        // The second attempt, on the other channel, adds a second record with amt 50 and pay_type
        // 2, still without changing the balance.
        click(screen, R.id.rl_weixin_layout);
        type(screen, R.id.et_withdrawal_money, "50");
        click(screen, R.id.bt_withdrawal_submit);
        waitFor(() -> records("charges").size() == 2);
        JsonObject charge = records("charges").get(1);
        assertEquals(50.0, charge.get("amt").getAsDouble(), 0);
        assertEquals(2, charge.get("pay_type").getAsInt());

        // WeChat Pay can't complete here: its answer (the payer gave up) comes back through the callback screen.
        WXPayEntryActivity callback = start(WXPayEntryActivity.class, new Intent());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        callback.onResp(resp);
        assertTrue(callback.isFinishing());
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        assertEquals(20.0, member().get("balance").getAsDouble(), 0);

        // Confirming the charge by its pay_no on the server credits it: 20 plus 50 gives 70, while
        // the unconfirmed 30 never counts.
        MoneyMethods.confirmCharge(gateway.server(), charge.get("pay_no").getAsString());
        assertEquals(70.0, member().get("balance").getAsDouble(), 0);
    }

    @Test
    public void setTheBankCardThenWithdraw() throws Exception {
        // Balance and cancashamt both start at 300, so a withdrawal of 100 should leave 200.
        setMember("balance", 300);
        setMember("cancashamt", 300);
        WithdrawalActivity withdrawal = start(WithdrawalActivity.class, with(account()));
        click(withdrawal, R.id.rl_update_bank);
        Intent forCard = shadowOf(withdrawal).getNextStartedActivity();
        assertEquals(WithdrawalUpdateActivity.class.getName(), forCard.getComponent().getClassName());

        WithdrawalUpdateActivity card = start(WithdrawalUpdateActivity.class, forCard);
        // The card screen shows the member's phone with its middle digits masked.
        assertEquals("138****0007", text(card, R.id.tv_updatebank_phone));
        // The bank names load asynchronously into a private list, read here by reflection; the
        // picker is opened only once that list is not empty, so the wheel has a first bank to
        // confirm.
        java.lang.reflect.Field names = WithdrawalUpdateActivity.class.getDeclaredField("bankNameList");
        names.setAccessible(true);
        waitFor(() -> {
            try {
                return !((List<?>) names.get(card)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(card, R.id.rl_selectbank);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // the wheel's first bank, confirmed without turning it
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("中国工商银行", text(card, R.id.tv_selectbankname));

        type(card, R.id.et_updatebanknumber, "6222020200112233445");
        type(card, R.id.tv_branck_bank_name, "北京分行");
        type(card, R.id.tv_bank_username, "张三");
        // The code is requested first and then read back from the server's last SMS to MOBILE, so
        // the submit passes the code check.
        click(card, R.id.bt_withdrawal_code);
        waitFor(() -> gateway.server().lastSms(MOBILE) != null);
        type(card, R.id.et_updatebankcode, gateway.server().lastSms(MOBILE));
        click(card, R.id.bt_withdrawal_submit);
        waitFor(card::isFinishing);
        JsonObject saved = records("cash_banks").get(0);
        // The wheel's first bank is stored with bank_id 1.
        assertEquals(1, saved.get("bank_id").getAsInt());
        assertEquals("6222020200112233445", saved.get("bank_account").getAsString());

        // The card screen's result is delivered to the withdrawal screen as the answer to forCard,
        // the intent that started it; the label then reads the bank name, two stars and the
        // account's last four digits, 3445.
        shadowOf(withdrawal).receiveResult(forCard, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        assertEquals("中国工商银行**3445", text(withdrawal, R.id.tv_bankname));
        type(withdrawal, R.id.et_withdrawal_money, "100");
        click(withdrawal, R.id.bt_withdrawal_submit);
        waitFor(withdrawal::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The withdrawal of 100 takes the balance from 300 to 200 at once and writes one cash
        // request for 100.
        assertEquals(200.0, member().get("balance").getAsDouble(), 0);
        assertEquals(100.0, records("cash_requests").get(0).get("cash_amt").getAsDouble(), 0);
    }

    @Test
    public void moneyRules() {
        // The screen shows an old balance; the server checks the current one.
        setMember("balance", 300);
        // Captured while the balance is 300; after the server drops it to 50, screens started with
        // this extra still see 300.
        AccountInfoExtra stale = account();
        setMember("balance", 50);
        saveCard(2, "中国建设银行", "6227000011112222");
        WithdrawalActivity withdrawal = start(WithdrawalActivity.class, with(stale));
        // The saved card is loaded from the server and shown as the bank name, ** and the last
        // four digits, 2222.
        waitFor(() -> text(withdrawal, R.id.tv_bankname).equals("中国建设银行**2222"));
        type(withdrawal, R.id.et_withdrawal_money, "100");
        click(withdrawal, R.id.bt_withdrawal_submit);
        // The server refuses 100 against its current 50 even though the extra says 300, and the
        // screen stays open.
        waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdrawal.isFinishing());

        // A card needs the code sent to the member's phone.
        WithdrawalUpdateActivity card = start(WithdrawalUpdateActivity.class, with(stale));
        // The wait lets the saved account load first, so the number typed next replaces it.
        waitFor(() -> text(card, R.id.et_updatebanknumber).equals("6227000011112222"));
        type(card, R.id.et_updatebanknumber, "6227000099998888");
        // A code that was never sent is refused by the server, and the screen stays open.
        type(card, R.id.et_updatebankcode, "000000");
        click(card, R.id.bt_withdrawal_submit);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(card.isFinishing());

        // A top-up needs a channel.
        RechargeActivity recharge = start(RechargeActivity.class, with(stale));
        // No channel row is clicked, so the amount alone is refused on the screen at once.
        type(recharge, R.id.et_withdrawal_money, "10");
        click(recharge, R.id.bt_withdrawal_submit);
        assertEquals("请选择充值方式", ShadowToast.getTextOfLatestToast());
        // The refused card change never set a success result, so the card screen still holds
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(card).getResultCode());
    }
}
