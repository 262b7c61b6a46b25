/*
 * Loads the category list for a fragment view, filtered by the brand currently selected in
 * MemoryData, and hands the view only the root-level entries. getCategoryList takes the brand id
 * from either the normal or the search selection, depending on MemoryData's search source flag. It
 * sends that id through the DaoHangPopCommand and parses the JSON reply with Gson. Before
 * filtering, a synthetic entry with category id -10 is put at the front of the full list. That
 * full list is also kept in a field and returned by getList.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.bean.AllFenLeiBean;
import bobo.com.taolehui.home.model.params.BrandIdParams;
import bobo.com.taolehui.home.model.response.CategoryListResponse;
import bobo.com.taolehui.home.model.serverAPI.DaoHangPopCommand;
import bobo.com.taolehui.home.view.fragment.AllFenLeiView;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseFragmentApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AllFenLeiPresenter extends BaseFragmentApiPresenter<AllFenLeiView<AllFenLeiBean>,DaoHangPopCommand> {

    /**
     * Full, unfiltered list from the last successful reply, including the synthetic front entry;
     * it is null until the first reply arrives.
     */
    private List<AllFenLeiBean> list;

    public AllFenLeiPresenter(AllFenLeiView<AllFenLeiBean> view, Context mActivity, RxFragment mFragment, DaoHangPopCommand api) {
        super(view, mActivity, mFragment, api);
    }

    public void getCategoryList(){
        Logger.i("=====getCategoryList====","开始");
        BrandIdParams brandIdParams=new BrandIdParams();
        // Brand id 0 is the default when nothing is selected. A selected brand id of -10, the
        // synthetic entry built by BrandPresenter, is also sent as 0. For example, a selected
        // brand 37 is sent as 37, and a selected -10 is sent as 0.
        brandIdParams.setBrand_id(0);
        // Source 0 reads the selection made in the non-search flow, which
        // HomePresenter.goToFenLeiPage sets before opening the popup; any other value reads the
        // search-side selection.
        if(MemoryData.getSearchResoure()==0){
            if(MemoryData.getBrandItem()!=null){
                if(MemoryData.getBrandItem().getBrand_id()==-10L){
                    brandIdParams.setBrand_id(0);
                }else{
                    brandIdParams.setBrand_id(MemoryData.getBrandItem().getBrand_id());
                }
            }
        }else{
            if(MemoryData.getSearchBrandItem()!=null){
                if(MemoryData.getSearchBrandItem().getBrand_id()==-10L){
                    brandIdParams.setBrand_id(0);
                }else{
                    brandIdParams.setBrand_id(MemoryData.getSearchBrandItem().getBrand_id());
                }
            }
        }

        mApiCommand.getCategoryList(brandIdParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String string) {
                CategoryListResponse response = new Gson().fromJson(string,new TypeToken<CategoryListResponse>() {}.getType());
                if (response!=null) {
                    list=response.getList();
                    AllFenLeiBean allFenLeiBean=new AllFenLeiBean();
                    allFenLeiBean.setCategory_id(-10L);
                    allFenLeiBean.setCategory_name("全部分类");
                    // Marked as root with parent 0 so that getParentMenuList keeps it, which makes
                    // it the first item the view receives.
                    allFenLeiBean.setIs_root(1);
                    allFenLeiBean.setParent_id(0);
                    // The entry is inserted into the list taken from the response, so getList also
                    // returns it.
                    list.add(0,allFenLeiBean);
                    mView.loadSuccess(getParentMenuList(list));
                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
                mView.loadFail(ResourceUtils.getString(R.string.request_error));
            }
        });
    }

    public List<AllFenLeiBean> getList() {
        return list;
    }

    /**
     * Keeps entries whose is_root is 1 and drops nulls, in their original order. A null or empty
     * input is returned as it is rather than as a new empty list. For example, [all(root),
     * A(root), A1(child)] yields [all, A].
     */
    private List<AllFenLeiBean> getParentMenuList(List<AllFenLeiBean> arrayList){
        List<AllFenLeiBean> list = new ArrayList<>();
        if(arrayList==null||arrayList.size()<=0){
            return arrayList;
        }
        for(int i=0;i<arrayList.size();i++){
            if(arrayList.get(i)!=null&&arrayList.get(i).getIs_root()==1){
                list.add(arrayList.get(i));
            }
        }
        return  list;
    }
}
