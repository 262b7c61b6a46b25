// Stand-in for the Android-PickerView library (com.bigkoo.pickerview.configure.PickerOptions), written from its callers.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/** What a builder collects for its picker. */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textTitle = "";
    public String textCancel = "取消";
    public String textSubmit = "确定";
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorTitle = Color.BLACK;
    public int textColorButton = 0xFF057DFF;
    /** Wheel text size in sp. */
    public int textSizeContent = 18;
}
