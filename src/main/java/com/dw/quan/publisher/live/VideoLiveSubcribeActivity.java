/*
 * Lets the user choose between starting now and a scheduled year, month, day, hour and minute, and
 * returns that choice to the caller. Five wheels are set from the current clock. Each wheel change
 * updates fields that mirror the wheels and refreshes a text label. Changing the month or year
 * rebuilds the day wheel with the right month length, including leap-year February. Confirming
 * returns the five values as a list together with the mode flag; back returns a cancelled result.
 */
package com.dw.quan.publisher.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dw.quan.BaseActivity;
import com.dw.quan.ui.wheelview.NumericWheelAdapter;
import com.dw.quan.ui.wheelview.OnWheelChangedListener;
import com.dw.quan.ui.wheelview.WheelView;
import com.dw.quan.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class VideoLiveSubcribeActivity extends BaseActivity implements View.OnClickListener, OnWheelChangedListener {

    /**
     * 最小年
     */
    private static int minYear = 2016;
    /**
     * 最大年
     */
    private static int maxYear = 2050;

    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    WheelView hourWheel;
    WheelView minuteWheel;

    /**
     * Month numbers are stored as strings, so a month must be turned into a String before the
     * membership test. February is in neither list and falls through to the leap-year check.
     */
    String[] longMonthNames = new String[]{"1", "3", "5", "7", "8", "10", "12"};
    String[] thirtyDayMonthNames = new String[]{"4", "6", "9", "11"};
    List<String> thirtyOneDayMonths;
    List<String> thirtyDayMonths;

    /**
     * These fields mirror the wheel positions in human terms: month and day start at 1, hour and
     * minute at 0. They are what confirm sends back.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;

    /**
     * Mirrors which mode panel is visible and is returned as "show_now".
     */
    private boolean showNow = true;

    private void updateDateText() {
        TextView dateTextView = (TextView) findViewById(2131559504);
        dateTextView.setText(year + "\u5e74" + month + "\u6708" + day + "\u65e5  " + hour + "\u65f6" + minute + "\u5206");
    }

    /**
     * Switches the layout to the scheduled panel and fills the label with the current field
     * values.
     */
    private void showTimePicker() {
        showNow = false;
        findViewById(2131559501).setVisibility(View.GONE);
        findViewById(2131559503).setVisibility(View.VISIBLE);
        findViewById(2131559504).setVisibility(View.VISIBLE);
        findViewById(2131559506).setVisibility(View.VISIBLE);
        updateDateText();
    }

    private void showNowMode() {
        showNow = true;
        findViewById(2131559501).setVisibility(View.VISIBLE);
        findViewById(2131559503).setVisibility(View.GONE);
        findViewById(2131559504).setVisibility(View.GONE);
        findViewById(2131559506).setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903308);
        findViewById(2131558565).setOnClickListener(this);
        findViewById(2131559499).setOnClickListener(this);
        findViewById(2131559500).setOnClickListener(this);
        findViewById(2131559502).setOnClickListener(this);
        // The wheels are built before showNowMode, so the fields already hold the current clock if
        // the user later switches to scheduled mode.
        initWheels();

        showNowMode();
    }

    private void initWheels() {
        Calendar c = Calendar.getInstance();

        year = c.get(Calendar.YEAR); // 获取当前年份
        month = c.get(Calendar.MONTH) + 1;// 获取当前月份
        day = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);

        thirtyOneDayMonths = Arrays.asList(longMonthNames);
        thirtyDayMonths = Arrays.asList(thirtyDayMonthNames);

        final int textSize = adjustFontSize();
        RelativeLayout wheelLayout = (RelativeLayout) findViewById(2131559506);

        yearWheel = (WheelView) wheelLayout.findViewById(2131559337);
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(minYear, maxYear);
        yearWheel.setAdapter(numericWheelAdapter1);
        yearWheel.setCyclic(true);
        yearWheel.setLabel("\u5e74");
        // A wheel position is an offset from minYear; for example, 2024 is item 8.
        yearWheel.setCurrentItem(year - minYear);

        monthWheel = (WheelView) wheelLayout.findViewById(2131559338);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12);
        monthWheel.setAdapter(numericWheelAdapter2);
        monthWheel.setCyclic(true);
        monthWheel.setLabel("\u6708");
        monthWheel.setCurrentItem(month - 1);

        dayWheel = (WheelView) wheelLayout.findViewById(2131559339);
        dayWheel.setCyclic(true);
        // The month length comes from the lists. February gets 29 days when the year is divisible
        // by 4 but not by 100, or is divisible by 400: 2024 and 2000 get 29, 2100 gets 28.
        if (thirtyOneDayMonths.contains(String.valueOf(month))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (thirtyDayMonths.contains(String.valueOf(month))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            if ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0))
                dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            else
                dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
        }
        dayWheel.setLabel("\u65e5");
        dayWheel.setCurrentItem(day - 1);

        hourWheel = (WheelView) wheelLayout.findViewById(2131559340);
        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(0, 23);
        hourWheel.setAdapter(numericWheelAdapter3);
        hourWheel.setCyclic(true);
        // The hour and minute adapters start at 0, so the item index equals the value.
        hourWheel.setCurrentItem(hour);

        minuteWheel = (WheelView) wheelLayout.findViewById(2131559341);
        NumericWheelAdapter numericWheelAdapter4 = new NumericWheelAdapter(0, 59, "%02d");
        minuteWheel.setAdapter(numericWheelAdapter4);
        minuteWheel.setCyclic(true);
        minuteWheel.setCurrentItem(minute);

        yearWheel.addChangingListener(this);
        monthWheel.addChangingListener(this);
        dayWheel.addChangingListener(this);
        hourWheel.addChangingListener(this);
        minuteWheel.addChangingListener(this);

        // All five wheels share one size chosen from the screen width.
        dayWheel.textSize = textSize;
        hourWheel.textSize = textSize;
        minuteWheel.textSize = textSize;
        monthWheel.textSize = textSize;
        yearWheel.textSize = textSize;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131558565:
                // SubscribeLiveActivity acts only on RESULT_OK, so cancelling keeps its previous
                // choice.
                setResult(RESULT_CANCELED, null);
                finish();
                break;
            case 2131559499:
                Intent sendIntent = new Intent();
                // The list order is year, month, day, hour, minute. It is sent in both modes, but
                // the caller reads it only when "show_now" is false.
                ArrayList<Integer> result = new ArrayList<Integer>(5);
                result.add(0, year);
                result.add(1, month);
                result.add(2, day);
                result.add(3, hour);
                result.add(4, minute);
                sendIntent.putIntegerArrayListExtra("date_time", result);
                sendIntent.putExtra("show_now", showNow);
                setResult(RESULT_OK, sendIntent);
                finish();
                break;
            case 2131559500:
                showNowMode();
                break;
            case 2131559502:
                showTimePicker();
                break;

        }
    }

    /**
     * Narrow screens get smaller text. A width of 480 gives 24, 500 gives 26, and anything wider
     * than 540 keeps 30.
     */
    public static int adjustFontSize() {
        int size = 30;
        int screenWidth = CommonUtils.getScreenWidth();
        if (screenWidth <= 240) {
            size = 10;
        } else if (screenWidth <= 320) {
            size = 14;
        } else if (screenWidth <= 480) {
            size = 24;
        } else if (screenWidth <= 540) {
            size = 26;
        }
        return size;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        // newValue is a wheel index, converted to a calendar value per wheel: day and month add 1,
        // year adds minYear, hour and minute are used as is.
        switch (wheel.getId()) {
            case 2131559339:
                if (oldValue != newValue) {
                    day = newValue + 1;
                    updateDateText();
                }
                break;
            case 2131559340:
                if (oldValue != newValue) {
                    hour = newValue;
                    updateDateText();
                }
                break;
            case 2131559341:
                if (oldValue != newValue) {
                    minute = newValue;
                    updateDateText();
                }
                break;
            case 2131559338:
                // The day wheel is rebuilt on every month change, using the year wheel's current
                // position. For example, index 1 means month 2, and with year 2100 that gives 28
                // days.
                int curMonth = newValue + 1;
                int currentYear = minYear + yearWheel.getCurrentItem();
                if (thirtyOneDayMonths.contains(String.valueOf(curMonth))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (thirtyDayMonths.contains(String.valueOf(curMonth))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if ((currentYear % 4 == 0) && (currentYear % 100 != 0) || (currentYear % 400 == 0))
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                    else
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                }
                if (oldValue != newValue) {
                    month = newValue + 1;
                    updateDateText();
                }
                break;
            case 2131559337:
                // The day wheel is rebuilt for the new year using the month wheel's current
                // position, so February switches between 28 and 29 days as the year changes.
                int currentMonth = 1 + monthWheel.getCurrentItem();
                int curYear = minYear + newValue;
                if (thirtyOneDayMonths.contains(String.valueOf(currentMonth))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (thirtyDayMonths.contains(String.valueOf(currentMonth))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if ((curYear % 4 == 0) && (curYear % 100 != 0) || (curYear % 400 == 0))
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                    else
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                }
                if (oldValue != newValue) {
                    year = minYear + newValue;
                    updateDateText();
                }
                break;
        }
    }
}
