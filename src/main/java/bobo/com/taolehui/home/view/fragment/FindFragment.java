/*
 * Supplies R.layout.fragment_find as its layout to BaseMvpFragment, and implements FindView and
 * the scroll listener.
 */
package bobo.com.taolehui.home.view.fragment;

import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.presenter.FindPresenter;
import bobo.general.common.view.fragment.BaseMvpFragment;
import bobo.general.common.view.widget.MyScrollView;

public class FindFragment extends BaseMvpFragment<FindPresenter> implements FindView, MyScrollView.ScrollViewListener {
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find;
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {

    }


}
