/*
 * Robolectric tests of SearchHistoryActivity: keyword history, the live, hot and preheat result
 * pages, and the category and brand filter sheet. open starts the screen and waits until the three
 * pages list 6, 3 and 3 goods. page finds a fragment by its exact class, mpns lists a page's part
 * numbers, search types a keyword and taps the search button, and history reads the chips. The
 * screen field is set by open and read by page, search and history, so open must run first in each
 * test. forgetFilters resets the search state in MemoryData after each test.
 */
package bobo.com.taolehui.search;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.config.PersisData;
import bobo.com.taolehui.home.model.extra.FenLeiExtra;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse.GoodsItem;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.activity.SearchDaoHangPopActivity;
import bobo.com.taolehui.home.view.activity.SearchHistoryActivity;
import bobo.com.taolehui.home.view.fragment.AllFenLeiFragment;
import bobo.com.taolehui.home.view.fragment.BrandFragment;
import bobo.com.taolehui.home.view.fragment.SearchExplosiveFashionFragment;
import bobo.com.taolehui.home.view.fragment.SearchLiveBroadcastFragment;
import bobo.com.taolehui.home.view.fragment.SearchPreheatFragment;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.model.extra.GetGoodsListParamsExtra;
import bobo.com.taolehui.user.view.activity.BatchForwardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: keyword history, the live, hot and preheat result pages, and the category /
 * brand filter sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ScreenTest {

    /**
     * Used to sign in and to check who owns the cart row that a test adds.
     */
    private static final long UID = 10001;

    /**
     * Set by open; the helpers read it, so they can't run before open.
     */
    private SearchHistoryActivity screen;

    @Before
    public void signIn() {
        signIn(UID, "13800006666");
    }

    @After
    public void forgetFilters() {
        // Resets the pay-password flag and the search category, brand, source and type to null or
        // 0, so the next test starts unfiltered.
        MemoryData.setIsSetPayPwd(0);
        MemoryData.setSearchCategoryItem(null);
        MemoryData.setSearchBrandItem(null);
        MemoryData.setSearchResoure(0);
        MemoryData.setSearchType(0);
    }

    /** Opens the search screen and waits for its pages' first lists (every goods of their label). */
    private SearchHistoryActivity open(Intent intent) {
        screen = start(SearchHistoryActivity.class, intent);
        // The three counts must all hold at once before the screen is returned.
        waitFor(() -> mpns(page(SearchLiveBroadcastFragment.class)).size() == 6
                && mpns(page(SearchExplosiveFashionFragment.class)).size() == 3
                && mpns(page(SearchPreheatFragment.class)).size() == 3);
        return screen;
    }

    private Fragment page(Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // An exact class match, so a subclass does not count; the first match is returned, and
            // an AssertionError follows when none is attached.
            if (f.getClass() == type) {
                return f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static List<String> mpns(Fragment page) {
        List<String> mpns = new ArrayList<>();
        for (Object item : rows(wrapped(page.getView()))) {
            // Each bound row item is a GoodsItem; its part number is collected in list order.
            mpns.add(((GoodsItem) item).getMPN());
        }
        return mpns;
    }

    private void search(String key) {
        type(screen, R.id.et_search, key);
        click(screen, R.id.tv_sousuo);
    }

    private List<String> history() {
        List<String> chips = new ArrayList<>();
        // Each child of alflayout is a TextView chip, read in display order.
        android.view.ViewGroup layout = screen.findViewById(R.id.alflayout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            chips.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return chips;
    }

    /** Home's search box opens the search; a keyword is kept in the history and searched on every page. */
    @Test
    public void searchKeepsHistoryAndSearchesEveryPage() {
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> main.findViewById(R.id.tv_search) != null);
        click(main, R.id.tv_search);
        // The home search box starts the search screen, and open follows that intent.
        open(next(main));

        search("STM");
        // STM gives two live goods including STM32F407VGT6, one hot goods and the preheat page's
        // no-data view, with one history chip.
        waitFor(() -> mpns(page(SearchLiveBroadcastFragment.class)).size() == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_jieguo).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_lishi).getVisibility());
        assertTrue(mpns(page(SearchLiveBroadcastFragment.class)).contains("STM32F407VGT6"));
        waitFor(() -> mpns(page(SearchExplosiveFashionFragment.class)).size() == 1);
        assertEquals("STM8S003F3P6", mpns(page(SearchExplosiveFashionFragment.class)).get(0));
        waitFor(() -> page(SearchPreheatFragment.class).getView().findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertEquals(1, history().size());

        // The tabs switch pages; the keyboard's search key searches too (and wants a keyword).
        click(screen, R.id.stb_baokuan);
        // The hot tab selects page 1 of the pager.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.one_view)).getCurrentItem());
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(" ");
        // A keyword of a single space is refused with a toast and is not searched.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", toast());
        box.setText("MSP430");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> mpns(page(SearchPreheatFragment.class)).size() == 1
                && mpns(page(SearchPreheatFragment.class)).get(0).equals("MSP430G2553IPW20R"));
        // Newest first: MSP430 goes before STM, and the same order is stored as a JSON array
        // string.
        assertEquals("[MSP430, STM]", history().toString());
        assertEquals("[\"MSP430\",\"STM\"]", PersisData.getSearchHistory());

        // A history chip searches its keyword again and keeps its place.
        click(((android.view.ViewGroup) screen.findViewById(R.id.alflayout)).getChildAt(1));
        assertEquals("STM", ((EditText) screen.findViewById(R.id.et_search)).getText().toString());
        waitFor(() -> mpns(page(SearchLiveBroadcastFragment.class)).size() == 2);
        assertEquals("[MSP430, STM]", history().toString());

        // Deleting clears both the chips and the stored history.
        click(screen, R.id.iv_delete);
        assertEquals(0, history().size());
        assertEquals("", PersisData.getSearchHistory());
    }

    /** The history keeps the newest eight keywords. */
    @Test
    public void historyKeepsEightKeywords() {
        open(null);
        // Nine searches, K1 to K9: the oldest, K1, drops out and the newest eight remain, newest
        // first.
        for (int i = 1; i <= 9; i++) {
            search("K" + i);
        }
        assertEquals("[K9, K8, K7, K6, K5, K4, K3, K2]", history().toString());
        // The chips wrap into rows, and the panel's height takes them in even where nothing bounds it.
        View chips = screen.findViewById(R.id.alflayout);
        // Exactly 60 px wide with no height bound, the chips must wrap, so the eighth chip (index
        // 7) starts below the top and ends at the measured height.
        chips.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        chips.layout(0, 0, 60, chips.getMeasuredHeight());
        View last = ((android.view.ViewGroup) chips).getChildAt(7);
        assertTrue(last.getTop() > 0);
        assertEquals(last.getBottom(), chips.getMeasuredHeight());
        // The test ends only once the preheat page shows the no-data view for the last search.
        waitFor(() -> page(SearchPreheatFragment.class).getView().findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
    }

    /** Preheat results go to the cart, and to the batch forward with the search's terms. */
    @Test
    public void preheatResultsGoToTheCart() {
        open(null);
        search("MX25L");
        click(screen, R.id.stb_yure);
        Fragment preheat = page(SearchPreheatFragment.class);
        RecyclerView list = wrapped(preheat.getView());
        // The preheat tab is selected, and its single MX25L result is awaited.
        waitFor(() -> mpns(preheat).equals(java.util.Collections.singletonList("MX25L12835FM2I")));
        click(row(list, R.id.tv_liaohao, "MX25L12835FM2I").findViewById(R.id.btn_two));
        waitFor(() -> "加购物车成功".equals(toast()));
        // The cart row for goods 2001 belongs to UID.
        assertEquals(UID, record("shoppingcart", "goods_id", 2001).get("uid").getAsLong());

        click(preheat.getView().findViewById(R.id.btn_batch));
        Intent batch = next(screen);
        assertEquals(BatchForwardActivity.class.getName(), batch.getComponent().getClassName());
        GetGoodsListParamsExtra terms = extra(batch);
        // The batch forward gets the search's terms: the key MX25L and page index 1.
        assertEquals("MX25L", terms.getParams().getSelkey());
        assertEquals(1, terms.getParams().getPageindex());
    }

    /** A cart add that fails reloads the item: one taken off sale leaves the results. */
    @Test
    public void goodsTakenOffSaleLeaveTheResults() {
        open(null);
        search("RC0603");
        Fragment preheat = page(SearchPreheatFragment.class);
        RecyclerView list = wrapped(preheat.getView());
        waitFor(() -> mpns(preheat).equals(java.util.Collections.singletonList("RC0603FR-0710KL")));
        // Goods 2002 is taken off the server after its result shows, so the cart add that follows
        // fails and the page drops the row.
        onServer(s -> s.list("goods").remove(s.find("goods", "goods_id", 2002)));
        click(row(list, R.id.tv_liaohao, "RC0603FR-0710KL").findViewById(R.id.btn_two));
        waitFor(() -> "商品已下架".equals(toast()));
        waitFor(() -> mpns(preheat).isEmpty());
    }

    /** The filter sheet narrows the search by category, then by brand. */
    @Test
    public void filterTheSearchByCategoryAndBrand() {
        open(null);
        search("1");
        // The key "1" gives five live goods.
        waitFor(() -> mpns(page(SearchLiveBroadcastFragment.class)).size() == 5);

        click(screen, R.id.tv_fenlei);
        Intent sheet = next(screen);
        assertEquals(SearchDaoHangPopActivity.class.getName(), sheet.getComponent().getClassName());
        // Type 1 opens the sheet on the categories; type 2, further down, opens it on the brands,
        // which is page 1 of its pager.
        assertEquals(1, this.<FenLeiExtra>extra(sheet).getType());
        SearchDaoHangPopActivity categories = follow(sheet);
        RecyclerView catList = wrapped(fragment(categories, AllFenLeiFragment.class).getView());
        waitFor(() -> row(catList, R.id.tv_str, "分立器件") != null);
        click(find(catList, R.id.tv_str, "分立器件"));
        // Picking a category finishes the sheet and puts the category name on the filter button;
        // the live page then holds one goods.
        assertTrue(categories.isFinishing());
        assertEquals("分立器件", text(screen, R.id.tv_fenlei));
        waitFor(() -> mpns(page(SearchLiveBroadcastFragment.class)).equals(java.util.Collections.singletonList("1N4148W-E3-08")));

        click(screen, R.id.tv_pinpai);
        Intent sheet2 = next(screen);
        assertEquals(2, this.<FenLeiExtra>extra(sheet2).getType());
        SearchDaoHangPopActivity brands = follow(sheet2);
        assertEquals(1, ((ViewPager) brands.findViewById(R.id.one_view)).getCurrentItem());
        RecyclerView brandList = wrapped(fragment(brands, BrandFragment.class).getView());
        // Only the brands with goods in that category.
        waitFor(() -> row(brandList, R.id.tv_str, "Infineon") != null);
        // ST is not listed among the brands.
        assertNull(row(brandList, R.id.tv_str, "ST"));
        click(find(brandList, R.id.tv_str, "Infineon"));
        assertEquals("Infineon", text(screen, R.id.tv_pinpai));
        // With the brand added, the live page shows no data and the hot page holds one goods.
        waitFor(() -> page(SearchLiveBroadcastFragment.class).getView().findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        waitFor(() -> mpns(page(SearchExplosiveFashionFragment.class)).equals(java.util.Collections.singletonList("BSC010N04LS")));
    }
}
