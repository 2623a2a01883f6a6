// Stand-in for Android-PickerView (no registry serves it): called with the picked date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v: the view the picker was shown for. */
    void onTimeSelect(Date date, View v);
}
