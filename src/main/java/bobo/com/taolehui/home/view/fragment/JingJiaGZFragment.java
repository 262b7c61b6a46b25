/*
 * Shows a rules page in a WebView inside a fragment, loading the address from Config each time the
 * fragment resumes while visible.
 */
package bobo.com.taolehui.home.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bobo.com.taolehui.R;
import bobo.general.common.config.Config;

/**
 * 类描述:精价规则的fragment
 */

public class JingJiaGZFragment extends Fragment {


    View mView;
    WebView webView;
    private WebSettings setting;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_pricehtml_layout, container, false);
        webView = (WebView) mView.findViewById(R.id.wv_price_webview);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    private void initView() {
        // isVisible is false when the fragment is hidden or not yet added, and then nothing is
        // configured or loaded.
        if (isVisible()) {
            webView.setWebViewClient(new WebViewClient());
            setting = webView.getSettings();
            // JavaScript is on, and zoom works by pinch only, since the on-screen zoom buttons are
            // hidden.
            setting.setJavaScriptEnabled(true);
            setting.setCacheMode(WebSettings.LOAD_DEFAULT);
            setting.setBuiltInZoomControls(true);
            setting.setSupportZoom(true);
            setting.setDisplayZoomControls(false);
            setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            //设置此属性，可任意比例缩放
            setting.setUseWideViewPort(true);
            // Together with the wide viewport, overview mode zooms out so the page's full width
            // fits the screen on load.
            setting.setLoadWithOverviewMode(true);

            webView.loadUrl(Config.getPriceGuiZeUrl());
        }
    }
}
