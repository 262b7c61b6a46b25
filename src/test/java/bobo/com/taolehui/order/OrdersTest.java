/*
 * Covers the order list, the order detail, delivery tracking and the picture uploads started from
 * the offline pay web page, all against the test server on a tall screen. Each test signs in with
 * one default address and places orders through the real submit screen. It then moves them into
 * later states by editing the server's order records directly or through OrderMethods. Screens are
 * started from the intents the previous screen queued and list rows are found by their order
 * number. Picture uploads go through a faked album result and a real crop screen before the
 * server's order record is checked.
 */
package bobo.com.taolehui.order;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.h5.BaseJsInterface;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.extra.StatePageExtra;
import bobo.com.taolehui.order.view.activity.ExpressqueryActivity;
import bobo.com.taolehui.order.view.activity.MyOrderActivity;
import bobo.com.taolehui.order.view.activity.OrderDetailActivity;
import bobo.com.taolehui.order.view.activity.OrderPayActivity;
import bobo.com.taolehui.order.view.activity.OrderPayImgActivity;
import bobo.com.taolehui.order.view.activity.OrderSubmitActivity;
import bobo.com.taolehui.order.view.activity.OrderUpInvoiceImgActivity;
import bobo.com.taolehui.order.view.activity.UpLoadInvoiceImgSuccessActivity;
import bobo.com.taolehui.order.view.activity.UpLoadPayImgSuccessActivity;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.UploadImgActivity;
import bobo.general.common.utils.SPUtils;
import bobo.general.common.view.activity.CropImageActivity;

import com.foamtrace.photopicker.ImageModel;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import javax.imageio.ImageIO;

import gateway.OrderMethods;

