package bobo.com.taolehui.message;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import bobo.com.taolehui.home.view.activity.KeFuChatActivity;

/** The service chat (job I5): the chat screen, its connection-state titles and what the visitor sends. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void chatScreenReportsItsConnectionAndShowsWhatTheVisitorSends() {
        ActivityController<KeFuChatActivity> c = Robolectric.buildActivity(KeFuChatActivity.class).setup();
        KeFuChatActivity chat = c.get();
        // connecting, then failed: the stand-in reaches no chat service
        assertEquals("连接失败", chat.getTitle().toString());
        View root = chat.findViewById(android.R.id.content);
        ListAdapter lines = Messaging.find(root, ListView.class).getAdapter();
        assertEquals("客服暂时无法连接，请稍后再试", lines.getItem(0));

        Messaging.find(root, EditText.class).setText("你好");
        Messaging.find(root, Button.class).performClick();
        assertEquals("我：你好", lines.getItem(lines.getCount() - 1));

        c.destroy();
        assertEquals("连接断开", chat.getTitle().toString());
    }
}
