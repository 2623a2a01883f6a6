/*
 * Wraps one shared Gson instance that converts objects to and from JSON.
 */
package com.zenmeria.base.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * json 帮助类
 */
public class JsonUtils {

    private static Gson gson = new Gson();


    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /**
     * Takes a Type for generic targets, such as a list of some class.
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object src) {
        try {
            return gson.toJson(src);
        } catch (Exception e) {
            return "{}";
        }
    }
}
