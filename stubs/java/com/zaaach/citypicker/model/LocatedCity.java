package com.zaaach.citypicker.model;

/** Stand-in for CityPicker's LocatedCity (not served here): the city found by location, shown at the top of the picker. */
public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, "定位城市", code);
    }
}
