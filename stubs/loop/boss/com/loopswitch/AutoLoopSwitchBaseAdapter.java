// Stand-in for the loopswitch banner library (loop.boss.com.loopswitch.AutoLoopSwitchBaseAdapter), written from its callers.
package loop.boss.com.loopswitch;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Pager adapter of a looping banner. With more than one item the pager gets two extra pages, a
 * copy of the last item before the first and a copy of the first after the last, so that the
 * view can wrap around; {@link #toDataPosition(int)} maps a pager page to its item.
 */
public abstract class AutoLoopSwitchBaseAdapter extends PagerAdapter {
    private final Map<Object, Integer> mPages = new HashMap<>();

    /** Number of items. */
    public abstract int getDataCount();

    /** Page for the item at this position. */
    public abstract View getView(int position);

    /** Shown instead of the pager when there is no item; null for none. */
    public abstract View getEmptyView();

    /** Rebinds a page still on screen after notifyDataSetChanged. */
    public abstract void updateView(View view, int position);

    public abstract Object getItem(int position);

    @Override
    public int getCount() {
        int n = getDataCount();
        return n > 1 ? n + 2 : n;
    }

    public int toDataPosition(int page) {
        int n = getDataCount();
        return n > 1 ? (page - 1 + n) % n : page;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(toDataPosition(position));
        container.addView(view);
        mPages.put(view, position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mPages.remove(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        Integer page = mPages.get(object);
        if (page == null || page >= getCount()) {
            return POSITION_NONE;
        }
        updateView((View) object, toDataPosition(page));
        return POSITION_UNCHANGED;
    }
}
