/*
 * Opens a URL in a general web page. The static helpers start it with a WebViewExtra carrying the
 * URL and an optional title and nav flag; the presenter holds that extra. getUrl passes the
 * extra's URL to the base web activity. initView either shows the given title or registers a
 * JavaScript bridge so the page can set the title itself. Back first opens the order detail for
 * any pending order number in MemoryData, then closes.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.h5.BaseJsInterface;
import bobo.com.taolehui.user.model.extra.WebViewExtra;
import bobo.com.taolehui.user.presenter.CommonWebViewPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.activity.BaseWebViewActivity;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

/**
 * WebView通用的展示页面
 * 然后，多个参数，多个页面，在任何地方可以跳转
 */
public class CommonWebViewActivity extends BaseWebViewActivity<CommonWebViewPresenter> implements CommonWebView {
    private BaseJsInterface baseJsInterface;
    private MyTitleBar myTitleBar;

    @Override
    protected void initTitle() {
        // The title starts empty; initView fills it from the extra or leaves it for the page
        // script.
        myTitleBar=getMyTitleBar();
        myTitleBar.setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText("");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CommonWebViewPresenter(CommonWebViewActivity.this, mContext);
    }

    @Override
    protected void initView() {
        super.initView();

        baseJsInterface=new BaseJsInterface(this,mWebView);
//        设置文字显示
        Logger.i("=================设置标题");
        // With a title, it is set on the UI thread. Without one, the bridge gets the title view
        // and is exposed to page scripts as "App"; in that case only, the page can call into
        // BaseJsInterface.
        if (mPresenter.extra.getTitle()!=null){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.i("=================设置标题1111111");
                    myTitleBar.setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(mPresenter.extra.getTitle());
                }
            });
        }else{
            baseJsInterface.setTvTitle(myTitleBar.getmTitle());
            mWebView.addJavascriptInterface(baseJsInterface,"App");
        }


    }

    @Override
    public String getUrl() {
        // With no extra this returns an empty string instead of a URL.
        if (mPresenter.extra != null) {
            return mPresenter.extra.getUrl();
        }
        return "";
    }


    /**
     * The three helpers differ only in which WebViewExtra constructor they call: URL; URL and
     * title; or URL, title and nav flag.
     */
    public static void turnToSimpleWebViewActivity(MvpActivity mActivity, String url) {
        mActivity.turnToActivity(CommonWebViewActivity.class, new WebViewExtra(url));
    }

    public static void turnToSimpleWebViewActivity(MvpActivity mActivity, String url, String title) {
        mActivity.turnToActivity(CommonWebViewActivity.class, new WebViewExtra(url, title));
    }

    public static void turnToSimpleWebViewActivity(MvpActivity mActivity, String url, String title, boolean isShowNav) {
        mActivity.turnToActivity(CommonWebViewActivity.class, new WebViewExtra(url, title,isShowNav));

    }
    protected int getLayoutResId() {
        return R.layout.activity_common_webview;
    }

    @Override
    public void onClickBack() {
        // A non-empty order number opens its detail and is then reset to "", so a later back does
        // not open it again; finish() runs in every case.
        if(!StringUtils.isEmpty(MemoryData.getOrderNo())){
            mPresenter.goToOrderDetail(MemoryData.getOrderNo());
            MemoryData.setOrderNo("");
        }
        finish();
    }
}
