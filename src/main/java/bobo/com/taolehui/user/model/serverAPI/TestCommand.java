/*
 * Bare BaseCommand subclass over TestCommandAPI that passes a raw Class and activity through; it
 * defines no requests.
 */
package bobo.com.taolehui.user.model.serverAPI;

import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

public class TestCommand extends BaseCommand<TestCommandAPI>{

    public TestCommand(Class mApiServiceClass, MvpActivity mActivity) {
        super(mApiServiceClass, mActivity);
    }
}
