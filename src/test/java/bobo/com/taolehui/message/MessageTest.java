/*
 * Covers messages and push for one signed-in member. It checks the unread count on the message tab
 * and on the launcher icon, the message tab's rows, the system message list and its detail, each
 * message's link, the binding of the push registration id, and a tapped notification. Tests start
 * screens, read the intents they fire through next, and compare the server's pushmsgs records with
 * what the screens show. unread is static and package-visible so that MessageRulesTest counts the
 * same way.
 */
package bobo.com.taolehui.message;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.view.activity.KeFuChatActivity;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.model.bean.PushMsgGetPushMsgListItem;
import bobo.com.taolehui.user.model.extra.WebViewExtra;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.MessageDetailActivity;
import bobo.com.taolehui.user.view.activity.SystemMessageActivity;
import cn.jpush.android.api.JPushInterface;
import gateway.PushMsgMethods;

/**
 * Messages and push against the stand-in gateway: the unread badges, the
 * message tab's rows, the system message list and detail, push binding and a tapped push.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends ScreenTest {
    /**
     * Used by signIn and by every server lookup here, so all records checked belong to this
     * member.
     */
    private final long uid = 10001;

    @Before
    public void setUp() {
        signIn(uid, "13900000001");
    }

    /** How many of these server message records (records("pushmsgs")) are the member's and unread. */
    static long unread(List<JsonObject> messages, long uid) {
        return messages.stream().filter(m -> m.get("uid").getAsLong() == uid && m.get("isread").getAsInt() == 0).count();
    }

    /**
     * Takes the next started intent and asserts its target class before returning it, so callers
     * can start that screen from the very intent fired.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = next(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The badge lives in the message tab's child of the bottom tab layout.
     */
    private static TextView messageBadge(MainActivity main) {
        View tab = main.bottomTabLayout.getChildAt(TabIndex.MESSAGE);
        return tab.findViewById(R.id.tv_nav_tab_badge);
    }

    /** A launcher that takes badge counts, so ShortcutBadger has somewhere to send them. */
    private static void installBadgeLauncher() {
        // Registers a resolvable receiver for each of the two badge actions in the package
        // manager, so a badge broadcast has a target; the package and class names only need to
        // resolve.
        for (String action : new String[] {"android.intent.action.BADGE_COUNT_UPDATE",
                "me.leolin.shortcutbadger.BADGE_COUNT_UPDATE"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.example.launcher";
            info.activityInfo.name = "com.example.launcher.BadgeReceiver";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(action), info);
        }
    }

    /** The last badge count sent to the launcher, or -1. */
    private static int launcherBadge() {
        // Walks the broadcasts in send order and keeps the last badge_count extra, so it answers
        // the newest count, or -1 when none carried one.
        int count = -1;
        for (Intent i : shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (i.hasExtra("badge_count")) {
                count = i.getIntExtra("badge_count", -1);
            }
        }
        return count;
    }

    // ---- jobs

    @Test
    public void unreadCountBadgesTheMessageTabAndTheLauncherIcon() {
        // Installed before the main screen starts, so the first badge broadcast already finds a
        // receiver.
        installBadgeLauncher();
        MainActivity main = start(MainActivity.class, null);
        // a new member's first messages: the three of data.json, unread
        waitFor(() -> messageBadge(main).getVisibility() == View.VISIBLE);
        // The tab badge and the launcher both report 3, the number of seeded unread messages.
        assertEquals("3", messageBadge(main).getText().toString());
        assertEquals(3, launcherBadge());
    }

    @Test
    public void messageTabRowsLeadToChatQqSystemMessagesAndThePhone() {
        // open keeps the controller so the screen can be paused and resumed after the system list
        // marks everything read.
        ActivityController<MainActivity> screen = open(MainActivity.class, null);
        MainActivity main = screen.get();
        click(main.bottomTabLayout.getChildAt(TabIndex.MESSAGE));
        View corner = main.findViewById(R.id.tv_corner);
        waitFor(() -> corner.getVisibility() == View.VISIBLE);

        click(main, R.id.rl_4);
        // The system list is started from the intent the row fired, after checking that it targets
        // SystemMessageActivity.
        SystemMessageActivity system = start(SystemMessageActivity.class, next(main, SystemMessageActivity.class));
        click(system, R.id.tv_title_bar_right);
        waitFor(() -> "操作成功".equals(toast()));
        // back on the message tab, all read: its count reloads and the badges go
        screen.pause().resume();
        waitFor(() -> messageBadge(main).getVisibility() == View.GONE);
        assertEquals(View.GONE, corner.getVisibility());
        click(main, R.id.rl_1);
        next(main, KeFuChatActivity.class);
        // No QQ app is installed, so this row only shows a toast.
        click(main, R.id.rl_2);
        assertEquals("您的系统尚未安装QQ，请安装后再试！", toast());
        click(main, R.id.rl_5);
        // The call row first opens a dialog whose text contains the service phone number from
        // resources; confirming it fires an ACTION_DIAL intent.
        String ask = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_dialog_content)).getText().toString();
        assertTrue(ask, ask.contains(main.getString(R.string.customer_service_phone)));
        confirmDialog();
        assertEquals(Intent.ACTION_DIAL, next(main).getAction());

        // The back arrow returns the tab layout to the home index.
        click(main, R.id.iv_back);
        assertEquals(TabIndex.HOME_PAGE, main.bottomTabLayout.getIndex());
    }

    @Test
    public void systemMessagesOpenTheirDetailWhichMarksThemReadAndAllCanBeMarkedRead() {
        ActivityController<SystemMessageActivity> screen = open(SystemMessageActivity.class, null);
        SystemMessageActivity list = screen.get();
        RecyclerView rows = wrapped(list.getWindow().getDecorView());
        // The three seeded messages must be loaded before the rows are read.
        waitFor(() -> rows(rows).size() == 3);
        // newest first; unread rows carry the dot
        assertEquals("本周预热商品已上线", ((PushMsgGetPushMsgListItem) rows(rows).get(0)).getMsgtitle());
        // Rows are looked up by title rather than by position, because only row 0's place in the
        // order is checked.
        View welcome = row(rows, R.id.tv_title, "欢迎加入");
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.tv_dian).getVisibility());

        click(welcome);
        Intent open = next(list, MessageDetailActivity.class);
        MessageDetailActivity detail = start(MessageDetailActivity.class, open);
        assertEquals("欢迎加入", text(detail, R.id.tv_title));
        // Opening the detail marks that one message read on the server, leaving 2 of 3 unread.
        waitFor(() -> unread(records("pushmsgs"), uid) == 2);

        // back on the list (it reloads on resume): the read one has lost its dot
        screen.pause().resume();
        // After the reload on resume, the last of the three rows, the welcome message, carries
        // isread 1.
        waitFor(() -> ((PushMsgGetPushMsgListItem) rows(rows).get(2)).getIsread() == 1);
        assertEquals(View.GONE, row(rows, R.id.tv_title, "欢迎加入").findViewById(R.id.tv_dian).getVisibility());

        // Mark-all-read leaves a server count of 0, and row 0's item also turns read once the list
        // reloads.
        click(list, R.id.tv_title_bar_right);
        waitFor(() -> "操作成功".equals(toast()));
        assertEquals(0, unread(records("pushmsgs"), uid));
        waitFor(() -> ((PushMsgGetPushMsgListItem) rows(rows).get(0)).getIsread() == 1);
    }

    @Test
    public void aMessagesLinkOpensThePageOfItsType() {
        SystemMessageActivity list = start(SystemMessageActivity.class, null);
        RecyclerView rows = wrapped(list.getWindow().getDecorView());
        waitFor(() -> rows(rows).size() == 3);

        // type 4: the invitation page
        TextView invite = row(rows, R.id.tv_title, "邀请有礼").findViewById(R.id.tv_show);
        // A type 4 message's link opens CommonWebViewActivity, with the page URL carried in a
        // WebViewExtra.
        assertEquals("立即邀请", invite.getText().toString());
        click(invite);
        Intent web = next(list, CommonWebViewActivity.class);
        assertEquals("https://www.shop.example/invitation.html", ((WebViewExtra) extra(web)).getUrl());
        // no link on a message that names none
        assertEquals(View.GONE, row(rows, R.id.tv_title, "本周预热商品已上线").findViewById(R.id.tv_show).getVisibility());

        // type 3: the main screen's "my" tab
        MainActivity main = start(MainActivity.class, null);
        click(row(rows, R.id.tv_title, "欢迎加入").findViewById(R.id.tv_show));
        Intent jump = next(list, MainActivity.class);
        // The running screen switches to the My tab; because the jump intent resolves to a
        // singleTask activity, no second MainActivity is created.
        assertEquals(TabIndex.MY, main.bottomTabLayout.getIndex());
        // the running main screen comes forward on that tab, not a new one on Home
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, list.getPackageManager()
                .resolveActivity(jump, 0).activityInfo.launchMode);
    }

    @Test
    public void theMainScreenBindsThisDevicesPushIdToTheMember() {
        start(MainActivity.class, null);
        // The registration id is read from JPushInterface for this application; the server must
        // end up storing it as the member's device.
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        waitFor(() -> onServer(s -> id.equals(PushMsgMethods.deviceOf(s, uid))));
    }

    @Test
    public void tappingAPushReopensTheMainScreenWithTheNewUnreadCount() {
        MainActivity main = start(MainActivity.class, null);
        // Three seeded unread messages before the push arrives.
        waitFor(() -> "3".equals(messageBadge(main).getText().toString()));

        // The server gets the fourth unread message before the notification is delivered, so the
        // reload after the tap can count it.
        onServer(s -> PushMsgMethods.send(s, uid, "订单已发货", "您的订单已发货", 1));
        Context app = RuntimeEnvironment.getApplication();
        JPushInterface.deliverNotification(app, "订单已发货", "您的订单已发货");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted for the delivered push.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        try {
            // Sending the notification's content intent acts as the tap. send throws checked
            // exceptions, so they are rethrown as AssertionError with the cause attached.
            shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Idling lets the pending intent's work finish before the started activity is read.
        idle();

        Intent reopen = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reopen.getComponent().getClassName());
        // The reopen intent targets MainActivity and carries FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((reopen.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainActivity again = start(MainActivity.class, reopen);
        // Started from that intent, the main screen reloads to 4 unread: 3 seeded plus the new
        // one.
        waitFor(() -> "4".equals(messageBadge(again).getText().toString()));
    }
}
