/*
 * Shows a two-column grid of FollowListItem categories from SelectiveClassificationVPresenter and
 * lets the user toggle following an entry. initPresenter builds the presenter with a UserCommand
 * tied to the host activity, initView lays out the grid on the bound wrapper, and initData starts
 * with refresh(). Both loadData and chanageContent ask the presenter for the category list, and
 * taps reach the presenter through the listener that getAdapter attaches.
 */
package bobo.com.taolehui.user.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.view.activity.SelectiveClassificationView;
import bobo.com.taolehui.home.view.adapter.SelectiveClassificationAdapter;
import bobo.com.taolehui.user.model.bean.FollowListItem;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.SelectiveClassificationVPresenter;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewFragment;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectiveClassificationFragment extends BaseRecyclerViewFragment<SelectiveClassificationVPresenter,FollowListItem> implements SelectiveClassificationView<FollowListItem> {


    @BindView(R.id.recyclerViewWrapper)
    RecyclerViewWrapper recyclerViewWrapper;

    @Override
    public RecyclerViewWrapper getRecyclerView() {
        return recyclerViewWrapper;
    }

    /**
     * A tap goes to accountHandleFollow only when isFastDoubleClick() returns true; otherwise
     * nothing is sent and a short toast asks the user not to tap so fast.
     */
    private SelectiveClassificationAdapter.OnBtnClickListener listener = new SelectiveClassificationAdapter.OnBtnClickListener() {
        @Override
        public void OnClickItem(FollowListItem item) {
            if (mPresenter.isFastDoubleClick()) {
                mPresenter.accountHandleFollow(item);
            } else {
                Toaster.showShortToast("请勿点击过快~");
            }
        }
    };

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each call builds a new adapter, and the listener is set before it is returned so taps on
        // its items reach the handler above.
        SelectiveClassificationAdapter selectiveClassificationAdapter = new SelectiveClassificationAdapter(mContext);
        selectiveClassificationAdapter.setListener(listener);
        return selectiveClassificationAdapter;
    }

    @Override
    public void loadData() {
        mPresenter.getCategoryList();
    }


    @Override
    protected void initPresenter() {
        // The cast assumes the host is an MvpActivity; any other host activity throws
        // ClassCastException here.
        mPresenter = new SelectiveClassificationVPresenter(this, mContext, this, new UserCommand(UserCommandAPI.class, (MvpActivity) getActivity()));
    }

    @Override
    protected void initView(View view) {
        super.initView();
        // Every position takes one of two spans, so items fill rows of two: five items give rows
        // of 2, 2 and 1.
        GridLayoutManager manager=new GridLayoutManager(mContext,2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // recyclerViewWrapper is used here without a null check, so it must already be bound when
        // initView runs.
        recyclerViewWrapper.setIsLoading(false);
        recyclerViewWrapper.setLoadMore(false);
        recyclerViewWrapper.getRecyclerView().setLayoutManager(manager);
        recyclerViewWrapper.setShowMoreText(false);
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_selective_classification;
    }

    @Override
    public void chanageContent() {
        // Issues the same getCategoryList request as loadData.
        mPresenter.getCategoryList();
    }


}
