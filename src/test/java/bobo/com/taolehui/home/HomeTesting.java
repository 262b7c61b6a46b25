package bobo.com.taolehui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.testing.TestGateway;
import bobo.general.common.App;
import bobo.general.common.config.CMemoryData;
import gateway.GatewayState;

/** Shared steps of the home tests: a logged-in member, and finding rows by their text. */
final class HomeTesting {

    private HomeTesting() {
    }

    /** Adds a member of the given level to the stand-in and gives the app its session. */
    static JsonObject login(TestGateway gateway, int level) {
        App.init(RuntimeEnvironment.getApplication());
        GatewayState state = gateway.server().state();
        synchronized (state) {
            JsonObject m = state.config("member_defaults").deepCopy();
            long uid = state.nextId("members", "uid", 10001);
            m.addProperty("uid", uid);
            m.addProperty("mobile", "1380000" + uid % 10000);
            m.addProperty("membername", "用户" + uid);
            m.addProperty("memberlevel", level);
            state.list("members").add(m);
            CMemoryData.setSessionId(state.openSession(uid));
            CMemoryData.setUserId(String.valueOf(uid));
            MemoryData.setMemberLevel(level);
            return m;
        }
    }

    /** Clears what the home screens keep in static memory. */
    static void reset() {
        CMemoryData.setSessionId("");
        MemoryData.setCategoryItem(null);
        MemoryData.setBrandItem(null);
        MemoryData.setSearchResoure(0);
        MemoryData.setSearchType(0);
        MemoryData.setMemberLevel(0);
    }

    /** The first view under root whose id is viewId and whose text is text, or null. */
    static View findText(View root, int viewId, String text) {
        if (root.getId() == viewId && root instanceof TextView
                && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findText(g.getChildAt(i), viewId, text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Lays out a list so that its rows exist as views. */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    static void waitFor(java.util.function.BooleanSupplier cond) {
        TestGateway.waitFor(cond);
    }
}
