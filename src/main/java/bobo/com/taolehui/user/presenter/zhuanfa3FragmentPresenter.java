/*
 * Loads a list through ZhuanfaCommand.getMyBaoJList for a fragment's ZhuanfaView and opens a
 * picture browser for an item's images. The parsed ForwardListBean.Response2 feeds the view's
 * loadSuccess with its bjlist and then updateUI. Both a null parse result and a request error end
 * in loadFail.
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

public class zhuanfa3FragmentPresenter extends BaseFragmentApiPresenter<
		ZhuanfaView<ForwardListBean.listdate2>, ZhuanfaCommand> {

	public zhuanfa3FragmentPresenter(ZhuanfaView view, Context context,
                                     RxFragment rxFragment, ZhuanfaCommand command) {
		super(view, context, rxFragment, command);


	}

    //获取我的报备精选列表
	public void getMyBaoJList( ForwardListBean.Request2 request) {
		Logger.i("=====getMyBaoJList===", "到这了");
		mApiCommand.getMyBaoJList(request, new ObserverOnNextListener<String>() {
			@Override
			public void onNext(String entity) {
				// The JSON string is parsed directly. When Gson returns null, loadFail gets a
				// fixed message in place of an error code.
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
				Logger.i("=====page===", "（zhuanfa3FragmentPresenter）错误信息：" + "(" + code + ")" + message);
				// Empty codes and the codes "1000" and "1009" are only logged, without a toast.
				// loadFail is called with the code in every error case.
				if (!StringUtils.isEmpty(code) && !code.equals("1000") && !code.equals("1009"))
				{
					mView.showToast(message);
				}
				mView.loadFail(code);
			}
		});
	}


	/**
	 * Builds a URL array matching the list order of imgdata and opens BrowsePicturesDialog with
	 * the given position. For a null or empty list no dialog is created.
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
