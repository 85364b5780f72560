/*
 * Holds a topic label together with a mutable selected flag. A selection screen can render and
 * toggle the pair through its getters and setters.
 */
package com.renmeza.youdu.publish.pageSelete.bean;

public class SeleteTopicBean {
    String nameStv;
    boolean ischack;

    public String getNameStv() {
        return nameStv;
    }

    public void setNameStv(String nameStv) {
        this.nameStv = nameStv;
    }

    public boolean isIschack() {
        return ischack;
    }

    public void setIschack(boolean ischack) {
        this.ischack = ischack;
    }

    /**
     * Both fields are set here, so an instance starts with an explicit selection state rather than
     * relying on the field default.
     */
    public SeleteTopicBean(String nameStv, boolean ischack) {
        this.nameStv = nameStv;
        this.ischack = ischack;
    }
}
