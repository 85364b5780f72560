/*
 * Plain holder pairing a city name with a show flag; both values are set by the constructor and
 * can be read or replaced through accessors.
 */
package com.renmeza.youdu.evenbusbean;

public class CityNameShowBean {
    String cityname;
    boolean show;

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public CityNameShowBean(String cityname, boolean show) {
        this.cityname = cityname;
        this.show = show;
    }
}
