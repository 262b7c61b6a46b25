package bobo.com.taolehui.order;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.view.activity.InvoiceActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Checkout: the invoice title (F6).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends OrderScreenTest {

    /** Picks the invoice content in InvoiceSelectListDialog (its only row). */
    private static void pickContent(InvoiceActivity screen) {
        click(screen, R.id.rl_content);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView lv = dialog.findViewById(R.id.lv);
        click(lv.getAdapter().getView(0, null, lv));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void setTheInvoiceTitle() {
        InvoiceActivity screen = start(InvoiceActivity.class, null);
        click(screen, R.id.btn_qiye);
        type(screen, R.id.et_taitou, "某某电子有限公司");
        type(screen, R.id.et_shuihao, "91110000MA01ABCD2X");
        pickContent(screen);
        assertEquals("芯片", text(screen, R.id.tv_content));
        click(screen, R.id.btn_save);
        waitFor(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = records("invoices").get(0);
        assertEquals(1, saved.get("invoice_type").getAsInt());
        assertEquals("某某电子有限公司", saved.get("invoice_title").getAsString());

        // Coming back, the saved company title fills the form.
        InvoiceActivity again = start(InvoiceActivity.class, null);
        waitFor(() -> text(again, R.id.et_taitou).equals("某某电子有限公司"));
        assertEquals("91110000MA01ABCD2X", text(again, R.id.et_shuihao));
    }

    @Test
    public void invoiceRules() {
        InvoiceActivity screen = start(InvoiceActivity.class, null);
        click(screen, R.id.btn_qiye);
        type(screen, R.id.et_taitou, "某某电子有限公司");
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
        waitFor(() -> {
            click(again, R.id.btn_geren);
            return text(again, R.id.et_taitou).equals("张三");
        });
        type(again, R.id.et_taitou, "李四");
        click(again, R.id.btn_save);
        waitFor(again::isFinishing);
        List<JsonObject> saved = records("invoices");
        assertEquals(1, saved.size());
        assertEquals("李四", saved.get(0).get("invoice_title").getAsString());
        assertTrue(saved.get(0).get("taxpayer_id").getAsString().isEmpty());
    }
}
