/*
 * Runs the search screen, which switches between a search-history panel (ll_lishi) and a results
 * panel (ll_jieguo) and holds the current brand and category filters. initData takes those filters
 * and their labels from MemoryData before asking the presenter to fill the history layout. A
 * search can start from the keyboard search action, from the tv_sousuo button, or from picking a
 * new category or brand, which arrives as an AllFenLeiEvent or BrandEvent on the bus. Each path
 * passes the edit box, both filter ids, the trimmed text and the history layout to
 * presenter.search. The result pages live in a three-page ViewPager, and their bus events close
 * the loading dialog and bring the results panel forward.
 */
package bobo.com.taolehui.home.view.activity;

import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.event.AllFenLeiEvent;
import bobo.com.taolehui.home.model.event.BrandEvent;
import bobo.com.taolehui.home.model.event.ExplosiveFashionEvent;
import bobo.com.taolehui.home.model.event.LiveBroadcastEvent;
import bobo.com.taolehui.home.model.event.PreheatEvent;
import bobo.com.taolehui.home.model.serverAPI.SearchCommand;
import bobo.com.taolehui.home.model.serverAPI.SearchCommandAPI;
import bobo.com.taolehui.home.presenter.SearchHistoryPresenter;
import bobo.com.taolehui.home.view.adapter.ViewPagerAdapter;
import bobo.com.taolehui.home.view.fragment.SearchExplosiveFashionFragment;
import bobo.com.taolehui.home.view.fragment.SearchLiveBroadcastFragment;
import bobo.com.taolehui.home.view.fragment.SearchPreheatFragment;
import bobo.com.taolehui.home.view.widget.SingleTabLayout;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.fragment.BaseMvpFragment;
import bobo.general.common.view.widget.AutoLinefeedLayout;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SearchHistoryActivity extends MvpActivity<SearchHistoryPresenter> implements SearchHistoryView, ViewPager.OnPageChangeListener {
    @BindView(R.id.ll_lishi)
    LinearLayout ll_lishi;
    @BindView(R.id.ll_jieguo)
    LinearLayout ll_jieguo;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.alflayout)
    AutoLinefeedLayout alflayout;
    @BindView(R.id.one_view)
    ViewPager viewPager;
    @BindView(R.id.tv_fenlei)
    TextView tv_fenlei;
    @BindView(R.id.tv_pinpai)
    TextView tv_pinpai;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_sousuo)
    TextView tv_sousuo;

    private ViewPagerAdapter viewPagerAdapter;
    private SingleTabLayout[] tabList = new SingleTabLayout[3];
    /**
     * brand_id and category_id are the filters sent with every presenter.search call. Each is set
     * to -10 whenever MemoryData holds no brand or category, alongside the "全部品牌" or "全部分类" label.
     */
    private long brand_id = -10;
    private long category_id = -10;
    @Override
    protected void initTitle() {
        getMyTitleBar().hideTitleBar();
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity both as its context and as its view, plus a
        // SearchCommand built on SearchCommandAPI, which it uses for the search requests.
        mPresenter = new SearchHistoryPresenter(this, this, new SearchCommand(SearchCommandAPI.class,this));
    }

    @Override
    protected void initView() {
        // The focus listener shows history, the watcher swaps the side buttons, and the editor
        // listener runs keyboard searches. The pager is set up last.
        et_search.setOnFocusChangeListener(focusChangeListener);
        et_search.addTextChangedListener(textWatcher);
        et_search.setOnEditorActionListener(listener);
        initViewPager();
    }

    @Override
    protected void initData() {
        // The stored item supplies both the id and the label, so the filter sent to the server
        // always matches the text shown.
        if(MemoryData.getSearchCategoryItem() != null){
            category_id = MemoryData.getSearchCategoryItem().getCategory_id();
            tv_fenlei.setText(MemoryData.getSearchCategoryItem().getCategory_name());
        }else{
            category_id = -10;
            tv_fenlei.setText("全部分类");
        }
        if(MemoryData.getSearchBrandItem() != null){
            brand_id = MemoryData.getSearchBrandItem().getBrand_id();
            tv_pinpai.setText(MemoryData.getSearchBrandItem().getBrand_name());
        }else{
            brand_id = -10;
            tv_pinpai.setText("全部品牌");
        }
        // This runs after both filters are settled, so the presenter sees the same ids that a
        // later search would send.
        mPresenter.showSearchHistoryInfo(et_search,brand_id,category_id,alflayout);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_history;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @OnClick({R.id.iv_del,R.id.iv_delete,R.id.stb_baokuan,R.id.stb_zhibo,R.id.stb_yure,R.id.tv_fenlei,
            R.id.tv_pinpai,R.id.tv_cancel,R.id.tv_sousuo,R.id.tv_fenlei_title,R.id.tv_pinpai_title})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.tv_fenlei:
            case R.id.tv_fenlei_title:
                //打开全部分类页面
                mPresenter.goToFenLeiPage(1);
                break;
            case R.id.tv_pinpai:
            case R.id.tv_pinpai_title:
                //打开全部品牌页面
                mPresenter.goToFenLeiPage(2);
                break;
            case R.id.iv_del:
                // setText("") also fires afterTextChanged with an empty value, which hides iv_del
                // and tv_sousuo and shows tv_cancel again.
                et_search.setText("");
                ll_lishi.setVisibility(View.VISIBLE);
                ll_jieguo.setVisibility(View.GONE);
                break;
            case R.id.iv_delete:
                mPresenter.delSearchHistory(alflayout);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_sousuo:
                // tv_sousuo is only visible while the box holds at least one character, per
                // afterTextChanged. The text is trimmed before it is sent.
                mPresenter.search(et_search,brand_id,category_id,et_search.getText().toString().trim(),alflayout);
                break;
            // The tab buttons jump to pages 0 to 2: live, hot and preheat results.
            case R.id.stb_baokuan:
                viewPager.setCurrentItem(1);
                break;
            case R.id.stb_zhibo:
                viewPager.setCurrentItem(0);
                break;
            case R.id.stb_yure:
                viewPager.setCurrentItem(2);
                break;

        }
    }

    /**
     * The pages in the order the tab buttons index them: 直播, 爆款, 预热.
     */
    protected ArrayList<BaseMvpFragment> getFragments(){
        ArrayList<BaseMvpFragment> list = new ArrayList<>();
        list.add(new SearchLiveBroadcastFragment());
        list.add(new SearchExplosiveFashionFragment());
        list.add(new SearchPreheatFragment());
        return list;
    }

    private void initViewPager(){
        // The adapter pages come in getFragments order, so the setCurrentItem indexes in
        // onClickViews depend on that list order.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 keeps all three pages alive, so each of them gets the search event.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // This registers the activity for page callbacks. onPageSelected, onPageScrolled and
        // onPageScrollStateChanged all have empty bodies.
        viewPager.setOnPageChangeListener(this);
    }

    private void initTab(){
    }

    private void setTab(int position) {
        if (tabList.length > 0) {
            for (int i = 0; i < tabList.length; i++) {
                tabList[i].setIsCheck(position == i);
            }
        }
    }

    /**
     * 搜索框焦点变化监听
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            // The focus flag b is ignored, so gaining and losing focus both return to the history
            // panel once the timer fires. The timer runs on the io scheduler and is observed on
            // the main thread, so the visibility changes happen on the UI thread.
            Observable.timer(300, TimeUnit.MICROSECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            ll_lishi.setVisibility(View.VISIBLE);
                            ll_jieguo.setVisibility(View.GONE);
                        }
                    });
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing "a" shows the clear icon and the search button and hides cancel. Deleting the
            // last character reverses all three.
            if(s.length() > 0){
                iv_del.setVisibility(View.VISIBLE);
                tv_sousuo.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
            }else{
                iv_del.setVisibility(View.GONE);
                tv_sousuo.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 搜索框键盘搜索按钮监听
     */
    private TextView.OnEditorActionListener listener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
            // Only the IME search action is consumed, returning true even when the box is empty.
            // Any other action returns false and keeps the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String name = et_search.getText().toString().trim();
                // Input of only spaces trims to "", so it gets the prompt toast and no search is
                // sent.
                if(StringUtils.isEmpty(name)){
                    showToast("请输入关键字");
                }else{
                    // The keyboard is hidden before the search request starts.
                    mPresenter.hideKeyBoard(tv);
                    mPresenter.search(et_search,brand_id,category_id,name,alflayout);
                }
                return true;
            }
            return false;
        }
    };

    @Subscribe
    public void onEvent(ExplosiveFashionEvent event) {
        // Only events tagged "SearchLiveBroadcastPresenter" count here. A matching event closes
        // the loading dialog and shows the results panel whatever count getAllrows reports.
        if(event == null) return;
        if(StringUtils.isEmpty(event.getTag())) return;
        if(!event.getTag().equals("SearchLiveBroadcastPresenter")) return;
        cancelShowLoadingDialog();
        if(event.getAllrows()>0){
            ll_lishi.setVisibility(View.GONE);
            ll_jieguo.setVisibility(View.VISIBLE);
        }else{
            ll_lishi.setVisibility(View.GONE);
            ll_jieguo.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(LiveBroadcastEvent event) {
        // This uses the same tag filter and panel switch as the ExplosiveFashionEvent handler.
        if(event == null) return;
        if(StringUtils.isEmpty(event.getTag())) return;
        if(!event.getTag().equals("SearchLiveBroadcastPresenter")) return;
        cancelShowLoadingDialog();
        if(event.getAllrows()>0){
            ll_lishi.setVisibility(View.GONE);
            ll_jieguo.setVisibility(View.VISIBLE);
        }else{
            ll_lishi.setVisibility(View.GONE);
            ll_jieguo.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(PreheatEvent event) {
        // This uses the same tag filter and panel switch, applied to preheat results.
        if(event == null) return;
        if(StringUtils.isEmpty(event.getTag())) return;
        if(!event.getTag().equals("SearchLiveBroadcastPresenter")) return;
        cancelShowLoadingDialog();
        if(event.getAllrows()>0){
            ll_lishi.setVisibility(View.GONE);
            ll_jieguo.setVisibility(View.VISIBLE);
        }else{
            ll_lishi.setVisibility(View.GONE);
            ll_jieguo.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(AllFenLeiEvent event) {
        // Any non-empty tag is accepted here. The picked category replaces the filter and its
        // label, and the search reruns at once with the current text and brand.
        if(event == null) return;
        if(StringUtils.isEmpty(event.getTag())) return;
        category_id = event.getCategory_id();
        tv_fenlei.setText(event.getCategory_name());
        mPresenter.search(et_search,brand_id,category_id,et_search.getText().toString().trim(),alflayout);
    }

    @Subscribe
    public void onEvent(BrandEvent event) {
        // This mirrors the category handler. A new brand replaces brand_id and its label, then the
        // search reruns with the current category and text.
        if(event == null) return;
        if(StringUtils.isEmpty(event.getTag())) return;
        brand_id = event.getBrand_id();
        tv_pinpai.setText(event.getBrand_name());
        mPresenter.search(et_search,brand_id,category_id,et_search.getText().toString().trim(),alflayout);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }
}
