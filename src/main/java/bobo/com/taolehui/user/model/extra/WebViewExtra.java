/*
 * The three constructors differ only in how much they set; an omitted title stays null and an
 * omitted hideTitle stays false.
 */
package bobo.com.taolehui.user.model.extra;

import bobo.general.common.model.BaseExtra;

/**
 * Page to open in the web view; a null title lets the page set it.
 */
public class WebViewExtra extends BaseExtra {

    private String url;
    private String title;
    /**
     * False unless the three-argument constructor sets it, and with no setters it is fixed once
     * built.
     */
    private boolean hideTitle;

    public WebViewExtra(String url) {
        this.url = url;
    }

    public WebViewExtra(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public WebViewExtra(String url, String title, boolean hideTitle) {
        this.url = url;
        this.title = title;
        this.hideTitle = hideTitle;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHideTitle() {
        return hideTitle;
    }
}