/**
 * Offline payment vouchers and uploads, my orders, the order detail and
 * tracking, with their rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OrdersTest extends ScreenTest {

    @Before
    public void signInWithAnAddress() {
        signInMember();
        // Every test needs an address so that orders can be submitted.
        addAddress("王五", true);
    }

    /** Places an online order of goods at the cart; answers its number. */
    private String placeOrder(long goodsId, double amount) {
        // Each call goes through the submit screen, which empties the cart, so the next call
        // starts from only its own goods.
        addToCart(goodsId, amount);
        return orderNo(placeOnlineOrder(submitScreen()));
    }

    /** The order as its payment would leave it (paid with the balance, awaiting receipt). */
    private void paid(String orderNo) {
        // The screens below show status 2 with pay type 2 as awaiting receipt.
        setOrder(orderNo, 2, 2);
    }

    private void setOrder(String orderNo, int status, int payType) {
        onServer(s -> {
            // The record is changed in place on the server, so the next screen load sees the new
            // status and pay type.
            JsonObject o = s.find("orders", "order_no", orderNo);
            o.addProperty("order_status", status);
            o.addProperty("pay_type", payType);
            return o;
        });
    }

    /** The row of the order list that shows this order, once the list shows n rows. */
    private static View row(Activity screen, int n, String orderNo) {
        // The list is found as the wrapped recycler view under the screen's root, whichever tab is
        // showing.
        RecyclerView rv = wrapped(screen.getWindow().getDecorView());
        // Waiting for both n data rows and n laid-out child views keeps the search off a list that
        // still shows the earlier state; after one order is deleted, for example, the caller waits
        // for 2 rows instead of 3.
        waitFor(() -> rows(rv).size() == n && rv.getChildCount() >= n);
        // Only laid-out child views are searched, and they are matched by the text of their order
        // number.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView no = rv.getChildAt(i).findViewById(R.id.tv_oder_no);
            if (no != null && orderNo.equals(no.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        // A missing row fails the test and names the order number that was looked for.
        throw new AssertionError("no row for " + orderNo);
    }

    private static String state(View row) {
        return text(row, R.id.tv_oder_state);
    }

    private static String started(Activity screen) {
        // Taking the next started intent removes it from Robolectric's queue, so each call reads a
        // different start.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** Takes a picture from the album, crops it and hands it back to the upload screen. */
    private static void uploadPicture(Activity screen) throws Exception {
        // FileProvider keeps the folders of the first test it served; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // A 160 by 120 PNG with all pixels at their default value is written into the app's cache
        // folder as the picture to upload.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.png");
        ImageIO.write(new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The album picker itself never runs; its answer is faked as a one-picture list under
        // select_result.
        click(screen, R.id.tv_select);
        Intent album = shadowOf(screen).getNextStartedActivity();
        ArrayList<ImageModel> picked = new ArrayList<>();
        picked.add(new ImageModel(picture.getAbsolutePath()));
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("select_result", picked));
        // The crop screen is started only after the album result arrives, so its intent is read
        // from the queue at this point. The crop activity is built and set up with that intent,
        // and its result is handed back as the answer to it.
        Intent cropIntent = shadowOf(screen).getNextStartedActivity();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** The web page's "App" bridge of a web screen. */
    private static BaseJsInterface bridge(CommonWebViewActivity web) {
        // The bridge is taken from the WebView's shadow under the name App, so tests call its
        // methods as the web page would.
        return (BaseJsInterface) shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("App");
    }

    /** An offline order: the submit screen opens the offline pay page; answers that page. */
    private CommonWebViewActivity offlineOrder() {
        // Goods 1001 with only the agreement ticked ends at the offline pay web page, which the
        // submit screen starts as it finishes.
        addToCart(1001, 10);
        OrderSubmitActivity submit = submitScreen();
        click(submit, R.id.checkBox2);
        click(submit, R.id.btn_submit);
        waitFor(submit::isFinishing);
        return start(CommonWebViewActivity.class, shadowOf(submit).getNextStartedActivity());
    }

    @Test
    public void myOrders() {
        // Three orders in three states: the unpaid one as placed, one set paid with status 2, and
        // one cancelled with status 6.
        String unpaid = placeOrder(1001, 10);
        String paid = placeOrder(1002, 5);
        String cancelled = placeOrder(1003, 4000);
        paid(paid);
        setOrder(cancelled, 6, 1);
        // The main screen is started first so that the last button has a main screen to return to,
        // checked through its first tab.
        MainActivity main = start(MainActivity.class, null);

        MyOrderActivity orders = start(MyOrderActivity.class, null);
        // The unpaid row's second button opens the pay screen.
        click(row(orders, 3, unpaid).findViewById(R.id.btn_two));
        assertEquals(OrderPayActivity.class.getName(), started(orders));

        // Confirming the cancelled order's first button deletes it on the server, so the list
        // drops from 3 rows to 2 and order() returns null.
        click(row(orders, 3, cancelled).findViewById(R.id.btn_one));
        confirmDialog();
        // Confirming receipt moves the paid order to status 4, which the row shows as 已完成.
        click(row(orders, 2, paid).findViewById(R.id.btn_two));
        waitFor(() -> state(row(orders, 2, paid)).equals("已完成"));
        assertEquals(4, order(paid).get("order_status").getAsInt());
        assertNull(order(cancelled));
        // Cancelling the unpaid order sets status 6 and keeps it in the list.
        click(row(orders, 2, unpaid).findViewById(R.id.btn_one));
        confirmDialog();
        waitFor(() -> state(row(orders, 2, unpaid)).equals("已取消"));
        assertEquals(6, order(unpaid).get("order_status").getAsInt());

        // With the only unpaid order now cancelled, the unpaid tab shows its empty view.
        click(orders, R.id.stb_daifu);
        waitFor(() -> orders.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        click(orders, R.id.stb_wancheng);
        View done = row(orders, 1, paid);
        assertEquals("已完成", state(done));
        // The done row's second button finishes the list and selects the main screen's first tab.
        click(done.findViewById(R.id.btn_two));
        assertTrue(orders.isFinishing());
        assertTrue(((ViewGroup) main.findViewById(R.id.bottom_tab_layout)).getChildAt(0).isSelected());
    }

    @Test
    public void orderDetail() {
        String unpaid = placeOrder(1001, 10);
        // The detail screen gets only the order number in an OrderInfoExtra and loads the rest
        // from the server.
        OrderDetailActivity detail = start(OrderDetailActivity.class, with(new OrderInfoExtra(unpaid)));
        waitFor(() -> text(detail, R.id.tv_staus).equals("待付款"));
        // The number label carries a prefix, so only its end is compared.
        assertTrue(text(detail, R.id.tv_order_no).endsWith(unpaid));
        assertEquals("王五", text(detail, R.id.tv_username));
        click(detail, R.id.btn_submit);
        assertEquals(OrderPayActivity.class.getName(), started(detail));
        // Cancelling from the detail goes through the confirm dialog, then closes the screen and
        // sets status 6.
        click(detail, R.id.btn_cancle);
        confirmDialog();
        waitFor(detail::isFinishing);
        assertEquals(6, order(unpaid).get("order_status").getAsInt());

        String paid = placeOrder(1002, 5);
        paid(paid);
        OrderDetailActivity paidDetail = start(OrderDetailActivity.class, with(new OrderInfoExtra(paid)));
        waitFor(() -> text(paidDetail, R.id.tv_staus).equals("待收货"));
        // On a paid order the same btn_submit confirms receipt instead of paying, moving the order
        // to status 4.
        click(paidDetail, R.id.btn_submit);
        waitFor(paidDetail::isFinishing);
        assertEquals(4, order(paid).get("order_status").getAsInt());
    }

    @Test
    public void trackTheDelivery() {
        String shipped = placeOrder(1001, 10);
        String waiting = placeOrder(1002, 5);
        paid(shipped);
        paid(waiting);
        // Only one of the two paid orders is shipped, and one tracking step is added to it.
        OrderMethods.ship(gateway.server(), shipped, "顺丰速运", "SF1234567890");
        OrderMethods.track(gateway.server(), shipped, "运输中", "快件已到达北京转运中心");

        // The list is opened with a StatePageExtra of 2 and 2, and it shows both paid orders.
        MyOrderActivity orders = start(MyOrderActivity.class, with(new StatePageExtra(2, 2)));
        // An order that has not shipped has its tracking button hidden.
        assertEquals(View.GONE, row(orders, 2, waiting).findViewById(R.id.btn_one).getVisibility());
        click(row(orders, 2, shipped).findViewById(R.id.btn_one));
        ExpressqueryActivity express = start(ExpressqueryActivity.class, shadowOf(orders).getNextStartedActivity());
        RecyclerView steps = express.findViewById(R.id.recyclerView);
        // The tracking list loads asynchronously, so the test waits for its two entries.
        waitFor(() -> steps.getAdapter().getItemCount() == 2);
        assertEquals("顺丰速运", text(express, R.id.tv_express_title));
        assertEquals("快递单号：SF1234567890", text(express, R.id.tv_express_nu));
        // The copy button puts only the tracking number on the clipboard, without the label's
        // prefix.
        click(express, R.id.tv_express_copy);
        ClipboardManager clip = (ClipboardManager) express.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // An order not shipped yet has no tracking.
        ExpressqueryActivity none = start(ExpressqueryActivity.class, with(new OrderInfoExtra(waiting)));
        // Opened directly for the unshipped order, the tracking screen shows a toast and an empty
        // list.
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void uploadThePaymentVoucher() throws Exception {
        CommonWebViewActivity web = offlineOrder();
        // The offline order is the only one, so the first record holds its number.
        String orderNo = records("orders").get(0).get("order_no").getAsString();
        // The page's call is made directly on the bridge, which starts the upload screen for that
        // order.
        bridge(web).showUploadPayImgUI(orderNo);
        OrderPayImgActivity upload = start(OrderPayImgActivity.class, shadowOf(web).getNextStartedActivity());
        uploadPicture(upload);
        // After the upload the screen finishes and opens the success screen; the server stores a
        // picture address built from the order number and ending in -1.jpg.
        waitFor(upload::isFinishing);
        assertEquals(UpLoadPayImgSuccessActivity.class.getName(), started(upload));
        assertEquals("https://img.shop.example/order/pay/" + orderNo + "-1.jpg", order(orderNo).get("pay_img_url").getAsString());
    }

    @Test
    public void uploadTheInvoiceVoucher() throws Exception {
        CommonWebViewActivity web = offlineOrder();
        String orderNo = records("orders").get(0).get("order_no").getAsString();
        // The invoice upload follows the same path, and the order button on its success screen
        // opens the order detail.
        bridge(web).showUpLoadInvoiceImgUI(orderNo);
        OrderUpInvoiceImgActivity upload = start(OrderUpInvoiceImgActivity.class, shadowOf(web).getNextStartedActivity());
        uploadPicture(upload);
        waitFor(upload::isFinishing);
        UpLoadInvoiceImgSuccessActivity done = start(UpLoadInvoiceImgSuccessActivity.class, shadowOf(upload).getNextStartedActivity());
        assertEquals("https://img.shop.example/order/invoice/" + orderNo + "-1.jpg", order(orderNo).get("invoice_img_url").getAsString());
        click(done, R.id.btn_order);
        assertEquals(OrderDetailActivity.class.getName(), started(done));
    }

    @Test
    public void uploadAPictureForAWebForm() throws Exception {
        CommonWebViewActivity web = offlineOrder();
        // The preference is emptied first, so a value longer than 100 characters afterwards can
        // only have been written by the upload.
        SPUtils.putString("businesslicense", "");
        bridge(web).showAppUploadCommonImgUI("businesslicense");
        UploadImgActivity upload = start(UploadImgActivity.class, shadowOf(web).getNextStartedActivity());
        uploadPicture(upload);
        waitFor(upload::isFinishing);
        assertTrue(SPUtils.getString("businesslicense", "").length() > 100);
    }

    @Test
    public void someoneElsesOrderIsNotShown() {
        String mine = placeOrder(1001, 10);
        onServer(s -> {
            // The order is given another uid on the server, so neither the detail nor the list may
            // show it to this member.
            s.find("orders", "order_no", mine).addProperty("uid", UID + 1);
            return null;
        });
        start(OrderDetailActivity.class, with(new OrderInfoExtra(mine)));
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        MyOrderActivity orders = start(MyOrderActivity.class, null);
        waitFor(() -> orders.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
    }
}
