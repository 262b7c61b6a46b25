/*
 * Hosts the main screen: a bottom NavigationTabLayout that switches among six fragments and shows
 * badges for unread messages and cart items. Tab clicks and MessageEvent both go through
 * changeFragmentPage, which records the page index in MemoryData so that later resumes can ask
 * that page to refresh. Counts arrive either from the presenter through MainView or from bus
 * events, and both paths end in showTabLayoutGoodsCount or showTabLayoutMessageCorner. The
 * presenter also starts two background services on create, uploads logs and confirms exit.
 */
package bobo.com.taolehui.home.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.model.event.NotReadMsgCountEvent;
import bobo.com.taolehui.home.model.event.RefreshPageEvent;
import bobo.com.taolehui.home.model.event.RefreshShppingCartCountEvent;
import bobo.com.taolehui.home.model.event.RequestGetUploadNewInfoEvent;
import bobo.com.taolehui.home.model.event.ShoppingCartCountEvent;
import bobo.com.taolehui.home.model.event.UploadAbnormalLogEvent;
import bobo.com.taolehui.home.model.serverAPI.HomeCommand;
import bobo.com.taolehui.home.presenter.MainPresenter;
import bobo.com.taolehui.home.view.fragment.FindFragment;
import bobo.com.taolehui.home.view.fragment.HomeFragment;
import bobo.com.taolehui.home.view.fragment.InquiryFragment;
import bobo.com.taolehui.home.view.fragment.MessageFragment;
import bobo.com.taolehui.home.view.fragment.MyFragment;
import bobo.com.taolehui.home.view.fragment.ShoppingCartFragment;
import bobo.com.taolehui.home.view.widget.NavigationTabLayout;
import bobo.com.taolehui.user.model.event.MessageEvent;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.listener.OnTabClickListener;
import bobo.general.common.utils.Logger;
import bobo.general.common.view.activity.BaseFragmentActivity;
import bobo.general.common.view.fragment.BaseMvpFragment;

import butterknife.BindView;

import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MainActivity extends BaseFragmentActivity<MainPresenter> implements MainView {

    /**
     * True until the first onResume, which posts an update-info request instead of a page refresh;
     * setIsFirstLoad can set it back.
     */
    private boolean isFirstLoad = true;

    @BindView(R.id.bottom_tab_layout)
    public NavigationTabLayout bottomTabLayout;
    private OnTabClickListener mOnTabClickListener = new OnTabClickListener() {
        @Override
        public void onClick(View view, int position) {
            changeFragmentPage(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The services start only if a presenter exists once super.onCreate has returned.
        if (mPresenter != null) {
            mPresenter.startUploadAbnormalLogService();
            mPresenter.startGetUploadNewInfoService();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(this, this,new HomeCommand(this));
    }

    @Override
    protected int getLayoutResId() {
        noHasTitle();
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The tab highlight and the shown fragment are set separately, both to the home page, so
        // that they agree at start.
        bottomTabLayout.setIndex(TabIndex.HOME_PAGE);
        changeFragmentPage(TabIndex.HOME_PAGE);
        bottomTabLayout.setmOnTabClickListener(mOnTabClickListener);
    }

    @Override
    protected void initData() {
        // Startup loads: bind push messages, fetch the cart count and fetch the message list.
        mPresenter.pushMsgBind();
        mPresenter.shoppingCartGetAll();
        mPresenter.getMsgList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume posts RequestGetUploadNewInfoEvent. Each later resume posts
        // RefreshPageEvent with the page index last recorded by changeFragmentPage.
        if (isFirstLoad){
            //首次进入时请求升级信息
            BusManager.getBus().post(new RequestGetUploadNewInfoEvent());
        }else {
            BusManager.getBus().post(new RefreshPageEvent(MemoryData.getRefreshPageIndex()));
        }
        // Cleared after either branch, so only the first resume asks for update info.
        isFirstLoad=false;
    }

    @Override
    protected ArrayList<BaseMvpFragment> getFragments() {
        ArrayList<BaseMvpFragment> list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new FindFragment());
        list.add(new MessageFragment());
        list.add(new ShoppingCartFragment());
        list.add(new MyFragment());
        list.add(new InquiryFragment());
        return list;
    }

    /**
     * Records the page for the refresh in onResume and shows the fragment tagged with its position
     * as a string; for example, position 3 uses the tag "3". A position outside 0–5 throws
     * IndexOutOfBoundsException from the list.
     */
    public void changeFragmentPage(int position) {
        MemoryData.setRefreshPageIndex(position);
        setCurrFragment(mFragments.get(position), position + "");
    }

    @Override
    public void showTabLayoutMessageCorner(int count) {
        // A positive count shows the tab badge and sets the app icon badge through ShortcutBadger;
        // zero or a negative count hides the tab badge and removes the icon badge.
        if (count > 0) {
            bottomTabLayout.setMessageCount(true, count);
            ShortcutBadger.applyCount(mContext, count);
        } else {
            bottomTabLayout.setMessageCount(false, count);
            ShortcutBadger.removeCount(mContext);
        }
    }

    @Override
    public void showTabLayoutGoodsCount(int count) {
        // Same rule as the message badge, but only the tab badge changes; the app icon is left
        // alone.
        if (count > 0) {
            bottomTabLayout.setGoodsCountVisable(true, count);
        } else {
            bottomTabLayout.setGoodsCountVisable(false, count);
        }
    }

    @Subscribe
    public void onEvent(ShoppingCartCountEvent event) {
        if (event == null) return;
        showTabLayoutGoodsCount(event.getShoppingCartCount());
    }

    @Subscribe
    public void onEvent(RefreshShppingCartCountEvent event) {
        if (event == null) return;
        Logger.i("====RefreshShppingCartCountEvent==", "来了");
        // If isRequest is set, the count is fetched again through the presenter; otherwise the
        // count carried in the event is shown directly.
        if (event.isRequest()) {
            mPresenter.shoppingCartGetAll();
        } else {
            showTabLayoutGoodsCount(event.getShoppingCartCount());
        }

    }


    @Subscribe
    public void onEvent(NotReadMsgCountEvent event) {
        if (event == null) return;
        Logger.i("====RefreshShppingCartCountEvent==", "来了");
        showTabLayoutMessageCorner(event.getNotReadMsgCount());
    }

    @Subscribe
    public void onEvent(UploadAbnormalLogEvent event) {
        if (event == null) return;
        mPresenter.upLoadAbnormalLog(event.getFileName(), event.getLogContent());
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        if (event == null) return;
        // Both the bottom bar highlight and the fragment are moved, because changeFragmentPage
        // alone does not update the bar.
        bottomTabLayout.setIndex(event.getPosition());
        changeFragmentPage(event.getPosition());
    }


    /**
     * Lets other code reset the flag, so the next onResume posts the update-info request again.
     */
    public void setIsFirstLoad(boolean isFirstLoad) {
        this.isFirstLoad = isFirstLoad;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and the presenter's confirmExit decides what happens, so
        // the base class's default back action never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
