/*
 * Handles the page where an invoice image for an order is viewed and uploaded. showPageInfo
 * validates the passed order, then orderLoadInvoiceImg fetches any existing image URL and shows it
 * through Glide. The album and front-camera pickers are delegated to CameraUtil. The chosen path
 * is passed to orderUpInvoiceImg, which encodes and uploads the image. A successful upload opens
 * the success page with the same order extra and closes this page.
 */
package bobo.com.taolehui.order.presenter;

import android.content.Context;
import android.widget.ImageView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.params.OrderNoParams;
import bobo.com.taolehui.order.model.params.OrderUpPayImgParams;
import bobo.com.taolehui.order.model.response.OrderUpInvoiceImgResponse;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.view.activity.OrderUpInvoiceImgView;
import bobo.com.taolehui.order.view.activity.UpLoadInvoiceImgSuccessActivity;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.CameraUtil;
import bobo.general.common.utils.GlideUtils;
import bobo.general.common.utils.ImageUtil;
import bobo.general.common.utils.StringUtils;

import com.foamtrace.photopicker.ImageModel;
import com.google.gson.Gson;

import java.util.ArrayList;

public class OrderUpInvoiceImgPresenter extends BaseApiPresenter<OrderUpInvoiceImgView, OrderCommad> {

    public OrderUpInvoiceImgPresenter(OrderUpInvoiceImgView view, Context context, OrderCommad orderCommand) {
        super(view, context, orderCommand);
    }

    public void showPageInfo(OrderInfoExtra extra,ImageView iv_pingzheng) {
        if (extra == null) {
            mView.showToast("传输参数为空！");
            return;
        }
        if (StringUtils.isEmpty(extra.getOrderNo())) {
            mView.showToast("订单号为空！");
            return;
        }
        // Reached only with a non-empty order number, so the load does not repeat these checks
        // with toasts.
        orderLoadInvoiceImg(extra.getOrderNo(),iv_pingzheng);
    }
    public void showPingZheng(String url, ImageView iv_pingzheng)
    {
        // The same icon is used both while the image loads and when loading fails.
        GlideUtils.loaderImage(url,R.mipmap.icon_default_avatar,R.mipmap.icon_default_avatar,iv_pingzheng);
    }
    public void orderLoadInvoiceImg(String orderNo, final ImageView iv_pingzheng)
    {
        // An empty order number returns silently, with no toast and no request.
        if(StringUtils.isEmpty(orderNo))
        {
            return;
        }
        OrderNoParams params = new OrderNoParams();
        params.setOrder_no(orderNo);
        mApiCommand.orderLoadInvoiceImg(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                OrderUpInvoiceImgResponse response = new Gson().fromJson(result, OrderUpInvoiceImgResponse.class);
                if(response !=null)
                {
                    showPingZheng(response.getInvoice_img_url(),iv_pingzheng);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);
            }
        });
    }
    /**
     * 调用手机相册
     */
    public void selectOnePhotoByAlbum(ArrayList<ImageModel> imgPath) {
        CameraUtil.defaultTurnToAlbum(mActivity, 1, imgPath, 1);
    }

    /**
     * 启动前置摄像头捕获图像
     */
    public void photograph()
    {
        CameraUtil.jumpToFrontCameraGetPic(mActivity);
    }

    /**
     * 订单上传发票图片
     */
    public void orderUpInvoiceImg(final OrderInfoExtra extra, String path)
    {
        if (extra == null) {
            mView.showToast("传输参数为空！");
            return;
        }
        if (StringUtils.isEmpty(extra.getOrderNo())) {
            mView.showToast("订单号为空！");
            return;
        }
        // An empty path returns silently, for example when no image was picked.
        if(StringUtils.isEmpty(path))
        {
            return;
        }
        OrderUpPayImgParams params = new OrderUpPayImgParams();
        params.setOrder_no(extra.getOrderNo());
        // The image is sent inline as a base64 string inside the params. Its filetype is always
        // declared as "jpg", whatever the source file is.
        String base64String = ImageUtil.getBase64With480x800(path);
        params.setFiletype("jpg");
        params.setImg_data(base64String);
        mApiCommand.orderUpInvoiceImg(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                ((OrderUpInvoiceImgView)mView).turnToActivity(UpLoadInvoiceImgSuccessActivity.class, extra);
                mView.finishPage();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);
            }
        });
    }
}
