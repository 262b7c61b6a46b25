/*
 * Activity for a search screen built on BaseRecyclerViewActivity with GoodsItem rows and a
 * SearchPresenter. It returns activity_search as its layout, and it implements SearchView and the
 * MyScrollView scroll callback. The other overrides return null or have no body.
 */
package bobo.com.taolehui.home.view.activity;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.presenter.SearchPresenter;
import bobo.general.common.view.widget.MyScrollView;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SearchActivity extends BaseRecyclerViewActivity<SearchPresenter,GetGoodsListResponse.GoodsItem> implements
		SearchView<GetGoodsListResponse.GoodsItem>, MyScrollView.ScrollViewListener {

	@Override
	protected void initPresenter() {
		
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_search;
	}

	@Override
	public BaseQuickAdapter getAdapter() {
		return null;
	}

	@Override
	public void loadData() {
		
	}

	@Override
	public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
		
	}
}
