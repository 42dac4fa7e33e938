// Stand-in for RxPermissions: asks the activity for runtime permissions through a headless fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits true at once when every permission is already granted; otherwise asks the user and
     * emits whether all of them were granted. The request itself runs on the main thread.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        getFragment().request(permissions, emitter);
                        return;
                    }
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private PermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Headless fragment that makes the request and receives its result.
     */
    public static class PermissionsFragment extends Fragment {

        private final Map<Integer, ObservableEmitter<Boolean>> pending = new HashMap<>();
        private int nextRequestCode = 1;

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            // Each request gets its own request code here, so several requests can be pending at
            // once; RxPermissions' own fragment uses one fixed request code.
            int requestCode = nextRequestCode++;
            pending.put(requestCode, emitter);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.remove(requestCode);
            if (emitter == null) {
                return;
            }
            // An interrupted request comes back with no results and counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
