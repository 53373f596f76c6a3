/* Stand-in for the support library: a date picker's calendar, whose calendarSelector is 1 for days and 2 for years. */
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public int calendarSelector = 1;

    public void setSelector(int selector) {
        calendarSelector = selector;
    }
}
