/*
 * Unlike BaseApiPresenter, mActivity comes from the fragment rather than the context. The fragment
 * must already be attached, or mActivity is null, and its host must be an MvpActivity or the cast
 * throws.
 */
package bobo.general.common.presenter;

import android.content.Context;

import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.fragment.RxFragment;

/**
 * Presenter of a fragment; mActivity is the activity the fragment is attached to.
 */
public class BaseFragmentApiPresenter<V, C> extends BasePresenter<V> {
    protected C mApiCommand;

    public BaseFragmentApiPresenter(V view, Context context, RxFragment fragment, C apiCommand) {
        super(view, context);
        this.mActivity = (MvpActivity) fragment.getActivity();
        this.mApiCommand = apiCommand;
    }
}
