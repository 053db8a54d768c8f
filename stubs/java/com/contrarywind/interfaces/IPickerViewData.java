// Stand-in for Android-PickerView 4.x (com.contrarywind, not served by any Maven registry): only the members this app calls.
package com.contrarywind.interfaces;

/** An item that supplies its own text for a picker wheel. */
public interface IPickerViewData {
    String getPickerViewText();
}
