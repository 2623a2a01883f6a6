// Stand-in for RxPermissions (no registry serves it): answers from the permission state the host
// reports, as RxJava 1 Observables read at subscription time.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One value: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).all(new Func1<Permission, Boolean>() {
            @Override
            public Boolean call(Permission permission) {
                return permission.granted;
            }
        });
    }

    /** One value for each permission. */
    public Observable<Permission> requestEach(final String... permissions) {
        // Never shows the system permission dialog, unlike RxPermissions, which asks the user;
        // this only reports the current state.
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                List<Permission> states = new ArrayList<>();
                for (String permission : permissions) {
                    boolean granted = ContextCompat.checkSelfPermission(activity, permission)
                            == PackageManager.PERMISSION_GRANTED;
                    states.add(new Permission(permission, granted,
                            !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
                }
                return Observable.from(states);
            }
        });
    }
}
