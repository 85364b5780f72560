// Stand-in for the lljjcoder city picker's ProvinceBean, which no registry serves: a picked province by name.
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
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
