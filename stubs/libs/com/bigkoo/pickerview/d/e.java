// Stand-in for Android-PickerView (no registry serves it): called with the picked date.
package com.bigkoo.pickerview.d;

import android.view.View;

import java.util.Date;

public interface e {
    /** v: the view the picker was shown for. */
    void a(Date date, View v);
}
