package com.renmeza.youdu.commom.xutils.bean;

/**
 * A friend in FriendAdapter's list: the name and the letter its group starts with.
 */
public class SeletetUserBean {
    private String name;
    private String start;

    public String getName() {
        return name;
    }

    public String getStart() {
        return start;
    }
}
