// Stand-in for the Android-PickerView library (com.bigkoo.pickerview.view.TimePickerView), written from its callers.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels (the default type: no hour, minute or second). Confirm reports the
 * date at the start of the chosen day.
 */
public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final WheelView mYear;
    private final WheelView mMonth;
    private final WheelView mDay;
    private final List<String> mYears = new ArrayList<>();
    private final List<String> mMonths = new ArrayList<>();

    public TimePickerView(PickerOptions options) {
        super(options);
        mYear = addWheel();
        mMonth = addWheel();
        mDay = addWheel();
        for (int y = START_YEAR; y <= END_YEAR; y++) {
            mYears.add(y + "年");
        }
        for (int m = 1; m <= 12; m++) {
            mMonths.add(m + "月");
        }
        WheelView.OnItemSelectedListener refreshDays = new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheel, int index) {
                fillDays(mDay.getSelected());
            }
        };
        mYear.setOnItemSelectedListener(refreshDays);
        mMonth.setOnItemSelectedListener(refreshDays);
        setDate(Calendar.getInstance());
    }

    /** Shows the given date on the wheels. */
    public void setDate(Calendar date) {
        int year = Math.max(START_YEAR, Math.min(END_YEAR, date.get(Calendar.YEAR)));
        mYear.setItems(mYears, year - START_YEAR);
        mMonth.setItems(mMonths, date.get(Calendar.MONTH));
        fillDays(date.get(Calendar.DAY_OF_MONTH) - 1);
    }

    private void fillDays(int selected) {
        int days = chosenDay(1).getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> items = new ArrayList<>();
        for (int d = 1; d <= days; d++) {
            items.add(d + "日");
        }
        mDay.setItems(items, selected);
    }

    private Calendar chosenDay(int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + mYear.getSelected(), mMonth.getSelected(), day);
        return c;
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(chosenDay(mDay.getSelected() + 1).getTime(), v);
        }
    }
}
