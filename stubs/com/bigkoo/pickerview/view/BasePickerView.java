// Stand-in for the Android-PickerView library (com.bigkoo.pickerview.view.BasePickerView), written from its callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A dialog at the bottom of the screen: a bar with cancel, title and confirm, above a row of
 * wheels that the subclass fills.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context mContext;
    protected final LinearLayout mWheels;
    private final Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        mContext = options.context;
        float density = mContext.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText(options.textCancel, options.textColorButton, pad);
        TextView title = barText(options.textTitle, options.textColorTitle, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(options.textSubmit, options.textColorButton, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        mWheels = new LinearLayout(mContext);
        mWheels.setPadding(pad, 0, pad, 0);
        root.addView(mWheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });

        // The picker is always a Dialog here; the library by default adds its view over the
        // activity's content and uses a dialog only when its dialog option is set.
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barText(String text, int color, int pad) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Adds a wheel styled by the builder's options and sharing the row equally. */
    protected WheelView addWheel() {
        WheelView wheel = new WheelView(mContext);
        wheel.setStyle(mPickerOptions.textSizeContent, mPickerOptions.textColorCenter,
                mPickerOptions.textColorOut, mPickerOptions.dividerColor);
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Called when confirm is tapped, before the dialog closes. */
    protected abstract void onSubmit(View v);

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
