package bobo.com.taolehui.message;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.testing.TestGateway;
import bobo.com.taolehui.user.model.bean.PushMsgGetPushMsgListItem;
import bobo.com.taolehui.user.model.extra.MessageInfoExtra;
import bobo.com.taolehui.user.view.activity.MessageDetailActivity;
import bobo.com.taolehui.user.view.activity.SystemMessageActivity;
import bobo.general.common.model.BaseExtra;
import gateway.GatewayState;
import gateway.PushMsgMethods;

/** The rules the message jobs rest on: paging, the empty list, read state and the badge, bad details. */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private long uid;

    @Before
    public void setUp() {
        uid = Messaging.login(gateway);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.destroy();
        }
        Messaging.logout();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    private <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private void send(int n) {
        GatewayState state = gateway.server().state();
        synchronized (state) {
            for (int i = 1; i <= n; i++) {
                PushMsgMethods.send(state, uid, "通知" + i, "内容" + i, 1);
            }
        }
    }

    @Test
    public void theListLoadsFifteenAPageUntilTheLast() {
        send(14); // with the 3 first ones: 17
        SystemMessageActivity list = start(SystemMessageActivity.class);
        RecyclerView rows = Messaging.list(list.getWindow().getDecorView());
        TestGateway.waitFor(() -> Messaging.rows(rows).size() == 15);
        assertEquals("通知14", Messaging.rows(rows).get(0).getMsgtitle());
        // scrolling to the end asks for page 2 (rows bound again now that page 1 is in: the window's
        // own layout may have bound the last row while page 1 was still loading)
        rows.getAdapter().notifyDataSetChanged();
        Messaging.layout(rows);
        rows.scrollToPosition(14);
        Messaging.layout(rows);
        TestGateway.waitFor(() -> Messaging.rows(rows).size() == 17);
        assertEquals("欢迎加入", Messaging.rows(rows).get(16).getMsgtitle());
    }

    @Test
    public void noMessagesShowsTheEmptyState() {
        GatewayState state = gateway.server().state();
        synchronized (state) {
            PushMsgMethods.send(state, uid, "x", "x", 1); // seeds the member, then all go
            state.list("pushmsgs").clear();
        }
        SystemMessageActivity list = start(SystemMessageActivity.class);
        TestGateway.waitFor(() -> list.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.ll_data).getVisibility());
    }

    @Test
    public void whenAllAreReadTheBadgeGoesAndOnlyNewOnesCount() {
        SystemMessageActivity list = start(SystemMessageActivity.class);
        RecyclerView rows = Messaging.list(list.getWindow().getDecorView());
        TestGateway.waitFor(() -> Messaging.rows(rows).size() == 3);
        list.findViewById(R.id.tv_title_bar_right).performClick();
        TestGateway.waitFor(() -> Messaging.serverUnread(gateway, uid) == 0);

        MainActivity main = start(MainActivity.class);
        View badge = main.bottomTabLayout.getChildAt(TabIndex.MESSAGE).findViewById(R.id.tv_nav_tab_badge);
        TestGateway.waitFor(() -> badge.getVisibility() == View.GONE);

        send(2);
        MainActivity again = start(MainActivity.class);
        View badge2 = again.bottomTabLayout.getChildAt(TabIndex.MESSAGE).findViewById(R.id.tv_nav_tab_badge);
        TestGateway.waitFor(() -> badge2.getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) badge2).getText().toString());
    }

    @Test
    public void aDetailOfAMessageTheServerNoLongerHasSaysSo() {
        PushMsgGetPushMsgListItem gone = new PushMsgGetPushMsgListItem();
        gone.setId(999);
        gone.setMsgtitle("旧消息");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra(BaseExtra.getExtraName(), new MessageInfoExtra(gone));
        start(MessageDetailActivity.class, intent);
        TestGateway.waitFor(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));

        start(MessageDetailActivity.class);
        assertEquals("传输消息信息为空", ShadowToast.getTextOfLatestToast());
    }
}
