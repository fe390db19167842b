package com.android.calendar.selectcalendars;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The colour square of a calendar row (mini_calendar_item).
 */
public class CalendarColorSquare extends View {

    public CalendarColorSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
