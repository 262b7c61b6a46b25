/*
 * Plain Fragment that shows one web page, from Config.getPriceJINGJIAQAUrl, in a WebView taken
 * from the pricehtml layout. Nothing is loaded in onCreateView. The settings and the load happen
 * in onResume, and only while the fragment is visible.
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
 * 类描述:竞价问答的fragment（网页）
 */
public class WenDaFragment extends Fragment {

    View mView;
    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.activity_pricehtml_layout, container, false);
        webView = (WebView) mView.findViewById(R.id.wv_price_webview);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loaded only while the page is shown, as the rules page does.
        if (isVisible()) {
            // With a plain WebViewClient, links open inside this WebView instead of being handed
            // to a browser.
            webView.setWebViewClient(new WebViewClient());
            WebSettings setting = webView.getSettings();
            setting.setJavaScriptEnabled(true);
            // LOAD_DEFAULT follows the page's HTTP cache headers.
            setting.setCacheMode(WebSettings.LOAD_DEFAULT);
            // Wide viewport with overview mode scales the page to fit the screen width.
            setting.setUseWideViewPort(true);
            setting.setLoadWithOverviewMode(true);
            // This runs on every visible resume, so the page is loaded again each time the user
            // comes back.
            webView.loadUrl(Config.getPriceJINGJIAQAUrl());
        }
    }
}
