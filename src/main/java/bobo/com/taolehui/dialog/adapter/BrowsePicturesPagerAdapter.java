/*
 * Gives a pager a fixed list of prebuilt views, one page per entry, adding a page's view to the
 * container when it is created and removing it when it is destroyed.
 */
package bobo.com.taolehui.dialog.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BrowsePicturesPagerAdapter extends PagerAdapter {

    private List<View> views;

    public BrowsePicturesPagerAdapter(List<View> views) {
        this.views = views;
    }


    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,  Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so matching a page to its view
        // is a plain identity test.
        return view == object;
    }

}
