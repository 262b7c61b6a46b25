/*
 * Runs a four-page introduction in a ViewPager, with each page inflated from its own layout.
 * initView inflates the pages and wires a skip control on every page to the presenter's
 * turnToMain: three text views and, on the last page, an image. It then asks the presenter to
 * showViewPager. The GuideView methods let GuidePresenter build the page list, read it and its
 * size, and hand back an adapter through setViewPager.
 */
package bobo.com.taolehui.home.view.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.presenter.GuidePresenter;
import bobo.general.common.view.activity.MvpActivity;

import java.util.ArrayList;

public class GuideActivity extends MvpActivity<GuidePresenter> implements GuideView {
    private ViewPager viewPager;
    /**
     * Inflated once in initView and reused as the pager's pages.
     */
    private View item1, item2, item3, item4;
    private TextView tv_tiao1, tv_tiao2, tv_tiao3;
    private ImageView iv_title4;
    private ArrayList<View> pageViews;

    @Override
    protected void initPresenter() {
        mPresenter = new GuidePresenter(this, mContext);
    }

    @Override
    protected int getLayoutResId() {
        noHasTitle();
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent, so each page view stays unattached until it is added to the
        // pager.
        item1 = layoutInflater.inflate(R.layout.guide1, null);
        tv_tiao1 = (TextView) item1.findViewById(R.id.tv_tiao1);
        item2 = layoutInflater.inflate(R.layout.guide2, null);
        tv_tiao2 = (TextView) item2.findViewById(R.id.tv_tiao2);
        item3 = layoutInflater.inflate(R.layout.guide3, null);
        tv_tiao3 = (TextView) item3.findViewById(R.id.tv_tiao3);
        item4 = layoutInflater.inflate(R.layout.guide4, null);
        iv_title4 = (ImageView) item4.findViewById(R.id.iv_title4);

        tv_tiao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.turnToMain();
            }
        });

        tv_tiao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.turnToMain();
            }
        });

        tv_tiao3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.turnToMain();
            }
        });

        iv_title4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.turnToMain();
            }
        });
        // The pager has to be found before showViewPager, because setViewPager writes the adapter
        // into this field.
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        mPresenter.showViewPager();
    }

    @Override
    public ArrayList<View> setArrayList() {
        // Builds a new list on every call, replacing the previous one, with the pages in order 1
        // to 4.
        pageViews = new ArrayList<View>();
        pageViews.add(item1);
        pageViews.add(item2);
        pageViews.add(item3);
        pageViews.add(item4);
        return pageViews;
    }

    @Override
    public ArrayList<View> getArrayList() {
        // Returns null until setArrayList has been called.
        return pageViews;
    }

    @Override
    public int getArrayListSize() {
        // Reports 0 before the list has been built, instead of failing on null.
        if (pageViews != null) {
            return pageViews.size();
        }
        return 0;
    }

    @Override
    public void setViewPager(PagerAdapter viewpageradapter) {
        viewPager.setAdapter(viewpageradapter);
    }
}
