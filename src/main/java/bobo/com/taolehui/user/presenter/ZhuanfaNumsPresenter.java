/*
 * Presenter for ZhuanfaNumsView that only passes the view, context and UserCommand to
 * BaseApiPresenter; it adds no requests or behaviour of its own.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;

import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.view.activity.ZhuanfaNumsView;
import bobo.general.common.presenter.BaseApiPresenter;

public class ZhuanfaNumsPresenter extends
                BaseApiPresenter< ZhuanfaNumsView,
                UserCommand> {
	

	public ZhuanfaNumsPresenter(ZhuanfaNumsView view, Context context,
			UserCommand command) {
		super(view, context, command);


	}



	
}
