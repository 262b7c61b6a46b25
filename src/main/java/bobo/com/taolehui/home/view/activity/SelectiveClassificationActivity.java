/*
 * Shows a two-column grid of FollowListItem entries loaded by the presenter's getCategoryList. It
 * lets the user act on each entry and move on with the next button. The presenter gets this
 * activity as its view, so list results and chanageContent calls come back here. Item taps flow
 * from the adapter listener to accountHandleFollow, and the next button flows to turnToBrandList.
 */
package bobo.com.taolehui.home.view.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.presenter.SelectiveClassificationPresenter;
import bobo.com.taolehui.home.view.adapter.SelectiveClassificationAdapter;
import bobo.com.taolehui.user.model.bean.FollowListItem;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewActivity;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 选择分类
 */

public class SelectiveClassificationActivity extends BaseRecyclerViewActivity<SelectiveClassificationPresenter, FollowListItem> implements SelectiveClassificationView<FollowListItem> {

    @Override
    protected void initPresenter() {
        // The same activity is passed as both context and view, and the UserCommand receives it
        // too.
        mPresenter = new SelectiveClassificationPresenter(this, this, new UserCommand(UserCommandAPI.class, this));
    }

    @Override
    protected int getLayoutResId() {
        noHasTitle();
        return R.layout.activity_selective_classification;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        SelectiveClassificationAdapter adapter = new SelectiveClassificationAdapter(mContext);
        // Each call builds a fresh adapter, and every copy gets the one shared item listener
        // declared at the bottom of the class.
        adapter.setListener(listener);
        return adapter;
    }

    @Override
    protected void initView() {
        super.initView();
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
        // Every position gets span 1 out of 2, so items fill the grid two per row; seven items
        // give four rows, with one cell in the last.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        recyclerViewWrapper.setIsLoading(false);
        recyclerViewWrapper.setLoadMore(false);
        recyclerViewWrapper.getRecyclerView().setLayoutManager(mLayoutManager);
        recyclerViewWrapper.setShowMoreText(false);
    }

    @Override
    protected void initData() {
        // The first load, error retry and empty retry all go through the same refresh() call.
        refresh();
    }

    @Override
    public void loadData() {
        mPresenter.getCategoryList();
    }

    @OnClick({R.id.btn_next})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                mPresenter.turnToBrandList();
                break;
        }
    }

    @Override
    public void errorClick() {
        refresh();
    }

    @Override
    public void emptyClick() {
        refresh();
    }

    @Override
    public void chanageContent() {
        // Unlike the retry paths, this asks the presenter for the list directly, without calling
        // refresh().
        mPresenter.getCategoryList();
    }

    private SelectiveClassificationAdapter.OnBtnClickListener listener = new SelectiveClassificationAdapter.OnBtnClickListener() {

        @Override
        public void OnClickItem(FollowListItem item) {
            // The item reaches accountHandleFollow only when isFastDoubleClick() returns true;
            // otherwise a short toast tells the user not to tap so fast.
            if (mPresenter.isFastDoubleClick()) {
                mPresenter.accountHandleFollow(item);
            } else {
                Toaster.showShortToast("请勿点击过快~");
            }
        }
    };

}
