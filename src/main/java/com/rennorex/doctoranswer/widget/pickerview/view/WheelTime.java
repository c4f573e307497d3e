/*
 * Runs six number wheels for year, month, day, hour, minute and second, hiding any whose type flag
 * is false. Year, month and day stay inside an inclusive start and end date. setPicker builds the
 * year wheel and calls updateMonths, which calls updateDays, so each level's range depends on the
 * level above. The year and month listeners repeat that chain when the user changes them, and
 * getDate reads all six wheels back into a Date. setRangDate must come before setPicker, and
 * setPicker before getDate, because the year, month and day wheels have no adapter until setPicker
 * runs.
 */
package com.rennorex.doctoranswer.widget.pickerview.view;

import android.view.View;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.widget.pickerview.adapter.NumericWheelAdapter;
import com.rennorex.doctoranswer.widget.pickerview.lib.WheelView;
import com.rennorex.doctoranswer.widget.pickerview.listener.OnItemSelectedListener;

import java.util.Calendar;
import java.util.Date;

/**
 * 年月日时分秒六个滚轮（布局里 id 为 year、month、day、hour、min、second 的 WheelView）：
 * type 决定显示哪几个；年月日限制在起止日期内，换年或换月时重新算可选的月份和天数
 */
public class WheelTime {
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMinutes;
    private final WheelView wvSeconds;

    /**
     * These defaults stay in effect for any bound that setRangDate leaves null.
     */
    private int startYear = 1900;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2100;
    private int endMonth = 12;
    private int endDay = 31;

    public WheelTime(View view, boolean[] type, int textSize) {
        wvYear = (WheelView) view.findViewById(R.id.year);
        wvMonth = (WheelView) view.findViewById(R.id.month);
        wvDay = (WheelView) view.findViewById(R.id.day);
        wvHours = (WheelView) view.findViewById(R.id.hour);
        wvMinutes = (WheelView) view.findViewById(R.id.min);
        wvSeconds = (WheelView) view.findViewById(R.id.second);
        WheelView[] wheels = {wvYear, wvMonth, wvDay, wvHours, wvMinutes, wvSeconds};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setTextSize(textSize);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
        wvHours.setAdapter(new NumericWheelAdapter(0, 23));
        wvMinutes.setAdapter(new NumericWheelAdapter(0, 59));
        wvSeconds.setAdapter(new NumericWheelAdapter(0, 59));
        wvYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Rebuilds the months for the new year, trying to keep the shown month and day.
                updateMonths(valueOf(wvMonth), valueOf(wvDay));
            }
        });
        wvMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays(valueOf(wvDay));
            }
        });
    }

    /** 起止日期（含），null 表示不限 */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            // Calendar months are zero-based, while the wheels use 1 to 12.
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
    }

    /** 选中的时间，早于起始日期取起始日期，晚于结束日期取结束日期 */
    public void setPicker(Calendar date) {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        // Packs the date into one comparable number, year times 10000 plus month times 100 plus
        // day, so month 3 day 5 adds 305; only the date is clamped, not the time.
        int key = year * 10000 + month * 100 + day;
        if (key < startYear * 10000 + startMonth * 100 + startDay) {
            year = startYear;
            month = startMonth;
            day = startDay;
        } else if (key > endYear * 10000 + endMonth * 100 + endDay) {
            year = endYear;
            month = endMonth;
            day = endDay;
        }
        wvYear.setAdapter(new NumericWheelAdapter(startYear, endYear));
        // The year wheel starts at startYear, so the row is the offset from it.
        wvYear.setCurrentItem(year - startYear);
        updateMonths(month, day);
        // The hour, minute and second wheels start at 0, so their values double as rows.
        wvHours.setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wvMinutes.setCurrentItem(date.get(Calendar.MINUTE));
        wvSeconds.setCurrentItem(date.get(Calendar.SECOND));
    }

    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        wvYear.setLabel(year);
        wvMonth.setLabel(month);
        wvDay.setLabel(day);
        wvHours.setLabel(hours);
        wvMinutes.setLabel(minutes);
        wvSeconds.setLabel(seconds);
    }

    public void setDividerColor(int color) {
        wvYear.setDividerColor(color);
        wvMonth.setDividerColor(color);
        wvDay.setDividerColor(color);
        wvHours.setDividerColor(color);
        wvMinutes.setDividerColor(color);
        wvSeconds.setDividerColor(color);
    }

    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day 1 is set first so that getActualMaximum measures the chosen month, not one shifted
        // by an overflowing day.
        calendar.set(valueOf(wvYear), valueOf(wvMonth) - 1, 1,
                valueOf(wvHours), valueOf(wvMinutes), valueOf(wvSeconds));
        // 年或月刚换、天数还没更新时，日取该月的最后一天
        calendar.set(Calendar.DAY_OF_MONTH,
                Math.min(valueOf(wvDay), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }

    private static int valueOf(WheelView wheel) {
        // Assumes a NumericWheelAdapter, whose items are Integers.
        return (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    private void updateMonths(int month, int day) {
        int year = valueOf(wvYear);
        // Only the start and end years are cut short: with a start in May, that year offers months
        // 5 to 12.
        int min = year == startYear ? startMonth : 1;
        int max = year == endYear ? endMonth : 12;
        wvMonth.setAdapter(new NumericWheelAdapter(min, max));
        // The wanted month is clamped into range and turned into a row offset from min.
        wvMonth.setCurrentItem(Math.max(min, Math.min(max, month)) - min);
        updateDays(day);
    }

    private void updateDays(int day) {
        int year = valueOf(wvYear);
        int month = valueOf(wvMonth);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Days start at startDay only in the start month, and end at endDay only in the end month.
        int min = year == startYear && month == startMonth ? startDay : 1;
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            max = Math.min(max, endDay);
        }
        // If startDay exceeds the allowed maximum, as when start and end share a month and the end
        // day is earlier, min drops to max so the wheel still has one day.
        min = Math.min(min, max);
        wvDay.setAdapter(new NumericWheelAdapter(min, max));
        // Uses the same clamp and offset as the months: day 31 in a 30-day month selects 30.
        wvDay.setCurrentItem(Math.max(min, Math.min(max, day)) - min);
    }
}
