/*
 * Fetches the record list for one id and passes it to a fragment view. getChuJiaList puts the id
 * into JingJiaIdParams as jingjia_id and calls ChuJiaCommand.getChuJiaList. It then decodes the
 * JSON reply with Gson into ChuJiaListResponse. Errors are only logged, and the view is not told
 * about them.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;

import bobo.com.taolehui.home.model.params.JingJiaIdParams;
import bobo.com.taolehui.home.model.response.ChuJiaListResponse;
import bobo.com.taolehui.home.model.serverAPI.ChuJiaCommand;
import bobo.com.taolehui.home.view.fragment.ChuJiaView;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseFragmentApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ChuJiaPresenter extends BaseFragmentApiPresenter<ChuJiaView<ChuJiaListResponse.ChuJiaItem>, ChuJiaCommand> {

    public ChuJiaPresenter(ChuJiaView<ChuJiaListResponse.ChuJiaItem> view, Context mActivity, RxFragment mFragment, ChuJiaCommand api) {
        super(view, mActivity, mFragment, api);
    }

    public void getChuJiaList(long chuJiaId){
        Logger.i("=====getChuJiaList===","出价记录");
        JingJiaIdParams jingJiaIdParams=new JingJiaIdParams();
        jingJiaIdParams.setJingjia_id(chuJiaId);
        mApiCommand.getChuJiaList(jingJiaIdParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String string) {
                Logger.i("=====getChuJiaList===","出价记录2222");
                ChuJiaListResponse response = new Gson().fromJson(string,new TypeToken<ChuJiaListResponse>() {}.getType());
                // Gson returns null for an empty reply body, so that case goes to loadFail instead
                // of loadSuccess.
                if (response!=null) {
                    Logger.i("出价记录====="+response.getList().size());
                    mView.loadSuccess(response.getList());
                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Only logs the code and message; the view gets neither loadFail nor a toast.
                Logger.i("=====getChuJiaList===",code+"============="+msg);
            }
        });
    }
}
