package com.zaaach.citypicker.model;

/** Stand-in for CityPicker's HotCity (not served here): a city offered in the picker's hot-city row. */
public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, "热门城市", code);
    }
}
