/*
 * Loads a list through ZhuanfaCommand.getForwardBj for a fragment's ZhuanfaView and opens a
 * picture browser for an item's images. The response is parsed with Gson into
 * ForwardListBean.Response2, and its bjlist goes to loadSuccess, followed by updateUI. Failures
 * reach the view through loadFail.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;

import bobo.com.taolehui.dialog.BrowsePicturesDialog;
import bobo.com.taolehui.user.model.bean.ForwardListBean;
import bobo.com.taolehui.user.model.serverAPI.ZhuanfaCommand;
import bobo.com.taolehui.user.view.fragment.ZhuanfaView;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseFragmentApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class zhuanfa2FragmentPresenter extends BaseFragmentApiPresenter<
		ZhuanfaView<ForwardListBean.listdate2>, ZhuanfaCommand> {

	public zhuanfa2FragmentPresenter(ZhuanfaView view, Context context,
                                     RxFragment rxFragment, ZhuanfaCommand command) {
		super(view, context, rxFragment, command);


	}


	 //获取报备精选列表
	public void getForwardBj( ForwardListBean.Request3 request) {
		Logger.i("=====getForwardBj===", "到这了");
		mApiCommand.getForwardBj(request, new ObserverOnNextListener<Object>() {
			@Override
			public void onNext(Object entity) {
				// The entity is typed as Object, so it is turned into a string before parsing. A
				// null parse result leads to loadFail with a fixed message instead of a code.
				ForwardListBean.Response2 response = new Gson().fromJson(entity.toString(), new TypeToken<ForwardListBean.Response2>() {}.getType());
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
				Logger.i("=====page===", "（zhuanfa2FragmentPresenter）错误信息：" + "(" + code + ")" + message);
				// A toast appears only for a non-empty code other than "1000" or "1009". loadFail
				// always receives the code, so the view can end its loading state either way.
				if (!StringUtils.isEmpty(code) && !code.equals("1000") && !code.equals("1009"))
				{
					mView.showToast(message);
				}
				mView.loadFail(code);
			}
		});
	}


	/**
	 * Collects each image's URL in list order and shows BrowsePicturesDialog, passing position
	 * through unchanged. A null or empty list shows nothing.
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
