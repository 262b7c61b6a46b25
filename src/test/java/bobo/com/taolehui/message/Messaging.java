package bobo.com.taolehui.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import bobo.com.taolehui.R;
import bobo.com.taolehui.testing.TestGateway;
import bobo.com.taolehui.user.model.bean.PushMsgGetPushMsgListItem;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;
import gateway.GatewayState;

/** Shared steps of the message tests: a member with a session, the server's messages, list rows. */
final class Messaging {

    private Messaging() {
    }

    /** Adds a member to the stand-in and gives the app its session; answers the uid. */
    static long login(TestGateway gateway) {
        GatewayState state = gateway.server().state();
        synchronized (state) {
            JsonObject m = state.config("member_defaults").deepCopy();
            long uid = state.nextId("members", "uid", 10001);
            m.addProperty("uid", uid);
            m.addProperty("mobile", "1390000" + uid % 10000);
            m.addProperty("membername", "用户" + uid);
            state.list("members").add(m);
            CMemoryData.setSessionId(state.openSession(uid));
            CMemoryData.setUserId(String.valueOf(uid));
            return uid;
        }
    }

    static void logout() {
        CMemoryData.setSessionId("");
        CMemoryData.setUserId("");
    }

    /** The server's message records of the member (after its first list call seeded them). */
    static List<JsonObject> serverMessages(TestGateway gateway, long uid) {
        GatewayState state = gateway.server().state();
        synchronized (state) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : state.list("pushmsgs")) {
                if (m.get("uid").getAsLong() == uid) {
                    mine.add(m.deepCopy());
                }
            }
            return mine;
        }
    }

    static int serverUnread(TestGateway gateway, long uid) {
        int n = 0;
        for (JsonObject m : serverMessages(gateway, uid)) {
            n += m.get("isread").getAsInt() == 0 ? 1 : 0;
        }
        return n;
    }

    static RecyclerView list(View screen) {
        return ((RecyclerViewWrapper) screen.findViewById(R.id.recyclerViewWrapper)).getRecyclerView();
    }

    @SuppressWarnings("unchecked")
    static List<PushMsgGetPushMsgListItem> rows(RecyclerView list) {
        return ((BaseQuickAdapter<PushMsgGetPushMsgListItem, ?>) list.getAdapter()).getData();
    }

    /** Lays out a list so that its rows exist as views. */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /** The row view whose title is title, or null. */
    static View row(RecyclerView list, String title) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView t = row.findViewById(R.id.tv_title);
            if (t != null && title.equals(t.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
