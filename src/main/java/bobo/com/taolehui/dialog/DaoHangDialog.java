/*
 * Shows a two-tab dialog whose tabs and pager stay in step. Index 0 pairs the all-categories tab
 * with AllFenLeiFragment, and index 1 pairs the all-brands tab with BrandFragment. Tapping a tab
 * moves the pager, and each page selection re-marks the tabs through setTab. The fragments are
 * hosted by MainActivity's fragment manager, so the dialog needs that activity as its context.
 */
package bobo.com.taolehui.dialog;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.adapter.ViewPagerAdapter;
import bobo.com.taolehui.home.view.fragment.AllFenLeiFragment;
import bobo.com.taolehui.home.view.fragment.BrandFragment;
import bobo.com.taolehui.home.view.widget.SingleTabLayout;
import bobo.general.common.view.dialog.BaseDialog;
import bobo.general.common.view.fragment.BaseMvpFragment;

import java.util.ArrayList;

public class DaoHangDialog extends BaseDialog implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private Button btnConfirm;
    private Button btnCancle;
    private ViewPagerAdapter viewPagerAdapter;
    private SingleTabLayout[] tabList = new SingleTabLayout[2];
    private ViewPager viewPager;
    private SingleTabLayout stbZhiBo;
    private SingleTabLayout stbYuRe;

    public DaoHangDialog(Context context) {
        super(context, R.layout.dialog_fenlei);
        // Stores the context that initViewPager later casts to MainActivity. Any other Context
        // type throws ClassCastException there.
        mContext = context;
        setView();
    }

    public void setView() {
        setWindowAnimations(R.style.right_top_out_dialog_anim);
        setCanceledOnTouchOutside(false);
        viewPager = (ViewPager) view.findViewById(R.id.one_view);
        stbZhiBo = (SingleTabLayout) view.findViewById(R.id.stb_zhibo);
        stbZhiBo.setOnClickListener(this);
        stbYuRe = (SingleTabLayout) view.findViewById(R.id.stb_yure);
        stbYuRe.setOnClickListener(this);
        // initTab fills tabList before initViewPager runs, so the tab array is ready when page
        // selections start calling setTab.
        initTab();
        initViewPager();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stb_yure:
                viewPager.setCurrentItem(1);
                break;
            case R.id.stb_zhibo:
                viewPager.setCurrentItem(0);
                break;
        }
    }

    /**
     * The order written into tabList must match getFragments, because setTab treats a page index
     * as a tab index.
     */
    private void initTab() {
        stbZhiBo.setText("全部分类");
        stbZhiBo.setIsCheck(true);
        stbYuRe.setText("全部品牌");
        tabList[0] = stbZhiBo;
        tabList[1] = stbYuRe;
        setTab(0);
    }

    private void initViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(((MainActivity) mContext).getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is dropped while switching between
        // them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // The listener is attached after setCurrentItem(0), so the first tab state comes from
        // initTab and not from a page callback.
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * 修改页卡
     */
    private void setTab(int position) {
        // Checks only the tab at position and unchecks the other, so exactly one tab stays marked.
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

    protected ArrayList<BaseMvpFragment> getFragments() {
        ArrayList<BaseMvpFragment> mFragments = new ArrayList<>();
        mFragments.add(new AllFenLeiFragment());
        mFragments.add(new BrandFragment());
        return mFragments;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setTab(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
