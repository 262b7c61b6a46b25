/*
 * Base class for the Robolectric screen tests. It starts each screen through an ActivityController
 * and keeps the controllers so closeScreens can tear them down, and it reads and edits the
 * gateway's state through onServer under that state's lock. It drives views by clicking, typing
 * and searching view trees; every click is followed by a main-looper pass, and waits go through
 * TestGateway.waitFor. The order and money helpers build on these: signInMember, addAddress and
 * addToCart seed the server, submitScreen opens the order submit screen over the cart, and
 * placeOnlineOrder drives that screen to the pay screen's intent.
 */
package bobo.com.taolehui.testing;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.response.ShoppingCartGetAllResponse;
import bobo.com.taolehui.order.model.extra.OrderPayInfoExtra;
import bobo.com.taolehui.order.model.extra.ProductListExtra;
import bobo.com.taolehui.order.view.activity.OrderSubmitActivity;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.model.BaseExtra;
import bobo.general.common.utils.MD5;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import gateway.GatewayState;

/**
 * Shared steps of the screen tests: the stand-in server with its members, screens started and torn
 * down, taps, typing, dialogs, fragments and list rows.
 */
public abstract class ScreenTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    /**
     * Holds every controller that open created, in start order. closeScreens walks the list
     * backwards, so the screens started last are destroyed first.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void closeScreens() {
        // Only screens the test left undestroyed are paused, stopped and destroyed. A screen the
        // test already destroyed is skipped.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> c = controllers.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // Empties the app's session and user id so that the next test does not start signed in as
        // this test's member.
        CMemoryData.setSessionId("");
        CMemoryData.setUserId("");
    }

    // ---- the server

    /** Runs code on the server's state under its lock. */
    protected <T> T onServer(Function<GatewayState, T> fn) {
        GatewayState state = gateway.server().state();
        synchronized (state) {
            return fn.apply(state);
        }
    }

    /** Adds a member as a first login does (data.json's defaults, a name from the phone's last digits). */
    protected JsonObject addMember(long uid, String mobile) {
        return onServer(s -> {
            // deepCopy leaves the shared member_defaults object untouched, so each member gets a
            // record of its own.
            JsonObject m = s.config("member_defaults").deepCopy();
            m.addProperty("uid", uid);
            m.addProperty("mobile", mobile);
            // The name is 用户 followed by the mobile's last four characters: 13800000001 gives
            // 用户0001, which AccountSettingsTest reads back. A mobile shorter than four characters
            // makes substring throw.
            m.addProperty("membername", "用户" + mobile.substring(mobile.length() - 4));
            m.addProperty("replacebuyerno", String.valueOf(uid));
            // The returned object is the record held in the live list, not a copy, so a caller
            // that edits it edits the server's member.
            s.list("members").add(m);
            return m;
        });
    }

    /** Adds a member and gives the app its session, as a login leaves them. */
    protected JsonObject signIn(long uid, String mobile) {
        JsonObject m = addMember(uid, mobile);
        // The token that openSession returns becomes the app's session id, so the app holds the
        // same session the server has just opened for uid.
        CMemoryData.setSessionId(onServer(s -> s.openSession(uid)));
        CMemoryData.setUserId(String.valueOf(uid));
        CMemoryData.setUserMobile(mobile);
        return m;
    }

    /** Copies of a list's records. */
    protected List<JsonObject> records(String list) {
        // Each record is deep-copied while the lock is held. The test can read the copies after
        // the lock is released, and edits to them never reach the server.
        return onServer(s -> {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject o : s.list(list)) {
                copy.add(o.deepCopy());
            }
            return copy;
        });
    }

    /** A copy of the first record of a list whose field has this value, or null. */
    protected JsonObject record(String list, String field, Object value) {
        return onServer(s -> {
            // find returns the live record. Copying it means a caller that adds fields, as
            // submitScreen does, leaves the server's record unchanged.
            JsonObject o = s.find(list, field, value);
            return o == null ? null : o.deepCopy();
        });
    }

    // ---- screens

    protected <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        // setup() takes the screen through create, start, resume and visible, so its views exist
        // when this returns. The controller is kept so closeScreens can destroy the screen later.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        return c;
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Returns just the activity, for tests that never move its lifecycle on themselves.
        return open(cls, intent).get();
    }

    /** Starts the screen that an intent (from getNextStartedActivity) names. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Intent intent) {
        try {
            // Loads the class that the intent's component names and starts it with the same
            // intent. An unknown class becomes a test failure; an intent with no component makes
            // getComponent() null and throws.
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent with(BaseExtra extra) {
        // Stores the extra under the name that extra() reads back, so one helper builds the
        // starting intent for any BaseExtra.
        return new Intent().putExtra(BaseExtra.getExtraName(), extra);
    }

    @SuppressWarnings("unchecked")
    protected static <E> E extra(Intent i) {
        // The cast is unchecked, so a wrong type shows up as a ClassCastException where the caller
        // assigns the result, not here.
        return (E) i.getSerializableExtra(BaseExtra.getExtraName());
    }

    /** The screen the activity started last (and forgets it), once there is one. */
    protected static Intent next(Activity a) {
        // peekNextStartedActivity only looks, so the wait does not use up the intent.
        // getNextStartedActivity then removes it, so two calls return two different started
        // screens. If no screen is started within 30 s, the test fails.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The class name of the screen the activity started next. */
    protected static String nextScreen(Activity a) {
        return next(a).getComponent().getClassName();
    }

    // ---- taps and views

    /** Lets queued main-thread work run (ButterKnife takes one click per looper pass). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View v) {
        // performClick runs the listener at once. idle() then runs whatever the listener posted,
        // including ButterKnife's re-enable message, before the next step.
        v.performClick();
        idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Unlike click, no looper pass follows the setText.
     */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * findViewById searches the whole subtree under root. A missing id gives null and so a
     * NullPointerException; a view that is not a TextView gives a ClassCastException.
     */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        // Searching from the decor view covers the window's whole view tree.
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String toast() {
        // Returns null when no toast has been shown yet. The waits write "text".equals(toast()),
        // so a null is simply a mismatch.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first view under root (not under a hidden one) whose text is text, or null. */
    protected static View find(View root, String text) {
        return find(root, 0, text);
    }

    /** The first view under root (not under a hidden one) with this id (0: any) and text, or null. */
    protected static View find(View root, int id, String text) {
        // A GONE view and everything under it are skipped, but INVISIBLE views are still searched,
        // so "hidden" here means GONE only.
        if (root.getVisibility() == View.GONE) {
            return null;
        }
        // Only TextViews and their subclasses can match, and an id of 0 matches any id.
        // contentEquals compares characters, so styled CharSequence text still matches a plain
        // String.
        if ((id == 0 || root.getId() == id) && root instanceof TextView
                && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The search is depth-first in child order, so the first match in layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The first view under root of this type, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        // Unlike the search by text, this one also descends into GONE views. The root itself is
        // checked before its children.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The activity's fragment of this type (pager pages included), or null. */
    protected static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        // Only the fragments this manager holds are scanned, and the first one of the type is
        // returned, so with several of one type the later ones are never reached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The list inside the RecyclerViewWrapper under root. */
    protected static RecyclerView wrapped(View root) {
        // Looks the wrapper up by the fixed id recyclerViewWrapper, so a tree with two wrappers
        // yields the first one findViewById reaches.
        return ((RecyclerViewWrapper) root.findViewById(R.id.recyclerViewWrapper)).getRecyclerView();
    }

    /** The rows a list's adapter holds. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> rows(RecyclerView list) {
        // Works only for lists whose adapter is a BaseQuickAdapter. The data list can hold more
        // rows than are laid out as views (AddressTest.shown relies on this difference).
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Lays out a list so that its rows exist as views. */
    protected static void layout(View list) {
        // Measures and lays out the list at an exact 480 by 20000 pixels. The tall height gives
        // the RecyclerView room to create views for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
    }

    /** The row view (child of the list) that holds a view with this id (0: any) and text, or null. */
    protected static View row(RecyclerView list, int id, String text) {
        // Lays the list out first so that row views exist. Only the list's direct children are
        // checked, and the row itself is returned, not the matching view inside it.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), id, text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks the confirm button of the latest AutoDialogHelper dialog. */
    protected static void confirmDialog() {
        // Needs the latest dialog to contain tv_auto_dialog_confirm. Without it the view is null
        // and click throws.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_dialog_confirm));
    }

    /** Clicks the view of the latest dialog that shows this text. */
    protected static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // find skips GONE views, so a hidden view with the same text is never clicked. No match
        // gives null, and click then throws.
        click(find(d.getWindow().getDecorView(), text));
    }

    // ---- orders and money

    /** The member the order and money tests sign in. */
    protected static final long UID = 10001;
    /**
     * AccountSettingsTest declares its own UID and MOBILE with another mobile. The helpers below
     * always use these values, whatever a subclass declares.
     */
    protected static final String MOBILE = "13800000007";

    /** Signs in the order and money tests' member, who has no pay password yet. */
    protected void signInMember() {
        signIn(UID, MOBILE);
        // The app's flag is 0 to match a member with no pay password; payPassword later sets it to
        // 1 together with the server record.
        MemoryData.setIsSetPayPwd(0);
    }

    /** A copy of the signed-in member's record. */
    protected JsonObject member() {
        // Returns null unless a member with UID was added, as signInMember does.
        return record("members", "uid", UID);
    }

    protected void setMember(String field, Number value) {
        onServer(s -> {
            // Edits the live record directly. With no member for UID, find returns null and
            // addProperty throws.
            s.find("members", "uid", UID).addProperty(field, value);
            return null;
        });
    }

    /** A delivery address of the member, as the address screens keep it; answers its seq_id. */
    protected long addAddress(String receiver, boolean isDefault) {
        return onServer(s -> {
            // The id comes from the server's nextId over seq_id and is returned so a test can
            // refer to this address.
            long id = s.nextId("addresses", "seq_id", 1);
            JsonObject a = new JsonObject();
            a.addProperty("seq_id", id);
            a.addProperty("uid", UID);
            a.addProperty("receiver", receiver);
            a.addProperty("receiver_telephone", "13900000001");
            a.addProperty("cityId", "110101");
            a.addProperty("city_name", "北京市东城区");
            a.addProperty("address", "东长安街1号");
            // is_default is stored as 1 or 0 rather than a boolean, and AddressTest reads it back
            // with getAsInt.
            a.addProperty("is_default", isDefault ? 1 : 0);
            s.list("addresses").add(a);
            return id;
        });
    }

    /** A row of the member's cart, as "shoppingcart.add" keeps it (with its money at the goods' price). */
    protected void addToCart(long goodsId, double amount) {
        onServer(s -> {
            // The goods record must already exist; a missing goods_id makes find return null and
            // this line throw.
            double price = s.find("goods", "goods_id", goodsId).get("price").getAsDouble();
            JsonObject row = new JsonObject();
            row.addProperty("seq_id", s.nextId("shoppingcart", "seq_id", 1));
            row.addProperty("uid", UID);
            row.addProperty("goods_id", goodsId);
            row.addProperty("buy_amount", amount);
            // The total is price times amount rounded to cents. Price 12.5 and amount 3 give 37.5;
            // price 0.333 and amount 3 give 0.999, times 100 is 99.9, which rounds to 100, so the
            // total is 1.0.
            row.addProperty("buy_total_money", Math.round(price * amount * 100) / 100.0);
            row.addProperty("create_time", "2026-01-01 10:00:00");
            return s.list("shoppingcart").add(row);
        });
    }

    /** The member's order with this number, or null. */
    protected JsonObject order(String orderNo) {
        return record("orders", "order_no", orderNo);
    }

    /** The order submit screen once its address list is in: the default address, or none at all. */
    protected <T extends Activity> T addressShown(T submit) {
        // The server's address list decides what to wait for. With no addresses, the screen
        // answers with that toast; otherwise the wait ends when the ll_receiver panel becomes
        // visible. The screen is returned only after that wait.
        if (records("addresses").isEmpty()) {
            waitFor(() -> "暂无数据".equals(toast()));
        } else {
            waitFor(() -> submit.findViewById(R.id.ll_receiver).getVisibility() == View.VISIBLE);
        }
        return submit;
    }

    /** Places an online order of the cart from the order submit screen; answers the pay screen's intent. */
    protected Intent placeOnlineOrder(Activity submit) {
        // The three taps run in this order. Once the submit screen is finishing,
        // getNextStartedActivity takes the intent it started (and removes it), or gives null if it
        // started none.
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
        // Each cart row is merged into a copy of its goods record: seq_id, buy_amount and
        // buy_total_money overwrite the goods' fields of the same names, and check is set to true.
        // Gson then maps the result to a ProductItem. Because record returns copies, the server's
        // goods stay unchanged. A row whose goods are missing makes record return null and the
        // next line throw.
        List<ShoppingCartGetAllResponse.ProductItem> items = new ArrayList<>();
        for (JsonObject row : records("shoppingcart")) {
            JsonObject item = record("goods", "goods_id", row.get("goods_id").getAsLong());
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
        // Throws ClassCastException if the intent's extra is not an OrderPayInfoExtra.
        return ((OrderPayInfoExtra) extra(pay)).getOrderBuildResponse().getOrder_no();
    }

    /** Sets the member's pay password (as "account.setpaypwd" keeps it) and balance. */
    protected void payPassword(String pwd, double balance) {
        // The balance and the flag go through setMember, and the password is kept as MD5.Md5(pwd),
        // the form AccountSettingsTest finds after setting it through the screen. The app's flag
        // is then set to match.
        setMember("balance", balance);
        setMember("issetpaypwd", 1);
        onServer(s -> {
            s.find("members", "uid", UID).addProperty("paypwd", MD5.Md5(pwd));
            return null;
        });
        MemoryData.setIsSetPayPwd(1);
    }
}
