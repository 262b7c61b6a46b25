/*
 * Binds a TestView to a TestCommand through BaseApiPresenter and adds no behavior beyond the
 * inherited constructor wiring.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;

import bobo.com.taolehui.user.model.serverAPI.TestCommand;
import bobo.com.taolehui.user.view.activity.TestView;
import bobo.general.common.presenter.BaseApiPresenter;

public class TestPresenter extends BaseApiPresenter<TestView, TestCommand> {
    public TestPresenter(TestView view, Context context, TestCommand testCommand) {
        super(view, context, testCommand);
    }


}
