// Stand-in for the Android-PickerView library (com.bigkoo.pickerview.listener.OnOptionsSelectListener), written from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the chosen index of each level when the options picker is confirmed. */
public interface OnOptionsSelectListener {
    /** @param v the confirm button */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
