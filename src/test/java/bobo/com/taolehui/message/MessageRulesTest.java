/*
 * Checks the system message list and the message badge against server records for one signed-in
 * member. send adds numbered notices on the server through PushMsgMethods. The tests then start
 * SystemMessageActivity, MainActivity or MessageDetailActivity and wait for rows, badges or
 * toasts. One test swaps the RxJava io scheduler; tearDown resets it after every test, so later
 * tests get the default again.
 */
package bobo.com.taolehui.message;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.model.bean.PushMsgGetPushMsgListItem;
import bobo.com.taolehui.user.model.extra.MessageInfoExtra;
import bobo.com.taolehui.user.view.activity.MessageDetailActivity;
import bobo.com.taolehui.user.view.activity.SystemMessageActivity;
import gateway.PushMsgMethods;

/** The rules the message jobs rest on: paging, the empty list, read state and the badge, bad details. */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest extends ScreenTest {
    /**
     * Used by signIn and by every send, so seeded and sent messages belong to the same member.
     */
    private final long uid = 10001;

    @Before
    public void setUp() {
        signIn(uid, "13900000001");
    }

    @After
    public void tearDown() {
        // Passing null removes the handler; without this, the trampoline scheduler set by the
        // paging test would stay in force for the other tests that run in the same process.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /**
     * Adds n messages titled "通知" plus 1 to n in one server call and in that order, so the last
     * one sent is the newest.
     */
    private void send(int n) {
        onServer(s -> {
            for (int i = 1; i <= n; i++) {
                PushMsgMethods.send(s, uid, "通知" + i, "内容" + i, 1);
            }
            // The server callback must return a value; null is enough because nothing reads it.
            return null;
        });
    }

    @Test
    public void theListLoadsFifteenAPageUntilTheLast() {
        // Calls run as they are made, so both first-page loads (create and resume) are in before
        // the scroll below; otherwise the later one could land as page 2.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        // 14 sent plus 3 already there makes 17: one page of 15, then a second page of 2.
        send(14); // with the 3 first ones: 17
        SystemMessageActivity list = start(SystemMessageActivity.class, null);
        RecyclerView rows = wrapped(list.getWindow().getDecorView());
        // The first page holds 15 rows, newest first, so row 0 is the last message sent.
        waitFor(() -> rows(rows).size() == 15);
        assertEquals("通知14", ((PushMsgGetPushMsgListItem) rows(rows).get(0)).getMsgtitle());
        // scrolling to the end asks for page 2 (rows bound again now that page 1 is in: the window's
        // own layout may have bound the last row while page 1 was still loading)
        rows.getAdapter().notifyDataSetChanged();
        layout(rows);
        rows.scrollToPosition(14);
        layout(rows);
        // 17 rows means page 2 brought the remaining 2; the last of them is the oldest seeded
        // message.
        waitFor(() -> rows(rows).size() == 17);
        assertEquals("欢迎加入", ((PushMsgGetPushMsgListItem) rows(rows).get(16)).getMsgtitle());
    }

    @Test
    public void noMessagesShowsTheEmptyState() {
        onServer(s -> {
            // A send is made first so the member has records on the server; then the whole
            // pushmsgs list is emptied, leaving zero messages.
            PushMsgMethods.send(s, uid, "x", "x", 1); // seeds the member, then all go
            s.list("pushmsgs").clear();
            return null;
        });
        SystemMessageActivity list = start(SystemMessageActivity.class, null);
        waitFor(() -> list.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        // With no rows, the data area is GONE while the no-data area is VISIBLE.
        assertEquals(View.GONE, list.findViewById(R.id.ll_data).getVisibility());
    }

    @Test
    public void whenAllAreReadTheBadgeGoesAndOnlyNewOnesCount() {
        SystemMessageActivity list = start(SystemMessageActivity.class, null);
        RecyclerView rows = wrapped(list.getWindow().getDecorView());
        waitFor(() -> rows(rows).size() == 3);
        // The title bar's right action marks all messages read; the server count for this uid is
        // awaited at 0 before the main screen is checked.
        click(list, R.id.tv_title_bar_right);
        waitFor(() -> MessageTest.unread(records("pushmsgs"), uid) == 0);

        MainActivity main = start(MainActivity.class, null);
        View badge = main.bottomTabLayout.getChildAt(TabIndex.MESSAGE).findViewById(R.id.tv_nav_tab_badge);
        waitFor(() -> badge.getVisibility() == View.GONE);

        // Two new unread messages after all were read: the fresh main screen's badge must show
        // exactly 2, not 5.
        send(2);
        MainActivity again = start(MainActivity.class, null);
        View badge2 = again.bottomTabLayout.getChildAt(TabIndex.MESSAGE).findViewById(R.id.tv_nav_tab_badge);
        waitFor(() -> badge2.getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) badge2).getText().toString());
    }

    @Test
    public void aDetailOfAMessageTheServerNoLongerHasSaysSo() {
        // A message with id 999 that the server holds no record of, so loading its detail ends in
        // the not-found toast.
        PushMsgGetPushMsgListItem gone = new PushMsgGetPushMsgListItem();
        gone.setId(999);
        gone.setMsgtitle("旧消息");
        start(MessageDetailActivity.class, with(new MessageInfoExtra(gone)));
        waitFor(() -> "消息不存在".equals(toast()));

        // With no extra at all, the detail screen shows its toast at once, so the toast is
        // asserted without waiting.
        start(MessageDetailActivity.class, null);
        assertEquals("传输消息信息为空", toast());
    }
}
