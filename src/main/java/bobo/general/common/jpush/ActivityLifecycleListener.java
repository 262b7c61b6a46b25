/*
 * Only create and destroy matter here. An activity enters AppManager's stack in onActivityCreated
 * and leaves it in onActivityDestroyed. The stack therefore mirrors every activity not yet
 * destroyed, in creation order, whether or not it is visible. None of this happens unless the
 * listener is registered with the Application.
 */
package bobo.general.common.jpush;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import bobo.general.common.utils.AppManager;

/**
 * Keeps AppManager's activity stack: an activity is added when created, removed when destroyed.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppManager.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppManager.getInstance().removeActivity(activity);
    }
}
