/*
 * Formats and parses dates with SimpleDateFormat patterns, using yyyy-MM-dd HH:mm:ss when a style
 * is null. It also shifts the current time by days or months with a GregorianCalendar. The methods
 * report failure in different ways: formatting returns an empty string, while parsing returns the
 * current time.
 */
package com.zenmeria.base.utils;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * date util
 */

public class DateUtils {

    /**
     * format a time to given style string
     */
    public static String formatMillis(long millis, String style) {
        // A zero timestamp gives an empty string rather than the epoch.
        if(millis == 0){
            return "";
        }

        return new SimpleDateFormat(style).format(new Date(millis));
    }


    public static Date parseDate(String time, String style) {
        Date date = null;
        try{
            if(style == null){
                style = "yyyy-MM-dd HH:mm:ss";
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat(style);
            date = dateFormat.parse(time);
        }catch (Exception e){
            // Any failure, including a null or mismatched time, returns the current time instead
            // of null.
            date = new Date();
        }
        return date;
    }

    public static String convertDateFormat(String time, String style){
        String result = "";

        // The input must use the default pattern whatever style is. On a mismatch the stack trace
        // is printed and an empty string is returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(style == null){
            style = "yyyy-MM-dd HH:mm:ss";
        }
        try {
            Date date = format.parse(time);
            SimpleDateFormat dateFormat = new SimpleDateFormat(style);
            result = dateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }


    public static String formatDate(Date date, String style) {
        String time = "";

        try{
            if(style == null){
                style = "yyyy-MM-dd HH:mm:ss";
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat(style);
            // A null date throws here; the exception is caught and an empty string is returned.
            time = dateFormat.format(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 在现在时间的基础之上 add day
     */
    public static Date addDays(int day){
        Date nowTime = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(nowTime);
        // Negative values move back in time, and the month and year roll over as needed.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    /**
     * 在现在时间的基础上添加几个月
     */
    public static Date addMonths(int month) {
        Date nowTime = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(nowTime);
        // If the day of month does not exist in the target month, it is pulled back to that
        // month's last day.
        calendar.add(Calendar.MONTH, month);
        return calendar.getTime();
    }
}
