/*
 * Formats times for display: an absolute date and time, a clock-style duration, a short
 * elapsed-time phrase built from localized unit strings, and a coarse "ago" phrase. All methods
 * are static and keep no state; their wording comes from the app's string and plural resources.
 */
package com.syvonia.sharenow.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import com.iamhco.android.framework.util.date.ElapsedTime;
import com.syvonia.share.now.R;

import java.util.ArrayList;
import java.util.List;

public class TimeUtils {

    public static CharSequence formatDateTime(Context context, long timeInMillis) {
        return DateUtils.formatDateTime(context, timeInMillis, DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * Hours appear only when above zero, and every shown field is zero-padded to two digits. With
     * 1 hour, 5 minutes and 7 seconds the result is "01:05:07"; with 0 hours it is "05:07".
     */
    public static String getDuration(long milliseconds) {
        StringBuilder sb = new StringBuilder();
        long sec = milliseconds / 1000;
        ElapsedTime.ElapsedTimeCalculator elapsedTimeCalculator = new ElapsedTime.ElapsedTimeCalculator(sec);
        long hour = elapsedTimeCalculator.crop(3600);
        long min = elapsedTimeCalculator.crop(60);
        long seconds = elapsedTimeCalculator.getLeftTime();

        if (hour > 0) {
            if(hour < 10) sb.append("0");
            sb.append(hour);
            sb.append(":");
        }

        if(min < 10) sb.append("0");
        sb.append(min);
        sb.append(":");

        if(seconds < 10) sb.append("0");
        sb.append(seconds);

        return sb.toString();
    }


    public static String getFriendlyElapsedTime(Context context, long fromTime) {
        ElapsedTime elapsedTime = new ElapsedTime(fromTime);

        List<String> list = new ArrayList<>();

        // year
        if (elapsedTime.getYears() > 0) {
            list.add(context.getString(R.string.text_yearCountShort, elapsedTime.getYears()));
        }

        // month
        if (elapsedTime.getMonths() > 0) {
            list.add(context.getString(R.string.text_monthCountShort,  elapsedTime.getMonths()));
        }

        // Smaller units are added only while every larger one above them is zero. With 0 years, 0
        // months, 2 days and 5 hours, the result has a day part and an hour part, but no minutes
        // or seconds.
        if(elapsedTime.getYears() == 0) {
            // day
            if (elapsedTime.getDays() > 0) {
                list.add(context.getString(R.string.text_dayCountShort, elapsedTime.getDays()));
            }

            if(elapsedTime.getMonths() == 0) {
                // hour
                if (elapsedTime.getHours() > 0) {
                    list.add(context.getString(R.string.text_hourCountShort, elapsedTime.getHours()));
                }

                if(elapsedTime.getDays() == 0) {
                    // min.
                    if (elapsedTime.getMinutes() > 0) {
                        list.add(context.getString(R.string.text_minuteCountShort,  elapsedTime.getMinutes()));
                    }

                    // Seconds are added even when they are zero, as long as the other conditions
                    // hold.
                    if(elapsedTime.getHours() == 0) {
                        // sec.
                        list.add(context.getString(R.string.text_secondCountShort, elapsedTime.getSeconds()));
                    }
                }
            }
        }

        // The parts are joined with single spaces, in order from largest unit to smallest.
        StringBuilder sb = new StringBuilder();
        for(String s : list) {
            if(sb.length() > 0)
                sb.append(" ");
            sb.append(s);
        }
        return sb.toString();
    }


    public static String getTimeAgo(Context context, long fromTime) {
        // Whole seconds since fromTime. For example, 125 seconds gives 125 / 60 = 2 for the
        // minutes plural, and 3600 seconds or more gives the long-ago text.
        int seconds = (int) ((System.currentTimeMillis() - fromTime) / 1000);

        // seconds
        if (seconds == 0) {
            return context.getString(R.string.text_timeJustNow);
        } else if (seconds < 60) {
            return context.getResources().getQuantityString(R.plurals.text_secondsAgo, seconds, seconds);
        }

        // minutes
        if (seconds < 3600) {
            Resources resources = context.getResources();
            return resources.getQuantityString(R.plurals.text_minutesAgo, seconds / 60, seconds / 60);
        }

        return context.getString(R.string.text_longAgo);
    }

}
