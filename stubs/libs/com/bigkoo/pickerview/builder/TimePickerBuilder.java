// Stand-in for Android-PickerView (no registry serves it): builder of the date picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final com.bigkoo.pickerview.listener.OnTimeSelectListener listener;
    private Calendar startDate;
    private Calendar endDate;
    /** Colour of the confirm button, 0 for the default. */
    private int submitColor;
    /** Colour of the cancel button, 0 for the default. */
    private int cancelColor;
    /** Shown fields: year, month, day, hours, minutes, seconds; the dialog shows year, month and day. */
    private boolean[] type;

    public TimePickerBuilder(Context context, com.bigkoo.pickerview.listener.OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Range of dates that can be picked; null leaves that end open. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * setType is ignored here; Android-PickerView shows only the wheels it selects.
     */
    public com.bigkoo.pickerview.view.TimePickerView build() {
        return new com.bigkoo.pickerview.view.TimePickerView(context, listener, startDate, endDate, submitColor, cancelColor);
    }
}
