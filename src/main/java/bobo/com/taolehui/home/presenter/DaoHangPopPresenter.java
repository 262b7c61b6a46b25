/*
 * Binds a DaoHangPopView to a DaoHangPopCommand through BaseApiPresenter and adds no behaviour of
 * its own; AllFenLeiPresenter and BrandPresenter make the calls on that command.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;

import bobo.com.taolehui.home.model.serverAPI.DaoHangPopCommand;
import bobo.com.taolehui.home.view.activity.DaoHangPopView;
import bobo.general.common.presenter.BaseApiPresenter;

public class DaoHangPopPresenter extends BaseApiPresenter<DaoHangPopView,DaoHangPopCommand> {

    public DaoHangPopPresenter(DaoHangPopView view, Context mActivity, DaoHangPopCommand api) {
        super(view, mActivity, api);
    }
}
