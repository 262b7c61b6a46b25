/*
 * JUnit rule that gives each test its own gateway server and re-enables ButterKnife's click flag
 * before the test. Its waitFor alternates main-looper passes with short real sleeps until a
 * condition holds or 30 s pass.
 */
package bobo.com.taolehui.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import gateway.GatewayServer;

/**
 * Runs the stand-in gateway for one test: {@code @Rule public TestGateway gateway = new TestGateway();}
 * starts it on a free port and points the app at it (system property app.host), then stops it.
 */
public class TestGateway extends ExternalResource {

    /**
     * Null until before() runs; after() stops the server but keeps the reference.
     */
    private GatewayServer server;

    public GatewayServer server() {
        return server;
    }

    @Override
    protected void before() {
        server = GatewayServer.start(0);
        // Set before any screen starts, so the app reads this test's server.
        System.setProperty("app.host", server.url());
        // ButterKnife's click debounce is a static flag re-enabled by a posted message; a test that
        // ended right after a click would leave the next test's first click ignored.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the object argument to setBoolean is null.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected void after() {
        server.stop();
        // Cleared so that nothing after the test points at the stopped server.
        System.clearProperty("app.host");
    }

    /**
     * Runs the main looper until cond holds; fails after 30 s. The looper's clock moves on with the
     * real time slept, so delayed posts fall due as they would on a device.
     */
    public static void waitFor(BooleanSupplier cond) {
        // The deadline is wall-clock time, so the 30 s cover both the sleeps and the work done in
        // each pass.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // The looper runs before the first check, so a condition that is already true after
            // pending work returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 30 s");
            }
            try {
                Thread.sleep(20);
                // Sleeping 20 ms of real time and then moving the looper clock on by the same 20
                // ms keeps the two clocks in step. A post delayed 100 ms falls due after about
                // five rounds.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            } catch (InterruptedException e) {
                // The interrupt flag is restored before the failure is thrown, so the runner still
                // sees it.
                Thread.currentThread().interrupt();
                throw new AssertionError("interrupted", e);
            }
        }
    }
}
