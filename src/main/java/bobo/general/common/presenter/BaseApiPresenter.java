/*
 * Adds only the command to BasePresenter. mActivity is still set only when the context is an
 * MvpActivity.
 */
package bobo.general.common.presenter;

import android.content.Context;

/**
 * Presenter of an activity that talks to the gateway through its command C.
 */
public class BaseApiPresenter<V, C> extends BasePresenter<V> {
    protected C mApiCommand;

    public BaseApiPresenter(V view, Context context, C apiCommand) {
        super(view, context);
        this.mApiCommand = apiCommand;
    }
}
