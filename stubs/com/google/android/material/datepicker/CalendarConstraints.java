package com.google.android.material.datepicker;

/** Stand-in for Material's CalendarConstraints (the date range a DateSelector may pick from); no member is called. */
public final class CalendarConstraints {
}
