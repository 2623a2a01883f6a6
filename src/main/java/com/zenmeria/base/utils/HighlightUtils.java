/*
 * Parses integers with a fallback value, and colors every literal occurrence of a key inside plain
 * or styled text with foreground color spans.
 */
package com.zenmeria.base.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightUtils {

    public static int parseIntOrDefault(String value, int defValue){
        try{
            // Null or non-numeric input such as "12a" returns defValue.
            return Integer.parseInt(value);
        }catch (Exception e){
        }
        return defValue;
    }

    public static SpannableStringBuilder highlightText(String text, String key, int color) {
        // Whitespace-only text gives null, not an empty builder.
        if(EmptyChecker.isStringEmpty(text)) return null;

        SpannableStringBuilder result = new SpannableStringBuilder(text);
        // An empty key or a color of 0 returns the text with no new spans.
        if (EmptyChecker.isStringEmpty(key) || color == 0) {
            return result;
        }

        // key is quoted, so characters such as "(" or "." are matched literally.
        Pattern pattern = Pattern.compile(Pattern.quote(key));
        Matcher matcher = pattern.matcher(text);
        // Matches do not overlap: in "aaa" the key "aa" colors only the first two characters.
        while (matcher.find()) {
            result.setSpan(new ForegroundColorSpan(color), matcher.start(),
                matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    public static SpannableStringBuilder highlightSpanned(Spanned text, String key, int color){
        if(EmptyChecker.isNull(text)) return null;

        // Spans already on the input are kept in the copy, and the new ones are added on top.
        SpannableStringBuilder result = new SpannableStringBuilder(text);
        if (EmptyChecker.isStringEmpty(key) || color == 0) {
            return result;
        }

        Pattern pattern = Pattern.compile(Pattern.quote(key));
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            result.setSpan(new ForegroundColorSpan(color), matcher.start(),
                matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

}
