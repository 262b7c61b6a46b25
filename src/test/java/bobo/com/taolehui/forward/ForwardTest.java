/*
 * Tests forwarding one item, a batch of items and an activity share from the home page and the
 * batch screen, then the rules those screens keep. Setup signs in and writes the member's rates
 * into the static MemoryData, and the markup dialogs count their steps against that limit. Results
 * are read from server record lists: html_relays for forwarded pages, huodong_shares for shared
 * activities and goods_forwards for the count of forwarded goods. The helpers wait for a dialog
 * holding a given view, find a fragment by exact class (tapping its home-page title to create it
 * if needed), and find list rows by their text.
 */
package bobo.com.taolehui.forward;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.activity.PopularDetailActivity;
import bobo.com.taolehui.home.view.fragment.LiveBroadcastFragment;
import bobo.com.taolehui.home.view.fragment.PopularFragment;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.model.extra.GetGoodsListParamsExtra;
import bobo.com.taolehui.user.view.activity.BatchForwardActivity;

/** Forwarding one item, a batch, and sharing an activity against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class ForwardTest extends ScreenTest {
    private static final long UID = 50001;

    @Before
    public void logIn() {
        signIn(UID, "13600000001");
        // as the login leaves them (account.getinfo): the member's rates
        MemoryData.setMax_add_rate(0.3f);
        MemoryData.setAdd_rate(0.1f);
        MemoryData.setGoodsSelectNum(0);
    }

    @After
    public void tearDown() {
        // Clears My_rate in the static MemoryData so no value carries into the next test.
        MemoryData.setMy_rate(0);
    }

    @Test
    public void oneItemForwardedAsAWebPageWithAMarkup() {
        MainActivity main = start(MainActivity.class, null);
        View row = row(waitForFragment(main, LiveBroadcastFragment.class), "1001");
        click(row.findViewById(R.id.btn_send));

        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is filled as soon as send is pressed, before the forward dialog is dealt
        // with.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("料号：STM32F103C8T6\n"));
        Dialog forward = waitForDialog(R.id.cb_web);
        ((CheckBox) forward.findViewById(R.id.cb_web)).setChecked(true);
        // Two steps of plus give 2%, as the confirm label then shows.
        forward.findViewById(R.id.tv_jia).performClick();
        forward.findViewById(R.id.tv_jia).performClick();
        assertEquals("转发+2%", ((TextView) forward.findViewById(R.id.btn_confirm)).getText().toString());
        forward.findViewById(R.id.btn_confirm).performClick();

        Dialog share = waitForDialog(R.id.map_dialog_share_wechat);
        assertNotNull(share.findViewById(R.id.map_dialog_share_qq));
        JsonObject page = records("html_relays").get(0);
        assertEquals(UID, page.get("uid").getAsLong());
        assertEquals("料号：STM32F103C8T6", page.get("html_title").getAsString());
        // 0.02 = two plus steps of 0.01 each.
        assertEquals(0.02, page.get("jj_content").getAsDouble(), 1e-9);
        assertEquals(1001, page.getAsJsonArray("goods").get(0).getAsJsonObject().get("goods_id").getAsLong());
        // counted once, by the live page whose card opened the dialog (the hot page is open too)
        waitFor(() -> forwards() == 1);
        idle();
        assertEquals(1, forwards());
    }

    @Test
    public void oneItemForwardedAsAComposedPictureGoesToTheShareSheet() {
        MainActivity main = start(MainActivity.class, null);
        click(row(waitForFragment(main, LiveBroadcastFragment.class), "1002").findViewById(R.id.btn_send));
        Dialog forward = waitForDialog(R.id.cb_hecheng);
        ((CheckBox) forward.findViewById(R.id.cb_hecheng)).setChecked(true);
        forward.findViewById(R.id.btn_confirm).performClick();

        // A composed picture leaves as a chooser wrapping an ACTION_SEND image intent with a
        // stream attached, with no page record.
        Intent chooser = next(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        waitFor(() -> forwards() == 1);
    }

    @Test
    public void anActivityIsSharedWithTheChosenTitleStockAndMarkup() {
        MainActivity main = start(MainActivity.class, null);
        PopularFragment popular = waitForFragment(main, PopularFragment.class);
        View row = row(popular, "单片机清仓周");
        click(row.findViewById(R.id.tv_popular_share));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("原装单片机限时清仓", ((EditText) dialog.findViewById(R.id.et_share_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_share_title)).setText("清仓特卖");
        ((CheckBox) dialog.findViewById(R.id.cb_no_store)).setChecked(true);
        // One plus step, stored as add_rate 0.01.
        dialog.findViewById(R.id.tv_jia).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();

        waitForDialog(R.id.map_dialog_sharepyq_wechat);
        JsonObject share = records("huodong_shares").get(0);
        // The shared record names activity 1, the one behind the clicked row.
        assertEquals(1, share.get("huodong_id").getAsLong());
        assertEquals("清仓特卖", share.get("share_title").getAsString());
        assertEquals(1, share.get("no_store").getAsInt());
        assertEquals(0.01, share.get("add_rate").getAsDouble(), 1e-9);
        assertTrue(share.get("url").getAsString().startsWith("https://www.shop.example/huodong/share/"));
    }

    @Test
    public void anActivitysGoodsAreForwardedInABatch() {
        MainActivity main = start(MainActivity.class, null);
        click(row(waitForFragment(main, PopularFragment.class), "单片机清仓周").findViewById(R.id.tv_popular_purchase));
        PopularDetailActivity detail = follow(next(main));
        click(detail, R.id.tv_popular_piliang);
        BatchForwardActivity batch = follow(next(detail));

        TextView most = batch.findViewById(R.id.tv_zuiduo);
        // The limit of 9 shows once the screen has loaded.
        waitFor(() -> "最多可选9件".equals(most.getText().toString()));
        View list = batch.findViewById(R.id.recyclerViewWrapper);
        // Waits for the list to load before the tick boxes are used.
        row(list, "STM8S003F3P6");
        // the first rows up to the limit come ticked; untick all, then pick two
        CheckBox all = batch.findViewById(R.id.cb_all);
        // Rows up to the limit come ticked, so the select-all box starts checked; one click clears
        // every row and the count falls to 0.
        assertTrue(all.isChecked());
        all.performClick();
        assertEquals("0", text(batch, R.id.tv_count));
        row(list, "STM32F103C8T6").findViewById(R.id.cb_item).performClick();
        row(list, "STM8S003F3P6").findViewById(R.id.cb_item).performClick();
        assertEquals("2", text(batch, R.id.tv_count));
        ((CheckBox) batch.findViewById(R.id.cb_wy)).setChecked(true);
        click(batch, R.id.btn_batch);

        waitForDialog(R.id.map_dialog_share_qq);
        // Two forwards are counted, one per chosen item.
        waitFor(() -> forwards() == 2);
        JsonObject page = records("html_relays").get(0);
        assertEquals(2, page.getAsJsonArray("goods").size());
        // The second entry of the page's goods is goods 3001.
        assertEquals(3001, page.getAsJsonArray("goods").get(1).getAsJsonObject().get("goods_id").getAsLong());
    }

    // ---- rules

    @Test
    public void theForwardDialogNeedsAModeAndKeepsTheMarkupWithinTheMembersLimit() {
        // With a limit of 0.01 a second plus step goes past it.
        MemoryData.setMax_add_rate(0.01f);
        MainActivity main = start(MainActivity.class, null);
        click(row(waitForFragment(main, LiveBroadcastFragment.class), "1001").findViewById(R.id.btn_send));
        Dialog forward = waitForDialog(R.id.cb_web);
        // Neither mode is checked, so confirm is refused.
        forward.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择转发方式", toast());

        forward.findViewById(R.id.tv_jia).performClick();
        forward.findViewById(R.id.tv_jia).performClick();
        assertEquals("你的会员等级支持的最大加价比例是0.01，请重新设置", toast());
        // The refused step leaves the shown value at 1.
        assertEquals("1", ((TextView) forward.findViewById(R.id.tv_show)).getText().toString());
        forward.findViewById(R.id.tv_jian).performClick();
        forward.findViewById(R.id.tv_jian).performClick();
        // Two minus steps from 1 end at 0, so the value does not go below zero.
        assertEquals("0", ((TextView) forward.findViewById(R.id.tv_show)).getText().toString());
        // No forward was counted by any of these refusals.
        assertEquals(0, forwards());
    }

    @Test
    public void aSwitchedOnCaptionTitlesTheForwardedPage() {
        // A caption setting of type 4, switched on, seeded before the screen opens so the forward
        // picks it up.
        JsonObject wenZi = new JsonObject();
        wenZi.addProperty("uid", UID);
        wenZi.addProperty("config_type", 4);
        wenZi.addProperty("config_content", "{\"enable\":1,\"value\":\"今日特价\"}");
        onServer(s -> s.list("forward_configs").add(wenZi));
        MainActivity main = start(MainActivity.class, null);
        click(row(waitForFragment(main, LiveBroadcastFragment.class), "1001").findViewById(R.id.btn_send));
        Dialog forward = waitForDialog(R.id.cb_web);
        ((CheckBox) forward.findViewById(R.id.cb_web)).setChecked(true);
        forward.findViewById(R.id.btn_confirm).performClick();
        waitForDialog(R.id.map_dialog_share_qq);
        // The switched-on caption replaces the item title as the page title.
        assertEquals("今日特价", records("html_relays").get(0).get("html_title").getAsString());
    }

    @Test
    public void aBatchNeedsAModeAndAtLeastOneItem() {
        GetGoodsListParams params = new GetGoodsListParams();
        params.setLabel_type(2);
        Intent intent = with(new GetGoodsListParamsExtra(params));
        // The class name is set on the intent built by with() so that start launches the batch
        // screen with the params extra.
        intent.setClassName(RuntimeEnvironment.getApplication(), BatchForwardActivity.class.getName());
        BatchForwardActivity batch = start(BatchForwardActivity.class, intent);
        View list = batch.findViewById(R.id.recyclerViewWrapper);
        row(list, "MX25L12835FM2I");
        CheckBox all = batch.findViewById(R.id.cb_all);
        // The select-all state depends on how the list loaded, so it is cleared only if set,
        // leaving no item chosen.
        if (all.isChecked()) {
            all.performClick();
        }
        // The mode is checked before the items: with no mode the first toast names the mode, with
        // one the second names the items.
        click(batch, R.id.btn_batch);
        assertEquals("请选择转发方式", toast());
        ((CheckBox) batch.findViewById(R.id.cb_biaoge)).setChecked(true);
        click(batch, R.id.btn_batch);
        assertEquals("请选择要转发的信息", toast());
        assertEquals(0, forwards());
    }

    // ---- helpers

    private int forwards() {
        // Each forwarded item adds one goods_forwards record.
        return records("goods_forwards").size();
    }

    /** Waits for the latest dialog to be one holding viewId. */
    private static Dialog waitForDialog(int viewId) {
        // All three checks are needed because the latest dialog may be null, already dismissed, or
        // an earlier one without this view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The fragment of exactly this class under the activity, once it is created and has rows. */
    private static <F extends Fragment> F waitForFragment(FragmentActivity activity, Class<F> cls) {
        // Cleared on each try so matches from earlier tries do not pile up.
        List<F> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            collect(activity.getSupportFragmentManager().getFragments(), cls, found);
            ViewPager pager = activity.findViewById(R.id.one_view);
            // When no fragment of the class exists yet, clicking the grid entry at the pager
            // position whose item has that class brings the page up.
            if (found.isEmpty() && pager != null && pager.getAdapter() instanceof FragmentPagerAdapter) {
                // not created yet: tap its title on the home page
                FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
                GridView titles = activity.findViewById(R.id.fragment_gridview);
                for (int i = 0; i < pages.getCount(); i++) {
                    if (pages.getItem(i).getClass() == cls) {
                        titles.performItemClick(null, i, i);
                    }
                }
            }
            // The fragment also needs a view, since callers search its rows.
            return !found.isEmpty() && found.get(0).getView() != null;
        });
        return found.get(0);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> void collect(List<Fragment> fragments, Class<F> cls, List<F> found) {
        for (Fragment f : fragments) {
            // An exact class match, so subclasses are not returned.
            if (f.getClass() == cls) {
                found.add((F) f);
            }
            // Only added fragments are searched for children of their own.
            if (f.isAdded()) {
                collect(f.getChildFragmentManager().getFragments(), cls, found);
            }
        }
    }

    /** The row of a fragment's list that shows text, once the list has loaded it. */
    private static View row(Fragment fragment, String text) {
        return row(fragment.getView(), text);
    }

    /** The row of the list under root that shows text, once it has loaded. */
    private static View row(View root, String text) {
        // A one-element array carries the row out of the lambda, which can only capture
        // effectively final locals.
        View[] row = new View[1];
        waitFor(() -> {
            RecyclerView list = find(root, RecyclerView.class);
            // The RecyclerView is searched for on every try because it may not exist until the
            // screen has loaded.
            return list != null && (row[0] = row(list, 0, text)) != null;
        });
        return row[0];
    }
}
