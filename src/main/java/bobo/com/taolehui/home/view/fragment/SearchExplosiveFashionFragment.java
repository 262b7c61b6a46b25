/*
 * Reuses the search list fragment with label type 3, which is set before the parent's initData
 * refreshes, and subscribes onEvent so search events reach searchContent.
 */
package bobo.com.taolehui.home.view.fragment;

import bobo.com.taolehui.home.model.event.SearchEvent;
import bobo.general.common.busManger.Subscribe;

/**
 * desc   : 创爆时尚
 */

public class SearchExplosiveFashionFragment extends SearchLiveBroadcastFragment {

    @Override
    protected void initData() {
        params.setLabel_type(3);
        super.initData();
    }


    @Override
    @Subscribe
    public void onEvent(SearchEvent event) {
        searchContent(event);
    }
}
