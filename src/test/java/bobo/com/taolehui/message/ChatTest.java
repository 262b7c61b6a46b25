/*
 * Opens KeFuChatActivity through an ActivityController and checks the title it sets when its chat
 * connection fails, and again after the activity is destroyed.
 */
package bobo.com.taolehui.message;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import bobo.com.taolehui.home.view.activity.KeFuChatActivity;
import bobo.com.taolehui.testing.ScreenTest;

/** The service chat: the chat screen and its connection-state titles. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ScreenTest {

    @Test
    public void chatScreenReportsItsConnectionState() {
        // open keeps the controller so that destroy can be driven later; the title is read from
        // the same activity instance afterwards.
        ActivityController<KeFuChatActivity> c = open(KeFuChatActivity.class, null);
        KeFuChatActivity chat = c.get();
        // connecting, then failed: the stand-in reaches no chat service
        assertEquals("连接失败", chat.getTitle().toString());

        c.destroy();
        assertEquals("连接断开", chat.getTitle().toString());
    }
}
