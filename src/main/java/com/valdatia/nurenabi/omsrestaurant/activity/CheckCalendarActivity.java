/*
 * Shows a calendar view and builds two dates relative to today, without handing them to the view.
 */
package com.valdatia.nurenabi.omsrestaurant.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.applandeo.materialcalendarview.CalendarView;
import com.valdatia.nurenabi.omsrestaurant.R;

import java.util.Calendar;

public class CheckCalendarActivity extends AppCompatActivity  {
    CalendarView calendarView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_calendar);
        calendarView = findViewById(R.id.calendarView);

        // max is set to two months before now and min to two months after now. For example, on a
        // day in May, max falls in March and min in July.
        Calendar max = Calendar.getInstance();
        max.add(Calendar.MONTH, -2);

        Calendar min = Calendar.getInstance();
        min.add(Calendar.MONTH, 2);


    }
}
