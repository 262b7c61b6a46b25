/*
 * Command bound to FindCommandAPI; it adds no requests, so all its behaviour comes from
 * BaseCommand.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

public class FindCommand extends BaseCommand<FindCommandAPI> {

    public FindCommand(Class<FindCommandAPI> clz, MvpActivity mvpActivity) {
        super(clz, mvpActivity);
    }
}
