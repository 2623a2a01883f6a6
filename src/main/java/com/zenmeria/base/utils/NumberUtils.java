package com.zenmeria.base.utils;

public class NumberUtils {

    /**
     * True when the text is a whole number that fits in an int, for example "12" or "-3".
     */
    public static boolean isInteger(String str) {
        try {
            // Null, "", "1.5" and "2147483648" all throw here and give false.
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
