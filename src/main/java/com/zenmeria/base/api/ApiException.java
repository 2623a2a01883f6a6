/*
 * Turns any failure from a request pipeline into an ApiException that carries a result code and a
 * description for display. Network and HTTP failures all get one fixed message, other exceptions
 * keep their own message, and an ApiException passes through untouched.
 */
package com.zenmeria.base.api;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.adapter.rxjava.HttpException;

public class ApiException extends RuntimeException {

    public int resultCode;
    public String des;

    public ApiException(int resultCode, String des, String detailMessage) {
        super(detailMessage);
        this.resultCode = resultCode;
        this.des = des;
    }


    /**
     * An ApiException is returned as is and keeps its code; anything else becomes code 0, with the
     * chosen text as both des and the message, which is null when e has no message of its own.
     */
    public static ApiException handleException(Throwable e) {
        String errstr;
        if (e instanceof SocketTimeoutException) {
            errstr = "网络好像有点问题，稍后再试";
        } else if (e instanceof SocketException) {
            errstr = "网络好像有点问题，稍后再试";
        } else if (e instanceof ConnectException) {
            errstr = "网络好像有点问题，稍后再试";
        } else if (e instanceof HttpException) {
            errstr = "网络好像有点问题，稍后再试";
        } else if (e instanceof UnknownServiceException) {
            errstr = "网络好像有点问题，稍后再试";
        } else if (e instanceof UnknownHostException) {
            errstr = "网络好像有点问题，稍后再试";
        } else {
            errstr = e.getMessage();
        }

        if (e instanceof ApiException) {
            return (ApiException) e;
        } else {
            return new ApiException(0, errstr, errstr);
        }
    }

}
