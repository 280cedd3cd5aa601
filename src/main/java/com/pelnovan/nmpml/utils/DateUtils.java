/*
 * Static helpers that convert date strings between SimpleDateFormat patterns, format today's date,
 * and compare a clock time with the current time. The conversion methods parse with one pattern
 * and format with another. They differ in which side uses Locale.ENGLISH rather than the device
 * locale, and in whether failure gives null or an empty string. The static formatters and the
 * currentTime/targetTime fields are shared mutable state.
 */
package com.pelnovan.nmpml.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa",  Locale.ENGLISH);


    /**
     * Parses with pattern_new and formats with pattern_old, both in the device locale. Any
     * exception, including null input, returns null. Example: "14:05" read with "HH:mm" and
     * written with "hh:mm aa" gives "02:05 PM" on an English device.
     */
    public static String reformatDate(String pattern_new, String pattern_old, String date) {
        try {


            SimpleDateFormat inputFormat = new SimpleDateFormat(pattern_new);


            Date parseDate = inputFormat.parse(date);

            SimpleDateFormat outputFormat = new SimpleDateFormat(pattern_old);
            String requiredDateFormat = outputFormat.format(parseDate);
            return requiredDateFormat;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Output is always in English, so month and AM/PM names do not follow the device language,
     * while input is still parsed in the device locale.
     */
    public static String reformatDateEnglish(String pattern_new, String pattern_old, String date) {
        try {


            SimpleDateFormat inputFormat = new SimpleDateFormat(pattern_new);


            Date parseDate = inputFormat.parse(date);

            SimpleDateFormat outputFormat = new SimpleDateFormat(pattern_old, Locale.ENGLISH);
            String requiredDateFormat = outputFormat.format(parseDate);
            return requiredDateFormat;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Both sides use English, so input with English month or AM/PM text parses even on devices set
     * to another language.
     */
    public static String reformatDateEnglishParse(String pattern_new, String pattern_old, String date) {
        try {


            SimpleDateFormat inputFormat = new SimpleDateFormat(pattern_new,  Locale.ENGLISH);


            Date parseDate = inputFormat.parse(date);

            SimpleDateFormat outputFormat = new SimpleDateFormat(pattern_old, Locale.ENGLISH);
            String requiredDateFormat = outputFormat.format(parseDate);
            return requiredDateFormat;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date currentTime, targetTime;
    /**
     * Compares times of day only. Both values are parsed as HH:mm onto the same base day, and a
     * target that fails to parse falls back to Date(0) instead of throwing. Example: at 14:30,
     * "09:15" gives true, "18:00" gives false, and "14:30" gives false because the check is
     * strictly before.
     */
    public static boolean isBeforeCurrentTime(String target) {
        boolean result = false;
        Calendar now = Calendar.getInstance();
        // Round-tripping now through HH:mm drops seconds and the date, putting it on the same
        // footing as the target.
        String time=new SimpleDateFormat("HH:mm").format(now.getTime());
        try {
            currentTime = timeFormat.parse(time);
        }
        catch (ParseException parseException) {
            currentTime = new Date(0); // JAN 1 1970 :)
        }

        try  {
            targetTime = timeFormat.parse(target);
        }
        catch (ParseException parseException) {
            targetTime = new Date(0); // JAN 1 1970 :)
        }

        result = targetTime.before(currentTime);
        return result;
    }


    /**
     * Takes the date first. It parses with pattern_old in the device locale and formats with
     * pattern_new in English. Only a ParseException yields ""; other exceptions, such as a bad
     * pattern, propagate.
     */
    public static String reformatDateOrEmpty(String date, String pattern_old, String pattern_new) {
        try {
            DateFormat formatter = new SimpleDateFormat(pattern_old);
            Date dateActivity = formatter.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat(pattern_new, Locale.ENGLISH);
            String requiredDateFormat = outputFormat.format(dateActivity);

            return requiredDateFormat;

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Formats as dd-MM-yyyy in English and also prints it to standard output. getTodayDate below
     * differs only in using the device's default locale.
     */
    public static String getTodayDateEnglish(){
        try {

            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date date = new Date();
            System.out.println(dateFormat.format(date));
            return dateFormat.format(date).toLowerCase();
        } catch (Exception e) {
            return "";
        }

    }
    public static String getTodayDate(){
        try {

            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date date = new Date();
            System.out.println(dateFormat.format(date));
            return dateFormat.format(date).toLowerCase();
        } catch (Exception e) {
            return "";
        }

    }
}
