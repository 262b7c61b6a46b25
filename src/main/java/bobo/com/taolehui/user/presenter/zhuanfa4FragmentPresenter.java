/*
 * Loads the detail list for a ZhuanfaDetailView activity through ZhuanfaCommand.getCheckBj and
 * opens a picture browser for images. The response is parsed with Gson into
 * ForwardListBean.Response2; its bjlist is passed to loadSuccess and then updateUI runs, while
 * failures go to loadFail.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;

import bobo.com.taolehui.dialog.BrowsePicturesDialog;
import bobo.com.taolehui.user.model.bean.ForwardListBean;
import bobo.com.taolehui.user.model.serverAPI.ZhuanfaCommand;
import bobo.com.taolehui.user.view.activity.ZhuanfaDetailView;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class zhuanfa4FragmentPresenter extends BaseApiPresenter<
		ZhuanfaDetailView, ZhuanfaCommand> {

	public zhuanfa4FragmentPresenter(ZhuanfaDetailView view, Context context,
			ZhuanfaCommand command) {
		super(view, context, command);


	}

   //查询精选报备状态详情
	public void getCheckBjDetail(ForwardListBean.Request4 request) {
		Logger.i("=====getCheckBjDetail===", "到这了");
		mApiCommand.getCheckBj(request, new ObserverOnNextListener<String>() {
			@Override
			public void onNext(String entity) {
				// Parsed from the JSON string. A null result calls loadFail with a fixed message
				// rather than an error code.
				ForwardListBean.Response2 response = new Gson().fromJson(entity, new TypeToken<ForwardListBean.Response2>() {}.getType());
				if(response != null)
				{
					mView.loadSuccess(response.getBjlist());
					mView.updateUI();
				}
				else
					mView.loadFail("请求成功，但返回的列表是空的！");

			}

			@Override
			public void onError(String code, String message) {
				Logger.i("=====page===", "（zhuanfa4FragmentPresenter）错误信息：" + "(" + code + ")" + message);
				// The message is toasted only for a non-empty code that is neither "1000" nor
				// "1009", but loadFail always gets the code.
				if (!StringUtils.isEmpty(code) && !code.equals("1000") && !code.equals("1009"))
				{
					mView.showToast(message);
				}
				mView.loadFail(code);
			}
		});
	}


	/**
	 * Copies each image URL into an array in list order and shows BrowsePicturesDialog with
	 * position unchanged. Nothing happens for a null or empty list.
	 */
	public void OnClickImage(List<ForwardListBean.imgData> imgdata,int position) {
		if (imgdata != null && imgdata.size() > 0) {
			String[] url = new String[imgdata.size()];
			for (int i = 0; i < imgdata.size(); i++) {
				url[i] = imgdata.get(i).getImg_url();
			}
			BrowsePicturesDialog browsePicturesDialog = new BrowsePicturesDialog(mContext, url, position);
			browsePicturesDialog.show();
		}

	}


}
