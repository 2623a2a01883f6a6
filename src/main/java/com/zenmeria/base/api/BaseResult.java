/*
 * Holds one response envelope: a status code, a page of list data with paging counts, a single
 * obj, and message texts, all exposed through IResponse.
 */
package com.zenmeria.base.api;

import android.util.Pair;

import java.util.List;

@SuppressWarnings("unchecked")
public class BaseResult<T,M> implements  IResponse<Pair<List<T>,M>>  {
    public static final int SUCCEED = 1;
    public static final int FAILURE = 0;
    public int code;
    public List<T> data;
    public int pageNo;
    public int pageSize;
    public int totalCount;
    public M obj;
    public String message;
    public String desc;

    /**
     * Only code 1 counts as success; 0 and every other value fail.
     */
    @Override
    public boolean isOk() { //当然这里可以把code码改成状态枚举值。
        return code == SUCCEED;
    }

    /**
     * Either half of the pair may be null.
     */
    @Override
    public Pair<List<T>,M> getResponse() {
        return Pair.create(data,obj);
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return message;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
