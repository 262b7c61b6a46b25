/*
 * Read-only holder for the link returned when a promotion is shared.
 */
package bobo.com.taolehui.home.model.response;

/**
 * Link of a shared promotion page.
 */
public class PopularShareResponse {

    private String url;

    public String getUrl() {
        return url;
    }
}
