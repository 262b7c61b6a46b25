/*
 * Drives the follow screens through the test gateway and checks what the server recorded. Row data
 * comes from each RecyclerView's adapter, and server state is read back through records. The first
 * test uses the tabbed follow screen. The second walks onboarding from categories to brands to the
 * profile form. Each next screen is only recorded as requested, so the test starts it itself after
 * checking its class.
 */
package bobo.com.taolehui.user;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.activity.SelectiveBrandActivity;
import bobo.com.taolehui.home.view.activity.SelectiveClassificationActivity;
import bobo.com.taolehui.home.view.activity.ZiLiaoSetActivity;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.model.bean.FollowListItem;
import bobo.com.taolehui.user.view.activity.FollowActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Following categories and brands: onboarding and later from the My tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest extends ScreenTest {

    @Before
    public void signIn() {
        // Every test needs this member's session, because follows and the saved profile are tied
        // to uid 10001, which the profile test reads back from members.
        signIn(10001, "13800000001");
    }

    private static List<FollowListItem> data(RecyclerView rv) {
        return rows(rv);
    }

    /** The list holds n items and shows its first rows. */
    private static boolean loaded(RecyclerView rv, int n) {
        // Waiting for laid-out children as well as n data rows lets getChildAt be called right
        // after the wait without returning null.
        return data(rv).size() == n && rv.getChildCount() > 0;
    }

    /**
     * Counts the server's follow records of one kind; in these tests 1 goes with the category list
     * and 2 with the brand list.
     */
    private int follows(int type) {
        int n = 0;
        for (JsonObject f : records("follows")) {
            n += f.get("follow_type").getAsInt() == type ? 1 : 0;
        }
        return n;
    }

    @Test
    public void followCategoriesAndBrandsLater() {
        FollowActivity follow = start(FollowActivity.class, null);
        // The category list is the fragment tagged follow0; the brand fragment, follow1, is looked
        // up only after its tab has been tapped.
        View categories = follow.getSupportFragmentManager().findFragmentByTag("follow0").getView();
        waitFor(() -> loaded(wrapped(categories), 3));
        assertEquals("集成电路", data(wrapped(categories)).get(0).getName());

        click(wrapped(categories).getChildAt(1).findViewById(R.id.tv_str));
        // Following completes asynchronously, so the test waits for the row's is_follow to flip
        // before reading the server count.
        waitFor(() -> data(wrapped(categories)).get(1).getIs_follow() == 1);
        assertEquals(1, follows(1));

        click(follow, R.id.tv_pinpai);
        View brands = follow.getSupportFragmentManager().findFragmentByTag("follow1").getView();
        waitFor(() -> loaded(wrapped(brands), 8));
        click(wrapped(brands).getChildAt(0).findViewById(R.id.fl_item));
        // Brand rows show a follow through the iv_selected mark rather than text, so the wait
        // checks its visibility.
        waitFor(() -> wrapped(brands).getChildAt(0).findViewById(R.id.iv_selected).getVisibility() == View.VISIBLE);
        assertEquals(1, follows(2));

        // A second tap within a second of the first is dropped.
        click(wrapped(brands).getChildAt(0).findViewById(R.id.fl_item));
        assertEquals(1, follows(2));
    }

    @Test
    public void followCategoriesThenBrandsThenFillInTheProfile() {
        SelectiveClassificationActivity categories = start(SelectiveClassificationActivity.class, null);
        View root = categories.getWindow().getDecorView();
        waitFor(() -> loaded(wrapped(root), 3));
        click(wrapped(root).getChildAt(0).findViewById(R.id.tv_str));
        waitFor(() -> data(wrapped(root)).get(0).getIs_follow() == 1);
        click(categories, R.id.btn_next);
        // Next both finishes the category screen and requests the brand screen.
        assertTrue(categories.isFinishing());
        assertEquals(SelectiveBrandActivity.class.getName(), nextScreen(categories));

        SelectiveBrandActivity brands = start(SelectiveBrandActivity.class, null);
        View brandRoot = brands.getWindow().getDecorView();
        waitFor(() -> loaded(wrapped(brandRoot), 8));
        click(wrapped(brandRoot).getChildAt(2).findViewById(R.id.fl_item));
        waitFor(() -> data(wrapped(brandRoot)).get(2).getIs_follow() == 1);
        // Server records last for the whole test, so the category followed on the first screen is
        // counted here beside the new brand.
        assertEquals(1, follows(1));
        assertEquals(1, follows(2));
        click(brands, R.id.btn_next);
        assertEquals(ZiLiaoSetActivity.class.getName(), nextScreen(brands));

        ZiLiaoSetActivity profile = start(ZiLiaoSetActivity.class, null);
        type(profile, R.id.et_ziliao_name, "赵六");
        type(profile, R.id.et_zilao_gongsiname, "某某电子");
        type(profile, R.id.et_zilao_gongsimoile, "13700000007");
        click(profile, R.id.btn_confirm);
        // Confirming with the name, company and phone filled in but no customer type is refused
        // with this toast.
        waitFor(() -> "请选择客户类型".equals(toast()));

        click(profile, R.id.ziliaoype_layout);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_2));
        // Picking an option closes the popup; tv_2 is saved as customer_type 2.
        assertFalse(popup.isShowing());
        click(profile, R.id.btn_confirm);
        assertEquals(MainActivity.class.getName(), nextScreen(profile));
        JsonObject m = record("members", "uid", 10001);
        // Finishing the profile marks onboarding as done with isfollowed set to 1.
        assertEquals(1, m.get("isfollowed").getAsInt());
        assertEquals(2, m.get("customer_type").getAsInt());
        assertEquals("赵六", m.get("real_name").getAsString());
    }
}
