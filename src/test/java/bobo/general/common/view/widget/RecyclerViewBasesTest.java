/*
 * Runs the list base classes under Robolectric, once in a hosting activity and once in a fragment,
 * and answers their page requests by hand through loadSuccess and loadFail. It then checks which
 * pages were asked for and which rows or state views are shown. ListActivity adds a
 * RecyclerViewWrapper with the expected id to its content before the base initView runs.
 * ListFragment instead builds one and returns it from getRecyclerView. Both call refresh from
 * initData, so setup alone asks for page 1. Scrolls and retry clicks take effect through the main
 * looper, so each one is followed by idle() before requested is read.
 */
package bobo.general.common.view.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bobo.general.common.R;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewActivity;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewFragment;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;

/** Paging and refresh of the list bases, with a loadData that only records the page asked for. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewBasesTest {

    /**
     * Binds each string into text1 of the platform one-line layout; each call builds a new
     * adapter, so the activity and the fragment never share row data.
     */
    static BaseQuickAdapter<String, BaseViewHolder> rowsAdapter() {
        return new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
    }

    /**
     * Labels count up from from, so rows(15, 5) gives "row 15" to "row 19", which lets assertions
     * tell an appended page from a replacing one.
     */
    static List<String> rows(int from, int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add("row " + (from + i));
        }
        return list;
    }

    public static class ListActivity extends BaseRecyclerViewActivity<Object, String> {
        /**
         * The value of the base's page field each time it asked for data, in order of request.
         */
        final List<Integer> requested = new ArrayList<>();
        final BaseQuickAdapter<String, BaseViewHolder> rows = rowsAdapter();

        @Override
        protected int getLayoutResId() {
            noHasTitle();
            // This layout holds no RecyclerViewWrapper; initView adds one to the content view
            // itself.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initPresenter() {
        }

        @Override
        protected void initView() {
            // the wrapper a list screen's layout would hold
            RecyclerViewWrapper wrapper = new RecyclerViewWrapper(this);
            wrapper.setId(R.id.recyclerViewWrapper);
            ((ViewGroup) findViewById(android.R.id.content)).addView(wrapper);
            // The wrapper has its id and is in the content view before this call; unlike
            // ListFragment, this activity does not override getRecyclerView.
            super.initView();
        }

        @Override
        protected void initData() {
            // Because of this call, building the activity already records a request for page 1,
            // which each test checks or relies on first.
            refresh();
        }

        @Override
        public BaseQuickAdapter getAdapter() {
            return rows;
        }

        @Override
        public void loadData() {
            // Only records the page and never answers it, so each test decides the outcome by
            // calling loadSuccess or loadFail itself.
            requested.add(page);
        }
    }

    public static class ListFragment extends BaseRecyclerViewFragment<Object, String> {
        final List<Integer> requested = new ArrayList<>();
        final BaseQuickAdapter<String, BaseViewHolder> rows = rowsAdapter();
        /**
         * Set in initView and returned by getRecyclerView; this code never adds it to the
         * fragment's view, so tests look up the empty view through this field.
         */
        RecyclerViewWrapper wrapper;

        @Override
        protected int getLayoutResId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initPresenter() {
        }

        @Override
        protected void initView(View rootView) {
            wrapper = new RecyclerViewWrapper(getContext());
            // wrapper is assigned before this call; until then getRecyclerView would return null.
            super.initView();
        }

        @Override
        protected void initData() {
            refresh();
        }

        @Override
        public RecyclerViewWrapper getRecyclerView() {
            return wrapper;
        }

        @Override
        public BaseQuickAdapter getAdapter() {
            return rows;
        }

        @Override
        public void loadData() {
            requested.add(page);
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper, so a scroll or click has taken effect before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the list's last row, which asks for the next page while paging is on. */
    private static void scrollToEnd(ListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rvw_list);
        // BaseQuickAdapter's item count also includes its load-more row, so this scrolls past the
        // last data row to that row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }

    @Test
    public void activityPagesAppendsEndsAndRefreshes() {
        // setup() takes the activity through create, start and resume, so initData's refresh has
        // already requested page 1.
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        assertEquals(Arrays.asList(1), activity.requested);

        // Page 1 is answered with 15 rows; the test expects this to count as a full page, so
        // reaching the end asks for page 2.
        activity.loadSuccess(rows(0, 15));
        scrollToEnd(activity);
        assertEquals(Arrays.asList(1, 2), activity.requested);

        activity.loadSuccess(rows(15, 5)); // short page: the last one
        // Page 2 is appended, not swapped in: 15 + 5 = 20 rows, the last being "row 19".
        assertEquals(20, activity.rows.getData().size());
        assertEquals("row 19", activity.rows.getData().get(19));
        // Paging ended with the short page, so reaching the end again adds no request.
        scrollToEnd(activity);
        assertEquals(Arrays.asList(1, 2), activity.requested);

        // refresh starts over at page 1 no matter how many pages were loaded.
        activity.refresh();
        assertEquals(Arrays.asList(1, 2, 1), activity.requested);
        activity.loadSuccess(rows(100, 3));
        // The answer to a refresh replaces the list: of 20 rows, only the 3 new ones remain.
        assertEquals(rows(100, 3), activity.rows.getData());

        // The test expects a failed first page with code "1000" to clear the rows and show the
        // empty view.
        activity.loadFail("1000");
        assertEquals(0, activity.rows.getData().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rvw_empty).getVisibility());

        // Code "500" shows the error view instead; tapping it asks for page 1 again, giving the
        // fourth entry below.
        activity.loadFail("500");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rvw_error).getVisibility());
        activity.findViewById(R.id.rvw_error).performClick();
        assertEquals(Arrays.asList(1, 2, 1, 1), activity.requested);
    }

    @Test
    public void failedLaterPageIsAskedForAgain() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        // Page 1 comes back full, reaching the end requests page 2, and page 2 then fails.
        activity.loadSuccess(rows(0, 15));
        scrollToEnd(activity);
        activity.loadFail("500");
        idle();

        RecyclerView list = activity.findViewById(R.id.rvw_list);
        // Position 15 follows the 15 data rows, so it is the adapter's load-more row, now showing
        // the failure text.
        View failRow = list.getLayoutManager().findViewByPosition(15);
        assertEquals("加载失败，点击重试", ((TextView) failRow).getText().toString());
        failRow.performClick();
        idle();
        // The retry repeats the failed page 2 rather than starting again from page 1.
        assertEquals(Arrays.asList(1, 2, 2), activity.requested);
    }

    @Test
    public void fragmentReplacesFirstPageAndShowsEmptyOnNoData() {
        // A plain AppCompatActivity hosts the fragment; commitNow runs the fragment's lifecycle at
        // once, so initData has requested page 1 before the assertion.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListFragment fragment = new ListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(Arrays.asList(1), fragment.requested);

        fragment.loadSuccess(rows(0, 4));
        // A refresh followed by loadSuccess replaces the first 4 rows with the 2 new ones, and
        // requested shows page 1 twice.
        fragment.refresh();
        fragment.loadSuccess(rows(50, 2));
        assertEquals(rows(50, 2), fragment.rows.getData());
        assertEquals(Arrays.asList(1, 1), fragment.requested);

        fragment.refresh();
        // A refresh answered with "1000" clears the list and shows the empty view inside the
        // fragment's wrapper.
        fragment.loadFail("1000");
        assertEquals(0, fragment.rows.getData().size());
        assertEquals(View.VISIBLE, fragment.wrapper.findViewById(R.id.rvw_empty).getVisibility());
    }
}
