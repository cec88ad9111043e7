package com.xx.tools.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具: formats and parses the date strings used by the screens and the server
 * ("yyyy-MM-dd HH:mm:ss" and shorter forms), and steps calendars by one month.
 */
public class TimeUtils {

    /** Default pattern: getNowTimeString() uses it and string2Date() parses it. */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** Patterns string2Date tries in turn, longest first. */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd",
            "yyyy-MM"
    };

    private TimeUtils() {
    }

    /**
     * Formats date with pattern; a null date gives "".
     */
    public static String date2String(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses a server or app time string. Month, day and hour need no zero padding
     * ("2019-3-5 00:00:00" is accepted) and a fraction of a second after the seconds is ignored.
     * A millisecond timestamp made only of digits is accepted too.
     * Returns null for null, empty or unparseable text.
     */
    public static Date string2Date(String time) {
        if (time == null) {
            return null;
        }
        String s = time.trim();
        if (s.length() == 0) {
            return null;
        }
        if (s.matches("\\d{10,}")) {
            return new Date(Long.parseLong(s));
        }
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(s);
            } catch (ParseException ignored) {
                // 试下一个格式
            }
        }
        return null;
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss", which string2Date reads back.
     */
    public static String getNowTimeString() {
        return getNowTimeString(DEFAULT_PATTERN);
    }

    /**
     * Now formatted with pattern.
     */
    public static String getNowTimeString(String pattern) {
        return date2String(getNowTimeDate(), pattern);
    }

    /**
     * The current time.
     */
    public static Date getNowTimeDate() {
        return new Date();
    }

    /**
     * Moves the calendar one month back and returns it (the same object).
     */
    public static Calendar upMonth(Calendar calendar) {
        calendar.add(Calendar.MONTH, -1);
        return calendar;
    }

    /**
     * Moves the calendar one month forward and returns it (the same object).
     */
    public static Calendar nextMonth(Calendar calendar) {
        calendar.add(Calendar.MONTH, 1);
        return calendar;
    }

    /**
     * True when the time is not later than now, so today at 00:00:00 counts as past. Unparseable
     * text gives false.
     */
    public static boolean isPastDate(String time) {
        Date date = string2Date(time);
        return date != null && !date.after(getNowTimeDate());
    }
}
