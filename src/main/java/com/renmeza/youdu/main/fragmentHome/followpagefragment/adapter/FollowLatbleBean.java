/*
 * Holds one label's display name and id, which setLatble pairs by index when it builds chip lists.
 */
package com.renmeza.youdu.main.fragmentHome.followpagefragment.adapter;

public class FollowLatbleBean {
    String Latblename;
    String latbleId;

    public String getLatblename() {
        return Latblename;
    }

    public void setLatblename(String latblename) {
        Latblename = latblename;
    }

    public String getLatbleId() {
        return latbleId;
    }

    public void setLatbleId(String latbleId) {
        this.latbleId = latbleId;
    }
}
