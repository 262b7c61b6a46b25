package bobo.com.taolehui.auction;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.testing.TestGateway;
import bobo.general.common.App;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.model.BaseExtra;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import gateway.GatewayState;

/**
 * Shared steps of the search, auction and reservation tests: the stand-in server with a signed-in
 * member, screens started and torn down, taps, typing, dialogs and list rows.
 */
public abstract class QuoteScreens {

    protected static final long UID = 10001;

    @Rule
    public TestGateway gateway = new TestGateway();

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void signIn() {
        if (App.getInstance() == null) {
            App.init(RuntimeEnvironment.getApplication());
        }
        addMember(UID, "13800006666", "用户6666");
        onServer(s -> {
            CMemoryData.setSessionId(s.openSession(UID));
            return null;
        });
        CMemoryData.setUserId(String.valueOf(UID));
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
        MemoryData.setIsSetPayPwd(0);
    }

    /** Adds a member to the stand-in (the defaults of data.json with this uid, phone and name). */
    protected void addMember(long uid, String mobile, String name) {
        onServer(s -> {
            JsonObject m = s.config("member_defaults").deepCopy();
            m.addProperty("uid", uid);
            m.addProperty("mobile", mobile);
            m.addProperty("membername", name);
            s.list("members").add(m);
            return null;
        });
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** Starts the screen that an intent (from getNextStartedActivity) names. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Intent intent) {
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The screen the activity started last (and forgets it). */
    protected static Intent next(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    protected static <E> E extra(Intent i) {
        return (E) i.getSerializableExtra(BaseExtra.getExtraName());
    }

    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        return null;
    }

    /** The list inside the RecyclerViewWrapper under root. */
    protected static RecyclerView wrapped(View root) {
        return ((RecyclerViewWrapper) root.findViewById(R.id.recyclerViewWrapper)).getRecyclerView();
    }

    /** Confirms the open AutoDialogHelper dialog. */
    protected static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.tv_auto_dialog_confirm));
    }

    /** Runs code on the server's state under its lock. */
    protected <T> T onServer(Function<GatewayState, T> fn) {
        GatewayState state = gateway.server().state();
        synchronized (state) {
            return fn.apply(state);
        }
    }

    /** A copy of a record of the server. */
    protected JsonObject record(String list, String field, Object value) {
        return onServer(s -> {
            JsonObject o = s.find(list, field, value);
            return o == null ? null : o.deepCopy();
        });
    }

    @SuppressWarnings("unchecked")
    protected static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Lays out a list so that its rows exist as views. */
    protected static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
    }

    /** The row view (child of the list) that holds a view with this id and text, or null. */
    protected static View row(RecyclerView list, int id, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), id, text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first shown view under root with this id and text, or null. */
    protected static View find(View root, int id, String text) {
        if (root.getId() == id && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), id, text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
