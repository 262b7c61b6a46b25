/*
 * Supplies four tab pages to a ViewPager through a FragmentStatePagerAdapter, with titles from
 * tabTitle. getItem creates each position's fragment on first request and returns that same
 * instance on later calls. getCount follows the title array's length, so the titles and the four
 * branches in getItem must stay in step.
 */
package bobo.com.taolehui.home.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import bobo.com.taolehui.home.view.fragment.ChuJiaFragment;
import bobo.com.taolehui.home.view.fragment.JingJiaGZFragment;
import bobo.com.taolehui.home.view.fragment.WenDaFragment;
import bobo.com.taolehui.home.view.fragment.WuLiaoFragment;

public class MpagerAdapter extends FragmentStatePagerAdapter {


    /**
     * Title order matches the positions in getItem: 0 to 3.
     */
    private String[] tabTitle = new String[]{"物料详情", "竞价规则", "出价记录", "竞价问答"};
    private WuLiaoFragment wuLiaoFragment;
    private JingJiaGZFragment jingJiaGZFragment;
    private ChuJiaFragment chuJiaFragment;
    private WenDaFragment wenDaFragment;

    public MpagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (wuLiaoFragment == null) {
                wuLiaoFragment = new WuLiaoFragment();
            }
            return wuLiaoFragment;
        } else if (position == 1) {
            if (jingJiaGZFragment == null) {
                jingJiaGZFragment = new JingJiaGZFragment();
            }
            return jingJiaGZFragment;
        } else if (position == 2) {
            if (chuJiaFragment == null) {
                chuJiaFragment = new ChuJiaFragment();
            }
            return chuJiaFragment;
        } else if (position == 3) {
            if (wenDaFragment == null) {
                wenDaFragment = new WenDaFragment();
            }
            return wenDaFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return tabTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }
}
