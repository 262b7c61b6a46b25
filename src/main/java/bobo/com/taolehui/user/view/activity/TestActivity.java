/*
 * Minimal MVP screen that wires TestPresenter to a TestCommand and reuses the pay order layout.
 * initView sends a fixed string through setTvShow, which is the only method TestView adds.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.serverAPI.TestCommand;
import bobo.com.taolehui.user.model.serverAPI.TestCommandAPI;
import bobo.com.taolehui.user.presenter.TestPresenter;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

public class TestActivity extends MvpActivity<TestPresenter> implements TestView {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TestPresenter(this, this, new TestCommand(TestCommandAPI.class, this));
    }

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText("收货地址");
    }

    @Override
    protected void initView() {
        setTvShow("开什么玩笑:");
    }

    @Override
    public void setTvShow(String content) {

    }



}
