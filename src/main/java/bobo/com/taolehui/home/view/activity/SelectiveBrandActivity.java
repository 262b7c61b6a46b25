/*
 * Lists brands in a three-column grid that the user can follow or unfollow before moving on
 * through btn_next. The presenter, which is built on UserCommand, loads the list with
 * getBrandList, and the same call refreshes it when chanageContent is invoked. Item taps arrive
 * through the adapter's listener.
 */
package bobo.com.taolehui.home.view.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.presenter.SelectiveBrandPresenter;
import bobo.com.taolehui.home.view.adapter.SelectiveBrandAdapter;
import bobo.com.taolehui.user.model.bean.FollowListItem;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewActivity;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectiveBrandActivity extends BaseRecyclerViewActivity<SelectiveBrandPresenter, FollowListItem> implements SelectiveBrandView<FollowListItem> {

    @Override
    protected void initPresenter() {
        mPresenter = new SelectiveBrandPresenter(this, this, new UserCommand(UserCommandAPI.class, this));
    }

    @Override
    protected int getLayoutResId() {
        //隐藏标题栏
        noHasTitle();
        return R.layout.activity_selective_brand;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        SelectiveBrandAdapter adapter = new SelectiveBrandAdapter(mContext);
        adapter.setListener(listener);
        return adapter;
    }

    @Override
    protected void initView() {
        super.initView();
        // The span lookup returns 1 for every position, so each brand takes exactly one of the
        // three cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // Loading more is switched off, so the whole brand list comes from a single getBrandList
        // call.
        recyclerViewWrapper.setIsLoading(false);
        recyclerViewWrapper.setLoadMore(false);
        recyclerViewWrapper.getRecyclerView().setLayoutManager(gridLayoutManager);
        recyclerViewWrapper.setShowMoreText(false);
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    public void loadData() {
        mPresenter.getBrandList();
    }

    @OnClick({R.id.btn_next})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                mPresenter.turnToZiLiao();
                break;
        }
    }

    /**
     * 点击事件
     */
    private SelectiveBrandAdapter.OnBtnClickListener listener = new SelectiveBrandAdapter.OnBtnClickListener() {
        @Override
        public void OnClickItem(FollowListItem item) {
            // The follow action runs only when isFastDoubleClick returns true. Otherwise the user
            // gets a short toast and nothing changes.
            if (mPresenter.isFastDoubleClick()) {
                mPresenter.accountHandleFollow(item);
            } else {
                Toaster.showShortToast("请勿点击过快~");
            }
        }
    };

    @Override
    public void errorClick() {
        // The error and empty states both retry with a full refresh.
        refresh();
    }

    @Override
    public void emptyClick() {
        refresh();
    }

    @Override
    public void chanageContent() {
        //刷新列表
        mPresenter.getBrandList();
    }
}
