package com.brabevel.helper;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
    /**
     * * This function is used to get format date and time string
     * *
     * * @param inputString string which contains date and time to parse
     * * @param inputPattern input pattern of input string value
     * * @param outputPattern output pattern of output string value
     * * @return String of formatted date and time, if parsing error then returns empty string
     */

    public static String parseDateTime(String inputString, String inputPattern, String outputPattern) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
        Date date = null;
        try {
            date = inputFormat.parse(inputString);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, new Locale("US"));
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * * This function is used to get formatted date and time string, in relative way e.g. two days ago
     * *
     * * @param inputDateTime string which contains date and time value
     * * @param inputPattern input pattern of input string value
     * * @return relative date and time string, if parsing error then returns empty string
     */
    public static String getRelativeTimeSpan(String inputDateTime, String inputPattern) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
        Date date = null;
        try {
            date = inputFormat.parse(inputDateTime);
            return DateUtils.getRelativeTimeSpanString(date.getTime()).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

}
