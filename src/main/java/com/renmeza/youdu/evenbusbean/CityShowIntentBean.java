/*
 * Holder for a single show-city flag, set at construction and exposed through a getter and setter.
 */
package com.renmeza.youdu.evenbusbean;

public class CityShowIntentBean {
    boolean showCity;

    public boolean isShowCity() {
        return showCity;
    }

    public void setShowCity(boolean showCity) {
        this.showCity = showCity;
    }

    public CityShowIntentBean(boolean showCity) {
        this.showCity = showCity;
    }
}
