package bobo.com.taolehui.user;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.FollowListItem;
import bobo.com.taolehui.user.view.activity.FollowActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Following categories and brands: onboarding (A9–A11) and later from the My tab (G11).
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest extends ScreenTest {

    @Before
    public void signIn() {
        Accounts.signIn(gateway.server(), 10001, "13800000001");
    }

    @SuppressWarnings("unchecked")
    private static List<FollowListItem> data(RecyclerView rv) {
        return ((BaseQuickAdapter<FollowListItem, ?>) rv.getAdapter()).getData();
    }

    private int follows(int type) {
        int n = 0;
        for (JsonObject f : Accounts.list(gateway.server(), "follows")) {
            n += f.get("follow_type").getAsInt() == type ? 1 : 0;
        }
        return n;
    }

    @Test
    public void followCategoriesAndBrandsLater() {
        FollowActivity follow = start(FollowActivity.class, null);
        View categories = follow.getSupportFragmentManager().findFragmentByTag("follow0").getView();
        waitFor(() -> shown(rows(categories)) == 6);
        assertEquals("集成电路", data(rows(categories)).get(0).getName());

        click(rows(categories).getChildAt(1).findViewById(R.id.tv_str));
        waitFor(() -> data(rows(categories)).get(1).getIs_follow() == 1);
        assertEquals(1, follows(1));

        click(follow, R.id.tv_pinpai);
        View brands = follow.getSupportFragmentManager().findFragmentByTag("follow1").getView();
        waitFor(() -> shown(rows(brands)) == 6);
        click(rows(brands).getChildAt(0).findViewById(R.id.fl_item));
        waitFor(() -> rows(brands).getChildAt(0).findViewById(R.id.iv_selected).getVisibility() == View.VISIBLE);
        assertEquals(1, follows(2));

        // A second tap within a second of the first is dropped.
        click(rows(brands).getChildAt(0).findViewById(R.id.fl_item));
        assertEquals(1, follows(2));
    }
}
