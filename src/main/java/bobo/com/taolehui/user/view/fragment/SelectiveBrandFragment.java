/*
 * Shows a three-column grid of FollowListItem entries from SelectiveBrandVPresenter and lets the
 * user toggle following an entry. initPresenter builds the presenter with a UserCommand tied to
 * the host activity, initView lays out the grid on the bound wrapper, and initData starts with
 * refresh(). Both loadData and chanageContent ask the presenter for the brand list, and taps reach
 * the presenter through the listener that getAdapter attaches.
 */
package bobo.com.taolehui.user.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.view.activity.SelectiveBrandView;
import bobo.com.taolehui.home.view.adapter.SelectiveBrandAdapter;
import bobo.com.taolehui.user.model.bean.FollowListItem;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.SelectiveBrandVPresenter;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewFragment;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectiveBrandFragment extends BaseRecyclerViewFragment<SelectiveBrandVPresenter,FollowListItem> implements SelectiveBrandView<FollowListItem> {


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
    private SelectiveBrandAdapter.OnBtnClickListener listener = new SelectiveBrandAdapter.OnBtnClickListener() {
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
        SelectiveBrandAdapter selectiveBrandAdapter = new SelectiveBrandAdapter(mContext);
        selectiveBrandAdapter.setListener(listener);
        return selectiveBrandAdapter;
    }

    @Override
    public void loadData() {
        mPresenter.getBrandList();
    }


    @Override
    protected void initPresenter() {
        // The cast assumes the host is an MvpActivity; any other host activity throws
        // ClassCastException here.
        mPresenter = new SelectiveBrandVPresenter(this, mContext, this, new UserCommand(UserCommandAPI.class, (MvpActivity) getActivity()));
    }

    @Override
    protected void initView(View view) {
        super.initView();
        // Every position takes one of three spans, so items fill rows of three: seven items give
        // rows of 3, 3 and 1.
        GridLayoutManager manager=new GridLayoutManager(mContext,3);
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
    public void chanageContent() {
        // Issues the same getBrandList request as loadData.
        mPresenter.getBrandList();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_selective_brand;
    }

}
