/*
 * Holds one option row, its title and whether it is checked; the range screen's click handler
 * changes the checked flag in place.
 */
package com.renmeza.youdu.publish.DynamicRange;

public class RangeTestBean {
    String tvtitle;
    boolean isCheck;

    public String getTvtitle() {
        return tvtitle;
    }

    public void setTvtitle(String tvtitle) {
        this.tvtitle = tvtitle;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public RangeTestBean(String tvtitle,boolean isCheck){
        this.tvtitle = tvtitle;
        this.isCheck = isCheck;
    }
}
