// Stand-in for the Android-PickerView library (com.bigkoo.pickerview.builder.TimePickerBuilder), written from its callers.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/** Builds a {@link TimePickerView} that reports the confirmed date to the listener. */
public class TimePickerBuilder extends BasePickerBuilder<TimePickerBuilder> {

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }

    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}
