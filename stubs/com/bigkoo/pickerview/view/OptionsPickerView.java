// Stand-in for the Android-PickerView library (com.bigkoo.pickerview.view.OptionsPickerView), written from its callers.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three linked wheels: level 2 shows the list under the chosen level-1 entry, level 3 the
 * list under the chosen level-2 entry. Confirm reports the three indexes.
 */
public class OptionsPickerView extends BasePickerView {
    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private final WheelView mWheel3;
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheel, int index) {
                // Level 2 always goes back to its first entry here; the library by default keeps
                // the level-2 index, moved down to the last entry if the new list is shorter.
                fillLevel2(0);
            }
        });
        mWheel2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheel, int index) {
                fillLevel3(0);
            }
        });
    }

    /** Sets the options; options2.get(i) belongs to options1.get(i), options3.get(i).get(j) to options2.get(i).get(j). */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        mOptions2 = options2;
        mOptions3 = options3;
        mWheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        mWheel1.setItems(texts(options1), 0);
        fillLevel2(0);
    }

    private void fillLevel2(int selected) {
        mWheel2.setItems(texts(at(mOptions2, mWheel1.getSelected())), selected);
        fillLevel3(0);
    }

    private void fillLevel3(int selected) {
        List<?> level3 = null;
        List<? extends List<?>> cities = at(mOptions3, mWheel1.getSelected());
        if (cities != null) {
            level3 = at(cities, mWheel2.getSelected());
        }
        mWheel3.setItems(texts(level3), selected);
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel1.getSelected(),
                    mWheel2.getSelected(), mWheel3.getSelected(), v);
        }
    }
}
