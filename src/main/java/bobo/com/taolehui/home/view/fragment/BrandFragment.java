/*
 * Shows BrandBean items in a RecyclerViewWrapper, fetched page by page through BrandPresenter.
 * Tapping a brand posts a BrandEvent with its id and name, stores the bean in MemoryData's brand
 * slot or search brand slot, posts RefreshAllFenLeiEvent and finishes the host activity. A
 * RefreshBrandEvent, such as the one AllFenLeiFragment posts, triggers a refresh.
 */
package bobo.com.taolehui.home.view.fragment;

import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.bean.BrandBean;
import bobo.com.taolehui.home.model.event.BrandEvent;
import bobo.com.taolehui.home.model.event.RefreshAllFenLeiEvent;
import bobo.com.taolehui.home.model.event.RefreshBrandEvent;
import bobo.com.taolehui.home.model.serverAPI.DaoHangPopCommand;
import bobo.com.taolehui.home.model.serverAPI.DaoHangPopCommandAPI;
import bobo.com.taolehui.home.presenter.BrandPresenter;
import bobo.com.taolehui.home.view.adapter.BrandAdapter;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyScrollView;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewFragment;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class BrandFragment extends BaseRecyclerViewFragment<BrandPresenter, BrandBean> implements BrandView<BrandBean>, MyScrollView.ScrollViewListener {

    @BindView(R.id.recyclerViewWrapper)
    RecyclerViewWrapper recyclerViewWrapper;

    @Override
    protected void initPresenter() {
        // Casting to MvpActivity means the host must be one, or this throws ClassCastException.
        mPresenter = new BrandPresenter(this, mContext, this, new DaoHangPopCommand(DaoHangPopCommandAPI.class,(MvpActivity)getActivity()));
    }

    @Override
    protected void initView(View view) {
        super.initView();
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_brand;
    }

    @Override
    public RecyclerViewWrapper getRecyclerView() {
        return recyclerViewWrapper;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Unlike AllFenLeiAdapter, this adapter is not given the fragment; taps arrive only
        // through the listener field.
        BrandAdapter adapter = new BrandAdapter(mContext);
        adapter.setListener(listener);
        return adapter;
    }

    @Override
    public void loadData() {
        // Passes the inherited page value, so paging is driven by the base class.
        mPresenter.getBrandList(page);
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    private BrandAdapter.OnBtnClickListener listener = new BrandAdapter.OnBtnClickListener() {
        @Override
        public void OnClickItem(BrandBean bean) {
            // A null bean is ignored entirely, and the activity stays open.
            if(bean != null){
                BrandEvent event = new BrandEvent(bean.getBrand_id(), bean.getBrand_name());
                // A positive search type tags the event "SearchType"; otherwise it is posted
                // untagged.
                if(MemoryData.getSearchType() > 0){
                    event.setTag("SearchType");
                }
                BusManager.getBus().post(event);

                //把当前的栏目和品牌，全局保存一次
                if(MemoryData.getSearchResoure() == 0){
                    // Reached only when getSearchResoure is 0; any other value stores the bean in
                    // the search brand slot instead.
                    MemoryData.setBrandItem(bean);
                }else{
                    MemoryData.setSearchBrandItem(bean);
                }
                // The category list is filtered by this brand: it loads again.
                BusManager.getBus().post(new RefreshAllFenLeiEvent());

                // The activity is finished only after both events are posted and the bean is
                // stored.
                getActivity().finish();
            }
        }
    };

    @Subscribe
    public void onEvent(RefreshBrandEvent event){
        if(event == null){
            return;
        }
        // Any non-null RefreshBrandEvent reloads the brand list.
        refresh();
    }
}
