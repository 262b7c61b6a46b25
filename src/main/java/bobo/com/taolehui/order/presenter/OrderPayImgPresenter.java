/*
 * Drives the payment-proof image screen. showPageInfo checks the passed order extra and loads the
 * image already stored for that order, which showPingZheng draws with Glide. The view gets a new
 * picture through the album or front-camera helpers. orderUpPayImg then sends it to the server as
 * base64 tagged jpg, together with the order number. A successful upload opens
 * UpLoadPayImgSuccessActivity with the same order extra and closes this page; any server error is
 * shown as a toast.
 */
package bobo.com.taolehui.order.presenter;

import android.content.Context;
import android.widget.ImageView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.params.OrderNoParams;
import bobo.com.taolehui.order.model.params.OrderUpPayImgParams;
import bobo.com.taolehui.order.model.response.OrderLoadPayImgResponse;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.view.activity.OrderPayImgView;
import bobo.com.taolehui.order.view.activity.UpLoadPayImgSuccessActivity;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.CameraUtil;
import bobo.general.common.utils.GlideUtils;
import bobo.general.common.utils.ImageUtil;
import bobo.general.common.utils.StringUtils;

import com.foamtrace.photopicker.ImageModel;
import com.google.gson.Gson;

import java.util.ArrayList;

public class OrderPayImgPresenter extends BaseApiPresenter<OrderPayImgView, OrderCommad> {
    public OrderPayImgPresenter(OrderPayImgView view, Context context, OrderCommad orderCommad) {
        super(view, context, orderCommad);
    }

    public void showPageInfo(final OrderInfoExtra orderInfo, ImageView iv_pingzheng) {
        if (orderInfo == null) {
            mView.showToast("传输参数为空！");
            return;
        }

        if (StringUtils.isEmpty(orderInfo.getOrderNo())) {
            mView.showToast("订单号为空！");
            return;
        }

        orderLoadPayImg(orderInfo.getOrderNo(),iv_pingzheng);

    }

    /**
     * The default avatar icon is used as both the placeholder and the error image for the proof
     * picture.
     */
    public void showPingZheng(String url,ImageView iv_pingzheng){
        GlideUtils.loaderImage(url, R.mipmap.icon_default_avatar,
                R.mipmap.icon_default_avatar,
                iv_pingzheng);
    }


    public void selectOnePhotoByAlbum(ArrayList<ImageModel> addIMG) {
        CameraUtil.defaultTurnToAlbum(mActivity, 1, addIMG,1);
    }

    public void photograph(){
        CameraUtil.jumpToFrontCameraGetPic(mActivity);
    }

    public void orderLoadPayImg(String order_no,final ImageView iv_pingzheng) {

        if (StringUtils.isEmpty(order_no))
            return;

        OrderNoParams params = new OrderNoParams();
        params.setOrder_no(order_no);

        mApiCommand.orderLoadPayImg(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The raw JSON is parsed here; a null parse shows nothing, while a null or empty
                // URL is still passed to showPingZheng.
                OrderLoadPayImgResponse orderLoadPayImgResponse = new Gson().fromJson(s,OrderLoadPayImgResponse.class);
                if (orderLoadPayImgResponse == null) return;
                showPingZheng(orderLoadPayImgResponse.getPay_img_url(),iv_pingzheng);

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);
            }
        });
    }

    public void orderUpPayImg(final OrderInfoExtra orderInfo, String selectedImgPath) {

        if (orderInfo == null) {
            mView.showToast("传输参数为空！");
            return;
        }

        if (StringUtils.isEmpty(orderInfo.getOrderNo())) {
            mView.showToast("订单号为空！");
            return;
        }
        // Unlike the two checks above, a missing image path returns without any toast.
        if (StringUtils.isEmpty(selectedImgPath)) return;

        OrderUpPayImgParams params = new OrderUpPayImgParams();
        params.setOrder_no(orderInfo.getOrderNo());

        // The image is re-encoded to base64 through getBase64With480x800 and always labelled jpg,
        // whatever the source file's format.
        String imgStr = ImageUtil.getBase64With480x800(selectedImgPath);

        params.setFiletype("jpg");
        params.setImg_data(imgStr);

        mApiCommand.orderUpPayImg(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                ((OrderPayImgView)mView).turnToActivity(UpLoadPayImgSuccessActivity.class,orderInfo);
                // The success page has already received the same OrderInfoExtra, so this page can
                // finish right after.
                mView.finishPage();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);
            }
        });
    }
}
