// Stand-in for the xuexiang CityPicker's LocatedCity, which no registry serves: the city found by locating, shown in the picker's locate entry.
package com.xuexiang.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
