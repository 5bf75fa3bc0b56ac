// Replacement for Android-PickerView 4.x com.bigkoo.pickerview.view.TimePickerView (library not
// served): Android's own DatePickerDialog (spinners; the day column hidden when the type leaves
// the day out) within the builder's range; confirming calls the app's OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder options;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(options.context, android.R.style.Theme_Holo_Light_Dialog,
                (picker, year, month, day) -> {
                    Calendar selected = Calendar.getInstance();
                    selected.clear();
                    // Only the day flag of the type is read, so hour, minute and second wheels
                    // never appear. After clear() the time fields are zero, so the result is local
                    // midnight, on the 1st when the day is hidden.
                    selected.set(year, month, options.type[2] ? day : 1);
                    options.listener.onTimeSelect(selected.getTime(), null);
                },
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) dialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
        if (options.endDate != null) dialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
        if (!options.type[2]) {
            View day = dialog.getDatePicker().findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            if (day != null) day.setVisibility(View.GONE);
        }
        dialog.setTitle(options.title);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, options.submitText, dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, options.cancelText, dialog);
        dialog.show();
    }
}
