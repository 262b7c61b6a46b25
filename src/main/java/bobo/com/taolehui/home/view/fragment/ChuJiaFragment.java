/*
 * Shows ChuJiaListResponse.ChuJiaItem rows in a plain RecyclerView fed by ChuJiaPresenter. The
 * jingjia id comes from the PriceExtra in the host MvpActivity's intent on the first load, or from
 * a SendChuJiaEvent later. Either way the presenter is asked for the list, and loadSuccess
 * replaces the adapter's rows with the result.
 */
package bobo.com.taolehui.home.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.event.SendChuJiaEvent;
import bobo.com.taolehui.home.model.extra.PriceExtra;
import bobo.com.taolehui.home.model.params.GetPriceListParams;
import bobo.com.taolehui.home.model.response.ChuJiaListResponse;
import bobo.com.taolehui.home.model.serverAPI.ChuJiaCommand;
import bobo.com.taolehui.home.model.serverAPI.ChuJiaCommandAPI;
import bobo.com.taolehui.home.presenter.ChuJiaPresenter;
import bobo.com.taolehui.home.view.adapter.ChuJiaAdapter;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.utils.Logger;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.fragment.BaseMvpFragment;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChuJiaFragment extends BaseMvpFragment<ChuJiaPresenter> implements ChuJiaView<ChuJiaListResponse.ChuJiaItem> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Initial list handed to ChuJiaAdapter in initView.
     */
    private List<ChuJiaListResponse.ChuJiaItem> dataList = new ArrayList<>();
    private ChuJiaAdapter listAdapter;

    protected GetPriceListParams params = new GetPriceListParams();

    private PriceExtra extra;

    @Override
    protected void initPresenter() {
        mPresenter = new ChuJiaPresenter(this, mContext, this, new ChuJiaCommand(ChuJiaCommandAPI.class,(MvpActivity)getActivity()));
    }

    @Override
    protected void initView(View view) {

        // getAdapter just returns this field, so the adapter has to be built before setAdapter
        // below.
        listAdapter = new ChuJiaAdapter(mContext, dataList,1);
        // With nested scrolling off, this RecyclerView does not dispatch nested scroll events to
        // its parents.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(getAdapter());
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return listAdapter;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public void loadData() {
        // Without a PriceExtra in the intent, nothing is requested, and the list stays empty until
        // a SendChuJiaEvent arrives.
        extra = (PriceExtra) ((MvpActivity)getActivity()).getIntentExtra(PriceExtra.getExtraName());
        if(extra != null){
            mPresenter.getChuJiaList(extra.getJingjia_id());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_price_chujia;
    }

    @Override
    public void loadSuccess(List<ChuJiaListResponse.ChuJiaItem> data) {
        // data must be non-null, because its size is read for the log line.
        Logger.i("出价记录============"+data.size());
        // Clearing before addData replaces rows instead of appending them: 3 old rows and 2 new
        // ones leave 2 rows.
        listAdapter.getData().clear();
        listAdapter.notifyDataSetChanged();
        listAdapter.addData(data);
        // Resets the adapter's load-more state after each successful load.
        listAdapter.loadMoreComplete();
    }

    @Override
    public void loadFail(String error) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void addData(List<ChuJiaListResponse.ChuJiaItem> data) {
        listAdapter.addData(data);
    }

    @Override
    public void replaceData(List<ChuJiaListResponse.ChuJiaItem> data) {
        // Same replacement as loadSuccess, but without the log line, the notify call or the
        // load-more reset.
        listAdapter.getData().clear();
        listAdapter.addData(data);
    }

    @Subscribe
    public void onEvent(SendChuJiaEvent event){
        if(event == null){
            return;
        }
        // Uses the event's id directly; the stored extra is not changed.
        mPresenter.getChuJiaList(event.getJingJiaId());
    }
}
