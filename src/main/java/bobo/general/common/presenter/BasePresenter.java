/*
 * A presenter built with a non-activity context, such as the application, keeps mActivity null, so
 * code that uses it must allow for that.
 */
package bobo.general.common.presenter;

import android.content.Context;

import bobo.general.common.view.activity.MvpActivity;

/**
 * Base presenter: holds the view, the context and, where the context is one, the MvpActivity.
 */
public class BasePresenter<V> {
    protected V mView;
    protected Context mContext;
    protected MvpActivity mActivity;

    public BasePresenter(V view, Context context) {
        this.mView = view;
        this.mContext = context;
        // instanceof is false for null, so a null context also leaves mActivity null.
        if (context instanceof MvpActivity) {
            this.mActivity = (MvpActivity) context;
        }
    }

    /**
     * Called by MvpActivity right after initPresenter, before initTitle/initView/initData.
     */
    public void onCreate() {
    }
}
