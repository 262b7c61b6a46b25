/*
 * Process-wide holder that init sets and getInstance reads statically. A second init call simply
 * replaces the stored Application.
 */
package bobo.general.common;

import android.app.Application;

/**
 * Holds the Application so framework code can reach a Context without being handed one.
 */
public final class App {
    private static Application sApplication;

    private App() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * Returns null until init has run.
     */
    public static Application getInstance() {
        return sApplication;
    }
}
