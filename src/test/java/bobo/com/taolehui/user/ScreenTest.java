package bobo.com.taolehui.user;

import static bobo.com.taolehui.testing.TestGateway.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.testing.TestGateway;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps of the account-area tests: the stand-in server, screens started and torn down, and
 * taps on views, list rows and dialogs.
 */
public abstract class ScreenTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void signedOut() {
        CMemoryData.setSessionId("");
    }

    @After
    public void closeScreens() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> c = controllers.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        CMemoryData.setSessionId("");
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        return c.get();
    }

    protected static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static RecyclerView rows(View root) {
        return ((RecyclerViewWrapper) root.findViewById(R.id.recyclerViewWrapper)).getRecyclerView();
    }

    /** The rows of a list once laid out on screen, else -1. */
    protected static int shown(RecyclerView rv) {
        int n = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
        return rv.getChildCount() >= n ? n : -1;
    }

    /** Clicks the view of the latest dialog that shows this text. */
    protected static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(find(d.getWindow().getDecorView(), text));
    }

    protected static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
