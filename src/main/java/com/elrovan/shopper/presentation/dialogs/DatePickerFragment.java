/*
 * Builds a DatePickerDialog that opens on the date in the public field date, or on today when date
 * is null. The user's pick goes to dateSetListener. The caller must set context, dateSetListener
 * and date before b runs.
 */
package com.elrovan.shopper.presentation.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.m;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerFragment extends m {

    public Date date;
    public DatePickerDialog.OnDateSetListener dateSetListener;
    public Context context;


    @Override
    public final Dialog b() {
        Calendar cal = Calendar.getInstance();

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no shift is
        // needed.
        if (date != null) {
            cal.setTime(date);
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
        }

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(context, dateSetListener, year, month, day);

    }
}
