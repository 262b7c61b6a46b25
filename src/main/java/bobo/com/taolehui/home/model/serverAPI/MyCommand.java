/*
 * Command bound to MyCommandAPI that passes the class itself and adds no requests.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

public class MyCommand extends BaseCommand<MyCommandAPI> {
    public MyCommand(MvpActivity mvpActivity) {
        super(MyCommandAPI.class, mvpActivity);
    }
}
