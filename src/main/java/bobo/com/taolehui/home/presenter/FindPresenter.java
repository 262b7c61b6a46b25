/*
 * Connects a FindView and its fragment to a FindCommand through BaseFragmentApiPresenter, passing
 * all four constructor arguments to the base and adding no methods of its own.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;

import bobo.com.taolehui.home.model.serverAPI.FindCommand;
import bobo.com.taolehui.home.view.fragment.FindView;
import bobo.general.common.presenter.BaseFragmentApiPresenter;
import bobo.general.common.view.fragment.RxFragment;

public class FindPresenter extends BaseFragmentApiPresenter<FindView,FindCommand> {

    public FindPresenter(FindView view, Context mActivity, RxFragment mFragment, FindCommand api) {
        super(view, mActivity, mFragment, api);
    }
}
