/*
 * Invoice image upload screen. initData passes the OrderInfoExtra and the image view to the
 * presenter, and the two taps start either the camera or a one-image album pick through it.
 * Results return through onActivityResult. A camera or album result records avatarPath and starts
 * a square crop; the crop result shows the image and uploads it for the order in extra.
 */
package bobo.com.taolehui.order.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.presenter.OrderUpInvoiceImgPresenter;
import bobo.general.common.utils.ImageUtil;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.foamtrace.photopicker.ImageModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Lets the user take or pick an invoice image, crop it to a square, show it and upload it.
 */
public class OrderUpInvoiceImgActivity extends MvpActivity<OrderUpInvoiceImgPresenter> implements OrderUpInvoiceImgView {

	@BindView(R.id.iv_pingzheng)
	ImageView iv_pingzheng;

	/**
	 * Handed to selectOnePhotoByAlbum, then replaced by the album's result list.
	 */
	private ArrayList<ImageModel> selectedImgList = new ArrayList<>();
	/**
	 * Stays null until a camera or album result arrives, and the crop result is acted on only once
	 * it is set.
	 */
	private String avatarPath=null;


	private OrderInfoExtra extra;

	@Override
	protected void initTitle() {
		getMyTitleBar()
				.setMode(MyTitleBar.Mode.BACK_TITLE)
				.setTitleText(R.string.user_invoice_img);
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initPresenter() {
		mPresenter = new OrderUpInvoiceImgPresenter(this, this,new OrderCommad(this));
	}

	@Override
	protected void initData() {
		extra = (OrderInfoExtra) getIntentExtra(OrderInfoExtra.getExtraName());
		mPresenter.showPageInfo(extra,iv_pingzheng);
	}

	@OnClick({R.id.tv_photograph, R.id.tv_select})
	public void onClickViews(View view) {
		switch (view.getId()) {
			case R.id.tv_photograph:
				mPresenter.photograph();
				break;
			case R.id.tv_select:
				((OrderUpInvoiceImgPresenter)mPresenter).selectOnePhotoByAlbum(selectedImgList);
				break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request 125 is the camera result, 300 the album pick, 250 the crop; all lead to crop,
		// then show and upload.
		if (resultCode== Activity.RESULT_OK){
			if (requestCode== 125){
				if (intent!=null){
					// The camera result carries its file path under IMG_PATH, and nothing happens
					// without an intent.
					avatarPath = intent.getStringExtra("IMG_PATH");
					ImageUtil.toCropForSquare(this,new File(avatarPath),"r");
				}
			}else if (requestCode==300) {
				// Assumes a non-null intent holding at least one image; an empty list throws at
				// get(0).
				selectedImgList =
						(ArrayList<ImageModel>) intent.getSerializableExtra("select_result");
				avatarPath = selectedImgList.get(0).getPath();
				ImageUtil.toCropForSquare(this,new File(avatarPath),"r");
			}else if (250 == requestCode&&avatarPath!=null){
				//裁剪图片结束
				avatarPath = intent.getStringExtra("filePath");
				mPresenter.showPingZheng(avatarPath,iv_pingzheng);
				mPresenter.orderUpInvoiceImg(extra,avatarPath);
			}
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_pay_img;

	}
}
