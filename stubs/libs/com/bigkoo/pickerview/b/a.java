// Stand-in for Android-PickerView (no registry serves it): builder of the date picker.
package com.bigkoo.pickerview.b;

import android.content.Context;

import java.util.Calendar;

public class a {
    private final Context context;
    private final com.bigkoo.pickerview.d.e listener;
    private Calendar startDate;
    private Calendar endDate;
    /** Colour of the confirm button, 0 for the default. */
    private int submitColor;
    /** Colour of the cancel button, 0 for the default. */
    private int cancelColor;
    /** Shown fields: year, month, day, hours, minutes, seconds; the dialog shows year, month and day. */
    private boolean[] type;

    public a(Context context, com.bigkoo.pickerview.d.e listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Range of dates that can be picked; null leaves that end open. */
    public a a(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public a a(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public a b(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public a a(boolean[] type) {
        this.type = type;
        return this;
    }

    public com.bigkoo.pickerview.f.b a() {
        return new com.bigkoo.pickerview.f.b(context, listener, startDate, endDate, submitColor, cancelColor);
    }
}
