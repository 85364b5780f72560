package com.renmeza.youdu.publish.pageSelete.bean;

/**
 * A friend in FriendSortAdapter's list: the name and its first letter.
 */
public class SeletetUrBean {
    private String name;
    private String firstLetter;

    public String getName() {
        return name;
    }

    public String getFirstLetter() {
        return firstLetter;
    }
}
