/*
 * Binds a SearchView of goods items to a SearchCommand through BaseApiPresenter and adds no
 * behaviour of its own, so all requests and view handling come from the base class.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;

import bobo.com.taolehui.home.model.response.GetGoodsListResponse.GoodsItem;
import bobo.com.taolehui.home.model.serverAPI.SearchCommand;
import bobo.com.taolehui.home.view.activity.SearchView;
import bobo.general.common.presenter.BaseApiPresenter;

public class SearchPresenter extends BaseApiPresenter<SearchView<GoodsItem>, SearchCommand> {

    public SearchPresenter(SearchView<GoodsItem> mView, Context mContext, SearchCommand mApiCommand) {
        super(mView, mContext, mApiCommand);
    }
}
