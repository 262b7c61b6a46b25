/*
 * Fetches the goods list for one id and passes it to a ChuJiaView typed for GetGoodsListResponse
 * items. It takes the same path as ChuJiaPresenter: the id goes into JingJiaIdParams as
 * jingjia_id, ChuJiaCommand.getGoodList makes the call, and Gson decodes the reply. Errors are
 * only logged.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;

import bobo.com.taolehui.home.model.params.JingJiaIdParams;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.model.serverAPI.ChuJiaCommand;
import bobo.com.taolehui.home.view.fragment.ChuJiaView;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseFragmentApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GetGoodListPresenter extends BaseFragmentApiPresenter<ChuJiaView<GetGoodsListResponse.GoodsItem>, ChuJiaCommand> {

   public GetGoodListPresenter(ChuJiaView<GetGoodsListResponse.GoodsItem> view, Context mActivity, RxFragment mFragment, ChuJiaCommand api) {
        super(view, mActivity, mFragment, api);
    }

    public void getGoodList(long shopId){
        Logger.i("=====getGoodList===","商品列表");
        JingJiaIdParams jingJiaIdParams=new JingJiaIdParams();
        // The shop id travels in the jingjia_id field, because this request reuses the
        // JingJiaIdParams type.
        jingJiaIdParams.setJingjia_id(shopId);
        mApiCommand.getGoodList(jingJiaIdParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String string) {
                Logger.i("=====getGoodList===","商品列表2222");
                GetGoodsListResponse response = new Gson().fromJson(string,new TypeToken<GetGoodsListResponse>() {}.getType());
                // A null result from Gson, which is what an empty body gives, goes to loadFail;
                // otherwise the list is passed on as decoded.
                if (response!=null) {
                    Logger.i("商品列表====="+response.getList().size());
                    mView.loadSuccess(response.getList());
                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String msg) {
                // There is no view callback on error, unlike AllFenLeiPresenter and
                // BrandPresenter, so the view is never told that this request ended.
                Logger.i("=====getGoodList===",code+"============="+msg);
            }
        });
    }
}
