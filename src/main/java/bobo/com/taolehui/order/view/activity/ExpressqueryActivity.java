/*
 * Shows shipping progress for one order: a header with the carrier name and tracking number, and a
 * list of tracking entries. initData calls loadData, which reads the order number from the
 * launching intent and asks ExpressPresenter for the data. Results are taken in by loadTextDetail,
 * which fills the header and keeps the item, and by the list callbacks, which add entries to the
 * adapter. The copy control sends the kept tracking number back to the presenter, so it does
 * nothing until loadTextDetail has run.
 */
package bobo.com.taolehui.order.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.bean.ExpressqueryItem;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.presenter.ExpressPresenter;
import bobo.com.taolehui.order.view.adapter.ExpressqueryAdapter;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpressqueryActivity extends MvpActivity<ExpressPresenter> implements ExpressqueryView<ExpressqueryItem.ExpressDetail> {

    @BindView(R.id.tv_express_title)
    TextView tv_express_title;
    @BindView(R.id.tv_express_nu)
    TextView tv_express_nu;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_express_copy)
    TextView tv_express_copy;

    /**
     * Read from the intent in loadData; it is null when the screen is opened without an
     * OrderInfoExtra.
     */
    private OrderInfoExtra extra;
    private ExpressqueryAdapter listAdapter;
    /**
     * Stays empty when no extra is present, and the presenter is then queried with "".
     */
    private String  order_no = "";

    private List<ExpressqueryItem.ExpressDetail> dataList = new ArrayList<>();

    /**
     * Null until loadTextDetail runs; onClickViews checks it, so a copy tap before the header
     * arrives is ignored.
     */
    private  ExpressqueryItem expressqueryItem;


    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.my_expressquery_xinxi)
                .hideLine();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ExpressPresenter(this, this,
                new OrderCommad(this));
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView() {
        // The adapter must exist before the lines below, because getAdapter only returns this
        // field.
        listAdapter = new ExpressqueryAdapter(mContext);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(getAdapter());
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return listAdapter;
    }


    @Override
    public void loadTextDetail(ExpressqueryItem expressqueryItem) {
        this.expressqueryItem = expressqueryItem;

        tv_express_title.setText(expressqueryItem.getExpress_name());
        // The number is shown after a fixed label prefix, but the copy action sends the raw getNu
        // value, not this text.
        tv_express_nu.setText("快递单号："+expressqueryItem.getNu());
    }

    @Override
    public void loadData() {
        extra = getIntentExtra(OrderInfoExtra.getExtraName());
        if(extra!=null){
            order_no = extra.getOrderNo();
         }

        mPresenter.OnClickExpressquery(order_no);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadSuccess(List<ExpressqueryItem.ExpressDetail> list) {
        // Appends rather than replaces, then tells the adapter that the load-more round has
        // finished so it can start another.
        listAdapter.addData(list);
        listAdapter.loadMoreComplete();
    }

    @Override
    public void loadFail(String message) {

    }

    @Override
    public void addData(List<ExpressqueryItem.ExpressDetail> list) {
        listAdapter.addData(list);

    }

    @Override
    public void replaceData(List<ExpressqueryItem.ExpressDetail> list) {
        // Empties the adapter's list in place before appending, so the adapter ends up holding
        // only the new entries.
        listAdapter.getData().clear();
        listAdapter.addData(list);

    }

    @OnClick({R.id.tv_express_copy})
    public void onClickViews(View v) {
        switch (v.getId()) {
            case R.id.tv_express_copy:
                if (expressqueryItem != null) {
                    mPresenter.OnCopyLiaoHao(expressqueryItem.getNu());
                }
                break;
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_expressquery_layout;

    }


}
