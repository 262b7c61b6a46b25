/*
 * Robolectric screen tests for the home screen's activity list and for the price inquiry by part
 * number, driven through the ScreenTest helpers. setUp signs in a user, sets member level 0 and
 * starts MainActivity. Each test then works on that activity's views and the fragments it hosts,
 * waiting for loads to finish before it asserts. The activity test picks a label cell and opens
 * two activity rows through openActivity. The inquiry test types a part number, picks a
 * suggestion, sets a production month and reads the prices from InquiryDialog.
 */
package bobo.com.taolehui.home;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.dialog.InquiryDialog;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.activity.PopularDetailActivity;
import bobo.com.taolehui.home.view.fragment.InquiryFragment;
import bobo.com.taolehui.home.view.fragment.PopularFragment;
import bobo.com.taolehui.testing.ScreenTest;

/** Activities and their goods; price inquiry by part number. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAndInquiryTest extends ScreenTest {

    /**
     * Started in setUp; both tests read its views and fragments, and openActivity reads the intent
     * it starts next.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        signIn(10001, "13800000001");
        // The level is set in MemoryData before the activity starts, so the screen is built with
        // level 0 already in place.
        MemoryData.setMemberLevel(0);
        main = start(MainActivity.class, null);
    }

    /** Opens the detail screen from the activity row titled title. */
    private ActivityController<PopularDetailActivity> openActivity(RecyclerView list, String title) {
        // Clicks the row whose title view shows title, then takes the intent that the click made
        // main start.
        row(list, R.id.tv_popular_title, title).performClick();
        Intent next = next(main);
        // Checking the target here makes a wrong screen fail at the click rather than later in
        // open.
        assertEquals(PopularDetailActivity.class.getName(), next.getComponent().getClassName());
        return open(PopularDetailActivity.class, next);
    }

    @Test
    public void activitiesListAndShowTheGoodsOfThoseStillOn() {
        GridView grid = main.findViewById(R.id.fragment_gridview);
        // All five label cells must be bound before index 4 is used; performItemClick gets a
        // freshly built view of that cell, position 4 and id 4.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 5);
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
        // The click brings the fragment in, so it is looked up only once it is attached.
        waitFor(() -> fragment(main, PopularFragment.class) != null);
        RecyclerView list = fragment(main, PopularFragment.class).getView().findViewById(R.id.recyclerView);
        // All four activity rows are bound before a row is picked by its title.
        waitFor(() -> rows(list).size() == 4);

        ActivityController<PopularDetailActivity> running = openActivity(list, "单片机清仓周");
        RecyclerView goods = running.get().findViewById(R.id.recyclerView);
        // The running activity lists three goods and shows the detail header, with the long-term
        // text in the end-time field.
        waitFor(() -> rows(goods).size() == 3);
        assertEquals(View.VISIBLE, running.get().findViewById(R.id.rl_activitypopulardetail).getVisibility());
        assertEquals("长期活动", text(running.get(), R.id.tv_popular_endtime));
        // The first detail screen goes through its full shutdown before the second one is opened
        // from the same list.
        running.pause().stop().destroy();

        ActivityController<PopularDetailActivity> ended = openActivity(list, "春季存储器特卖");
        // For this activity the detail header is GONE; its goods are not checked.
        assertEquals(View.GONE, ended.get().findViewById(R.id.rl_activitypopulardetail).getVisibility());
    }

    @Test
    public void aPartNumberGetsSuggestionsAndAPriceForItsDate() {
        ((ViewGroup) main.bottomTabLayout).getChildAt(5).performClick();
        // The sixth child of the bottom tabs brings in InquiryFragment, which is read only once it
        // is attached.
        waitFor(() -> fragment(main, InquiryFragment.class) != null);
        View page = fragment(main, InquiryFragment.class).getView();
        RecyclerView suggestions = page.findViewById(R.id.recyclerView);
        // Typed fast: the answer for "stm" comes in after the text is already "stm32".
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        ((EditText) page.findViewById(R.id.et_inquiry_liaohao)).setText("stm");
        ((EditText) page.findViewById(R.id.et_inquiry_liaohao)).setText("stm32");
        // The hook is cleared right after the two setText calls, so only their requests ran on the
        // trampoline; idle() is called before the rows are counted.
        RxJavaPlugins.setIoSchedulerHandler(null);
        idle();
        // Two rows: the answer for "stm32" is shown, not the earlier one for "stm".
        assertEquals(2, rows(suggestions).size());
        // Lays the list out so that getChildAt(0) returns a row view.
        layout(suggestions);
        suggestions.getChildAt(0).findViewById(R.id.rl_item_inquiry_layout).performClick();
        assertEquals("STM32F103C8T6", text(page, R.id.et_inquiry_liaohao));
        // Picking a suggestion puts the full part number in the box and hides ll_inquiry_layout.
        assertEquals(View.GONE, page.findViewById(R.id.ll_inquiry_layout).getVisibility());

        click(page.findViewById(R.id.btn_submit));
        // Submitting before any month is set is refused with a toast.
        assertEquals("请选择生产日期", toast());
        // The date picker opens on today; confirming it fills in the month as yyMM.
        click(page.findViewById(R.id.inquiry_layout));
        // The picker is a dialog; its confirm button is clicked only once it is showing.
        waitFor(ShadowDialog.getLatestDialog()::isShowing);
        clickInDialog("确定");
        TextView date = page.findViewById(R.id.bt_inquiry_time);
        // yyMM gives two digits of the year followed by two digits of the month.
        assertEquals(new SimpleDateFormat("yyMM").format(new Date()), date.getText().toString());
        click(page.findViewById(R.id.btn_submit));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InquiryDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        View priced = first.getWindow().getDecorView();
        // For the current month the dialog shows price 9.8 and maker ST.
        assertEquals("9.8", text(priced, R.id.dialog_jiage));
        assertEquals("ST", text(priced, R.id.dialog_changshang));
        // The second wait below also requires a dialog other than first, so that the new answer
        // can be told apart from this one.
        first.dismiss();

        // An older production month takes the price of its time.
        date.setText("1805");
        // The month is written straight into the field; the next submit asks for 1805 and its
        // dialog shows 6.5.
        click(page.findViewById(R.id.btn_submit));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InquiryDialog && ShadowDialog.getLatestDialog() != first);
        assertEquals("6.5", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_jiage));
    }
}
