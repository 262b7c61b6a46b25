// Stand-in for the Android-PickerView library (com.contrarywind.interfaces.IPickerViewData), written from its callers.
package com.contrarywind.interfaces;

/** An option that a picker wheel shows by a text of its own. */
public interface IPickerViewData {
    String getPickerViewText();
}
