// Stand-in for the app's fork of SingleDateAndTimePicker (com.github.florent37.singledateandtimepicker): only the members this app calls.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;
import java.util.Locale;

/**
 * A date and time-slot picker: display() shows an AlertDialog with the title, a DatePicker (tag
 * "date") and, when displayHours is on and slot names were given, a NumberPicker over them (tag
 * "hours"). "确定" calls the listener with the date as yyyy-MM-dd and the chosen slot's index.
 */
public class SingleDateAndTimePickerDialog {
    public interface Listener {
        void onDateSelected(String date, int hourIndex);
    }

    private final Builder builder;

    private SingleDateAndTimePickerDialog(Builder builder) {
        this.builder = builder;
    }

    /**
     * Shows a plain AlertDialog with a platform DatePicker, rather than the library's wheel
     * pickers.
     */
    private void display() {
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        datePicker.setTag("date");
        root.addView(datePicker);
        final NumberPicker hourPicker = new NumberPicker(context);
        hourPicker.setTag("hours");
        List<String> hours = builder.hoursDatas;
        boolean showHours = builder.displayHours && hours != null && !hours.isEmpty();
        if (showHours) {
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(hours.size() - 1);
            hourPicker.setDisplayedValues(hours.toArray(new String[0]));
            hourPicker.setWrapSelectorWheel(false);
            root.addView(hourPicker);
        }
        new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (builder.listener == null) return;
                        String date = String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(),
                                datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                        builder.listener.onDateSelected(date, showHours ? hourPicker.getValue() : 0);
                    }
                })
                .show();
    }

    public static class Builder {
        private final Context context;
        private boolean displayHours = true;
        private List<String> hoursDatas;
        private String title;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Ignored here; the library shows the picker as a bottom sheet.
         */
        public Builder bottomSheet() {
            return this;
        }

        /**
         * Ignored here; the library draws its wheels curved.
         */
        public Builder curved() {
            return this;
        }

        public Builder displayHours(boolean displayHours) {
            this.displayHours = displayHours;
            return this;
        }

        /**
         * Ignored here: the DatePicker always shows the year, whereas the library can hide its
         * year wheel.
         */
        public Builder displayYears(boolean displayYears) {
            return this;
        }

        public Builder setHoursDatas(List<String> hoursDatas) {
            this.hoursDatas = hoursDatas;
            return this;
        }

        /**
         * Ignored here; the library applies this size to the title.
         */
        public Builder titleTextSize(Integer titleTextSize) {
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public SingleDateAndTimePickerDialog build() {
            return new SingleDateAndTimePickerDialog(this);
        }

        public void display() {
            build().display();
        }
    }
}
