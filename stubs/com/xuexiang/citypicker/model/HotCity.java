// Stand-in for the xuexiang CityPicker's HotCity, which no registry serves: a city shown in the picker's hot section.
package com.xuexiang.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
