/*
 * Holds one top-level comment: its text, which PlOneAdapter puts into the row's content view, and
 * the list of reply strings that feeds the nested PlTwoAdapter.
 */
package com.renmeza.youdu.main.Noteshomepage.bean;

import java.util.List;

public class PlBean {

    String testContent;
    List<String> TwoList;


    public String getTestContent() {
        return testContent;
    }

    public void setTestContent(String testContent) {
        this.testContent = testContent;
    }

    public List<String> getTwoList() {
        return TwoList;
    }

    public void setTwoList(List<String> twoList) {
        TwoList = twoList;
    }
}
