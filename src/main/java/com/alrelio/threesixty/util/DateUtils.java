/*
 * Formats and parses date strings with SimpleDateFormat in the English locale, building new
 * formatters on each call. Most parsing helpers pick the input zone from the string: a trailing Z
 * is rewritten to +00:00 and read as GMT, and anything else is read in the device zone. Output is
 * rendered in the device zone. On a failed parse they print the stack trace and return an empty
 * string, or for parseDate the current time.
 */
package com.alrelio.threesixty.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Utilities class for date
 */

public class DateUtils {
    /**
     * Both use the device's default time zone, since the formatter's zone is never set.
     */
    public static String currentTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    public static String currentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /**
     * The Calendar is built in GMT, but its Date is only an instant and the formatter uses the
     * device zone. The result is therefore the device's offset, for example +0530 on a UTC+5:30
     * device.
     */
    public static String timezoneOffset() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        Date currentLocalTime = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("Z",
                Locale.ENGLISH);
        return simpleDateFormat.format(currentLocalTime);
    }

    /**
     * Null or empty input returns an empty string. inputFormat must match the string after the Z
     * rewrite. For example, a GMT time of 10:00 comes out as 12:00 on a UTC+2 device.
     */
    public static String convertDate(String dateParam, String inputFormat, String outputFormat) {
        if (!TextUtils.isEmpty(dateParam)) {
            String outputDate = "";
            SimpleDateFormat simpleDateFormatInput = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
            SimpleDateFormat simpleDateFormatOutput = new SimpleDateFormat(outputFormat, Locale.ENGLISH);

            try {

                if (dateParam.endsWith("Z")) {
                    dateParam = dateParam.replace("Z", "+00:00");
                    simpleDateFormatInput.setTimeZone(TimeZone.getTimeZone("GMT"));
                } else {
                    simpleDateFormatInput.setTimeZone(TimeZone.getDefault());
                }

                simpleDateFormatOutput.setTimeZone(TimeZone.getDefault());
                outputDate = simpleDateFormatOutput.format(simpleDateFormatInput.parse(dateParam));
                com.orhanobut.logger.Logger.d("Output date " + outputDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return outputDate;

        }
        return "";
    }

    /**
     * Unlike convertDate, input is always read as GMT and no Z rewrite is done, so inputFormat
     * must match the raw string.
     */
    public static String convertDateGmt(String dateParam, String inputFormat, String outputFormat) {
        if (!TextUtils.isEmpty(dateParam)) {
            String outputDate = "";
            SimpleDateFormat simpleDateFormatInput = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
            SimpleDateFormat simpleDateFormatOutput = new SimpleDateFormat(outputFormat, Locale.ENGLISH);

            try {


                simpleDateFormatInput.setTimeZone(TimeZone.getTimeZone("GMT"));

                simpleDateFormatOutput.setTimeZone(TimeZone.getDefault());
                outputDate = simpleDateFormatOutput.format(simpleDateFormatInput.parse(dateParam));
                com.orhanobut.logger.Logger.d("Output date " + outputDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return outputDate;

        }
        return "";
    }

    /**
     * dateParam must not be null, since endsWith is called on it unguarded. A failed parse returns
     * the time the call started rather than null, so failure looks like a real value.
     */
    public static Date parseDate(String dateParam, String inputFormat) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
        Date inputDate = new Date();

        if (dateParam.endsWith("Z")) {
            dateParam = dateParam.replace("Z", "+00:00");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        } else {
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
        }

        try {
            inputDate = simpleDateFormat.parse(dateParam);
            System.out.println(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return inputDate;
    }

    public static String convertIsoDate(String inputDate, String requiredDateFormat) {


        // The input pattern is fixed to ISO style with milliseconds and a numeric offset. Empty
        // input returns an empty string.
        SimpleDateFormat simpleDateFormatInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
        SimpleDateFormat simpleDateFormatOutput = new SimpleDateFormat(requiredDateFormat, Locale.ENGLISH);
        String outputDate = "";

        if (!TextUtils.isEmpty(inputDate)) {

            if (inputDate.endsWith("Z")) {
                inputDate = inputDate.replace("Z", "+00:00");
                simpleDateFormatInput.setTimeZone(TimeZone.getTimeZone("GMT"));
            } else {
                simpleDateFormatInput.setTimeZone(TimeZone.getDefault());
            }
            simpleDateFormatOutput.setTimeZone(TimeZone.getDefault());

            try {

                outputDate = simpleDateFormatOutput.format(simpleDateFormatInput.parse(inputDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return outputDate;
    }

    public static String formatCalendar(Calendar calendar, String pattern) {
        // A null calendar or pattern yields null rather than an empty string. Formatting uses the
        // device zone.
        if (calendar != null && pattern != null) {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
            return formatter.format(calendar.getTime());
        }
        return null;
    }

    public static String epochDate() {
        // Only day, month and year are replaced, so the current time of day and the device zone
        // carry into the result.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.YEAR, 1970);
        return DateUtils.formatCalendar(calendar, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    }

    /**
     * days may be negative to go back. Adding to DAY_OF_YEAR rolls over month and year boundaries
     * and keeps the time of day, so -7 gives the same moment one week earlier.
     */
    public static String formatDaysFromNow(int days, String format) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_YEAR, days);
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        return formatter.format(date.getTimeInMillis());
    }

}
