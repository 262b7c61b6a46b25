/*
 * Template for every screen: subclasses supply the layout and the presenter through abstract
 * hooks, and the base class calls them in a fixed order. Because mHasTitle is read straight after
 * getLayoutResId, noHasTitle only has effect when called inside it. A BasePresenter gets its
 * onCreate before initTitle and initView, so those hooks can already use it. onDestroy undoes, in
 * turn, the bus registration, the loading dialog and the view binding.
 */
package bobo.general.common.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import bobo.general.common.R;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.model.BaseExtra;
import bobo.general.common.presenter.BasePresenter;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base activity of the app's screens. onCreate lays out a MyTitleBar above the subclass layout
 * (no title bar if getLayoutResId called noHasTitle), binds the views, then runs initPresenter,
 * the presenter's onCreate, initTitle, initView and initData, and registers on the bus.
 */
public abstract class MvpActivity<P> extends RxAppCompatActivity implements IView {
    /**
     * Set by the subclass in initPresenter; P is unconstrained, and only a BasePresenter receives
     * the onCreate call.
     */
    protected P mPresenter;
    protected Context mContext;
    protected String TAG = getClass().getSimpleName();

    /**
     * Flipped only by noHasTitle, and only consulted once in onCreate.
     */
    private boolean mHasTitle = true;
    private MyTitleBar mMyTitleBar;
    /** The inflated subclass layout. */
    View mLayoutView;
    /**
     * Created on the first showLoadingDialog and reused afterwards.
     */
    private Dialog mLoadingDialog;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setActivityAnimation(0);
        // getLayoutResId runs before mHasTitle is tested, which is what lets noHasTitle inside it
        // drop the title bar.
        int layoutResId = getLayoutResId();
        if (mHasTitle) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            mMyTitleBar = new MyTitleBar(this);
            root.addView(mMyTitleBar, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Inflated against root without attaching, so the XML layout params are parsed, then
            // replaced by height 0 with weight 1 so the content fills all space under the title
            // bar.
            mLayoutView = getLayoutInflater().inflate(layoutResId, root, false);
            root.addView(mLayoutView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(root);
        } else {
            // With a null parent the root element's own layout params in the XML are not applied.
            mLayoutView = getLayoutInflater().inflate(layoutResId, null);
            setContentView(mLayoutView);
        }
        // Binding must follow setContentView so the annotated views can be found.
        mUnbinder = ButterKnife.bind(this);
        initPresenter();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).onCreate();
        }
        initTitle();
        initView();
        initData();
        // Registered only after all setup hooks have run; onDestroy unregisters it first.
        BusManager.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        BusManager.getBus().unregister(this);
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        cancelShowLoadingDialog();
        mUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // The exit hook runs after super.finish because a pending transition override only applies
        // right after finish.
        setActivityAnimation(1);
    }

    /** Layout of the screen; call noHasTitle() in here to go without a title bar. */
    protected abstract int getLayoutResId();

    protected abstract void initPresenter();

    protected abstract void initView();

    protected void initTitle() {
    }

    protected void initData() {
    }

    /**
     * Transition hook: 0 when the activity opens, 1 when it finishes. Does nothing by default.
     */
    public void setActivityAnimation(int enterAndExit) {
    }

    /** Call from getLayoutResId: the screen then has no title bar. */
    public void noHasTitle() {
        mHasTitle = false;
    }

    /** The title bar, or null when noHasTitle() was called. */
    public MyTitleBar getMyTitleBar() {
        return mMyTitleBar;
    }

    /** The extra the starting screen passed under key (see BaseExtra.getExtraName()). */
    @SuppressWarnings("unchecked")
    public <T> T getIntentExtra(String key) {
        // Returns null when the key is missing; a wrong stored type surfaces as a
        // ClassCastException where the caller assigns the result.
        return (T) getIntent().getSerializableExtra(key);
    }

    @Override
    public void showToast(String msg) {
        Toaster.showShortToast(msg);
    }

    @Override
    public void turnToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void turnToActivity(Class<?> cls, BaseExtra extra) {
        Intent intent = new Intent(this, cls);
        // Always stored under BaseExtra.getExtraName(), so the target reads it back with
        // getIntentExtra(BaseExtra.getExtraName()).
        intent.putExtra(BaseExtra.getExtraName(), extra);
        startActivity(intent);
    }

    public void turnToActivityForResult(Class<?> cls, int requestCode, BaseExtra extra) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(BaseExtra.getExtraName(), extra);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void turnToActivityWithFinish(Class<?> cls) {
        turnToActivity(cls);
        finish();
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void showLoadingDialog() {
        // No dialog is shown on an activity that is already closing.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.AutoDialogTheme);
            mLoadingDialog.setContentView(new ProgressBar(this));
            // Only outside touches are ignored; the back key can still cancel it, since the Dialog
            // stays cancelable.
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
    }

    public void cancelShowLoadingDialog() {
        // Does nothing if the dialog was never created or is not showing, so it may be called any
        // number of times.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
