package com.common.base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Phone check and the display forms of the server's dates ("yyyy-MM-dd"), date-times
 * ("yyyy-MM-dd HH:mm:ss") and times ("HH:mm", "HH:mm:ss"). A value that does not parse is shown
 * as it came; null is shown as "".
 */
public class StringUtil {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * "2019-03-15" -> "03月15日"
     */
    public static String getFeedbackTime1(String date) {
        return formatDate(date, "MM月dd日");
    }

    /**
     * "08:00:00" -> "08:00"
     */
    public static String getFeedbackTime2(String time) {
        if (time == null) {
            return "";
        }
        return time.length() > 5 ? time.substring(0, 5) : time;
    }

    /**
     * "2019-03-15" or "2019-03-15 08:00:00" -> "2019年03月15日"
     */
    public static String getFeedbackTime3(String date) {
        return formatDate(date, "yyyy年MM月dd日");
    }

    /**
     * "2019-03-15 08:00:00" -> "2019年03月15日 08:00"; a bare date keeps only the date.
     */
    public static String getFeedbackTime4(String dateTime) {
        String day = getFeedbackTime3(dateTime);
        if (parseDate(dateTime) != null && dateTime.trim().length() > 10) {
            return day + " " + getFeedbackTime2(dateTime.trim().substring(10).trim());
        }
        return day;
    }

    /**
     * "2019-03-15" -> "周五"; "" when the date does not parse.
     */
    public static String getWeekByDate(String date) {
        Date d = parseDate(date);
        if (d == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Date, weekday and start-end time: "03月15日 周五 08:00-10:00".
     */
    public static String getFeedbackTime(String date, String startTime, String endTime) {
        return getFeedbackTime1(date) + " " + getWeekByDate(date) + " "
                + getFeedbackTime2(startTime) + "-" + getFeedbackTime2(endTime);
    }

    /**
     * Date, the given weekday, period and start-end time: "03月15日 周五 上午 08:00-10:00". Empty
     * parts are left out.
     */
    public static String getFeedbackTime(String date, String week, String period, String startTime,
                                         String endTime) {
        StringBuilder sb = new StringBuilder(getFeedbackTime1(date));
        if (!TextUtils.isEmpty(week)) {
            sb.append(" ").append(week);
        }
        if (!TextUtils.isEmpty(period)) {
            sb.append(" ").append(period);
        }
        sb.append(" ").append(getFeedbackTime2(startTime)).append("-").append(getFeedbackTime2(endTime));
        return sb.toString();
    }

    private static String formatDate(String date, String pattern) {
        Date d = parseDate(date);
        if (d == null) {
            return date == null ? "" : date;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    /**
     * Reads the leading "yyyy-MM-dd" of a date or date-time; null when there is none.
     */
    private static Date parseDate(String date) {
        if (date == null || date.trim().length() < 10) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(date.trim().substring(0, 10));
        } catch (ParseException e) {
            return null;
        }
    }
}
