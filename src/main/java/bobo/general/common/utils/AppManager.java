/*
 * The lifecycle listener appends activities on creation and removes them on destruction. Lookups
 * scan from the newest end. AppExit finishes every activity before ending the process.
 */
package bobo.general.common.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Stack of the app's live activities, kept by ActivityLifecycleListener.
 */
public class AppManager {
    private static final AppManager sInstance = new AppManager();
    /**
     * Stack extends Vector, so each single call is synchronized. It holds strong references until
     * removeActivity runs.
     */
    private final Stack<Activity> mActivities = new Stack<>();

    public static AppManager getInstance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** The most recently created live activity of cls, or null. */
    public Activity getActivityByClass(Class<?> cls) {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            // Exact class match only, so an instance of a subclass of cls is not returned.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    private void finishAllActivity() {
        // Iterating over a copy keeps the loop independent of removals triggered by the finishes.
        // clear then empties the stack at once.
        List<Activity> activities = new ArrayList<>(mActivities);
        for (Activity activity : activities) {
            activity.finish();
        }
        mActivities.clear();
    }

    /** Finishes every activity and ends the process. */
    public void AppExit(Context context) {
        finishAllActivity();
        SystemUtils.killProcess(context);
    }
}
