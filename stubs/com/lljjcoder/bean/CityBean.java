// Stand-in for the lljjcoder city picker's CityBean, which no registry serves: a picked city by name.
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The name, so beans can be joined into an address directly. */
    @Override
    public String toString() {
        return name;
    }
}
