/*
 * Shows the user's saved receiving addresses in a list and lets the user pick one. initData and
 * onResume both call the base list activity's refresh, and loadData asks ReceiverListPresenter for
 * the address list. updateUI and loadFail then switch between the ll_data and ll_nodata panels.
 * Tapping a row sends the chosen address out on the shared event bus and closes the screen, while
 * the edit and add actions hand off to the presenter's navigation methods.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.event.DefaultAddressEvent;
import bobo.com.taolehui.order.view.adapter.ReceiverSelectListAdapter;
import bobo.com.taolehui.user.model.bean.AddressListItem;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.ReceiverListPresenter;
import bobo.com.taolehui.user.view.activity.ReceiverListView;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.widget.MyScrollView;
import bobo.general.common.view.widget.MyTitleBar;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

/***
 * 选择地址的Activity
 *
 *
 */
public class ReceiverSelectActivity extends BaseRecyclerViewActivity<ReceiverListPresenter, AddressListItem>
        implements ReceiverListView<AddressListItem>, MyScrollView.ScrollViewListener {

    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_receiving_address_list;
    }


    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE_RTEXT).setTitleText(R.string.receiver_address)
                .setRightText(R.string.add_receiver_address);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReceiverListPresenter(this, this,new UserCommand(UserCommandAPI.class,this));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each new adapter gets the shared listener, so row taps reach the handlers below.
        ReceiverSelectListAdapter adapter = new ReceiverSelectListAdapter(mContext);
        adapter.setListener(listener);
        return adapter;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    private ReceiverSelectListAdapter.OnBtnClickListener listener = new ReceiverSelectListAdapter.OnBtnClickListener() {
        @Override
        public void OnClickEditItem(AddressListItem item) {
            if (item == null) {
                return;
            }
            // The edit page is keyed by the address's seq_id.
            mPresenter.goToEditAddressPage(item.getSeq_id());
        }

        @Override
        public void OnClickItem(AddressListItem item) {
            if (item == null) {
                return;
            }
            // Whoever listens for DefaultAddressEvent on the bus receives the picked address, and
            // finish then returns to that screen.
            BusManager.getBus().post(new DefaultAddressEvent(item));
            finish();
        }
    };

    @Override
    protected void initData() {
        refresh();
    }

    @OnClick({R.id.btn_add, R.id.tv_title_bar_right})
    public void onClickViews(View v) {
        // The empty-state add button and the title bar's right text both lead to the same add
        // page.
        switch (v.getId()) {
            case R.id.btn_add:
            case R.id.tv_title_bar_right:
                mPresenter.goToAddAddressPage();
                break;
        }

    }

    /****获取地址失败
     *
     * @param code
     */
    @Override
    public void loadFail(String code) {
        super.loadFail(code);
        // A null or empty code leaves the panels as they are. Code "1000" on page 1 means nothing
        // was loaded at all, so the empty panel shows. On a later page, for example page 3, the
        // rows already shown stay visible.
        if (!StringUtils.isEmpty(code)) {
            if (code.equals("1000")) {
                Logger.i("=====page===", page + "");
                if (page == 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    ll_data.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    ll_data.setVisibility(View.VISIBLE);
                }
            } else {
                ll_nodata.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateUI() {
        ll_nodata.setVisibility(View.GONE);
        ll_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData() {
        // Shows the data panel before the request, so an earlier empty state is cleared.
        ll_nodata.setVisibility(View.GONE);
        ll_data.setVisibility(View.VISIBLE);
        mPresenter.accountGetaddresslist();

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("====ReceiverSelectActivity===", "刷新");
        // Reloads each time the screen returns to the foreground, so addresses added or edited on
        // the pages opened from here appear on return.
        refresh();
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {

    }
}
