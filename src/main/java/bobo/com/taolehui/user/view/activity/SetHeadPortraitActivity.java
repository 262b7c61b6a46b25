/*
 * Lets the user replace their avatar by choosing a picture, cropping it to a square, then showing
 * and uploading it. initData passes the incoming account info and the image view to the presenter
 * for the first display. onActivityResult drives the steps by request code. 125 and 300 each store
 * a source path and start the square crop. 250 reads the cropped file path, shows it and sends it
 * to the server through the presenter.
 */
package bobo.com.taolehui.user.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.extra.AccountInfoExtra;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.SetHeadPortraitPresenter;
import bobo.general.common.utils.ImageUtil;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.foamtrace.photopicker.ImageModel;

import java.io.File;
import java.util.ArrayList;

/**
 * 设置头像
 */

public class SetHeadPortraitActivity extends MvpActivity<SetHeadPortraitPresenter> implements SetHeadPortraitView{

    @BindView(R.id.iv_head)
    ImageView iv_head;//头像
    private AccountInfoExtra extra;
    /**
     * Passed to the album picker and replaced by the list it returns, so the picker sees the
     * previous choice.
     */
    private ArrayList<ImageModel> selectedImgList =new ArrayList<>();
    /**
     * Stays null until a picture has been chosen in this instance. The crop-finished branch acts
     * only when it is set.
     */
    private  String avatarPath= null;

    @Override
    protected void initView() {
    }

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.set_head_portrait);
    }

    @Override
    protected void initPresenter() {
        mPresenter=new SetHeadPortraitPresenter(this,this,new UserCommand(UserCommandAPI.class,this));
    }

    @Override
    protected void initData() {
        //从上级页面传过来的值
        extra=(AccountInfoExtra)getIntentExtra(AccountInfoExtra.getExtraName());
        mPresenter.showPageInfo(extra,iv_head);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_headportrait;
    }

    @OnClick({R.id.tv_photograph,R.id.tv_select})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.tv_select:   //相册中选择
                mPresenter.selectOnePhotoByAlbum(selectedImgList);
                break;
            case R.id.tv_photograph: //拍照
                mPresenter.photograph();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode==125){ //如果是拍照得到的图片(剪裁)
                if(data!=null){
                    avatarPath = data.getStringExtra("IMG_PATH");
                    // The path read from IMG_PATH is cropped in place, and the crop result comes
                    // back under request code 250.
                    ImageUtil.toCropForSquare(this,new File(avatarPath));
                }
            }else if(requestCode==300){//选相册图片(剪裁)
                // Only the first picked image is used, and its path becomes the crop source.
                selectedImgList = (ArrayList<ImageModel>) data.getSerializableExtra("select_result");
                String str = selectedImgList.get(0).getPath();
                avatarPath=str;
                ImageUtil.toCropForSquare(this,new File(avatarPath));
            }else if (250==requestCode){ //更换完头像完成后
                if(avatarPath!=null){
                    // The source path is replaced by the cropped file's path, which is then both
                    // shown and uploaded.
                    avatarPath = data.getStringExtra("filePath");// 得到头像的保存路径
                    mPresenter.showAvatar(avatarPath,iv_head);//显示头像
                    mPresenter.accountEditHeader(avatarPath); //更换头像
                }
            }
        }
    }
}
