/*
 * Holds one banner page: a title, a drawable resource id or an image URL, and the link it opens.
 * The constructor fixes the title and resource id, and the URLs come through setters. A resource
 * id of 0 makes isRes() false, so the url is used as the image.
 */
package bobo.com.taolehui.banner;

/**
 * One banner page: a bundled drawable (resId not 0) or a remote image (url), with the link it opens.
 */
public class LoopModel {

    private String title;
    private int resId;
    private String url;
    private String linkUrl;

    public LoopModel(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }

    public boolean isRes() {
        return resId != 0;
    }

    public int getResId() {
        return resId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
