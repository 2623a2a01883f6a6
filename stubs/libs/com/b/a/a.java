// Stand-in for RxPermissions (no registry serves it): the state of one permission.
package com.b.a;

public class a {
    /** Permission name. */
    public final String a;
    /** Granted. */
    public final boolean b;
    /** Denied, and the app should show why it needs the permission. */
    public final boolean c;

    public a(String name, boolean granted, boolean shouldShowRationale) {
        this.a = name;
        this.b = granted;
        this.c = shouldShowRationale;
    }
}
