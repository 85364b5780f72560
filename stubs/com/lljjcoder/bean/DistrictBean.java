// Stand-in for the lljjcoder city picker's DistrictBean, which no registry serves: a picked district by name.
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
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
