/*
 * Formats durations and timestamps. Every timestamp path goes through toMillis, which treats
 * values whose absolute size is below 1e11 as seconds and larger ones as milliseconds. The String
 * overload of formatDate tries a plain number first, then three date text patterns from longest to
 * shortest, and returns the trimmed input when none fits.
 */
package com.rennorex.doctoranswer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期、时长格式化。时间戳可以是秒或毫秒（小于 1e11 的按秒算）
 */
public class DateUtils {
    /**
     * The cutoff between seconds and milliseconds: 1700000000 is below it and becomes
     * 1700000000000 ms, while 1700000000000 is already above it and stays as it is.
     */
    private static final long SECONDS_LIMIT = 100000000000L;

    /**
     * 时长（毫秒）转成 mm:ss，满一小时为 H:mm:ss
     */
    public static String formatTime(long millis) {
        // Negative input clamps to 0. For example, 3725000 ms is 3725 s, or 1 h 2 min 5 s, and
        // prints "1:02:05", while 65000 ms prints "01:05".
        long totalSeconds = Math.max(0, millis / 1000);
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * 时间戳转成 yyyy-MM-dd
     */
    public static String getDay(long time) {
        return formatDate(time, "yyyy-MM-dd");
    }

    /**
     * 时间戳按 pattern 格式化
     */
    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(toMillis(time)));
    }

    /**
     * 时间戳字符串或 yyyy-MM-dd HH:mm:ss / yyyy-MM-dd 格式的日期按 pattern 格式化，认不出时原样返回
     */
    public static String formatDate(String time, String pattern) {
        if (time == null || time.trim().length() == 0) {
            return "";
        }
        String value = time.trim();
        try {
            // Numeric text such as "1700000000" is formatted as a timestamp through toMillis.
            // Anything Long.parseLong rejects falls through to the text patterns.
            return formatDate(Long.parseLong(value), pattern);
        } catch (NumberFormatException ignored) {
            // 不是时间戳，按日期文字解析
        }
        // Longest pattern first, because SimpleDateFormat.parse may stop before the end of the
        // text. Trying the date-only pattern first would accept a full date-time string and drop
        // its time.
        String[] inputPatterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String inputPattern : inputPatterns) {
            try {
                Date date = new SimpleDateFormat(inputPattern, Locale.getDefault()).parse(value);
                return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
            } catch (ParseException ignored) {
                // 试下一种格式
            }
        }
        return value;
    }

    private static long toMillis(long time) {
        // Math.abs applies the same rule to negative timestamps. Multiplying by 1000 cannot
        // overflow here because the input is below 1e11.
        return Math.abs(time) < SECONDS_LIMIT ? time * 1000 : time;
    }
}
