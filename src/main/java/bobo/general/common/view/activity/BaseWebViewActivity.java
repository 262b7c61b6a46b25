/*
 * Builds its WebView in code in initView, adds it to the layout and wires the title bar's back
 * button, then loads the url in initData. Back presses walk the WebView history before handing off
 * to the subclass. In onDestroy the WebView is destroyed before the base class tears down.
 */
package bobo.general.common.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bobo.general.common.R;

/**
 * Activity showing getUrl() in a WebView that fills its layout (whose root must be a ViewGroup).
 * The title bar's back and the back key go back in the page history first, then to onClickBack().
 */
public abstract class BaseWebViewActivity<P> extends MvpActivity<P> {
    protected WebView mWebView;

    public abstract String getUrl();

    /** Leaving the page. */
    public abstract void onClickBack();

    @Override
    protected void initView() {
        mWebView = new WebView(this);
        ((ViewGroup) mLayoutView).addView(mWebView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a WebViewClient set, links the page opens load inside this WebView instead of going
        // to a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        getMyTitleBar().findViewById(R.id.iv_title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the button through onBackPressed keeps it and the back key on one path,
                // so a subclass that overrides onBackPressed changes both.
                onBackPressed();
            }
        });
    }

    /** Loads the page after initView, so interfaces a subclass adds there are in place. */
    @Override
    protected void initData() {
        mWebView.loadUrl(getUrl());
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            onClickBack();
        }
    }

    public void setHideTitleBar(boolean hide) {
        // false leaves the bar as it is; this method never shows a hidden bar again.
        if (hide) {
            getMyTitleBar().hideTitleBar();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
