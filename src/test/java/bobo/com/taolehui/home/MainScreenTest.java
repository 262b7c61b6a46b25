/*
 * Drives MainActivity under Robolectric for a member who is signed in with member level 0. setUp
 * starts a fresh screen before each test. Helpers reach into the bottom tab layout, the home grid
 * of label titles and the dot view inside each label, and each test checks what the screen shows
 * after taps. Conditions that settle later go to waitFor. The dot test also idles the main looper
 * and adds a release record on the server through onServer, so its result depends on the server's
 * state for this member.
 */
package bobo.com.taolehui.home;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.view.activity.KeFuChatActivity;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.fragment.FindFragment;
import bobo.com.taolehui.home.view.fragment.HomeFragment;
import bobo.com.taolehui.home.view.fragment.InquiryFragment;
import bobo.com.taolehui.home.view.fragment.MessageFragment;
import bobo.com.taolehui.home.view.fragment.MyFragment;
import bobo.com.taolehui.home.view.fragment.ShoppingCartFragment;
import bobo.com.taolehui.home.view.widget.NavigationTabLayout;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.view.activity.SystemMessageActivity;
import bobo.general.common.view.fragment.BaseMvpFragment;

/** The main screen: its six tabs and badges, the home label pager, new-arrival dots, Find. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ScreenTest {

    /**
     * Recreated by setUp for every test, so no test sees another test's tab or dot changes.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // The session and member level are set first, so they are already in place when start
        // builds MainActivity.
        signIn(10001, "13800000001");
        MemoryData.setMemberLevel(0);
        main = start(MainActivity.class, null);
    }

    /**
     * Clicks the index-th child of the bottom tab layout; the indexes follow the TabIndex
     * constants, e.g. TabIndex.MESSAGE picks the message tab's child.
     */
    private void tapTab(int index) {
        click(((ViewGroup) main.bottomTabLayout).getChildAt(index));
    }

    /**
     * Builds the cell for position i straight from the adapter with no convertView and reads its
     * title, so it does not matter whether the grid has laid that cell out.
     */
    private String gridTitle(int i) {
        GridView grid = main.findViewById(R.id.fragment_gridview);
        View cell = grid.getAdapter().getView(i, null, grid);
        return text(cell, R.id.tv_single_tab_text);
    }

    /**
     * Finds the dot inside the label given by its id, e.g. R.id.stb_zhibo. The dot is returned
     * even when the row holding it is hidden, which is why the dot test also checks isShown.
     */
    private View dot(int stbId) {
        return main.findViewById(stbId).findViewById(R.id.v_single_tab_dot);
    }

    @Test
    public void homeShowsTheConfiguredLabelsAsPages() {
        ViewPager pager = main.findViewById(R.id.one_view);
        // The pager's adapter is read only once it is non-null, because it is set after the screen
        // starts.
        waitFor(() -> pager.getAdapter() != null);
        // Five label pages; grid positions 0, 1 and 4 are checked by their titles.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("直播", gridTitle(0));
        assertEquals("爆款", gridTitle(1));
        assertEquals("活动", gridTitle(4));
        // Tapping a title turns the pager to it.
        GridView grid = main.findViewById(R.id.fragment_gridview);
        // performItemClick gets a freshly built cell view, position 4 and id 4; afterwards the
        // pager must sit on page 4.
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void tabsShowTheirPagesAndTheHomeArrowComesBack() {
        // Listed in tab order, so pages[i] is the fragment expected for tab i, tagged
        // String.valueOf(i) in the fragment manager.
        Class<?>[] pages = {HomeFragment.class, FindFragment.class, MessageFragment.class,
                ShoppingCartFragment.class, MyFragment.class, InquiryFragment.class};
        // Walks the tabs backwards from 5 down to 0, so every tab, Home included, is tapped while
        // another tab is showing.
        for (int i = pages.length - 1; i >= 0; i--) {
            tapTab(i);
            BaseMvpFragment shown = (BaseMvpFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.isVisible());
            assertEquals(i, main.bottomTabLayout.getIndex());
        }
        tapTab(TabIndex.FIND);
        // The Find page shows its title text somewhere in the window.
        assertTrue(find(main.getWindow().getDecorView(), View.NO_ID, "发现") != null);
        // The message page's arrow leads home.
        tapTab(TabIndex.MESSAGE);
        main.findViewById(R.id.iv_back).performClick();
        // The back arrow changes the tab layout's index at once. The home fragment becoming
        // visible is awaited instead, because it follows later.
        assertEquals(TabIndex.HOME_PAGE, main.bottomTabLayout.getIndex());
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("0").isVisible());
    }

    @Test
    public void messageTabShowsUnreadAndLeadsToMessagesAndService() {
        NavigationTabLayout tabs = main.bottomTabLayout;
        TextView badge = ((ViewGroup) tabs).getChildAt(TabIndex.MESSAGE).findViewById(R.id.tv_nav_tab_badge);
        // The badge is awaited before the tap because the unread count fills it only after start.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        tapTab(TabIndex.MESSAGE);
        View corner = main.findViewById(R.id.tv_corner);
        waitFor(() -> corner.getVisibility() == View.VISIBLE);
        // The badge text must equal the number of unread server records, counted by unread below.
        assertEquals(badge.getText().toString(), String.valueOf(unread()));

        // rl_4, rl_1 and rl_2 are rows on the message page; with no QQ installed, rl_2 only shows
        // a toast.
        click(main, R.id.rl_4);
        assertEquals(SystemMessageActivity.class.getName(), nextScreen(main));
        click(main, R.id.rl_1);
        assertEquals(KeFuChatActivity.class.getName(), nextScreen(main));
        click(main, R.id.rl_2);
        assertEquals("您的系统尚未安装QQ，请安装后再试！", toast());
    }

    /**
     * Counts every pushmsgs record with isread 0 across all members; unlike MessageTest.unread, it
     * does not filter by uid.
     */
    private int unread() {
        int n = 0;
        for (JsonObject m : records("pushmsgs")) {
            n += m.get("isread").getAsInt() == 0 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void newArrivalDotsShowUntilTheListIsSeen() {
        waitFor(() -> dot(R.id.stb_zhibo).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dot(R.id.stb_baokuan).getVisibility());
        // isShown also checks every ancestor, so this fails when the row holding the dots is
        // hidden, even though the dot itself is VISIBLE.
        assertTrue("the dots' row is hidden", dot(R.id.stb_baokuan).isShown());
        assertEquals("爆款", text(main.findViewById(R.id.stb_baokuan), R.id.tv_single_tab_text));
        // Seeing the live list stores its release mark; the next check (when home shows again)
        // leaves its dot off.
        main.findViewById(R.id.stb_zhibo).performClick();
        // Both dots are cleared by hand so that the next check must set them again. After that
        // check, baokuan's dot comes back and zhibo's stays off.
        dot(R.id.stb_zhibo).setVisibility(View.GONE);
        dot(R.id.stb_baokuan).setVisibility(View.GONE);
        // Leaving Home and coming back starts the next check; the looper then idles five seconds
        // of virtual time so that delayed work runs.
        tapTab(TabIndex.FIND);
        tapTab(TabIndex.HOME_PAGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> dot(R.id.stb_baokuan).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dot(R.id.stb_zhibo).getVisibility());
        // A new live release brings the dot back.
        JsonObject release = new JsonObject();
        // list_type 1 is used for a live release, matching the zhibo dot that must come back
        // below.
        release.addProperty("list_type", 1);
        release.addProperty("release_no", "ZB20990101");
        release.addProperty("create_time", "2099-01-01 09:00:00");
        onServer(s -> s.list("releases").add(release));
        tapTab(TabIndex.FIND);
        tapTab(TabIndex.HOME_PAGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> dot(R.id.stb_zhibo).getVisibility() == View.VISIBLE);
    }
}
