/*
 * Sits between a request's BaseResult and a Callback. As the map function it unwraps a successful
 * IResponse to its payload or throws, and its ResultSubscriber then delivers the outcome to the
 * same callback.
 */
package com.zenmeria.base.api;

import rx.functions.Func1;

/**
 * 转换请求结果：成功时取出数据，失败时抛出 ApiException。Callback 为操作结果回调
 *
 * @param <T>
 */
public class ResultMapper<T> implements Func1 {

    private Callback callback;

    public Callback getCallback() {
        return callback;
    }

    private ResultSubscriber<T> subscriber;

    public ResultSubscriber getSubscriber() {
        return subscriber;
    }

    public ResultMapper(Callback callback) {
        this.callback = callback;
        // Built after the callback is stored, because ResultSubscriber reads the callback through
        // getCallback in its constructor.
        subscriber = new ResultSubscriber<T>(this);
    }

    @Override
    public T call(Object result) {
        return extractResponse((IResponse<T>) result);
    }

    public T extractResponse(IResponse<T> result) {
        com.orhanobut.logger.Logger.d("IResponse code=%d,desc=%s,message=%s",result.getCode(),result.getDesc(),result.getMsg());

        if (result.isOk()) {
            return result.getResponse();
        } else {
            throw new ApiException(result.getCode(),result.getDesc(),result.getMsg());
        }
    }
}
