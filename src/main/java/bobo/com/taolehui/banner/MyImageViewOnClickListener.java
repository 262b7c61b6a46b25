/*
 * Callback that AutoSwitchAdapter calls with the link URL of a tapped banner image.
 */
package bobo.com.taolehui.banner;

public interface MyImageViewOnClickListener {
    void onClick(String url);
}
