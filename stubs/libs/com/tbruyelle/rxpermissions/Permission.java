// Stand-in for RxPermissions (no registry serves it): the state of one permission.
package com.tbruyelle.rxpermissions;

public class Permission {
    /** Permission name. */
    public final String name;
    /** Granted. */
    public final boolean granted;
    /** Denied, and the app should show why it needs the permission. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
