// Stand-in for the rxpermissions2 library (com.tbruyelle.rxpermissions2.RxPermissions), written from its callers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.ReplaySubject;

/**
 * Asks for runtime permissions through the activity: permissions already granted are reported at
 * once, the others are requested together through a headless fragment that receives the result.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissionsFragment";

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * For every item of the upstream, checks or requests the permissions and emits one
     * {@link Permission} per name, in the given order.
     */
    public <T> ObservableTransformer<T, Permission> ensureEach(final String... permissions) {
        return upstream -> upstream.concatMap(o -> Observable.defer(() -> request(permissions))
                .subscribeOn(AndroidSchedulers.mainThread()));
    }

    private Observable<Permission> request(String[] permissions) {
        // An empty permission list just completes here, unlike the library, which throws
        // IllegalArgumentException for it.
        List<Observable<Permission>> results = new ArrayList<>();
        List<String> toRequest = new ArrayList<>();
        RequestFragment fragment = null;
        for (String name : permissions) {
            // A permission revoked by device policy is requested like any other in this stub,
            // unlike the library, which reports it as denied without asking.
            if (isGranted(name)) {
                results.add(Observable.just(new Permission(name, true, false)));
                continue;
            }
            if (fragment == null) {
                fragment = getFragment();
            }
            ReplaySubject<Permission> subject = fragment.subjects.get(name);
            if (subject == null) {
                subject = ReplaySubject.create();
                fragment.subjects.put(name, subject);
                toRequest.add(name);
            }
            results.add(subject);
        }
        if (!toRequest.isEmpty()) {
            fragment.requestPermissions(toRequest.toArray(new String[0]), RequestFragment.REQUEST_CODE);
        }
        return Observable.concat(results);
    }

    private boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RequestFragment getFragment() {
        FragmentManager manager = mActivity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that owns the permission request and hands each answer to its subject. */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        final Map<String, ReplaySubject<Permission>> subjects = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                ReplaySubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
