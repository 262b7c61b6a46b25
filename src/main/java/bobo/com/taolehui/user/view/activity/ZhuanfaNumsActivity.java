/*
 * Hosts three list fragments in a tabbed pager under a title bar with a back arrow. initTitle,
 * initPresenter and initView are hooks of MvpActivity, and the layout comes from getLayoutResId.
 * The presenter is built with a UserCommand over UserCommandAPI, but this screen calls nothing on
 * it. The pager adapter and the tab strip both read tabTitles, so its length sets both the page
 * count and the tab count.
 */
package bobo.com.taolehui.user.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.ZhuanfaNumsPresenter;
import bobo.com.taolehui.user.view.fragment.Zhuanfa1Fragment;
import bobo.com.taolehui.user.view.fragment.Zhuanfa2Fragment;
import bobo.com.taolehui.user.view.fragment.Zhuanfa3Fragment;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;

/**
 * 转发统计: my forwarded articles, the quotes on my forwards, and my own quotes, one tab each.
 */
public class ZhuanfaNumsActivity extends MvpActivity<ZhuanfaNumsPresenter> implements ZhuanfaNumsView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Order matters: index i gives the title of tab i and must match the fragment that getItem
     * returns for that position.
     */
    private final int[] tabTitles = {R.string.zhuanfa_tab_1, R.string.zhuanfa_tab_2, R.string.zhuanfa_tab_3};

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.zhuanfa_nums);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ZhuanfaNumsPresenter(this, this, new UserCommand(UserCommandAPI.class, this));
    }

    @Override
    protected void initView() {
        // A limit of 2 keeps both neighbours of the current page alive, so with three pages every
        // fragment stays created while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 1) {
                    return new Zhuanfa2Fragment();
                } else if (position == 2) {
                    return new Zhuanfa3Fragment();
                }
                // Position 0, and any position other than 1 or 2, falls back to the first
                // fragment.
                return new Zhuanfa1Fragment();
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return ResourceUtils.getString(tabTitles[position]);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zhuanfa_nums;
    }
}
