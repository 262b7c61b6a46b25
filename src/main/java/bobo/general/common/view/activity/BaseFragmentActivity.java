/*
 * Switches pages with fragment transactions on one container. setCurrFragment hides the page
 * recorded in mCurrFragment, shows or adds the new one, and records it. The subclass supplies the
 * page list through getFragments before the base onCreate runs. The first switch after a
 * recreation clears the fragments the system restored into the container.
 */
package bobo.general.common.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import bobo.general.common.R;
import bobo.general.common.view.fragment.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that shows one of its fragments at a time in the container R.id.fl_fragment_container
 * of its layout; the others are kept, hidden.
 */
public abstract class BaseFragmentActivity<P> extends MvpActivity<P> {
    protected List<BaseMvpFragment> mFragments;
    private Fragment mCurrFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Ready before initView, which usually shows the first page.
        mFragments = getFragments();
        super.onCreate(savedInstanceState);
    }

    /** The pages, in the order their positions refer to. */
    protected abstract ArrayList<BaseMvpFragment> getFragments();

    /** Shows fragment (added under tag the first time) and hides the one shown before. */
    public void setCurrFragment(BaseMvpFragment fragment, String tag) {
        // Showing the page that is already current does nothing, so no empty transaction is
        // committed.
        if (fragment == mCurrFragment) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (mCurrFragment != null) {
            ft.hide(mCurrFragment);
        } else if (fm.getFragments() != null) {
            // Pages restored by the system are dropped in favour of the current instances.
            for (Fragment f : fm.getFragments()) {
                if (f != null && f != fragment && f.getId() == R.id.fl_fragment_container) {
                    ft.remove(f);
                }
            }
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_fragment_container, fragment, tag);
        }
        // This commit does not throw after onSaveInstanceState, but in that case the switch may be
        // lost when the state is restored.
        ft.commitAllowingStateLoss();
        // The page is recorded at once, though the commit runs later, so the next call compares
        // with and hides this page.
        mCurrFragment = fragment;
    }
}
