package bobo.com.taolehui.order;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.model.response.ShoppingCartGetAllResponse;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.widget.NavigationTabLayout;
import bobo.com.taolehui.order.model.extra.OrderPayInfoExtra;
import bobo.com.taolehui.order.model.extra.ProductListExtra;
import bobo.com.taolehui.order.view.activity.OrderSubmitActivity;
import bobo.com.taolehui.testing.TestGateway;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.model.BaseExtra;
import bobo.general.common.utils.MD5;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import gateway.GatewayState;

/**
 * Shared steps of the order and money tests: the stand-in server with a signed-in member, screens
 * started and torn down, taps and typing.
 */
public abstract class OrderScreenTest {

    static final long UID = 10001;
    static final String MOBILE = "13800000007";

    @Rule
    public TestGateway gateway = new TestGateway();

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void signIn() {
        GatewayState state = gateway.server().state();
        synchronized (state) {
            JsonObject m = state.config("member_defaults").deepCopy();
            m.addProperty("uid", UID);
            m.addProperty("mobile", MOBILE);
            m.addProperty("membername", "用户0007");
            state.list("members").add(m);
            CMemoryData.setSessionId(state.openSession(UID));
        }
        CMemoryData.setUserId(String.valueOf(UID));
        CMemoryData.setUserMobile(MOBILE);
        MemoryData.setIsSetPayPwd(0);
    }

    @After
    public void closeScreens() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> c = controllers.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        CMemoryData.setSessionId("");
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        return c.get();
    }

    protected static Intent with(BaseExtra extra) {
        return new Intent().putExtra(BaseExtra.getExtraName(), extra);
    }

    protected static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Runs code on the server's state under its lock. */
    protected <T> T onServer(java.util.function.Function<GatewayState, T> fn) {
        GatewayState state = gateway.server().state();
        synchronized (state) {
            return fn.apply(state);
        }
    }

    /** A copy of the signed-in member's record. */
    protected JsonObject member() {
        return onServer(s -> s.find("members", "uid", UID).deepCopy());
    }

    protected void setMember(String field, Number value) {
        onServer(s -> {
            s.find("members", "uid", UID).addProperty(field, value);
            return null;
        });
    }

    /** Copies of a list's records. */
    protected List<JsonObject> records(String list) {
        return onServer(s -> {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject o : s.list(list)) {
                copy.add(o.deepCopy());
            }
            return copy;
        });
    }

    /** A delivery address of the member, as the address screens keep it; answers its seq_id. */
    protected long addAddress(String receiver, boolean isDefault) {
        return onServer(s -> {
            long id = s.nextId("addresses", "seq_id", 1);
            JsonObject a = new JsonObject();
            a.addProperty("seq_id", id);
            a.addProperty("uid", UID);
            a.addProperty("receiver", receiver);
            a.addProperty("receiver_telephone", "13900000001");
            a.addProperty("cityId", "110101");
            a.addProperty("city_name", "北京市东城区");
            a.addProperty("address", "东长安街1号");
            a.addProperty("is_default", isDefault ? 1 : 0);
            s.list("addresses").add(a);
            return id;
        });
    }

    /** A row of the member's cart, as "shoppingcart.add" keeps it (with its money at the goods' price). */
    protected void addToCart(long goodsId, double amount) {
        onServer(s -> {
            double price = s.find("goods", "goods_id", goodsId).get("price").getAsDouble();
            JsonObject row = new JsonObject();
            row.addProperty("seq_id", s.nextId("shoppingcart", "seq_id", 1));
            row.addProperty("uid", UID);
            row.addProperty("goods_id", goodsId);
            row.addProperty("buy_amount", amount);
            row.addProperty("buy_total_money", Math.round(price * amount * 100) / 100.0);
            row.addProperty("create_time", "2026-01-01 10:00:00");
            return s.list("shoppingcart").add(row);
        });
    }

    /** The member's order with this number, or null. */
    protected JsonObject order(String orderNo) {
        return onServer(s -> {
            JsonObject o = s.find("orders", "order_no", orderNo);
            return o == null ? null : o.deepCopy();
        });
    }

    /**
     * The cart tab of the main screen: checks every row and goes to checkout; answers the order
     * submit screen it opens.
     */
    protected OrderSubmitActivity checkout() {
        MainActivity main = start(MainActivity.class, null);
        NavigationTabLayout tabs = main.findViewById(R.id.bottom_tab_layout);
        click(tabs.getChildAt(TabIndex.SHOPPING_CART));
        View cart = (View) main.findViewById(R.id.ll_bottom).getParent();
        int rows = records("shoppingcart").size();
        waitFor(() -> ((RecyclerView) cart.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == rows);
        click(main, R.id.cb_all);
        click(main, R.id.btn_confirm_submit);
        Intent next = shadowOf(main).getNextStartedActivity();
        while (!OrderSubmitActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        return addressShown(start(OrderSubmitActivity.class, next));
    }

    /** The order submit screen once its address list is in: the default address, or none at all. */
    private OrderSubmitActivity addressShown(OrderSubmitActivity submit) {
        if (records("addresses").isEmpty()) {
            waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        } else {
            waitFor(() -> submit.findViewById(R.id.ll_receiver).getVisibility() == View.VISIBLE);
        }
        return submit;
    }

    /** Places an online order of the cart from the order submit screen; answers the pay screen's intent. */
    protected Intent placeOnlineOrder(OrderSubmitActivity submit) {
        click(submit, R.id.all_buy);
        click(submit, R.id.checkBox2);
        click(submit, R.id.btn_submit);
        waitFor(submit::isFinishing);
        return shadowOf(submit).getNextStartedActivity();
    }

    /**
     * The order submit screen for every row of the cart, handed the rows as the cart tab hands them
     * (checked, with their goods and totals).
     */
    protected OrderSubmitActivity submitScreen() {
        List<ShoppingCartGetAllResponse.ProductItem> items = new ArrayList<>();
        for (JsonObject row : records("shoppingcart")) {
            JsonObject item = onServer(s -> s.find("goods", "goods_id", row.get("goods_id").getAsLong()).deepCopy());
            item.add("seq_id", row.get("seq_id"));
            item.add("buy_amount", row.get("buy_amount"));
            item.add("buy_total_money", row.get("buy_total_money"));
            item.addProperty("check", true);
            items.add(new Gson().fromJson(item, ShoppingCartGetAllResponse.ProductItem.class));
        }
        return addressShown(start(OrderSubmitActivity.class, with(new ProductListExtra(items))));
    }

    /** The order number a pay screen's intent carries. */
    protected static String orderNo(Intent pay) {
        return ((OrderPayInfoExtra) pay.getSerializableExtra(BaseExtra.getExtraName())).getOrderBuildResponse().getOrder_no();
    }

    /** Sets the member's pay password (as "account.setpaypwd" keeps it) and balance. */
    protected void payPassword(String pwd, double balance) {
        setMember("balance", balance);
        setMember("issetpaypwd", 1);
        onServer(s -> {
            s.find("members", "uid", UID).addProperty("paypwd", MD5.Md5(pwd));
            return null;
        });
        MemoryData.setIsSetPayPwd(1);
    }

    /** Clicks the confirm button of the latest AutoDialogHelper dialog. */
    protected static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_dialog_confirm));
    }
}
