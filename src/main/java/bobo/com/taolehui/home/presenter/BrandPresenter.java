/*
 * Loads pages of brands for a fragment view, filtered by the category currently selected in
 * MemoryData, and puts an "all brands" entry at the top of the first page only. getBrandList reads
 * the normal or the search category selection, depending on MemoryData's search source flag, and
 * asks for 15 rows per page. The isAdd flag carries over between calls, so every page after the
 * first is passed through unchanged. Error code 1000 on page 2 or later is delivered as an empty
 * page.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;

import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.bean.BrandBean;
import bobo.com.taolehui.home.model.params.GetBrandListParams;
import bobo.com.taolehui.home.model.response.GetBrandListResponse;
import bobo.com.taolehui.home.model.serverAPI.DaoHangPopCommand;
import bobo.com.taolehui.home.view.fragment.BrandView;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseFragmentApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BrandPresenter extends BaseFragmentApiPresenter<BrandView<BrandBean>,DaoHangPopCommand> {

    /**
     * False until a first-page reply has received the synthetic front entry; it is reset whenever
     * page 1 is requested, so a refresh gets the entry again.
     */
    private boolean isAdd = false;

    public BrandPresenter(BrandView<BrandBean> view, Context mActivity, RxFragment mFragment, DaoHangPopCommand api) {
        super(view, mActivity, mFragment, api);
    }

    public void getBrandList(final int page){
        Logger.i("=====getBrandList====","开始");
        GetBrandListParams getBrandListParams=new GetBrandListParams();
        getBrandListParams.setCategory_id(0);
        if(MemoryData.getSearchResoure()==0){
            if(MemoryData.getCategoryItem()!=null){
                if(MemoryData.getCategoryItem().getCategory_id()==-10L){
                    // Category -10, the synthetic entry added by AllFenLeiPresenter, is sent as 0,
                    // the same as no selection.
                    getBrandListParams.setCategory_id(0);
                }else{
                    getBrandListParams.setCategory_id(MemoryData.getCategoryItem().getCategory_id());
                }
            }
        }else{
            if(MemoryData.getSearchCategoryItem()!=null){
                if(MemoryData.getSearchCategoryItem().getCategory_id()==-10L){
                    getBrandListParams.setCategory_id(0);
                }else{
                    getBrandListParams.setCategory_id(MemoryData.getSearchCategoryItem().getCategory_id());
                }
            }
        }

        getBrandListParams.setPageindex(page);
        getBrandListParams.setPagerows(15);
        // Must be reset before the request is made, because the reply callback reads the flag.
        if(page==1){
            isAdd = false;
        }
        mApiCommand.getBrandList(getBrandListParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String string) {
                GetBrandListResponse response = new Gson().fromJson(string,new TypeToken<GetBrandListResponse>() {}.getType());
                if (response!=null) {
                    List<BrandBean> list = response.getList();
                    if(isAdd){
                        mView.loadSuccess(list);
                    }else{
                        BrandBean brandBean=new BrandBean();
                        // AllFenLeiPresenter.getCategoryList turns brand id -10 back into brand 0
                        // when it builds its request.
                        brandBean.setBrand_id(-10L);
                        brandBean.setBrand_name("全部品牌");
                        list.add(0,brandBean);
                        mView.loadSuccess(list);
                        isAdd = true;
                    }
                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String msg) {
                // loadFail runs for every error. After that, code 1000 on page 2 or later also
                // delivers an empty list, and any other non-empty code shows the message as a
                // toast. An empty code does neither.
                mView.loadFail(msg);
                if(!StringUtils.isEmpty(code)){
                    if(code.equals("1000")){
                        if(page>1){
                            mView.loadSuccess(new ArrayList<BrandBean>());
                        }
                    }else{
                        mView.showToast(msg);
                    }
                }
            }
        });
    }
}
