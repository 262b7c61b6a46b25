/*
 * Command bound to LauncherCommandAPI with no requests of its own; the constructor only forwards
 * the class and activity to BaseCommand.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

public class LauncherCommand extends BaseCommand<LauncherCommandAPI> {
    public LauncherCommand(Class<LauncherCommandAPI> clz, MvpActivity mvpActivity) {
        super(clz, mvpActivity);
    }

}
