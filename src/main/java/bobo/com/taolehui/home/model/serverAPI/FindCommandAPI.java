/*
 * Empty Retrofit interface, so FindCommand has no endpoints to call.
 */
package bobo.com.taolehui.home.model.serverAPI;

public interface FindCommandAPI {
}
