/*
 * Holds a name and a checked flag, both set by the constructor and read or changed through plain
 * getters and setters.
 */
package com.renmeza.youdu.drafts;

public class CheckBean {
    String names;

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public boolean isChecktrue() {
        return checktrue;
    }

    public void setChecktrue(boolean checktrue) {
        this.checktrue = checktrue;
    }

    boolean  checktrue;
    public CheckBean(String names, boolean checktrue) {
        this.names = names;
        this.checktrue = checktrue;
    }
}
