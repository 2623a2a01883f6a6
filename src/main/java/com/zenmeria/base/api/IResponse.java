/*
 * Common contract for response envelopes, read by ResultMapper to decide success or failure.
 */
package com.zenmeria.base.api;

import java.io.Serializable;

public interface IResponse<T> extends Serializable {
    String NODATA = "没有数据，点击重试";
    String ERRDATA = "请求失败，就重新刷新";
    boolean isOk();
    T getResponse();
    int getCode();
    String getMsg();
    String getDesc();
}
