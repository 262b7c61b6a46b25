/*
 * Runs the message tab: it keeps the unread badge current and sends each service row to the
 * presenter. The count is reloaded through getMsgList from three places: the first data load, the
 * fragment becoming visible again, and a RefreshPageEvent aimed at the message tab. The fragment
 * never writes the badge itself. It only passes the TextView on, so every count update goes
 * through the presenter.
 */
package bobo.com.taolehui.home.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.model.event.RefreshPageEvent;
import bobo.com.taolehui.home.model.serverAPI.MessageCommand;
import bobo.com.taolehui.home.presenter.MessagePresenter;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.config.Config;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.fragment.BaseMvpFragment;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Message tab: service rows (smart service chat, buying and selling QQ service, system messages
 * with an unread dot, service phone). The back arrow returns to the home tab.
 */
public class MessageFragment extends BaseMvpFragment<MessagePresenter> implements MessageView {

    /**
     * Only ever passed to getMsgList; nothing in this fragment sets its text or visibility.
     */
    @BindView(R.id.tv_corner)
    TextView tv_corner;
    @BindView(R.id.ll_xy)
    LinearLayout ll_xy;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initPresenter() {
        // getActivity() is cast to MvpActivity, so hosting this fragment in any other activity
        // throws ClassCastException here.
        mPresenter = new MessagePresenter(this, mContext, this, new MessageCommand((MvpActivity) getActivity()));
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initData() {
        // First load of the count; later loads come from onHiddenChanged and onEvent.
        mPresenter.getMsgList(tv_corner);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again: the unread count may have changed meanwhile.
        if (!hidden) {
            mPresenter.getMsgList(tv_corner);
        }
    }

    /** The main screen came back to the message tab (a message may have been read): reload the count. */
    @Subscribe
    public void onEvent(RefreshPageEvent event) {
        // The event is broadcast for every tab, so other indices are ignored here to avoid extra
        // requests.
        if (event.getRefreshPageIndex() == TabIndex.MESSAGE) {
            mPresenter.getMsgList(tv_corner);
        }
    }

    /**
     * All six ids share this one handler, so an id missing from the switch would be ignored
     * silently.
     */
    @OnClick({R.id.iv_back, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mPresenter.goBack();
                break;
            case R.id.rl_1:
                mPresenter.zhiNengKeFu();
                break;
            case R.id.rl_2:
                // The buying and selling rows differ only in which Config QQ number they pass; the
                // presenter call is the same.
                mPresenter.goToQQ(Config.getSellInCustomerServiceQQ());
                break;
            case R.id.rl_3:
                mPresenter.goToQQ(Config.getSellOutCustomerServiceQQ());
                break;
            case R.id.rl_4:
                mPresenter.goToSystemMsgPage();
                break;
            case R.id.rl_5:
                mPresenter.callPhone();
                break;
        }
    }
}
