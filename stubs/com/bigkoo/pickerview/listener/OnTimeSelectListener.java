// Stand-in for the Android-PickerView library (com.bigkoo.pickerview.listener.OnTimeSelectListener), written from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the chosen date when the time picker is confirmed. */
public interface OnTimeSelectListener {
    /** @param v the confirm button */
    void onTimeSelect(Date date, View v);
}
