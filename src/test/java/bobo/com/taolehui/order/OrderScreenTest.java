package bobo.com.taolehui.order;

import static bobo.com.taolehui.testing.TestGateway.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.testing.TestGateway;
import bobo.general.common.App;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.model.BaseExtra;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
        if (App.getInstance() == null) {
            App.init(RuntimeEnvironment.getApplication());
        }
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
}
