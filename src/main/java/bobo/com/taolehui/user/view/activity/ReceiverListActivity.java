/*
 * Shows the user's receiver addresses in a recycler list and switches between a data panel and an
 * empty panel. initData and onResume both call refresh, and loadData shows the data panel and asks
 * the presenter for the address list. updateUI and loadFail are the view callbacks that pick which
 * panel stays visible. Row buttons in the adapter report to one shared listener, which opens the
 * edit page or deletes an address by its sequence id after confirmation. The add button and the
 * title bar's right text both open the add page.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.AddressListItem;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.ReceiverListPresenter;
import bobo.com.taolehui.user.view.adapter.ReceiverListAdapter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.dialog.AutoDialogHelper;
import bobo.general.common.view.widget.MyScrollView;
import bobo.general.common.view.widget.MyTitleBar;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ReceiverListActivity extends BaseRecyclerViewActivity<ReceiverListPresenter, AddressListItem>
        implements ReceiverListView<AddressListItem>, MyScrollView.ScrollViewListener {
    @BindView(R.id.ll_data)
    LinearLayout ll_data;

    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE_RTEXT)
                .setTitleText(ResourceUtils.getString(R.string.address_manage))
                .setRightText(R.string.add_receiver_address);
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = new ReceiverListPresenter(this, this,
                 new UserCommand(UserCommandAPI.class, this));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The listener field is set when the activity is constructed, so it already exists when
        // the base class asks for the adapter here.
        ReceiverListAdapter adapter= new ReceiverListAdapter(mContext);
        adapter.setListener(listener);
        return adapter;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    public void loadData() {
        // The data panel is reset before each request, so an empty state from an earlier load does
        // not linger while new data arrives.
        ll_nodata.setVisibility(View.GONE);
        ll_data.setVisibility(View.VISIBLE);
        mPresenter.accountGetaddresslist();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets additions or edits made on the add and edit pages show up
        // when the user comes back.
        refresh();
    }

    /**
     * Both views share one action, so the switch only needs a single branch for the two ids.
     */
    @OnClick({R.id.btn_add,R.id.tv_title_bar_right})
    public void onClickViews(View view){
        switch (view.getId()) {
            case R.id.btn_add:
            case R.id.tv_title_bar_right:
                mPresenter.goToAddAddressPage();
                break;
        }
    }

    private ReceiverListAdapter.OnBtnClickListener listener = new ReceiverListAdapter.OnBtnClickListener() {

        @Override
        public void OnClickEditItem(final AddressListItem item) {
            if(item==null){
                return;
            }
            // A null item is ignored; otherwise only its sequence id is handed to the presenter to
            // open the edit page.
            mPresenter.goToEditAddressPage(item.getSeq_id());//编辑
        }

        @Override
        public void OnClickDelItem(final AddressListItem item) {
            if(item==null){
                return;
            }
            // The delete request is sent only from the dialog's confirm callback, so closing the
            // dialog deletes nothing; item is final so the callback can capture it.
            AutoDialogHelper.showContent(mContext,
                    ResourceUtils.getString(R.string.qudingshanchuma),
                    new AutoDialogHelper.OnConfirmListener() {
                        @Override
                        public void onClick() {
                            //删除
                            mPresenter.accountDeladdress(item.getSeq_id());
                        }
                    }).show();
        }

    };

    /**
     * The scroll listener is required by the interface but does nothing here.
     */
    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    @Override
    public void loadFail(String code) {
        super.loadFail(code);

        // After the base handling, a null or empty code leaves both panels as they were. With code
        // 1000 on page 1 the empty panel shows, because nothing was loaded. On a later page, say
        // page 2, the rows already shown stay in the data panel. Any other code keeps the data
        // panel.
        if (!StringUtils.isEmpty(code)) {
            if (code.equals("1000")){//1000没有更多数据时
                Logger.i("=====page===",""+page);
                if (page==1){
                    ll_nodata.setVisibility(View.VISIBLE);
                    ll_data.setVisibility(View.GONE);
                }else {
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
        // A successful load always ends with the data panel shown and the empty panel hidden.
        ll_nodata.setVisibility(View.GONE);
        ll_data.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_receiver_list;
    }
}
