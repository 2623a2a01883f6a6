/*
 * Wraps one int network code that BaseApplication posts on the shared event bus whenever a network
 * becomes available; NETWORN_NONE, NETWORN_WIFI and NETWORN_MOBILE name the codes 0, 1 and 2.
 */
package com.zenmeria.healthdoc.bean;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NetWorkState implements Serializable {

    public static final int NETWORN_NONE = 0;
    public static final int NETWORN_WIFI = 1;
    public static final int NETWORN_MOBILE = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface NetState {}

    /**
     * The constructor always overwrites this default and stores its argument without a range
     * check.
     */
    private int netWorkState = NETWORN_NONE;

    public NetWorkState(int netWorkState) {
        this.netWorkState = netWorkState;
    }

    public int getNetWorkState() {
        return netWorkState;
    }

    public void setNetWorkState(int netWorkState) {
        this.netWorkState = netWorkState;
    }
}
