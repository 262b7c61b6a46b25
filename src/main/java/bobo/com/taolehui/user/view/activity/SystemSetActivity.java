/*
 * Settings screen with six rows routed to SystemSetPresenter: five rows call presenter methods
 * that open other pages, and one clears the cache. The cache size text view is handed to the
 * presenter on load and on clearing, so the presenter can write into it directly.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.SystemSetPresenter;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

public class SystemSetActivity extends MvpActivity<SystemSetPresenter> implements SystemSetView {

    @BindView(R.id.tv_cache)
    TextView tv_cache;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_system_set;
    }

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.system_set);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SystemSetPresenter(this, this, new UserCommand(UserCommandAPI.class, this));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Nothing is read back here; the presenter is given the view and sets the shown size
        // itself.
        mPresenter.getCacheSize(tv_cache);
    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_6})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                mPresenter.goToSetPushPage();
                break;
            case R.id.rl_2:
                // Passes the same text view so the presenter can update the shown size after
                // clearing.
                mPresenter.clearCache(tv_cache);
                break;
            case R.id.rl_3:
                mPresenter.goToUserServicePage();
                break;
            case R.id.rl_4:
                mPresenter.goToPolicyPage();
                break;
            case R.id.rl_5:
                mPresenter.goToAboutUsPage();
                break;
            case R.id.rl_6:
                mPresenter.goToMobPolicyPage();
                break;
        }
    }
}
