// Stand-in for RxPermissions (no registry serves it): answers from the permission state the host
// reports, as RxJava 1 Observables read at subscription time.
package com.b.a;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class b {
    private final Activity activity;

    public b(Activity activity) {
        this.activity = activity;
    }

    /** One value: true when every permission is granted. */
    public Observable<Boolean> c(final String... permissions) {
        return d(permissions).all(new Func1<a, Boolean>() {
            @Override
            public Boolean call(a permission) {
                return permission.b;
            }
        });
    }

    /** One value for each permission. */
    public Observable<a> d(final String... permissions) {
        return Observable.defer(new Func0<Observable<a>>() {
            @Override
            public Observable<a> call() {
                List<a> states = new ArrayList<>();
                for (String permission : permissions) {
                    boolean granted = ContextCompat.checkSelfPermission(activity, permission)
                            == PackageManager.PERMISSION_GRANTED;
                    states.add(new a(permission, granted,
                            !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
                }
                return Observable.from(states);
            }
        });
    }
}
