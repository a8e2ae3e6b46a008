/*
 * Converts "yyyyMMddHH" date stamps to whole hours and produces current time stamps. Its parsers
 * return 0 when a string does not match the pattern.
 */
package com.norlevan.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Returns from minus to in whole hours, truncated by integer division: stamps five hours apart
     * give 5, or -5 when from is the later one. A parse failure prints the trace and returns 0.
     */
    public static long differenceBetween(String stringFrom, String stringTo) {

        long difference = 0;

        SimpleDateFormat format = new SimpleDateFormat(Const.DEFAULT_DATE_FORMAT, Locale.US);

        try {
            Date dateFrom = format.parse(stringFrom);

            Date dateTo = format.parse(stringTo);

            long differenceMillis = dateFrom.getTime() - dateTo.getTime();

            difference = differenceMillis / 1000 / 60 / 60;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return difference;
    }

    /**
     * Hours since the epoch for the stamp, read in the default time zone; bad input gives 0.
     */
    public static long convertDateToHour(String stringDate) {

        long difference = 0;

        SimpleDateFormat format = new SimpleDateFormat(Const.DEFAULT_DATE_FORMAT, Locale.US);

        try {
            Date date = format.parse(stringDate);

            long differenceMillis = date.getTime();

            difference = differenceMillis / 1000 / 60 / 60;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return difference;
    }

    /**
     * Current epoch milliseconds as a decimal string.
     */
    public static String getMillisStamp() {
        return ""+System.currentTimeMillis();
    }

    public static String getDateStamp() {
        SimpleDateFormat df = new SimpleDateFormat(Const.DEFAULT_DATE_FORMAT, Locale.getDefault());
        return df.format(new Date());
    }
}
