/*
 * Drives a fragment's ZhuanfaView over ForwardListBean.listdate items: it requests the list
 * through ZhuanfaCommand.getHtmlList and handles per-item actions. The parsed
 * ForwardListBean.Response passes its htmllist to loadSuccess, then updateUI runs, and failures go
 * to loadFail. Item actions copy a URL, open it in CommonWebViewActivity, or open
 * ZhuanfaDetail1Activity with the item wrapped as extras.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;

import bobo.com.taolehui.user.model.bean.ForwardListBean;
import bobo.com.taolehui.user.model.extra.ForwardDetailParamsExtra;
import bobo.com.taolehui.user.model.serverAPI.ZhuanfaCommand;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.ZhuanfaDetail1Activity;
import bobo.com.taolehui.user.view.fragment.ZhuanfaView;
import bobo.com.taolehui.utils.OrderUtils;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseFragmentApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class zhuanfaFragmentPresenter extends BaseFragmentApiPresenter<
		ZhuanfaView<ForwardListBean.listdate>, ZhuanfaCommand> {

	public zhuanfaFragmentPresenter(ZhuanfaView view, Context context,
			RxFragment rxFragment, ZhuanfaCommand command) {
		super(view, context, rxFragment, command);
	}

	/*
	 * 获取转发文章列表
	 * */
	public void getHtmlList(ForwardListBean.Request request) {
		Logger.i("=====getHtmlList===", "到这了");
		mApiCommand.getHtmlList(request, new ObserverOnNextListener<String>() {
			@Override
			public void onNext(String entity) {
				// Gson returns null for a null string. In that case loadFail receives a fixed
				// message rather than an error code.
				ForwardListBean.Response response = new Gson().fromJson(entity, new TypeToken<ForwardListBean.Response>() {}.getType());
				if(response != null)
				{
					mView.loadSuccess(response.getHtmllist());
					mView.updateUI();
				}
				else
					mView.loadFail("请求成功，但返回的列表是空的！");

			}

			@Override
			public void onError(String code, String message) {
				Logger.i("=====page===", "（zhuanfaFragmentPresenter）错误信息：" + "(" + code + ")" + message);
				// Empty codes and the codes "1000" and "1009" are logged without a toast. loadFail
				// is called with the code in every error case, so the view can leave its loading
				// state.
				if (!StringUtils.isEmpty(code) && !code.equals("1000") && !code.equals("1009"))
				{
					mView.showToast(message);
				}
				mView.loadFail(code);
			}
		});
	}
	//复制文章链接
	public void OnCopyUrl(String url) {
			// Copying goes through OrderUtils, with the inherited activity as the context.
			OrderUtils.copyUrl(mActivity,  url);
	}
	//打开文章网页
	public void goToWeb(String url) {
        // Opens the URL in CommonWebViewActivity, started from the inherited activity.
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity,url);
	}

	//通过报备查看详情
	public void goToBjDesc(ForwardListBean.listdate item) {
			// The whole item is wrapped in ForwardDetailParamsExtra, and the view starts
			// ZhuanfaDetail1Activity with it.
			ForwardDetailParamsExtra params = new ForwardDetailParamsExtra(item);
			 mView.turnToActivity(ZhuanfaDetail1Activity.class, params);
		 }
	}
