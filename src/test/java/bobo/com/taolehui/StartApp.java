/*
 * Drives the app screen by screen under Robolectric, with native graphics and a 360 by 640 dp
 * display. Each Intent a screen starts is built and set up as the next Activity. The main looper
 * is then run for a while, the decor view is drawn to a PNG, and act plays the user's part. The
 * loop stops when act returns null, which happens on the first screen other than the launcher, the
 * guide or login. The gateway rule lives for the whole method, and act reads back from its server
 * the code sent to the number.
 */
package bobo.com.taolehui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import bobo.com.taolehui.home.view.activity.GuideActivity;
import bobo.com.taolehui.home.view.activity.LauncherActivity;
import bobo.com.taolehui.testing.TestGateway;
import bobo.com.taolehui.user.view.activity.LoginActivity;

/**
 * Starts the app (not part of the test run): the stand-in gateway on 127.0.0.1, then the app from
 * LauncherActivity under Robolectric. It follows the screens the app opens, prints each one's class
 * and draws it to target/screens/NN-Name.png. On the guide it taps "skip"; on LoginActivity it types
 * a phone number, taps "send code", takes the code the server printed and logs in.
 * <pre>mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    private static final String MOBILE = "13800138000";
    private static final File OUT = new File("target/screens");

    @Rule
    public TestGateway gateway = new TestGateway();

    @Test
    public void start() throws IOException {
        System.out.println("[start] gateway at " + gateway.server().url());
        // the user allows every permission the launcher asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.CAMERA);
        OUT.mkdirs();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class);
        // n keeps counting up, so a screen class opened twice still gets its own numbered file.
        for (int n = 1; next != null; n++) {
            Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            settle();
            File png = draw(screen, n);
            System.out.println("[start] screen " + n + ": " + screen.getClass().getName() + " -> " + png);
            next = act(screen);
        }
        System.out.println("[start] done");
    }

    /** Does what a user does on the screen and answers the screen it opens, or null on the last one. */
    private Intent act(Activity screen) {
        if (screen instanceof GuideActivity) {
            screen.findViewById(R.id.tv_tiao1).performClick();
        } else if (screen instanceof LoginActivity) {
            ((EditText) screen.findViewById(R.id.et_mobile)).setText(MOBILE);
            screen.findViewById(R.id.btn_sendcode).performClick();
            // The send-code request completes asynchronously, so this polls the server until it
            // holds a message for the number rather than reading it at once.
            TestGateway.waitFor(() -> gateway.server().lastSms(MOBILE) != null);
            String code = gateway.server().lastSms(MOBILE);
            System.out.println("[start] typing the code the server sent to " + MOBILE + ": " + code);
            ((EditText) screen.findViewById(R.id.et_code)).setText(code);
            ((CheckBox) screen.findViewById(R.id.cb_ty)).setChecked(true);
            settle();
            screen.findViewById(R.id.btn_login).performClick();
        } else if (!(screen instanceof LauncherActivity)) {
            return null;
        }
        // peek leaves the Intent queued, so the get that follows returns and removes it. Waiting
        // covers screens that open the next one only after a reply arrives.
        TestGateway.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Half a second of the main looper, so that replies and layout passes come in. */
    private static void settle() {
        // Ten rounds of 50 ms. The real sleep gives background threads time to answer, and idleFor
        // moves the paused main looper on by the same amount, so their posted results and layout
        // passes run.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static File draw(Activity screen, int n) throws IOException {
        View root = screen.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The two-digit index comes first so files sort in visiting order: screen 3 on
        // GuideActivity becomes 03-GuideActivity.png.
        File file = new File(OUT, String.format("%02d-%s.png", n, screen.getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
