package bobo.com.taolehui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import bobo.com.taolehui.R;
import bobo.com.taolehui.dialog.InquiryDialog;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.activity.PopularDetailActivity;
import bobo.com.taolehui.home.view.fragment.InquiryFragment;
import bobo.com.taolehui.home.view.fragment.PopularFragment;
import bobo.com.taolehui.testing.TestGateway;

/** Activities and their goods (B13, B14); price inquiry by part number (B15). */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAndInquiryTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        HomeTesting.login(gateway, 0);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        HomeTesting.reset();
    }

    /** Opens the detail screen from the activity row titled title. */
    private ActivityController<PopularDetailActivity> openActivity(RecyclerView list, String title) {
        HomeTesting.layout(list);
        View row = HomeTesting.findText(list, R.id.tv_popular_title, title);
        for (View v = row; v != list; v = (View) v.getParent()) {
            if (v.getId() == R.id.list_item_popularlayout) {
                v.performClick();
            }
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PopularDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PopularDetailActivity.class, next).setup();
    }

    @Test
    public void activitiesListAndShowTheGoodsOfThoseStillOn() {
        GridView grid = main.findViewById(R.id.fragment_gridview);
        HomeTesting.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 5);
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
        HomeTesting.waitFor(() -> HomeTesting.fragment(main, PopularFragment.class) != null);
        RecyclerView list = HomeTesting.fragment(main, PopularFragment.class).getView().findViewById(R.id.recyclerView);
        HomeTesting.waitFor(() -> HomeTesting.rows(list).size() == 4);

        ActivityController<PopularDetailActivity> running = openActivity(list, "单片机清仓周");
        RecyclerView goods = running.get().findViewById(R.id.recyclerView);
        HomeTesting.waitFor(() -> HomeTesting.rows(goods).size() == 3);
        assertEquals(View.VISIBLE, running.get().findViewById(R.id.rl_activitypopulardetail).getVisibility());
        assertEquals("长期活动", ((TextView) running.get().findViewById(R.id.tv_popular_endtime)).getText().toString());
        running.pause().stop().destroy();

        ActivityController<PopularDetailActivity> ended = openActivity(list, "春季存储器特卖");
        assertEquals(View.GONE, ended.get().findViewById(R.id.rl_activitypopulardetail).getVisibility());
        ended.pause().stop().destroy();
    }

    @Test
    public void aPartNumberGetsSuggestionsAndAPriceForItsDate() {
        ((ViewGroup) main.bottomTabLayout).getChildAt(5).performClick();
        HomeTesting.waitFor(() -> HomeTesting.fragment(main, InquiryFragment.class) != null);
        View page = HomeTesting.fragment(main, InquiryFragment.class).getView();
        RecyclerView suggestions = page.findViewById(R.id.recyclerView);
        ((EditText) page.findViewById(R.id.et_inquiry_liaohao)).setText("stm32");
        HomeTesting.waitFor(() -> HomeTesting.rows(suggestions).size() == 2);
        HomeTesting.layout(suggestions);
        suggestions.getChildAt(0).findViewById(R.id.rl_item_inquiry_layout).performClick();
        assertEquals("STM32F103C8T6", ((EditText) page.findViewById(R.id.et_inquiry_liaohao)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.ll_inquiry_layout).getVisibility());

        HomeTesting.click(page.findViewById(R.id.btn_submit));
        assertEquals("请选择生产日期", HomeTesting.toast());
        // The date picker opens on today; confirming it fills in the month as yyMM.
        HomeTesting.click(page.findViewById(R.id.inquiry_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        HomeTesting.waitFor(picker::isShowing);
        HomeTesting.findText(picker.getWindow().getDecorView(), View.NO_ID, "确定").performClick();
        TextView date = page.findViewById(R.id.bt_inquiry_time);
        assertEquals(new SimpleDateFormat("yyMM").format(new Date()), date.getText().toString());
        HomeTesting.click(page.findViewById(R.id.btn_submit));
        HomeTesting.waitFor(() -> ShadowDialog.getLatestDialog() instanceof InquiryDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        View priced = first.getWindow().getDecorView();
        assertEquals("9.8", ((TextView) priced.findViewById(R.id.dialog_jiage)).getText().toString());
        assertEquals("ST", ((TextView) priced.findViewById(R.id.dialog_changshang)).getText().toString());
        first.dismiss();

        // An older production month takes the price of its time.
        date.setText("1805");
        HomeTesting.click(page.findViewById(R.id.btn_submit));
        HomeTesting.waitFor(() -> ShadowDialog.getLatestDialog() instanceof InquiryDialog && ShadowDialog.getLatestDialog() != first);
        assertEquals("6.5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_jiage)).getText().toString());
    }
}
