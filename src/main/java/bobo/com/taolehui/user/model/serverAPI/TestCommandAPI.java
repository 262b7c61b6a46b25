/*
 * Empty interface typing TestCommand; it declares no endpoints or constants.
 */
package bobo.com.taolehui.user.model.serverAPI;

public interface TestCommandAPI {
}
