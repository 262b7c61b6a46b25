/*
 * Declares no calls, so HomeCommand has no endpoints.
 */
package bobo.com.taolehui.home.model.serverAPI;

public interface HomeCommandAPI {
}
