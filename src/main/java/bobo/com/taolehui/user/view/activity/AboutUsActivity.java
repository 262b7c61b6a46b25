/*
 * About screen. initPresenter builds an AboutUsPresenter from context and view only, with no
 * command object. initData has it write the version into tv_banbenhao, and the only tap opens the
 * user agreement through it. The activity keeps no state of its own.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.presenter.AboutUsPresenter;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 关于我们: the app's version, and a link to the user agreement.
 */
public class AboutUsActivity extends MvpActivity<AboutUsPresenter> implements AboutUsView {

    @BindView(R.id.tv_banbenhao)
    TextView tv_banbenhao;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.about_us);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AboutUsPresenter(this, this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mPresenter.showVersion(tv_banbenhao);
    }

    /**
     * The switch has one case, so a tap on any other id bound here would do nothing.
     */
    @OnClick({R.id.tv_userservice})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.tv_userservice:
                mPresenter.goToUserServicePage();
                break;
        }
    }
}
