/*
 * Checks the side panel in DaoHangPopActivity, where the category list and the brand list filter
 * each other, and a category pick is also posted on the bus. Picks is registered on BusManager's
 * bus before the panel starts and unregistered in tearDown. tearDown also clears the category and
 * brand items MemoryData holds, so no pick carries into the next test.
 */
package bobo.com.taolehui.home;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.bean.AllFenLeiBean;
import bobo.com.taolehui.home.model.bean.BrandBean;
import bobo.com.taolehui.home.model.event.AllFenLeiEvent;
import bobo.com.taolehui.home.view.activity.DaoHangPopActivity;
import bobo.com.taolehui.home.view.fragment.AllFenLeiFragment;
import bobo.com.taolehui.home.view.fragment.BrandFragment;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.busManger.Subscribe;

/** The category / brand side panel filters the home lists. */
@RunWith(RobolectricTestRunner.class)
public class FilterPanelTest extends ScreenTest {

    private DaoHangPopActivity panel;
    /**
     * A new instance per test; its list keeps every AllFenLeiEvent posted while it is registered.
     */
    private final Picks picks = new Picks();

    /** Collects the category picks posted on the bus. */
    public static class Picks {
        final List<AllFenLeiEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(AllFenLeiEvent event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() {
        signIn(10001, "13800000001");
        // Registered before the panel starts, so no event posted during loading is missed.
        BusManager.getBus().register(picks);
        panel = start(DaoHangPopActivity.class, null);
    }

    @After
    public void tearDown() {
        BusManager.getBus().unregister(picks);
        MemoryData.setCategoryItem(null);
        MemoryData.setBrandItem(null);
    }

    @Test
    public void pickingACategoryPostsItAndRefiltersTheBrands() {
        RecyclerView categories = wrapped(fragment(panel, AllFenLeiFragment.class).getView());
        RecyclerView brands = wrapped(fragment(panel, BrandFragment.class).getView());
        // Both lists load separately; waiting on both keeps either from being checked before it
        // fills.
        waitFor(() -> rows(categories).size() > 0 && rows(brands).size() > 0);
        // All brands at first, after the "all brands" entry.
        assertEquals(9, rows(brands).size());

        layout(categories);
        // One click posts one event, stores the category in MemoryData and finishes the panel, as
        // the next asserts show.
        find(categories, R.id.tv_str, "分立器件").performClick();

        assertEquals(1, picks.events.size());
        // The picked category has category_id 2.
        assertEquals(2, picks.events.get(0).getCategory_id());
        assertEquals("分立器件", MemoryData.getCategoryItem().getCategory_name());
        assertTrue(panel.isFinishing());
        // The brand list loads again for that category: Vishay (diodes) and Infineon (MOS).
        waitFor(() -> rows(brands).size() == 3);
        // Row 0 is the all-brands entry, so the filtered brands start at index 1.
        assertEquals("Vishay", ((BrandBean) rows(brands).get(1)).getBrand_name());
        assertEquals("Infineon", ((BrandBean) rows(brands).get(2)).getBrand_name());
    }

    @Test
    public void pickingABrandRefiltersTheCategories() {
        RecyclerView categories = wrapped(fragment(panel, AllFenLeiFragment.class).getView());
        RecyclerView brands = wrapped(fragment(panel, BrandFragment.class).getView());
        waitFor(() -> rows(categories).size() > 0 && rows(brands).size() > 0);
        // Four rows: the all entry plus three categories.
        assertEquals(4, rows(categories).size());

        layout(brands);
        assertNotNull(find(brands, R.id.tv_str, "TI"));
        find(brands, R.id.tv_str, "TI").performClick();

        // The brand click stores brand 102 in MemoryData before the categories reload.
        assertEquals(102, MemoryData.getBrandItem().getBrand_id());
        // TI sells only microcontrollers: the panel keeps "all" and 集成电路.
        waitFor(() -> rows(categories).size() == 2);
        // Index 1 holds the only real category left after the all entry.
        assertEquals("集成电路", ((AllFenLeiBean) rows(categories).get(1)).getCategory_name());
    }
}
