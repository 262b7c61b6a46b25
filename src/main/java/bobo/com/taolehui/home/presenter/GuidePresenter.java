/*
 * Drives the guide screen. It asks the view to build its page list, then shows those pages in a
 * ViewPager through an inner adapter that reads the view's list on every call. turnToMain clears
 * the persisted guide flag, opens LoginActivity, and finishes the guide page after a fixed delay.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import bobo.com.taolehui.config.ConstantsData;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.view.activity.GuideView;
import bobo.com.taolehui.user.view.activity.LoginActivity;
import bobo.general.common.config.CPersisData;
import bobo.general.common.presenter.BasePresenter;
import bobo.general.common.utils.Logger;

public class GuidePresenter extends BasePresenter<GuideView> {

    public GuidePresenter(GuideView view, Context mActivity) {
        super(view, mActivity);
    }

    /**
     * setArrayList must run before the adapter is attached, because getCount and instantiateItem
     * read the view's list.
     */
    public void showViewPager(){

        mView.setArrayList();
        mView.setViewPager(new GuidePageAdapter());
    }


    /**
     * Each page object is the View itself. That is why isViewFromObject is an identity check, and
     * why pages are added to and removed from the container directly by position.
     */
    class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mView.getArrayListSize();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager)container).removeView(mView.getArrayList().get(position));

        }

        @Override
        public Object instantiateItem(View container, final int position) {

            ((ViewPager)container).addView(mView.getArrayList().get(position));
            return mView.getArrayList().get(position);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }

        @Override
        public void finishUpdate(View arg0) {

        }
    }

    public void turnToMain() {
        CPersisData.setGuideFalse();
        Logger.i("===============typeG:"+MemoryData.getIsSetSelectiveClassification());
        mView.turnToActivity(LoginActivity.class);
        // Finishing is posted with ConstantsData.FINISH_DELAYED_TIME instead of happening at once,
        // so the guide page is closed only after LoginActivity has been started. The Handler uses
        // the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.finishPage();
            }
        }, ConstantsData.FINISH_DELAYED_TIME);

    }
}
