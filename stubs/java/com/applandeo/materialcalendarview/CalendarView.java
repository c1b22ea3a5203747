package com.applandeo.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the material-calendar-view library's CalendarView, whose only served release is
 * built on AndroidX and Kotlin and does not load beside the support library. It lets the
 * framework's CalendarView draw the month; only the constructor that layout inflation needs.
 */
public class CalendarView extends android.widget.CalendarView {

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
