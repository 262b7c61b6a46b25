// Stand-in for the Android-PickerView library: the setters shared by its builders, written from their callers.
package com.bigkoo.pickerview.builder;

import com.bigkoo.pickerview.configure.PickerOptions;

/** Setters that both picker builders offer; each returns the builder for chaining. */
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    protected final PickerOptions mPickerOptions = new PickerOptions();

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setTitleText(String text) {
        mPickerOptions.textTitle = text;
        return self();
    }

    public B setCancelText(String text) {
        mPickerOptions.textCancel = text;
        return self();
    }

    public B setSubmitText(String text) {
        mPickerOptions.textSubmit = text;
        return self();
    }

    public B setDividerColor(int color) {
        mPickerOptions.dividerColor = color;
        return self();
    }

    public B setTextColorCenter(int color) {
        mPickerOptions.textColorCenter = color;
        return self();
    }

    /** @param size in sp */
    public B setContentTextSize(int size) {
        mPickerOptions.textSizeContent = size;
        return self();
    }
}
