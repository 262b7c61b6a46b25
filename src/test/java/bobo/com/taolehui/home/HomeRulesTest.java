package bobo.com.taolehui.home;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.fragment.ExplosiveFashionFragment;
import bobo.com.taolehui.home.view.fragment.LiveBroadcastFragment;
import bobo.com.taolehui.testing.TestGateway;
import gateway.GatewayState;

/** Rules the home pages rest on: hidden labels, paging of a long list. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        HomeTesting.login(gateway, 0);
    }

    @After
    public void tearDown() {
        controller.destroy();
        HomeTesting.reset();
    }

    @Test
    public void aHiddenLabelGetsNoPageAndLongListsComeInPages() {
        GatewayState state = gateway.server().state();
        synchronized (state) {
            state.find("label_config", "base_label_type", 3).addProperty("isshow", 0);
            // 14 more live goods: 20 in all, so a second page of 5.
            for (int i = 0; i < 14; i++) {
                JsonObject g = state.find("goods", "goods_id", 1001).deepCopy();
                g.addProperty("goods_id", 1100 + i);
                g.addProperty("mpn", "PART-" + i);
                state.list("goods").add(g);
            }
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.one_view);
        HomeTesting.waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(null, HomeTesting.fragment(main, ExplosiveFashionFragment.class));

        RecyclerView live = HomeTesting.wrapped(HomeTesting.fragment(main, LiveBroadcastFragment.class));
        HomeTesting.waitFor(() -> HomeTesting.rows(live).size() == 15);
        // Showing the end of the list asks for the next page.
        HomeTesting.layout(live);
        HomeTesting.waitFor(() -> HomeTesting.rows(live).size() == 20);
    }
}
