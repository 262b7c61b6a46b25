/*
 * Serves a list of fragments given once at construction to a pager, page i being element i. The
 * list is kept by reference, not copied.
 */
package bobo.com.taolehui.home.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import bobo.general.common.view.fragment.BaseMvpFragment;

import java.util.ArrayList;

/**
 * Pager over a fixed list of fragments, one page each, in list order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseMvpFragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, ArrayList<BaseMvpFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Always returns the same instance for a position; FragmentPagerAdapter asks for it only
        // when the fragment manager holds none for that page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return fragments == null ? 0 : fragments.size();
    }
}
