/*
 * Holds one search suggestion row: its text and an int count, both settable.
 */
package com.renmeza.youdu.main.search.bean;

/**
 * The search suggestion row that MainSerchActivity builds from searchHistory/searchNote.
 */
public class SearchBean {
    private String searchParam;
    /**
     * An int, so it reads 0 until set.
     */
    private int noteNum;

    public String getSearchParam() {
        return searchParam;
    }

    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;
    }

    public int getNoteNum() {
        return noteNum;
    }

    public void setNoteNum(int noteNum) {
        this.noteNum = noteNum;
    }
}
