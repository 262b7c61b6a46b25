/*
 * Switches between two fragment tabs through two header texts. getFragments builds the
 * classification fragment at index 0 and the brand fragment at index 1. showPage uses that index
 * both to mark the chosen header as selected and to pick the fragment shown. initView opens index
 * 0.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.presenter.FollowPresenter;
import bobo.com.taolehui.user.view.fragment.SelectiveBrandFragment;
import bobo.com.taolehui.user.view.fragment.SelectiveClassificationFragment;
import bobo.general.common.view.activity.BaseFragmentActivity;
import bobo.general.common.view.fragment.BaseMvpFragment;
import bobo.general.common.view.widget.MyTitleBar;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的关注: the categories and brands the user follows, one tab each; tapping an item toggles it.
 */
public class FollowActivity extends BaseFragmentActivity<FollowPresenter> implements FollowView {

    @BindView(R.id.tv_fenlei)
    TextView tv_fenlei;
    @BindView(R.id.tv_pinpai)
    TextView tv_pinpai;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_follow;
    }

    @Override
    protected ArrayList<BaseMvpFragment> getFragments() {
        ArrayList<BaseMvpFragment> fragments = new ArrayList<>();
        fragments.add(new SelectiveClassificationFragment());
        fragments.add(new SelectiveBrandFragment());
        return fragments;
    }

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.my_follow);
    }

    @Override
    protected void initPresenter() {
        // This presenter takes no command object, and nothing here calls it beyond construction.
        mPresenter = new FollowPresenter(this, this);
    }

    @Override
    protected void initView() {
        showPage(0);
    }

    @OnClick({R.id.tv_fenlei, R.id.tv_pinpai})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.tv_fenlei:
                showPage(0);
                break;
            case R.id.tv_pinpai:
                showPage(1);
                break;
        }
    }

    /**
     * index must be 0 or 1 to match getFragments. The tag is built from it: 1 gives follow1.
     */
    private void showPage(int index) {
        // Both headers are set each time, so exactly one is selected.
        tv_fenlei.setSelected(index == 0);
        tv_pinpai.setSelected(index == 1);
        setCurrFragment(mFragments.get(index), "follow" + index);
    }
}
