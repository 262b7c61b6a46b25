/*
 * Holds a FollowView and context through BasePresenter and adds no behavior of its own.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;

import bobo.com.taolehui.user.view.activity.FollowView;
import bobo.general.common.presenter.BasePresenter;

public class FollowPresenter extends BasePresenter<FollowView> {
    public FollowPresenter(FollowView baseView, Context context) {
        super(baseView, context);
    }
}
