/*
 * Splash screen that hands the whole start-up flow to LauncherPresenter. initData calls the
 * presenter's next. Two bus events then finish the flow: GoToPageEvent sends the user to the main
 * screen, and FinishLauncherEvent closes the presenter's dialog.
 */
package bobo.com.taolehui.home.view.activity;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.serverAPI.LauncherCommand;
import bobo.com.taolehui.home.model.serverAPI.LauncherCommandAPI;
import bobo.com.taolehui.home.presenter.LauncherPresenter;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.model.FinishLauncherEvent;
import bobo.general.common.model.GoToPageEvent;
import bobo.general.common.view.activity.MvpActivity;

public class LauncherActivity extends MvpActivity<LauncherPresenter> implements LauncherView {

    @Override
    protected void initPresenter() {
        mPresenter = new LauncherPresenter(this, this, new LauncherCommand(LauncherCommandAPI.class, this));
    }

    @Override
    protected int getLayoutResId() {
        noHasTitle();
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mPresenter.next();
    }

    @Subscribe
    public void onEvent(GoToPageEvent event) {
        // A null event is ignored, so only a real event triggers navigation.
        if (event == null) return;
        mPresenter.turnToMain();
    }


    @Subscribe
    public void onEvent(FinishLauncherEvent event) {
        // A null event is ignored; otherwise the presenter closes its dialog.
        if (event == null) return;
        mPresenter.closeDialog();
    }
}
