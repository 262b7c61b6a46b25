package bobo.com.taolehui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.view.activity.KeFuChatActivity;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.testing.TestGateway;
import bobo.com.taolehui.user.model.extra.WebViewExtra;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.MessageDetailActivity;
import bobo.com.taolehui.user.view.activity.SystemMessageActivity;
import bobo.general.common.model.BaseExtra;
import cn.jpush.android.api.JPushInterface;
import gateway.GatewayState;
import gateway.PushMsgMethods;

/**
 * Messages and push (jobs I1–I4, J1, J2) against the stand-in gateway: the unread badges, the
 * message tab's rows, the system message list and detail, push binding and a tapped push.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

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

    private <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return open(type, intent).get();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c;
    }

    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks a view, then lets the looper run (ButterKnife takes one click per looper pass). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView messageBadge(MainActivity main) {
        View tab = main.bottomTabLayout.getChildAt(TabIndex.MESSAGE);
        return tab.findViewById(R.id.tv_nav_tab_badge);
    }

    /** A launcher that takes badge counts, so ShortcutBadger has somewhere to send them. */
    private static void installBadgeLauncher() {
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
        installBadgeLauncher();
        MainActivity main = start(MainActivity.class);
        // a new member's first messages: the three of data.json, unread
        TestGateway.waitFor(() -> messageBadge(main).getVisibility() == View.VISIBLE);
        assertEquals("3", messageBadge(main).getText().toString());
        assertEquals(3, launcherBadge());
    }

    @Test
    public void messageTabRowsLeadToChatQqSystemMessagesAndThePhone() {
        ActivityController<MainActivity> screen = open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainActivity main = screen.get();
        main.bottomTabLayout.getChildAt(TabIndex.MESSAGE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View corner = main.findViewById(R.id.tv_corner);
        TestGateway.waitFor(() -> corner.getVisibility() == View.VISIBLE);

        click(main, R.id.rl_4);
        SystemMessageActivity system = start(SystemMessageActivity.class, next(main, SystemMessageActivity.class));
        system.findViewById(R.id.tv_title_bar_right).performClick();
        TestGateway.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // back on the message tab, all read: its count reloads and the badges go
        screen.pause().resume();
        TestGateway.waitFor(() -> messageBadge(main).getVisibility() == View.GONE);
        assertEquals(View.GONE, corner.getVisibility());
        click(main, R.id.rl_1);
        next(main, KeFuChatActivity.class);
        click(main, R.id.rl_2);
        assertEquals("您的系统尚未安装QQ，请安装后再试！", ShadowToast.getTextOfLatestToast());
        click(main, R.id.rl_5);
        String ask = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_dialog_content)).getText().toString();
        assertTrue(ask, ask.contains(main.getString(R.string.customer_service_phone)));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_dialog_confirm).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());

        click(main, R.id.iv_back);
        assertEquals(TabIndex.HOME_PAGE, main.bottomTabLayout.getIndex());
    }

    @Test
    public void systemMessagesOpenTheirDetailWhichMarksThemReadAndAllCanBeMarkedRead() {
        ActivityController<SystemMessageActivity> screen = open(SystemMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemMessageActivity.class));
        SystemMessageActivity list = screen.get();
        RecyclerView rows = Messaging.list(list.getWindow().getDecorView());
        TestGateway.waitFor(() -> Messaging.rows(rows).size() == 3);
        // newest first; unread rows carry the dot
        assertEquals("本周预热商品已上线", Messaging.rows(rows).get(0).getMsgtitle());
        View welcome = Messaging.row(rows, "欢迎加入");
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.tv_dian).getVisibility());

        welcome.performClick();
        Intent open = next(list, MessageDetailActivity.class);
        MessageDetailActivity detail = start(MessageDetailActivity.class, open);
        assertEquals("欢迎加入", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        TestGateway.waitFor(() -> Messaging.serverUnread(gateway, uid) == 2);

        // back on the list (it reloads on resume): the read one has lost its dot
        screen.pause().resume();
        TestGateway.waitFor(() -> Messaging.rows(rows).get(2).getIsread() == 1);
        assertEquals(View.GONE, Messaging.row(rows, "欢迎加入").findViewById(R.id.tv_dian).getVisibility());

        list.findViewById(R.id.tv_title_bar_right).performClick();
        TestGateway.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Messaging.serverUnread(gateway, uid));
        TestGateway.waitFor(() -> Messaging.rows(rows).get(0).getIsread() == 1);
    }

    @Test
    public void aMessagesLinkOpensThePageOfItsType() {
        SystemMessageActivity list = start(SystemMessageActivity.class);
        RecyclerView rows = Messaging.list(list.getWindow().getDecorView());
        TestGateway.waitFor(() -> Messaging.rows(rows).size() == 3);

        // type 4: the invitation page
        TextView invite = Messaging.row(rows, "邀请有礼").findViewById(R.id.tv_show);
        assertEquals("立即邀请", invite.getText().toString());
        invite.performClick();
        Intent web = next(list, CommonWebViewActivity.class);
        assertEquals("https://www.shop.example/invitation.html",
                ((WebViewExtra) web.getSerializableExtra(BaseExtra.getExtraName())).getUrl());
        // no link on a message that names none
        assertEquals(View.GONE, Messaging.row(rows, "本周预热商品已上线").findViewById(R.id.tv_show).getVisibility());

        // type 3: the main screen's "my" tab
        MainActivity main = start(MainActivity.class);
        Messaging.row(rows, "欢迎加入").findViewById(R.id.tv_show).performClick();
        Intent jump = next(list, MainActivity.class);
        assertEquals(TabIndex.MY, main.bottomTabLayout.getIndex());
        // the running main screen comes forward on that tab, not a new one on Home
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, list.getPackageManager()
                .resolveActivity(jump, 0).activityInfo.launchMode);
    }

    @Test
    public void theMainScreenBindsThisDevicesPushIdToTheMember() {
        start(MainActivity.class);
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        TestGateway.waitFor(() -> {
            synchronized (gateway.server().state()) {
                return id.equals(PushMsgMethods.deviceOf(gateway.server().state(), uid));
            }
        });
    }

    @Test
    public void tappingAPushReopensTheMainScreenWithTheNewUnreadCount() {
        MainActivity main = start(MainActivity.class);
        TestGateway.waitFor(() -> "3".equals(messageBadge(main).getText().toString()));

        GatewayState state = gateway.server().state();
        synchronized (state) {
            PushMsgMethods.send(state, uid, "订单已发货", "您的订单已发货", 1);
        }
        Context app = RuntimeEnvironment.getApplication();
        JPushInterface.deliverNotification(app, "订单已发货", "您的订单已发货");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        try {
            shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();

        Intent reopen = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reopen.getComponent().getClassName());
        assertTrue((reopen.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainActivity again = start(MainActivity.class, reopen);
        TestGateway.waitFor(() -> "4".equals(messageBadge(again).getText().toString()));
    }
}
