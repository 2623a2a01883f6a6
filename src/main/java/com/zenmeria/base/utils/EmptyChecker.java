/*
 * Null-tolerant emptiness checks for strings, collections, sets and plain references.
 */
package com.zenmeria.base.utils;

import java.util.Collection;
import java.util.Set;

public class EmptyChecker {
    public static boolean isStringEmpty(String data) {
        // The string is trimmed first, so one made only of spaces counts as empty.
        return data == null || data.trim().length() <= 0;
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.size() <= 0;
    }

    public static boolean isSetEmpty(Set<?> set) {
        return set == null || set.size() <= 0;
    }
    public static boolean isNull(Object object) {
        return object == null;
    }
}
