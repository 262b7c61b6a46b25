/*
 * Lists AllFenLeiBean items in a RecyclerViewWrapper, loaded in full through AllFenLeiPresenter
 * with a DaoHangPopCommand bound to the host MvpActivity. Tapping an item posts an AllFenLeiEvent
 * with its category id and name, stores the bean in a MemoryData slot chosen by getSearchResoure,
 * posts RefreshBrandEvent and finishes the host activity. A RefreshAllFenLeiEvent on the bus
 * reloads the list, and getSubMenuList filters the presenter's list by parent id.
 */
package bobo.com.taolehui.home.view.fragment;

import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.bean.AllFenLeiBean;
import bobo.com.taolehui.home.model.event.AllFenLeiEvent;
import bobo.com.taolehui.home.model.event.RefreshAllFenLeiEvent;
import bobo.com.taolehui.home.model.event.RefreshBrandEvent;
import bobo.com.taolehui.home.model.serverAPI.DaoHangPopCommand;
import bobo.com.taolehui.home.model.serverAPI.DaoHangPopCommandAPI;
import bobo.com.taolehui.home.presenter.AllFenLeiPresenter;
import bobo.com.taolehui.home.view.adapter.AllFenLeiAdapter;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyScrollView;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewFragment;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllFenLeiFragment extends BaseRecyclerViewFragment<AllFenLeiPresenter, AllFenLeiBean> implements AllFenLeiView<AllFenLeiBean>, MyScrollView.ScrollViewListener {

    @BindView(R.id.recyclerViewWrapper)
    RecyclerViewWrapper recyclerViewWrapper;

    @Override
    protected void initPresenter() {
        // The cast requires the host activity to be an MvpActivity; any other host throws
        // ClassCastException here.
        mPresenter = new AllFenLeiPresenter(this, mContext, this, new DaoHangPopCommand(DaoHangPopCommandAPI.class,(MvpActivity)getActivity()));
    }

    @Override
    protected void initView(View view) {
        // Calls the base class's no-argument overload; the view argument is not used.
        super.initView();
    }

    @Override
    protected void initData() {
        // The first load goes through the inherited refresh rather than calling loadData directly.
        refresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_allfenlei;
    }

    @Override
    public RecyclerViewWrapper getRecyclerView() {
        return recyclerViewWrapper;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The listener field is attached here so that taps on rows reach OnClickItem below.
        AllFenLeiAdapter adapter = new AllFenLeiAdapter(mContext,this);
        adapter.setListener(listener);
        return adapter;
    }

    @Override
    public void loadData() {
        // Asks for the whole category list in one call; unlike BrandFragment, no page number is
        // passed.
        mPresenter.getCategoryList();
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    /**
     * Handles a row tap. The bean is stored and the host activity is finished only after the
     * AllFenLeiEvent has been posted.
     */
    private AllFenLeiAdapter.OnBtnClickListener listener = new AllFenLeiAdapter.OnBtnClickListener() {
        @Override
        public void OnClickItem(AllFenLeiBean bean) {
            // A null bean does nothing: no event is posted, nothing is stored and the activity
            // stays open.
            if(bean != null){
                AllFenLeiEvent event = new AllFenLeiEvent(bean.getCategory_id(), bean.getCategory_name());
                // Any positive search type tags the event "SearchType"; zero or below posts it
                // untagged.
                if(MemoryData.getSearchType() > 0){
                    event.setTag("SearchType");
                }
                BusManager.getBus().post(event);

                //把当前的栏目和品牌，全局保存一次
                if(MemoryData.getSearchResoure() == 0){
                    // Reached only when getSearchResoure is 0; any other value stores the bean in
                    // the search category slot instead.
                    MemoryData.setCategoryItem(bean);
                }else{
                    MemoryData.setSearchCategoryItem(bean);
                }
                // The brand list is filtered by this category: it loads again.
                BusManager.getBus().post(new RefreshBrandEvent());

                // The host activity is finished only after both events are posted and the bean is
                // stored.
                getActivity().finish();
            }
        }
    };

    /**
     * 获取对应分类下面二级和三级菜单
     */
    public List<AllFenLeiBean> getSubMenuList(long id){
        // Always returns a new list, never null: it stays empty when the presenter's list is null
        // or empty. For example, with parent ids [0, 5, 5, 7] and id 5, it returns the two middle
        // beans in their original order, and null entries are skipped.
        List<AllFenLeiBean> list = new ArrayList<>();
        List<AllFenLeiBean> beans = mPresenter.getList();
        if(beans == null){
            return list;
        }
        if(beans.size() <= 0){
            return list;
        }
        for(int i = 0; i < beans.size(); i++){
            if(beans.get(i) != null && beans.get(i).getParent_id() == id){
                list.add(beans.get(i));
            }
        }
        return list;
    }

    @Subscribe
    public void onEvent(RefreshAllFenLeiEvent event){
        if(event == null){
            return;
        }
        // Any non-null RefreshAllFenLeiEvent reloads the list; BrandFragment posts one after a
        // brand is picked.
        refresh();
    }
}
