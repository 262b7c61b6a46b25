package bobo.com.taolehui.home.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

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
 * Popup screen with two pages, categories (AllFenLeiFragment) and brands (BrandFragment), held in
 * a ViewPager and mirrored by two SingleTabLayout tabs. Tapping a tab only moves the pager; the
 * tab highlight changes through onPageSelected, which calls setTab, so the tabs follow the pager.
 * initData reads an optional FenLeiExtra from the intent, records a search type in MemoryData and
 * picks the starting page. It relies on initView having already built the tabs and attached the
 * pager's adapter. The screen enters and exits using slide_in_bottom and slide_out_bottom.
 */
public class SearchDaoHangPopActivity extends MvpActivity<DaoHangPopPresenter> implements DaoHangPopView, ViewPager.OnPageChangeListener {
    @BindView(R.id.one_view)
    ViewPager viewPager;
    @BindView(R.id.stb_zhibo)
    SingleTabLayout stbZhiBo;
    @BindView(R.id.stb_yure)
    SingleTabLayout stbYuRe;

    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Index i in this array is the tab for pager page i; setTab and onPageSelected rely on that
     * match.
     */
    private SingleTabLayout[] tabList = new SingleTabLayout[2];
    /**
     * Stays null when the intent carries no FenLeiExtra.
     */
    private FenLeiExtra extra;

    @Override
    protected void initPresenter() {
        mPresenter = new DaoHangPopPresenter(this, mContext, new DaoHangPopCommand(DaoHangPopCommandAPI.class, this));
    }

    @Override
    protected int getLayoutResId() {
        noHasTitle();
        return R.layout.dialog_search_fenlei;
    }

    @Override
    protected void initView() {
        initTab();
        initViewPager();
    }

    @Override
    protected void initData() {
        // Worked cases: type 1 gives search type 1 and page 0 (categories). Any other type, for
        // example 3, gives search type 2 and page 1 (brands). No extra gives search type 0 and
        // leaves the pager on page 0 as set by initViewPager.
        extra = (FenLeiExtra) getIntentExtra(FenLeiExtra.getExtraName());
        if (extra != null) {
            if (extra.getType() == 1) {
                MemoryData.setSearchType(1);
                viewPager.setCurrentItem(0);
            } else {
                MemoryData.setSearchType(2);
                viewPager.setCurrentItem(1);
            }
        } else {
            MemoryData.setSearchType(0);
        }
    }

    private void initTab() {
        stbZhiBo.setText("选择分类");
        stbZhiBo.setIsCheck(true);
        stbYuRe.setText("选择品牌");
        tabList[0] = stbZhiBo;
        tabList[1] = stbYuRe;
        // Checks tab 0 and unchecks tab 1, matching the pager's starting page 0.
        setTab(0);
    }

    private void initViewPager() {
        // The fragment order from getFragments fixes which page each tab index and each
        // setCurrentItem call refers to.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(viewPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments created while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // Registered after the first setCurrentItem, so that call triggers no tab update; initTab
        // has already checked tab 0.
        viewPager.setOnPageChangeListener(this);
    }

    private void setTab(int position) {
        // Checks only the tab whose index equals position and unchecks the other. A position
        // outside 0 and 1 leaves both tabs unchecked.
        if (tabList.length > 0) {
            for (int i = 0; i < tabList.length; i++) {
                if (position == i) {
                    tabList[i].setIsCheck(true);
                } else {
                    tabList[i].setIsCheck(false);
                }
            }
        }
    }

    @OnClick({R.id.stb_zhibo, R.id.stb_yure})
    public void onClickViews(View v) {
        // Only moves the pager; the tab check state then follows through onPageSelected.
        switch (v.getId()) {
            case R.id.stb_yure:
                viewPager.setCurrentItem(1);
                break;
            case R.id.stb_zhibo:
                viewPager.setCurrentItem(0);
                break;
            default:
                break;
        }
    }

    /**
     * Category fragment must stay at index 0 and brand at index 1, in step with tabList and the
     * pages chosen in initData.
     */
    protected ArrayList<BaseMvpFragment> getFragments() {
        ArrayList<BaseMvpFragment> fragments = new ArrayList<>();
        //分类
        fragments.add(new AllFenLeiFragment());
        //品牌
        fragments.add(new BrandFragment());
        return fragments;
    }

    @Override
    public void onPageSelected(int position) {
        setTab(position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * 设置Activity切换时候的动画
     * @param changeType 0表示进入activity动画，其他表示退出activity动画
     */
    @Override
    public void setActivityAnimation(int changeType) {
        if(changeType == 0){
            // changeType 0 applies slide_in_bottom to the incoming screen; any other value applies
            // slide_out_bottom to the outgoing one.
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_no);
        }else{
            overridePendingTransition(R.anim.anim_no, R.anim.slide_out_bottom);
        }
    }
}
