/*
 * Order image screen. The user takes a photo or picks one from the album, the file is cropped to a
 * square and shown in iv_pingzheng, and a base64 form is saved under the "businesslicense"
 * preference before the screen closes. onActivityResult drives the flow, and avatarPath carries
 * the file from the capture or pick result to the crop result. initData shows the order number as
 * the title when present.
 */
package bobo.com.taolehui.user.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.view.activity.OrderPayImgView;
import bobo.general.common.utils.ImageUtil;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.SPUtils;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.foamtrace.photopicker.ImageModel;

import java.io.File;
import java.util.ArrayList;

public class UploadImgActivity extends MvpActivity<UploadImgPresenter> implements OrderPayImgView {

    @BindView(R.id.iv_pingzheng)
    ImageView iv_pingzheng;
    private ArrayList<ImageModel> selectedImgList = new ArrayList<>();
    private String avatarPath = null;

    private OrderInfoExtra extra;
    private int flagMaijia = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_img;
    }

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText("");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new UploadImgPresenter(this, this, new OrderCommad(this));
    }

    @Override
    protected void initView() {
        // Resets the stored image to an empty string on open, so the preference holds no image
        // until this screen saves a new one.
        SPUtils.putString("businesslicense", "");
    }

    @OnClick({R.id.tv_photograph, R.id.tv_select})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.tv_photograph:
                mPresenter.photograph();
                break;
            case R.id.tv_select:
                ((UploadImgPresenter) mPresenter).selectOnePhotoByAlbum(selectedImgList);
                break;
        }
    }

    @Override
    protected void initData() {
        extra = (OrderInfoExtra) getIntentExtra(OrderInfoExtra.getExtraName());
        Logger.i("======================" + extra.getOrderNo());
        if (!TextUtils.isEmpty(extra.getOrderNo())) {
            // flagMaijia becomes 1 only when the order number is non-empty; otherwise it keeps -1.
            flagMaijia = 1;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(extra.getOrderNo());
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, such as a cancelled camera or picker, is ignored and leaves
        // avatarPath unchanged.
        if (resultCode == RESULT_OK) {
            //拍照
            if (requestCode == 125) {
                if (data != null) {
                    avatarPath = data.getStringExtra("IMG_PATH");
                    // Both source branches set avatarPath and start the same square crop; the 250
                    // branch only proceeds after one of them has run.
                    ImageUtil.toCropForSquare(this, new File(avatarPath), "r");
                }
                //选择照片
            } else if (requestCode == 300) {
                selectedImgList = (ArrayList<ImageModel>) data.getSerializableExtra("select_result");
                // Only the first selected image is used.
                avatarPath = selectedImgList.get(0).getPath();
                ImageUtil.toCropForSquare(this, new File(avatarPath), "r");
            } else if (250 == requestCode) {
                // If avatarPath was never set by a capture or pick, this result is ignored.
                if (avatarPath != null) {
                    avatarPath = data.getStringExtra("IMG_PATH");
                    avatarPath = data.getStringExtra("filePath");
                    mPresenter.showPingZheng(avatarPath, iv_pingzheng);
                    // After 1000 ms the image at the final path is encoded to base64 at 480x800
                    // and stored, and the screen then finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SPUtils.putString("businesslicense", ImageUtil.getBase64With480x800(avatarPath));
                            finish();
                        }
                    },1000);
                }
            }
        }
    }


}
