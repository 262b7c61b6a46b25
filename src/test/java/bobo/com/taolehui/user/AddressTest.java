/*
 * Tests the address screens against the gateway, with member 10001 signed in before each test. The
 * first test takes one address through add, list, edit and delete, refreshing the list and waiting
 * for its laid-out rows. The second seeds addresses straight into the server, including one owned
 * by another member. It checks the form's validation order and the default flag, and it checks
 * that opening another member's address gives a toast and an empty form.
 */
package bobo.com.taolehui.user;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import bobo.com.taolehui.R;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.model.bean.AddressListItem;
import bobo.com.taolehui.user.model.extra.CityExtra;
import bobo.com.taolehui.user.view.activity.AddReceiverActivity;
import bobo.com.taolehui.user.view.activity.EditReceiverActivity;
import bobo.com.taolehui.user.view.activity.ReceiverListActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Delivery addresses — list, add with the city picker, edit, delete — against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends ScreenTest {

    @Before
    public void signIn() {
        signIn(10001, "13800000001");
    }

    /** The rows of a list once laid out on screen, else -1. */
    private static int shown(RecyclerView rv) {
        // rows() counts the adapter's data, while getChildCount counts the laid-out row views.
        // Until layout has caught up they differ: 1 row of data with 0 children gives -1, so waits
        // keep going.
        int n = rows(rv).size();
        return rv.getChildCount() >= n ? n : -1;
    }

    private void pickFirstCity(Activity form) {
        // The area is tapped again on every waitFor pass until the latest dialog is showing. The
        // picker is then confirmed as first shown, which the tests expect to give 北京市北京市东城区.
        waitFor(() -> {
            click(form, R.id.tv_area);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        clickInDialog("确定");
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        ReceiverListActivity list = start(ReceiverListActivity.class, null);
        View root = list.getWindow().getDecorView();
        // A new member has no addresses, so the list first shows ll_nodata.
        waitFor(() -> list.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);

        click(list, R.id.btn_add);
        // Read without waiting; the add button has already started the screen when click returns.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddReceiverActivity.class.getName(), next.getComponent().getClassName());
        AddReceiverActivity add = start(AddReceiverActivity.class, next);
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_phone, "13900000002");
        type(add, R.id.et_address, "中关村大街1号");
        pickFirstCity(add);
        assertEquals("北京市北京市东城区", text(add, R.id.tv_area));
        ((CheckBox) add.findViewById(R.id.cb_default)).setChecked(true);
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        assertEquals("保存成功", toast());
        JsonObject saved = records("addresses").get(0);
        // The saved record keys the city as cityid, holding the picked city's code.
        assertEquals("110101", saved.get("cityid").getAsString());
        assertEquals(1, saved.get("is_default").getAsInt());

        // refresh() reloads the list, and the wait ends only when the row views are laid out.
        list.refresh();
        waitFor(() -> shown(wrapped(root)) == 1);
        View row = wrapped(root).getChildAt(0);
        assertEquals("北京市北京市东城区中关村大街1号", text(row, R.id.tv_address));
        // tv_moren is visible on the row of a default address.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_moren).getVisibility());

        click(row.findViewById(R.id.tv_edit));
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(EditReceiverActivity.class.getName(), next.getComponent().getClassName());
        EditReceiverActivity edit = start(EditReceiverActivity.class, next);
        // The edit form fills in from the server, so the test waits for the name before editing.
        waitFor(() -> "张三".equals(text(edit, R.id.et_name)));
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_default)).isChecked());
        type(edit, R.id.et_address, "中关村大街2号");
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        assertEquals("中关村大街2号", records("addresses").get(0).get("address").getAsString());

        list.refresh();
        // Also waiting for the edited text keeps the row from being read before the reload has
        // answered.
        waitFor(() -> shown(wrapped(root)) == 1
                && text(wrapped(root).getChildAt(0), R.id.tv_address).endsWith("2号"));
        click(wrapped(root).getChildAt(0).findViewById(R.id.tv_del));
        // Deleting asks first; confirming empties both the list and the server's addresses.
        clickInDialog("确定");
        waitFor(() -> list.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertTrue(records("addresses").isEmpty());
    }

    private static List<AddressListItem> rowData(View root) {
        return rows(wrapped(root));
    }

    private void seed(long id, long uid, int isDefault) {
        // Records go straight into the server's addresses list, bypassing the screens, which lets
        // a test create addresses for another uid.
        JsonObject a = new JsonObject();
        a.addProperty("seq_id", id);
        a.addProperty("uid", uid);
        a.addProperty("receiver", "李四" + id);
        a.addProperty("receiver_telephone", "13900000003");
        a.addProperty("cityid", "440305");
        a.addProperty("city_name", "广东省深圳市南山区");
        a.addProperty("address", "科技园" + id + "号");
        a.addProperty("is_default", isDefault);
        onServer(s -> s.list("addresses").add(a));
    }

    @Test
    public void formChecksDefaultsAndOwnership() {
        // Member 10001 gets a default address (1) and a plain one (2); address 3 belongs to uid
        // 99999.
        seed(1, 10001, 1);
        seed(2, 10001, 0);
        seed(3, 99999, 0);

        AddReceiverActivity add = start(AddReceiverActivity.class, null);
        // The form checks the name first, then the area, then the phone format. The phone message
        // arrives later, so it is awaited rather than read at once.
        click(add, R.id.btn_save);
        assertEquals("请输入收货人姓名", toast());
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "12345");
        type(add, R.id.et_address, "人民路8号");
        click(add, R.id.btn_save);
        assertEquals("请选择所在地区", toast());
        pickFirstCity(add);
        click(add, R.id.btn_save);
        waitFor(() -> "收货人手机号格式不正确".equals(toast()));
        type(add, R.id.et_phone, "13900000004");
        ((CheckBox) add.findViewById(R.id.cb_default)).setChecked(true);
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);

        ReceiverListActivity list = start(ReceiverListActivity.class, null);
        View root = list.getWindow().getDecorView();
        // Three rows: the new address and the two seeded for 10001. Address 3 of the other member
        // is not listed.
        waitFor(() -> rowData(root).size() == 3);
        assertEquals("王五", rowData(root).get(0).getReceiver());
        // The new default comes first, and the row after it is not a default.
        assertEquals(1, rowData(root).get(0).getIs_default());
        assertEquals(0, rowData(root).get(1).getIs_default());

        // CityExtra(3) names address 3, which belongs to the other member, so the form stays
        // empty.
        EditReceiverActivity edit = start(EditReceiverActivity.class, with(new CityExtra(3)));
        waitFor(() -> "地址不存在".equals(toast()));
        assertEquals("", text(edit, R.id.et_name));

        EditReceiverActivity edit2 = start(EditReceiverActivity.class, with(new CityExtra(2)));
        waitFor(() -> "李四2".equals(text(edit2, R.id.et_name)));
        // The title bar's right button deletes the address being edited once the dialog is
        // confirmed.
        click(edit2, R.id.tv_title_bar_right);
        clickInDialog("确定");
        waitFor(edit2::isFinishing);
        assertEquals("删除成功", toast());
    }
}
