package com.bigkoo.pickerview.model;

/** Stand-in for Android-PickerView's model.IPickerViewData (not served here): an item that gives its own wheel text. */
public interface IPickerViewData {
    String getPickerViewText();
}
