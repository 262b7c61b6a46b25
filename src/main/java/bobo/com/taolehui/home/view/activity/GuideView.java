/*
 * Contract that GuidePresenter uses to drive the guide screen: build and read the list of page
 * views, get its size, and install a pager adapter.
 */
package bobo.com.taolehui.home.view.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import bobo.general.common.view.activity.IView;

import java.util.ArrayList;

public interface GuideView extends IView {
    ArrayList<View> setArrayList();

    ArrayList<View> getArrayList();

    int getArrayListSize();

    void setViewPager(PagerAdapter viewpageradapter);
}
