/*
 * Command bound to HomeCommandAPI. It passes the interface class itself instead of taking it as a
 * constructor parameter.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

public class HomeCommand extends BaseCommand<HomeCommandAPI> {

    public HomeCommand(MvpActivity mvpActivity) {
        super(HomeCommandAPI.class, mvpActivity);
    }
}
