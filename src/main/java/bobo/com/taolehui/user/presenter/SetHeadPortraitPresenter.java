/*
 * Shows the current avatar, starts album or front-camera capture, and uploads a chosen image as
 * the new header picture. showPageInfo checks the passed AccountInfoExtra before it delegates to
 * showAvatar. accountEditHeader encodes the file at path to Base64 and sends it through
 * UserCommand. On success the local path is posted on the bus as a SetHeadPortraitEvent for any
 * subscriber, and then a toast is shown.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;
import android.widget.ImageView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.event.SetHeadPortraitEvent;
import bobo.com.taolehui.user.model.extra.AccountInfoExtra;
import bobo.com.taolehui.user.model.params.AccountEditHeaderParams;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.view.activity.SetHeadPortraitView;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.CameraUtil;
import bobo.general.common.utils.GlideUtils;
import bobo.general.common.utils.ImageUtil;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.StringUtils;

import com.foamtrace.photopicker.ImageModel;

import java.util.ArrayList;

public class SetHeadPortraitPresenter extends BaseApiPresenter<SetHeadPortraitView, UserCommand> {
    public SetHeadPortraitPresenter(SetHeadPortraitView view, Context context, UserCommand userCommand) {
        super(view, context, userCommand);
    }


    /**
     * 展示页面数据
     *
     * @param infoExtra
     * @param iv
     */
    public void showPageInfo(AccountInfoExtra infoExtra, ImageView iv) {
        // A missing extra and an extra with a null result both stop here with the same toast, and
        // the image view is left untouched.
        if (infoExtra == null) {
            mView.showToast("传输参数为空！");
            return;
        }
        if (infoExtra.getResult() == null) {
            mView.showToast("传输参数为空！");
            return;
        }
        showAvatar(infoExtra.getResult().getHeaderUrl(), iv);
    }

    public void showAvatar(String avatar, ImageView iv) {
        // The default avatar resource is passed for both the placeholder slot and the error slot
        // of the circular load.
        GlideUtils.loaderImageCircle(mContext, avatar, R.mipmap.icon_default_avatar, R.mipmap.icon_default_avatar, iv);
    }

    public void selectOnePhotoByAlbum(ArrayList<ImageModel> mSelectPhoto) {
        CameraUtil.defaultTurnToAlbum(mActivity, 1, mSelectPhoto, 1);
    }

    /**
     * 拍照
     */
    public void photograph() {
        CameraUtil.jumpToFrontCameraGetPic(mActivity);
    }

    /**
     * 修改头像
     *
     * @param path
     */
    public void accountEditHeader(final String path) {
        // An empty path returns silently, with no request and no toast.
        if (StringUtils.isEmpty(path)) {
            return;
        }
        // The file is turned into a Base64 string by ImageUtil's 480x800 helper and is declared as
        // jpg in the params below.
        final String headerdata = ImageUtil.getBase64With480x800(path);

        Logger.i("=======headerdata=====", "" + headerdata);

        AccountEditHeaderParams params = new AccountEditHeaderParams();
        params.setFiletype("jpg");
        params.setHeaderdata(headerdata);
        mApiCommand.accountEditHeader(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object object) {
                // The event carries the local file path given to this method, not anything
                // returned by the server.
                BusManager.getBus().post(new SetHeadPortraitEvent(path));
                mView.showToast("设置头像成功");
            }

            @Override
            public void onError(String errCode, String errMsg) {
                mView.showToast(errMsg);
            }
        });
    }

}
