/*
 * Checks two rules with server state changed before MainActivity starts: a label whose config has
 * isshow 0 gets no pager page, and the live list loads in pages. All setup runs in one onServer
 * call, so it is in place before the first request.
 */
package bobo.com.taolehui.home;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.fragment.ExplosiveFashionFragment;
import bobo.com.taolehui.home.view.fragment.LiveBroadcastFragment;
import bobo.com.taolehui.testing.ScreenTest;

/** Rules the home pages rest on: hidden labels, paging of a long list. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest extends ScreenTest {

    @Test
    public void aHiddenLabelGetsNoPageAndLongListsComeInPages() {
        signIn(10001, "13800000001");
        MemoryData.setMemberLevel(0);
        onServer(state -> {
            // Hiding label type 3 leaves 4 pager pages and no ExplosiveFashionFragment.
            state.find("label_config", "base_label_type", 3).addProperty("isshow", 0);
            // 14 more live goods: 20 in all, so a second page of 5.
            for (int i = 0; i < 14; i++) {
                // Copies of goods 1001 get ids 1100 to 1113 and distinct mpn values.
                JsonObject g = state.find("goods", "goods_id", 1001).deepCopy();
                g.addProperty("goods_id", 1100 + i);
                g.addProperty("mpn", "PART-" + i);
                state.list("goods").add(g);
            }
            return null;
        });
        MainActivity main = start(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.one_view);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(null, fragment(main, ExplosiveFashionFragment.class));

        RecyclerView live = wrapped(fragment(main, LiveBroadcastFragment.class).getView());
        // The first page brings 15 of the 20 goods.
        waitFor(() -> rows(live).size() == 15);
        // Showing the end of the list asks for the next page.
        layout(live);
        // Laying out the list shows its last row, which brings the remaining 5.
        waitFor(() -> rows(live).size() == 20);
    }
}
