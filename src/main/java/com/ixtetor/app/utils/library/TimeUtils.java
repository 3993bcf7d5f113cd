package com.ixtetor.app.utils.library;

import java.util.Date;
import java.util.Locale;

/**
 * Time texts: how long ago something was posted ("刚刚", "5分钟前", "3天前" ...) and a length of
 * time in seconds as "HH:mm:ss".
 */
public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    /**
     * How long ago date was, relative to now: under a minute (or in the future) "刚刚", then
     * "N分钟前", "N小时前", "N天前", "N个月前" and "N年前". A null date gives "".
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < MONTH) {
            return diff / DAY + "天前";
        }
        if (diff < YEAR) {
            return diff / MONTH + "个月前";
        }
        return diff / YEAR + "年前";
    }

    /**
     * A number of seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05". Hours go past 24 rather than
     * wrapping; a negative value counts as 0.
     */
    public static String change(int second) {
        int s = Math.max(0, second);
        int hours = s / 3600;
        int minutes = s % 3600 / 60;
        int seconds = s % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
    }
}
