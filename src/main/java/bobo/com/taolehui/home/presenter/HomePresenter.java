/*
 * Serves the home fragment: it opens the category popup and the search page, polls for release
 * info, loads the label configuration, and requests a goods count. getUploadNewInfo stores the
 * fetched release list in MemoryData and posts it on the event bus. writeNewInfo later reads that
 * stored list to persist the release number for one tab, so it depends on an earlier successful
 * fetch. The network calls here each build their own LiveBroadcastCommand instead of using the
 * HomeCommand held by the base presenter.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;
import android.os.Handler;

import bobo.com.taolehui.config.ConstantsData;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.config.PersisData;
import bobo.com.taolehui.home.model.bean.ReleaseGetListItem;
import bobo.com.taolehui.home.model.event.GetUploadNewInfoEvent;
import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.home.model.params.GetLabelConfigParams;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.model.response.ReleaseGetListResponse;
import bobo.com.taolehui.home.model.serverAPI.HomeCommand;
import bobo.com.taolehui.home.model.serverAPI.LiveBroadcastCommand;
import bobo.com.taolehui.home.model.serverAPI.LiveBroadcastCommandAPI;
import bobo.com.taolehui.home.view.activity.DaoHangPopActivity;
import bobo.com.taolehui.home.view.activity.SearchHistoryActivity;
import bobo.com.taolehui.home.view.fragment.HomeView;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseFragmentApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HomePresenter extends BaseFragmentApiPresenter<HomeView, HomeCommand> {

    /**
     * Total row count from the latest goods-list reply, written in the reply callback of
     * getGoodsList.
     */
    private int sum;

    public HomePresenter(HomeView view, Context mActivity, RxFragment mFragment, HomeCommand api) {
        super(view, mActivity, mFragment, api);

    }

    public void goToPopularPage(){
    }

    public void goToFenLeiPage(){
        // Search source 0 makes AllFenLeiPresenter and BrandPresenter read the non-search brand
        // and category selections.
        MemoryData.setSearchResoure(0);
        mView.turnToActivity(DaoHangPopActivity.class);
    }

    public void goToSearchPage(){
        mView.turnToActivity(SearchHistoryActivity.class);
    }

    /**
     * 获取更新新商品的信息
     */
    public void getUploadNewInfo(){
        Logger.i("==getUploadNewInfo==","到了");
        // This local LiveBroadcastCommand shadows the inherited mApiCommand, which is a
        // HomeCommand.
        LiveBroadcastCommand mApiCommand = new LiveBroadcastCommand(LiveBroadcastCommandAPI.class,mActivity);
        mApiCommand.releaseGetList(new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String string) {
                ReleaseGetListResponse releaseGetListResponse = new Gson().fromJson(string,new TypeToken<ReleaseGetListResponse>() {}.getType());
                // Nothing is stored or posted when the reply is null or its release list is null
                // or empty, so MemoryData keeps the previous list.
                if(releaseGetListResponse!=null&&releaseGetListResponse.getReleaselist()!=null&&releaseGetListResponse.getReleaselist().size()>0){
                    MemoryData.setReleaselist(releaseGetListResponse.getReleaselist());
                    BusManager.getBus().post(new GetUploadNewInfoEvent(releaseGetListResponse.getReleaselist()));
                }

            }

            @Override
            public void onError(String code, String msg) {
                if(!StringUtils.isEmpty(code)){
                    code.equals("1000");
                }
            }
        });
    }

    /**
     * 写入新信息
     */
    public void writeNewInfo(int type){
        // Each tab type maps to a release list_type: 0 to 1, 1 to 3, 2 to 2, 3 to 4. Any other
        // type writes nothing. For example, writeNewInfo(1) stores the release_no of the first
        // item with list_type 3 through setBkNewInfo.
        if(type==0){
            PersisData.setZbNewInfo(getReleaseNo(1));
        }else if(type==1){
            PersisData.setBkNewInfo(getReleaseNo(3));
        }else if(type==2){
            PersisData.setYrNewInfo(getReleaseNo(2));
        }else if(type==3){
            PersisData.setJjNewInfo(getReleaseNo(4));
        }
    }

    /**
     * Returns the release_no of the first non-null item whose list_type matches. It returns ""
     * when the stored list is null or empty, or when no item matches.
     */
    private String getReleaseNo(int type){
        List<ReleaseGetListItem> releaseGetListItemList = MemoryData.getReleaseList();
        if(releaseGetListItemList==null){
            return "";
        }
        if(releaseGetListItemList.size()<=0){
            return "";
        }
        String release_no = "";
        for(int i=0;i<releaseGetListItemList.size();i++){
            if(releaseGetListItemList.get(i)!=null){
                if(releaseGetListItemList.get(i).getList_type()==type){
                    release_no = releaseGetListItemList.get(i).getRelease_no();
                    break;
                }
            }
        }
        return release_no;
    }

    /**
     * 延时爬取更新商品
     */
    public void delayedTimeRequest(){
        // Runs getUploadNewInfo once after ConstantsData.DELAYED_TIME_REQUEST; it does not repeat
        // on its own.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getUploadNewInfo();
            }
        }, ConstantsData.DELAYED_TIME_REQUEST);
    }

    /**
     * 获取标签配置
     */
    public void getLabelConfig(){
        Logger.i("==getLabelConfig==","到了");
        LiveBroadcastCommand mApiCommand = new LiveBroadcastCommand(LiveBroadcastCommandAPI.class,mActivity);
        mApiCommand.getLabelConfig(new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String string) {
                GetLabelConfigParams getLabelConfigParams = new Gson().fromJson(string,new TypeToken<GetLabelConfigParams>() {}.getType());

                // The view's getLabelConfig is called only for a non-empty list. An empty or
                // failed reply is only logged and leaves the view untouched.
                if(getLabelConfigParams!=null&&getLabelConfigParams.getList()!=null&&getLabelConfigParams.getList().size()>0){
                    mView.getLabelConfig(getLabelConfigParams.getList());
                }
                Logger.i("==getLabelConfig onNext===");
            }

            @Override
            public void onError(String code, String msg) {
                Logger.i("==getLabelConfig onError ==="+msg);
            }
        });
    }

    /**
     * 获取商品列表
     */
    public int getGoodsList( int label_type){
        GetGoodsListParams getGoodsListParams = new GetGoodsListParams();
        Logger.i("=====getGoodsList===","到这了");
        // Brand and category -10 are the same sentinel ids as the "all" entries made by
        // BrandPresenter and AllFenLeiPresenter. The request asks for page 1, 15 rows, with an
        // empty search key, for the given label type.
        getGoodsListParams.setBrand_id(-10L);
        getGoodsListParams.setCategory_id(-10L);
        getGoodsListParams.setSelkey("");
        getGoodsListParams.setPageindex(1);
        getGoodsListParams.setLabel_type(label_type);
        getGoodsListParams.setPagerows(15);
        LiveBroadcastCommand mApiCommand = new LiveBroadcastCommand(LiveBroadcastCommandAPI.class,mActivity);
        mApiCommand.getGoodsList(getGoodsListParams, new ObserverOnNextListener<String>() {

            @Override
            public void onNext(String string) {
                GetGoodsListResponse getGoodsListResponse = new Gson().fromJson(string,new TypeToken<GetGoodsListResponse>() {}.getType());
                if(getGoodsListResponse!=null){
                    sum=getGoodsListResponse.getAllrows();
                }

            }

            @Override
            public void onError(String code, String msg) {
                Logger.i("=====page===","（LiveBroadcastPresenter）错误信息：("+code+")"+msg);
                if(!StringUtils.isEmpty(code)){
                    // Codes 1000 and 1009 are silent, any other non-empty code shows a toast, and
                    // an empty code shows nothing.
                    if(code.equals("1000")||code.equals("1009")){

                    }else{
                        mView.showToast(msg);
                    }
                }
            }
        });
        return sum;
    }
}
