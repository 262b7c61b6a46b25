/*
 * Builds a home screen whose tab strip and pager come from a label configuration fetched through
 * the presenter. initData asks the presenter for the labels; the getLabelConfig callback stores
 * them and runs initViewPager, which makes one page fragment per shown label and sizes a one-row
 * GridView inside a HorizontalScrollView as the tab strip. labelTitle and labelTitleType are
 * filled in the same order as the pages, so a grid position, a page index and a title index all
 * name the same tab. Bus events later add item counts to titles, or toggle new-item dots on four
 * fixed tab views by comparing release numbers with persisted ones.
 */
package bobo.com.taolehui.home.view.fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.PersisData;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.model.event.ExplosiveFashionEvent;
import bobo.com.taolehui.home.model.event.GetUploadNewInfoEvent;
import bobo.com.taolehui.home.model.event.LiveBroadcastEvent;
import bobo.com.taolehui.home.model.event.PreheatEvent;
import bobo.com.taolehui.home.model.event.PriceListEvent;
import bobo.com.taolehui.home.model.event.RefreshPageEvent;
import bobo.com.taolehui.home.model.event.RequestGetUploadNewInfoEvent;
import bobo.com.taolehui.home.model.params.GetLabelConfigParams;
import bobo.com.taolehui.home.model.serverAPI.HomeCommand;
import bobo.com.taolehui.home.presenter.HomePresenter;
import bobo.com.taolehui.home.view.adapter.ViewPagerAdapter;
import bobo.com.taolehui.home.view.widget.SingleTabLayout;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.fragment.BaseMvpFragment;
import bobo.general.common.view.widget.MyScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Page changes are handled by the anonymous listener added in initViewPager, so the ViewPager and
 * scroll listener methods this class implements have empty bodies.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeView
        , MyScrollView.ScrollViewListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.fragment_hor)
    HorizontalScrollView fragment_hor;
    @BindView(R.id.one_view)
    ViewPager viewPager;
    @BindView(R.id.fragment_gridview)
    GridView fragment_gridview;
    @BindView(R.id.iv_daohang)
    ImageView ivDaoHang;
    @BindView(R.id.tv_popular)
    TextView tv_popular;
    /**
     * Labels exactly as the presenter delivered them, including hidden ones; stays null until
     * getLabelConfig gets a non-empty list, and getFragments and the count events index into it.
     */
    private List<GetLabelConfigParams.getLableConfig> lableConfigList = null;

    @BindView(R.id.stb_zhibo)
    SingleTabLayout stbZhiBo;
    @BindView(R.id.stb_yure)
    SingleTabLayout stbYuRe;
    @BindView(R.id.stb_baokuan)
    SingleTabLayout stbBaoKuan;
    @BindView(R.id.stb_jingjia)
    SingleTabLayout stbJingJia;
    /**
     * Holds four slots that setTab walks by index; nothing in this class fills them.
     */
    private SingleTabLayout[] tabList = new SingleTabLayout[4];
    /**
     * Created in initData before the label request is sent, because getFragments attaches it to
     * the grid when the labels arrive.
     */
    private GridViewAdapter gridViewAdapter;//topgridview
    /**
     * One entry per shown label, in page order; the count events may rewrite an entry to add a
     * "(n)" suffix.
     */
    private List<String> labelTitle = new ArrayList<>();//显示的模块title

    /**
     * Base label type (1 to 5) of each shown tab, kept parallel to labelTitle.
     */
    private List<Integer> labelTitleType = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Set in onPageSelected from lableConfigList at the page position.
     */
    private int labelType_Search;//当前选择项卡的标签ID

    /**
     * Latest row count from a PreheatEvent, appended to the matching title.
     */
    private int yuReNumber = 0;
    /**
     * Latest row count from a PriceListEvent, appended to the matching title.
     */
    private int JingJiaNumber = 0;
    private int zhiBoTwoNumber;

    /**
     * gridview每条条目的全宽
     */
    private int gridViewItemWidth;

    private Set<Integer> sizeSetList = new HashSet<>();
    /**
     * Lengths of all titles, sorted so that the last entry is the longest; setHorizontalGridView
     * appends to it on every call with more than two tabs.
     */
    private List<Integer> labelSize = new ArrayList<>();

    @Override
    protected void initPresenter() {
        // The cast requires the hosting activity to be an MvpActivity, otherwise a
        // ClassCastException is thrown.
        mPresenter = new HomePresenter(this, mContext, this,
                new HomeCommand((MvpActivity) getActivity()));
    }

    @Override
    protected void initData() {
        // The label request is asynchronous; the tab strip and pager are only built once its
        // result reaches getLabelConfig.
        gridViewAdapter = new GridViewAdapter(getContext());
        //获取标签栏目配置
        mPresenter.getLabelConfig();
    }


    /**
     * 返回ListFragment
     *
     * @return
     */
    protected ArrayList<BaseMvpFragment> getFragments() {
        // Needs lableConfigList to be non-null, which holds because only initViewPager calls this,
        // after getLabelConfig stores a non-empty list.
        ArrayList<BaseMvpFragment> fragments = new ArrayList<>();

        for (int i = 0; i < lableConfigList.size(); i++) {//遍历标签
            Logger.i("=========getFragments："
                    + lableConfigList.get(i).getTitle() + "===="
                    + lableConfigList.get(i).getBase_label_type());
            // Base types 1 to 5 pick the page class, and a label becomes a page only when isshow
            // is 1; other types are skipped, matching the filter in isShownLabel so that title
            // indexes line up.
            if (lableConfigList.get(i).getBase_label_type() == 1) {
                if (lableConfigList.get(i).getIsshow() == 1) {
                    // Only the live-broadcast page is also given the label title.
                    LiveBroadcastFragment fragment = new LiveBroadcastFragment();
                    fragment.setData(lableConfigList.get(i).getLabel_type(),
                            lableConfigList.get(i).getBase_label_type(),
                            lableConfigList.get(i).getTitle());
                    fragments.add(fragment);

                    labelTitleType.add(1);
                    labelTitle.add(lableConfigList.get(i).getTitle());
                }
            } else if (lableConfigList.get(i).getBase_label_type() == 2) {
                if (lableConfigList.get(i).getIsshow() == 1) {
                    PreheatFragment fragment = new PreheatFragment();
                    fragment.setData(lableConfigList.get(i).getLabel_type(),
                            lableConfigList.get(i).getBase_label_type());
                    fragments.add(fragment);

                    labelTitleType.add(2);
                    labelTitle.add(lableConfigList.get(i).getTitle());
                }
            } else if (lableConfigList.get(i).getBase_label_type() == 3) {
                if (lableConfigList.get(i).getIsshow() == 1) {
                    ExplosiveFashionFragment fragment = new ExplosiveFashionFragment();
                    fragment.setData(lableConfigList.get(i).getLabel_type(),
                            lableConfigList.get(i).getBase_label_type());
                    fragments.add(fragment);

                    labelTitleType.add(3);
                    labelTitle.add(lableConfigList.get(i).getTitle());
                }
            } else if (lableConfigList.get(i).getBase_label_type() == 4) {
                if (lableConfigList.get(i).getIsshow() == 1) {
                    PriceFragment fragment = new PriceFragment();
                    fragment.setData(lableConfigList.get(i).getLabel_type(),
                            lableConfigList.get(i).getBase_label_type());
                    fragments.add(fragment);

                    labelTitleType.add(4);
                    labelTitle.add(lableConfigList.get(i).getTitle());
                }
            } else if (lableConfigList.get(i).getBase_label_type() == 5) {
                if (lableConfigList.get(i).getIsshow() == 1) {
                    PopularFragment fragment = new PopularFragment();
                    fragment.setData(lableConfigList.get(i).getLabel_type(),
                            lableConfigList.get(i).getBase_label_type());
                    fragments.add(fragment);

                    labelTitleType.add(5);
                    labelTitle.add(lableConfigList.get(i).getTitle());
                }
            }
        }

        // Must run after the loop, because the column count and width come from the finished
        // labelTitle list.
        setHorizontalGridView(labelTitle.size(), fragment_gridview);
        fragment_gridview.setAdapter(gridViewAdapter);
        // Tapping a grid cell moves the pager there with animation; the pager listener then also
        // updates selection and scroll position.
        fragment_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.e("onItemClick==：" + labelTitle.get(position));
                viewPager.setCurrentItem(position, true);

                // The adapter redraws only on notify, so the highlight changes only after
                // notifyDataSetChanged.
                gridViewAdapter.setSeclection(position);
                gridViewAdapter.notifyDataSetChanged();
            }
        });
        return fragments;
    }

    /**
     * 抽取出来设置gridvIew的宽度以及列的个数，列的宽度
     *
     * @param GridViewArraySize
     * @param gridView
     */
    private void setHorizontalGridView(int GridViewArraySize, GridView gridView) {
        // With no shown labels the grid keeps its layout defaults and nothing is sized.
        if (GridViewArraySize <= 0) return;
        int itemWidth;
        // With more than two tabs each cell is sized for the longest title, at 80 pixels per
        // character, and widened only when the strip would not fill the screen; with one or two
        // tabs the screen is split evenly.
        if (GridViewArraySize > 2) {
            //获取最长字符串
            for (int i = 0; i < labelTitle.size(); i++) {
                labelSize.add(labelTitle.get(i).length());
            }
            Collections.sort(labelSize);
            //自定义item长度
            itemWidth = labelSize.get(labelSize.size() - 1) * 80;
            gridViewItemWidth = itemWidth;//Item全宽
            //判断是否铺满全屏
            if (GridViewArraySize * itemWidth + (GridViewArraySize - 1) * 20
                    < getResources().getDisplayMetrics().widthPixels) {
                // For example, three titles with 3 characters give 240, and 3*240+40 = 760 is
                // under 1080, so each cell becomes (1080-40)/3 = 346 by integer division, and the
                // strip is 1078 wide.
                itemWidth = (getResources().getDisplayMetrics().widthPixels
                        - (GridViewArraySize - 1) * 20) / GridViewArraySize;
                gridViewItemWidth = itemWidth;
            }
        } else {
            // For example, two tabs on a 1080 pixel screen get (1080-20)/2 = 530 each.
            itemWidth = (getResources().getDisplayMetrics().widthPixels
                    - (GridViewArraySize - 1) * 20) / GridViewArraySize;
            gridViewItemWidth = itemWidth;
        }

        // The grid is given its full content width so that the enclosing HorizontalScrollView can
        // scroll it; -1 is MATCH_PARENT for the height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                itemWidth * GridViewArraySize + (GridViewArraySize - 1) * 20,
                -1);
        gridView.setLayoutParams(params);                             // 设置GirdView布局参数,横向布局的关键
        gridView.setColumnWidth(itemWidth);                           // 列表项宽
        gridView.setHorizontalSpacing(20);                            // 列表项水平间距
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(GridViewArraySize);                    // 设置列数量=列表集合数

    }

    private void initViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getActivity()
                .getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(viewPagerAdapter);
        // Keeps three pages on each side of the current one alive, so moving between nearby tabs
        // does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);//设置第一个viewpager显示
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                //选择前两个标签时滚动回最左侧
                if (position > 1) {
                    // Keeps the chosen cell in view; for example, position 3 with a 320 pixel cell
                    // scrolls to 320*2 + 3*40 = 760.
                    fragment_hor.smoothScrollTo(gridViewItemWidth * (position - 1) +
                            position *  40, 0);
                } else {
                    fragment_hor.smoothScrollTo(0, 0);
                }
                gridViewAdapter.setSeclection(position);
                // Reads the raw config list at the page position, so it is the selected page's
                // label only when no hidden label comes before it.
                labelType_Search = lableConfigList.get(position).getLabel_type();
                gridViewAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置title是否选择
     */
    private void setTab(int position) {
        // Checks the tab at position, hides its new-info dot, and unchecks every other slot.
        if (tabList.length > 0) {
            for (int i = 0; i < tabList.length; i++) {
                if (position == i) {//当前选中
                    tabList[i].setIsCheck(true);
                    tabList[i].showNewInfoIcon(false);
                } else {
                    tabList[i].setIsCheck(false);
                }
            }
        }
    }

    /**
     * Each SingleTabLayout click switches the page and passes the same index to writeNewInfo; the
     * indexes are 0 for zhibo, 1 for baokuan, 2 for yure and 3 for jingjia, not the order of the
     * ids. An id with no case, such as tv_popular, does nothing.
     */
    @OnClick({R.id.iv_daohang, R.id.stb_zhibo, R.id.stb_yure, R.id.stb_baokuan,
            R.id.stb_jingjia, R.id.tv_search, R.id.tv_popular})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.iv_daohang:
                //分类导航跳转
                mPresenter.goToFenLeiPage();
                break;
            case R.id.stb_zhibo:
                viewPager.setCurrentItem(0);
                mPresenter.writeNewInfo(0);
                break;
            case R.id.stb_yure:
                viewPager.setCurrentItem(2);
                mPresenter.writeNewInfo(2);
                break;
            case R.id.stb_baokuan://爆款
                viewPager.setCurrentItem(1);
                mPresenter.writeNewInfo(1);
                break;
            case R.id.stb_jingjia:
                viewPager.setCurrentItem(3);
                mPresenter.writeNewInfo(3);
                break;
            case R.id.tv_search:
                mPresenter.goToSearchPage();
                break;

        }
    }

    /**
     * 爆款
     *
     * @param event
     */
    @Subscribe
    public void onEvent(ExplosiveFashionEvent event) {
        if (event == null) return;
        // Only events with an empty tag are handled; any tagged event is ignored.
        if (!StringUtils.isEmpty(event.getTag())) return;
        // Setting the adapter again makes the grid rebuild every cell from the current labelTitle.
        fragment_gridview.setAdapter(gridViewAdapter);
    }

    /**
     * 直播
     *
     * @param event
     */
    @Subscribe
    public void onEvent(LiveBroadcastEvent event) {
        if (event == null) return;
        if (!StringUtils.isEmpty(event.getTag())) return;
        fragment_gridview.setAdapter(gridViewAdapter);
    }

    /**
     * 监听竞价返回数据
     *
     * @param event
     */
    @Subscribe
    public void onEvent(PriceListEvent event) {
        if (event == null) return;
        if (!StringUtils.isEmpty(event.getTag())) return;
        Logger.e("==========显示竞价数量===" + event.getAllrows() + "==" + event.getConfig_id());
        // Kept in a field so the number can be appended below; the last event received wins.
        JingJiaNumber = event.getAllrows();

        //遍历显示类型，显示数量
        int titleIndex = -1;
        for (int i = 0; i < lableConfigList.size(); i++) {
            if (!isShownLabel(lableConfigList.get(i))) continue;
            titleIndex++;
            if (lableConfigList.get(i).getBase_label_type() == 4) {
                // The title must still equal the plain config title, so a count is appended only
                // once: for example, "A" becomes "A(7)", and a later event no longer matches
                // "A(7)" and leaves it.
                if (event.getConfig_id() == lableConfigList.get(i).getLabel_type()
                        && labelTitle.get(titleIndex).equals(lableConfigList.get(i).getTitle())) {

                    labelTitle.set(titleIndex, lableConfigList.get(i).getTitle()
                            + "(" + JingJiaNumber + ")");
                }
            }

        }
        Logger.e("====" + labelTitle.toString());

        // Rebinds the adapter so the grid shows the new title text.
        fragment_gridview.setAdapter(gridViewAdapter);
    }

    /**
     * 监听预热返回数据
     *
     * @param event
     */
    @Subscribe
    public void onEvent(PreheatEvent event) {
        if (event == null) return;
        if (!StringUtils.isEmpty(event.getTag())) return;
        yuReNumber = event.getAllrows();
        Logger.e("==========显示预热数量===" + yuReNumber + "==" + event.getLabel_type());
        //遍历显示类型，显示数量
        int titleIndex = -1;
        for (int i = 0; i < lableConfigList.size(); i++) {
            if (!isShownLabel(lableConfigList.get(i))) continue;
            titleIndex++;
            if (lableConfigList.get(i).getBase_label_type() == 2) {
                if (event.getLabel_type() == lableConfigList.get(i).getLabel_type()
                        && labelTitle.get(titleIndex).equals(lableConfigList.get(i).getTitle())) {

                    labelTitle.set(titleIndex, lableConfigList.get(i).getTitle()
                            + "(" + yuReNumber + ")");
                }
            }

        }
        Logger.e("====" + labelTitle.toString());
        fragment_gridview.setAdapter(gridViewAdapter);
    }

    /**
     * Same visibility test that getFragments applies, so callers can map config positions to
     * labelTitle positions.
     */
    private boolean isShownLabel(GetLabelConfigParams.getLableConfig config) {
        int type = config.getBase_label_type();
        return config.getIsshow() == 1 && type >= 1 && type <= 5;
    }

    /**
     * 首页最新动态刷新
     *
     * @param event
     */
    @Subscribe
    public void onEvent(RequestGetUploadNewInfoEvent event) {
        if (event == null) return;
        //请求最新上架数据
        mPresenter.getUploadNewInfo();
    }

    /**
     * 监听上架动态事件
     *
     * @param event
     */
    @Subscribe
    public void onEvent(GetUploadNewInfoEvent event) {
        if (event == null) return;
        if (event.getReleaseList() == null) return;
        if (event.getReleaseList().size() <= 0) return;
        // Each release entry is matched to one of four fixed tabs by list_type; a release number
        // that differs from the persisted one for that tab shows its dot, and an equal one hides
        // it.
        String release_no;
        for (int i = 0; i < event.getReleaseList().size(); i++) {
            // Null entries are skipped so the remaining releases still update their tabs.
            if (event.getReleaseList().get(i) == null) continue;
            release_no = event.getReleaseList().get(i).getRelease_no();
            if (event.getReleaseList().get(i).getList_type() == 1) {//直播
                if (PersisData.getZbNewInfo().equals(release_no)) {//无需显示动点
                    stbZhiBo.showNewInfoIcon(false);
                } else {
                    stbZhiBo.showNewInfoIcon(true);
                }

            } else if (event.getReleaseList().get(i).getList_type() == 2) {//预热
                if (PersisData.getYrNewInfo().equals(release_no)) {//无需显示动点
                    stbYuRe.showNewInfoIcon(false);
                } else {
                    stbYuRe.showNewInfoIcon(true);
                }
            } else if (event.getReleaseList().get(i).getList_type() == 3) {//爆款
                if (PersisData.getBkNewInfo().equals(release_no)) {//无需显示动点
                    stbBaoKuan.showNewInfoIcon(false);
                } else {
                    stbBaoKuan.showNewInfoIcon(true);
                }
            } else if (event.getReleaseList().get(i).getList_type() == 4) {//竞价
                if (PersisData.getJjNewInfo().equals(release_no)) {//无需显示动点
                    stbJingJia.showNewInfoIcon(false);
                } else {
                    stbJingJia.showNewInfoIcon(true);
                }
            } else if (event.getReleaseList().get(i).getList_type() == 5) {
            }

        }

    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible triggers work: a page refresh event for the home tab and a
        // delayed new-release request through the presenter.
        if (hidden) {
            Logger.i("===onHiddenChanged==", "HomeFragment不可见");
        } else {
            //当前fragment可见时，通知刷新首页
            BusManager.getBus().post(new RefreshPageEvent(TabIndex.HOME_PAGE));
            Logger.i("===onHiddenChanged==", "HomeFragment可见");
            //上架动态
            mPresenter.delayedTimeRequest();
        }


    }

    /**
     * 获取标签配置
     *
     * @param lableConfigList
     */
    @Override
    public void getLabelConfig(List<GetLabelConfigParams.getLableConfig> lableConfigList) {
        // An empty list returns before storing it, so the pager and tab strip are not built and
        // lableConfigList keeps its earlier value.
        if (lableConfigList.size() <= 0) return;
        this.lableConfigList = lableConfigList;
        // Each non-empty delivery rebuilds the fragments and appends to labelTitle and
        // labelTitleType, which are not cleared first.
        initViewPager();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Draws one SingleTabLayout per entry of labelTitle and checks the one at the stored
     * selection.
     */
    public class GridViewAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mlayoutInflater;
        /**
         * Selected position; -1 means none yet, in which case cell 0 is shown checked.
         */
        private int posiTionId = -1;
        /**
         * Set to the number of tab types each time a cell is drawn.
         */
        private int posiTionSize = -1;
        private SingleTabLayout tabLayout;

        public void setSeclection(int position) {
            posiTionId = position;
        }

        public GridViewAdapter(Context context) {
            mContext = context;
            mlayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return labelTitle.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup parent) {
            // A new view is inflated for every call, so convertView is never reused and each
            // cell's state comes only from the fields read here.
            View mView = mlayoutInflater.inflate(R.layout.fragment_home_item, null);
            tabLayout = (SingleTabLayout) mView.findViewById(R.id.stb_1);

            posiTionSize = labelTitleType.size();
            tabLayout.setText(labelTitle.get(i));

            //默认总是第一个选中，后面随着滑动到对应page，对应的title也会显示选中状态
            if (posiTionId == -1 && i == 0) {
                tabLayout.setIsCheck(true);

            } else if (posiTionId == i) {
                // Positions 0 through 9 are checked here; a higher position matches no case and
                // keeps the inflated default state.
                switch (i) {
                    case 0:
                        tabLayout.setIsCheck(true);
                        break;
                    case 1:
                        tabLayout.setIsCheck(true);
                        break;
                    case 2:
                        tabLayout.setIsCheck(true);
                        break;
                    case 3:
                        tabLayout.setIsCheck(true);
                        break;
                    case 4:
                        tabLayout.setIsCheck(true);
                        break;
                    case 5:
                        tabLayout.setIsCheck(true);
                        break;
                    case 6:
                        tabLayout.setIsCheck(true);
                        break;
                    case 7:
                        tabLayout.setIsCheck(true);
                        break;
                    case 8:
                        tabLayout.setIsCheck(true);
                        break;
                    case 9:
                        tabLayout.setIsCheck(true);
                        break;
                }
            } else
                switch (i) {
                    case 0:
                        tabLayout.setIsCheck(false);
                        break;
                    case 1:
                        tabLayout.setIsCheck(false);
                        break;
                    case 2:
                        tabLayout.setIsCheck(false);
                        break;
                    case 3:
                        tabLayout.setIsCheck(false);
                        break;
                    case 4:
                        tabLayout.setIsCheck(false);
                        break;
                    case 5:
                        tabLayout.setIsCheck(false);
                        break;
                    case 6:
                        tabLayout.setIsCheck(false);
                        break;
                    case 7:
                        tabLayout.setIsCheck(false);
                        break;
                    case 8:
                        tabLayout.setIsCheck(false);
                        break;
                    case 9:
                        tabLayout.setIsCheck(false);
                        break;
                }
            return mView;
        }
    }
}
