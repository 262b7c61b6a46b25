/*
 * Shows a pop-up window, aligned to the left, with two tabs: a category list and a brand list,
 * each a fragment in a ViewPager. The tab headers and the pager stay in sync both ways. Clicking a
 * header moves the pager, and onPageSelected then re-checks the matching header through setTab.
 * initData reads the launch extra to choose the starting page and records a search type in
 * MemoryData: 1 for category, 2 for brand, 0 when no extra is passed. It moves the pager, so it
 * relies on initViewPager having already set the adapter.
 */
package bobo.com.taolehui.home.view.activity;

import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.extra.FenLeiExtra;
import bobo.com.taolehui.home.model.serverAPI.DaoHangPopCommand;
import bobo.com.taolehui.home.model.serverAPI.DaoHangPopCommandAPI;
import bobo.com.taolehui.home.presenter.DaoHangPopPresenter;
import bobo.com.taolehui.home.view.adapter.ViewPagerAdapter;
import bobo.com.taolehui.home.view.fragment.AllFenLeiFragment;
import bobo.com.taolehui.home.view.fragment.BrandFragment;
import bobo.com.taolehui.home.view.widget.SingleTabLayout;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.fragment.BaseMvpFragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

/**
 * 导航
 */
public class DaoHangPopActivity extends MvpActivity<DaoHangPopPresenter> implements DaoHangPopView, ViewPager.OnPageChangeListener {

    /**
     * Holds the two header views in page order (index 0 is category, index 1 is brand), so setTab
     * can map a page position straight to its header.
     */
    private SingleTabLayout[] tabList = new SingleTabLayout[2];
    private FenLeiExtra extra;
    private ViewPagerAdapter viewPagerAdapter;

    @BindView(R.id.one_view)
    ViewPager viewPager;
    @BindView(R.id.stb_zhibo)
    SingleTabLayout stbZhiBo;
    @BindView(R.id.stb_yure)
    SingleTabLayout stbYuRe;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //弹出窗口靠左，距顶部留出边距
        View decorView = getWindow().getDecorView();
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView.getLayoutParams();
        layoutParams.gravity = Gravity.LEFT;
        // verticalMargin is a fraction of the screen height, not pixels, so 100dp is converted to
        // pixels and then divided by heightPixels; for example, at density 3 on a 1920-pixel-high
        // screen this gives 300/1920, about 0.156.
        layoutParams.verticalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, mContext.getResources().getDisplayMetrics()) / mContext.getResources().getDisplayMetrics().heightPixels;
        // The window is already attached at this point, so the changed params only take effect
        // once they are pushed back through updateViewLayout.
        getWindowManager().updateViewLayout(decorView, layoutParams);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DaoHangPopPresenter(this, mContext, new DaoHangPopCommand(DaoHangPopCommandAPI.class, this));
    }

    @Override
    protected int getLayoutResId() {
        noHasTitle();
        return R.layout.dialog_fenlei;
    }

    @Override
    protected void initView() {
        initTab();
        initViewPager();
    }

    @Override
    protected void initData() {
        // An extra of type 1 opens the category page, and any other type opens the brand page;
        // with no extra the pager stays on page 0 and the search type becomes 0.
        extra = (FenLeiExtra) getIntentExtra(FenLeiExtra.getExtraName());
        if (extra != null) {
            if (extra.getType() == 1) {//分类
                MemoryData.setSearchType(1);
                viewPager.setCurrentItem(0);
            } else {//品牌
                MemoryData.setSearchType(2);
                viewPager.setCurrentItem(1);
            }
        } else {
            //全部
            MemoryData.setSearchType(0);
        }
    }

    private void initTab() {
        stbZhiBo.setText("全部分类");
        // The first header is checked here and again by setTab(0), which also unchecks the second
        // header.
        stbZhiBo.setIsCheck(true);
        stbYuRe.setText("全部品牌");
        tabList[0] = stbZhiBo;
        tabList[1] = stbYuRe;
        setTab(0);
    }

    private void initViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(viewPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // The activity itself listens, so swipes as well as header clicks reach onPageSelected and
        // update the headers.
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * Checks the header at index type and unchecks every other one; a type outside 0–1 leaves both
     * headers unchecked.
     */
    private void setTab(int type) {
        if (tabList.length > 0) {
            for (int i = 0; i < tabList.length; i++) {
                if (type == i) {
                    tabList[i].setIsCheck(true);
                } else {
                    tabList[i].setIsCheck(false);
                }
            }
        }
    }

    /**
     * Clicks only change the page; the checked state of the headers is updated afterwards in
     * onPageSelected.
     */
    @OnClick({R.id.stb_zhibo, R.id.stb_yure})
    public void onClickViews(View v) {
        switch (v.getId()) {
            case R.id.stb_zhibo:
                viewPager.setCurrentItem(0);
                break;
            case R.id.stb_yure:
                viewPager.setCurrentItem(1);
                break;
        }
    }


    /**
     * The order must match tabList and the indices used in initData: position 0 is
     * AllFenLeiFragment and position 1 is BrandFragment.
     */
    protected ArrayList<BaseMvpFragment> getFragments() {
        ArrayList<BaseMvpFragment> list = new ArrayList<>();
        list.add(new AllFenLeiFragment());
        list.add(new BrandFragment());
        return list;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        setTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void setActivityAnimation(int enterAndext) {
        //设置进入和退出的动画
        if (enterAndext == 0) {//进入
            overridePendingTransition(R.anim.slide_in_left,R.anim.anim_no);
        } else {//退出
            overridePendingTransition(R.anim.anim_no,R.anim.slide_out_left);
        }
    }
}
