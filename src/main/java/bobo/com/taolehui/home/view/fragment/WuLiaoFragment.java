/*
 * Shows a list of goods items for one id and reloads them when a bidding event arrives. After the
 * view is built, `loadData` reads a `PriceExtra` from the host activity's intent and asks the
 * presenter for that id's goods. The presenter reports back through the `ChuJiaView` callbacks,
 * and `loadSuccess` swaps the adapter's contents for the new list. A `SendChuJiaEvent` triggers
 * the same fetch with the event's id instead of the intent's.
 */
package bobo.com.taolehui.home.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.event.SendChuJiaEvent;
import bobo.com.taolehui.home.model.extra.PriceExtra;
import bobo.com.taolehui.home.model.params.GetPriceListParams;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.model.serverAPI.ChuJiaCommand;
import bobo.com.taolehui.home.model.serverAPI.ChuJiaCommandAPI;
import bobo.com.taolehui.home.presenter.GetGoodListPresenter;
import bobo.com.taolehui.home.view.adapter.WuLiaoAdapter;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.utils.Logger;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.fragment.BaseMvpFragment;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class WuLiaoFragment extends BaseMvpFragment<GetGoodListPresenter> implements ChuJiaView<GetGoodsListResponse.GoodsItem>  {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private WuLiaoAdapter listAdapter;
    private List<GetGoodsListResponse.GoodsItem> dataList = new ArrayList<>();
    protected GetPriceListParams params = new GetPriceListParams();
    private PriceExtra extra;

    @Override
    protected void initPresenter() {
        // The host activity must be an `MvpActivity`, or this cast throws `ClassCastException`.
        mPresenter = new GetGoodListPresenter(this, mContext, this,
                new ChuJiaCommand(ChuJiaCommandAPI.class, (MvpActivity)getActivity()));
    }

    @Override
    protected void initView(View parentView) {
        // The adapter is built over `dataList`, so `getAdapter` returns null until `initView` has
        // run.
        listAdapter = new WuLiaoAdapter(mContext, dataList,1);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Goes through `getAdapter()`, so `listAdapter` has to be assigned on the line above
        // first.
        recyclerView.setAdapter(getAdapter());
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return listAdapter;
    }

    @Override
    public void loadData() {
        // The extra is read again on every call. If the intent has none, no request is made and
        // the list stays as it was.
        extra = (PriceExtra) ((MvpActivity) getActivity()).getIntentExtra(PriceExtra.getExtraName());
        if (extra  != null) {
            mPresenter.getGoodList(extra.getJingjia_id());
        }
    }

    @Override
    public void loadSuccess(List<GetGoodsListResponse.GoodsItem> list) {
        Logger.i("物料数据============" + list.size());
        // Clearing before adding makes each successful load replace the old rows rather than
        // append to them.
        listAdapter.getData().clear();
        listAdapter.notifyDataSetChanged();
        listAdapter.addData(list);
        // Ends any pending load-more state, so the adapter can start another load-more later.
        listAdapter.loadMoreComplete();
    }

    @Override
    public void loadFail(String error) {

    }

    @Override
    public void addData(List<GetGoodsListResponse.GoodsItem> list) {
        listAdapter.addData(list);
    }

    @Override
    public void replaceData(List<GetGoodsListResponse.GoodsItem> list) {
        listAdapter.getData().clear();
        listAdapter.addData(list);
    }

    @Override
    public void refresh() {
    }

    @Subscribe
    public void onEvent(SendChuJiaEvent event) {
        // A null event is ignored. Otherwise the event's id is fetched even if it differs from the
        // intent extra's id.
        if (event == null) {
            return;
        }
        mPresenter.getGoodList(event.getJingJiaId());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wuliao_layout;
    }

}
