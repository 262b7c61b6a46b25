/*
 * Static screen that inflates activity_userservice and titles it with a back button. It needs no
 * screen-specific logic, so a plain BasePresenter is attached and initView is left empty.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.com.taolehui.R;
import bobo.general.common.presenter.BasePresenter;
import bobo.general.common.view.activity.IView;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

public class UserServiceActivity extends MvpActivity implements IView {

    @Override
    protected void initPresenter() {
        mPresenter = new BasePresenter(this, this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_userservice;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        getMyTitleBar()
                .setMode(MyTitleBar.Mode.BACK_TITLE)
                .setTitleText("用户服务协议");

    }

}
