package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/** Stand-in for CityPicker's OnPickListener (not served here): what the picker reports. */
public interface OnPickListener {
    /** A city was tapped; position is its row in the picker's list. */
    void onPick(int position, City data);

    /** The "locate again" row was tapped while no located city is known. */
    void onLocate();

    /** The picker was closed without a pick. */
    void onCancel();
}
