/*
 * Paged list of push messages. BaseRecyclerViewActivity calls loadData, which asks
 * SystemMessagePresenter for the current page, and the results come back through updateUI or
 * loadFail. Those two callbacks switch between the data layout and the empty-state layout. Row
 * taps and jump actions from SystemMessageAdapter reach presenter navigation methods through the
 * listener field. The title bar's right text marks all messages read.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.PushMsgGetPushMsgListItem;
import bobo.com.taolehui.user.model.params.PushMsgGetPushMsgListParams;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.SystemMessagePresenter;
import bobo.com.taolehui.user.view.adapter.SystemMessageAdapter;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.widget.MyScrollView;
import bobo.general.common.view.widget.MyTitleBar;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SystemMessageActivity
        extends BaseRecyclerViewActivity<SystemMessagePresenter, PushMsgGetPushMsgListItem>
        implements SystemMessageView<PushMsgGetPushMsgListItem>, MyScrollView.ScrollViewListener {

    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE_RTEXT).setTitleText(R.string.kefu_center_text4).setRightText(R.string.msg_all_read);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SystemMessagePresenter(this, this, new UserCommand(UserCommandAPI.class, this));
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
    public void onResume() {
        super.onResume();
        // Refreshing on every resume, as well as in initData, reloads the list whenever the user
        // returns, for example from a message detail page.
        refresh();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // listener is an instance field set at construction, so it is already available when the
        // adapter is built here.
        SystemMessageAdapter adapter = new SystemMessageAdapter(mContext);
        adapter.setListener(listener);
        return adapter;
    }

    @Override
    public void loadData() {
        PushMsgGetPushMsgListParams params = new PushMsgGetPushMsgListParams();
        // Requests message type -10 and 15 rows per page, using the page counter kept by the base
        // list activity.
        params.setMsgtype(-10);
        params.setPageindex(page);
        params.setPagerows(15);
        mPresenter.getMsgList(params);
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldX, int oldY) {

    }

    @OnClick({R.id.tv_title_bar_right})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_right:
                mPresenter.setMsgAllRead();
                break;
        }
    }

    private SystemMessageAdapter.OnMyItemClickListener listener = new SystemMessageAdapter.OnMyItemClickListener() {
        @Override
        public void OnMyClick(PushMsgGetPushMsgListItem item) {
            mPresenter.goToMessageDetailPage(item);
        }

        @Override
        public void onClickJump(int appintenttype) {
            // Values 1 and 2 share one target; any value outside 1 to 7 is ignored.
            switch (appintenttype) {
                case 1:
                case 2:
                    mPresenter.goToBJView();
                    break;
                case 3:
                    //我的
                    mPresenter.goToMyView();
                    break;
                case 4:
                    mPresenter.goToYaoQView();
                    break;
                case 5:
                    //订单明细
                    mPresenter.goToOrderDetailView();
                    break;
                case 6:
                    mPresenter.goToFirstLableView();
                    break;
                case 7:
                    //购物车
                    mPresenter.goToCarView();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void loadFail(String msgCode) {
        super.loadFail(msgCode);
        // An empty code runs only the base handling and leaves both layouts as they are.
        if (StringUtils.isEmpty(msgCode)) {
        } else if (msgCode.equals("1000")) {
            // Code "1000" shows the empty state only on the first page. If page 1 fails, ll_nodata
            // shows and ll_data is hidden. If page 3 fails, ll_data stays visible with the rows
            // already loaded.
            if (page == 1) {
                ll_nodata.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
            } else {
                ll_nodata.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other non-empty code keeps the data layout shown.
            ll_nodata.setVisibility(View.GONE);
            ll_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateUI() {
        // Hides the empty-state layout again even if an earlier failed load showed it.
        ll_nodata.setVisibility(View.GONE);
        ll_data.setVisibility(View.VISIBLE);
    }
}
