/*
 * Binds a command to ShoppingCartCommandAPI, passing the class itself so callers give only the
 * activity, and adds no requests.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

public class ShoppingCartCommand extends BaseCommand<ShoppingCartCommandAPI>{

    public ShoppingCartCommand(MvpActivity activity) {
        super(ShoppingCartCommandAPI.class, activity);
    }
}
