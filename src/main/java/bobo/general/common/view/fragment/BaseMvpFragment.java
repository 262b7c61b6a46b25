/*
 * Fragment counterpart of MvpActivity serving the same IView calls: navigation and closing act on
 * the hosting activity, and the loading dialog is the host's. Everything tied to the view, the
 * bindings and the bus registration, is set up in onCreateView and undone in onDestroyView. A
 * fragment whose view is rebuilt therefore binds and registers again each time. mContext comes
 * from onAttach, which runs before onCreateView.
 */
package bobo.general.common.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bobo.general.common.busManger.BusManager;
import bobo.general.common.model.BaseExtra;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.activity.IView;
import bobo.general.common.view.activity.MvpActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment of the app's pages. onCreateView inflates getLayoutResId, binds the views, then
 * runs initPresenter, initView(root) and initData, and registers on the bus until the view goes.
 */
public abstract class BaseMvpFragment<P> extends RxFragment implements IView {
    protected P mPresenter;
    protected Context mContext;
    protected String TAG = getClass().getSimpleName();
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayoutResId(), container, false);
        // Binds against root since the fragment itself holds no views.
        mUnbinder = ButterKnife.bind(this, root);
        initPresenter();
        initView(root);
        initData();
        BusManager.getBus().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before unbinding so no event reaches views that are being released.
        BusManager.getBus().unregister(this);
        mUnbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayoutResId();

    protected abstract void initPresenter();

    protected abstract void initView(View rootView);

    protected abstract void initData();

    @Override
    public void showToast(String msg) {
        Toaster.showShortToast(msg);
    }

    @Override
    public void turnToActivity(Class<?> cls) {
        // Needs the fragment to be attached, since getActivity() is null otherwise.
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void turnToActivity(Class<?> cls, BaseExtra extra) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra(BaseExtra.getExtraName(), extra);
        startActivity(intent);
    }

    @Override
    public void turnToActivityWithFinish(Class<?> cls) {
        turnToActivity(cls);
        finishPage();
    }

    /** Finishes the activity the fragment is in. */
    @Override
    public void finishPage() {
        getActivity().finish();
    }

    /**
     * The host activity must be an MvpActivity, or the cast throws ClassCastException.
     */
    @Override
    public void showLoadingDialog() {
        ((MvpActivity) getActivity()).showLoadingDialog();
    }
}
