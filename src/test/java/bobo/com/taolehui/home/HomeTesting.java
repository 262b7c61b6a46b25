package bobo.com.taolehui.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.List;

import org.robolectric.shadows.ShadowToast;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.testing.TestGateway;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;
import gateway.GatewayState;

/** Shared steps of the home tests: a logged-in member, and finding rows by their text. */
final class HomeTesting {

    private HomeTesting() {
    }

    /** Adds a member of the given level to the stand-in and gives the app its session. */
    static JsonObject login(TestGateway gateway, int level) {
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
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
    }

    static void waitFor(java.util.function.BooleanSupplier cond) {
        TestGateway.waitFor(cond);
    }

    /** Clicks a view and lets the main looper run (bound views take one click at a time). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of exactly this class in the activity (pager pages included). */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The list inside a fragment's RecyclerViewWrapper. */
    static RecyclerView wrapped(Fragment f) {
        return ((RecyclerViewWrapper) f.getView().findViewById(R.id.recyclerViewWrapper)).getRecyclerView();
    }

    /** The rows a list's adapter holds. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** The laid-out row of a goods card whose part number (tv_liaohao) is mpn. */
    static View card(RecyclerView list, String mpn) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView t = row.findViewById(R.id.tv_liaohao);
            if (t != null && mpn.equals(t.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no card " + mpn);
    }

    /** The text of the latest toast. */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
