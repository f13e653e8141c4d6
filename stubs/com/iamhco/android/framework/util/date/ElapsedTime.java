// Stand-in for the maker's framework library (com.iamhco.android.framework), which no registry serves:
// splits a length of time into calendar-like units, as TimeUtils reads it.
package com.iamhco.android.framework.util.date;

/**
 * A duration in milliseconds broken into years, months (30 days), days, hours, minutes and
 * seconds; each unit holds what is left after the larger ones.
 */
public class ElapsedTime {
    private final long years, months, days, hours, minutes, seconds;

    public ElapsedTime(long time) {
        ElapsedTimeCalculator calculator = new ElapsedTimeCalculator(Math.max(0, time) / 1000);
        years = calculator.crop(365L * 86400);
        months = calculator.crop(30L * 86400);
        days = calculator.crop(86400);
        hours = calculator.crop(3600);
        minutes = calculator.crop(60);
        seconds = calculator.getLeftTime();
    }

    public long getYears() { return years; }

    public long getMonths() { return months; }

    public long getDays() { return days; }

    public long getHours() { return hours; }

    public long getMinutes() { return minutes; }

    public long getSeconds() { return seconds; }

    /**
     * Takes whole units off a count, largest first: crop(3600) on 3725 gives 1 and leaves 125.
     */
    public static class ElapsedTimeCalculator {
        private long leftTime;

        public ElapsedTimeCalculator(long time) {
            leftTime = time;
        }

        public long crop(long unit) {
            long count = leftTime / unit;
            leftTime -= count * unit;
            return count;
        }

        public long getLeftTime() {
            return leftTime;
        }
    }
}
