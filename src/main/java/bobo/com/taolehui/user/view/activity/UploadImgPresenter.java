/*
 * Presenter behind the upload screen: it shows a chosen image in an ImageView and hands album
 * picking and photo capture to CameraUtil. Both of those start from the mActivity supplied by
 * BaseApiPresenter.
 */
package bobo.com.taolehui.user.view.activity;

import android.content.Context;
import android.widget.ImageView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.view.activity.OrderPayImgView;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.CameraUtil;
import bobo.general.common.utils.GlideUtils;

import com.foamtrace.photopicker.ImageModel;

import java.util.ArrayList;

public class UploadImgPresenter extends BaseApiPresenter<OrderPayImgView, OrderCommad> {

    public UploadImgPresenter(OrderPayImgView mView, Context context, OrderCommad serverAPI) {
        super(mView, context, serverAPI);
    }

    public void showPingZheng(String path, ImageView iv) {
        // path goes to GlideUtils unchanged, with pic_loading_big given for both image arguments.
        GlideUtils.loaderImage(path, R.mipmap.pic_loading_big, R.mipmap.pic_loading_big, iv);
    }

    /**
     * 相册选择
     */
    public void selectOnePhotoByAlbum(ArrayList<ImageModel> mImageModelList) {
        // Passes the caller's list straight to CameraUtil together with mActivity; nothing is
        // checked here.
        CameraUtil.defaultTurnToAlbum(mActivity, 1, mImageModelList, 1);
    }

    /**
     * 拍照
     */
    public void photograph() {
        CameraUtil.jumpToFrontCameraGetPicType(mActivity);
    }
}
