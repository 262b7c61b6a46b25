/*
 * A Glide URL whose cache key is a key supplied by the caller rather than the URL.
 */
package bobo.general.common.config;

import com.bumptech.glide.load.model.GlideUrl;

public class MyGlideUrl extends GlideUrl {
    private String key;
    public MyGlideUrl(String url, String key) {
        super(url);
        this.key = key;
    }
    @Override
    public String getCacheKey() {
        return key;
    }
}
