/*
 * Builds the address pickers' area lists from one bundled JSON file. The file's text is read once
 * and kept in a static field; every public call parses it again with Gson, so each caller gets its
 * own objects. The province, city and district lists line up by index: entry i of a city list
 * belongs to province i, and entry j of that province's district list belongs to its city j.
 */
package com.ixtetor.app.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtetor.app.bean.JsonBean;
import com.zaaach.citypicker.model.City;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The area data of the address pickers (assets/province.json): provinces, their cities and the
 * cities' districts, as lists that line up by index. Each call gives new lists that the caller may
 * change.
 */
public class CityAndGradeDataUtil {

    /**
     * Raw JSON text of the asset; null until the first successful read.
     */
    private static String json;

    /**
     * Synchronized so that concurrent first calls read the asset only once.
     */
    private static synchronized ArrayList<JsonBean> parse(Context context) {
        if (json == null) {
            try (InputStream in = context.getAssets().open("province.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Decoding the whole byte stream at once keeps multi-byte UTF-8 characters that
                // were split across buffer reads intact.
                json = out.toString("UTF-8");
            } catch (IOException e) {
                LogUtils.e("CityAndGradeDataUtil", e.toString());
                // A failed read leaves json null, so the next call tries the asset again; callers
                // meanwhile get an empty list.
                return new ArrayList<>();
            }
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<JsonBean>>() {
        }.getType());
    }

    public static List<JsonBean> getProvinceList(Context context) {
        return parse(context);
    }

    /** The city names of each province. */
    public static List<ArrayList<String>> getCityList(Context context) {
        List<ArrayList<String>> cities = new ArrayList<>();
        for (JsonBean province : parse(context)) {
            ArrayList<String> names = new ArrayList<>();
            for (JsonBean.ChildrenBean city : province.getChildren()) {
                names.add(city.getName());
            }
            cities.add(names);
        }
        return cities;
    }

    /** The cities of each province. */
    public static List<ArrayList<JsonBean.ChildrenBean>> getCityBeanList(Context context) {
        List<ArrayList<JsonBean.ChildrenBean>> cities = new ArrayList<>();
        for (JsonBean province : parse(context)) {
            // Copies each province's city list, so changing it does not touch the parsed province.
            cities.add(new ArrayList<>(province.getChildren()));
        }
        return cities;
    }

    /** The districts of each city of each province. */
    public static List<ArrayList<ArrayList<JsonBean.ChildrenBean.Children2Bean>>> getAreaCityList(Context context) {
        List<ArrayList<ArrayList<JsonBean.ChildrenBean.Children2Bean>>> areas = new ArrayList<>();
        for (JsonBean province : parse(context)) {
            ArrayList<ArrayList<JsonBean.ChildrenBean.Children2Bean>> byCity = new ArrayList<>();
            for (JsonBean.ChildrenBean city : province.getChildren()) {
                byCity.add(new ArrayList<>(city.getChildren()));
            }
            areas.add(byCity);
        }
        return areas;
    }

    /**
     * Same result as getProvinceList; the other ...2 methods likewise delegate unchanged.
     */
    public static List<JsonBean> getProvinceList2(Context context) {
        return getProvinceList(context);
    }

    public static List<ArrayList<String>> getCityList2(Context context) {
        return getCityList(context);
    }

    public static List<ArrayList<ArrayList<JsonBean.ChildrenBean.Children2Bean>>> getAreaCityList2(Context context) {
        return getAreaCityList(context);
    }

    /** Every city, with its province, pinyin and code, for the city picker. */
    public static ArrayList<City> getCityAndAreaBeanList(Context context) {
        ArrayList<City> all = new ArrayList<>();
        for (JsonBean province : parse(context)) {
            for (JsonBean.ChildrenBean city : province.getChildren()) {
                // The city's numeric id is passed as its code in string form, and the province
                // name goes with each city.
                all.add(new City(city.getName(), province.getName(), city.getPinyin(), String.valueOf(city.getId())));
            }
        }
        return all;
    }
}
