/*
 * Holder for one selection row: its label text and whether it is checked, which SexAdapter reads
 * to show or hide the mark.
 */
package com.renmeza.youdu.main.Editdata;

public class SexTestBean {
    String sextX;
    boolean chex;

    public String getSextX() {
        return sextX;
    }

    public void setSextX(String sextX) {
        this.sextX = sextX;
    }

    public boolean isChex() {
        return chex;
    }

    public void setChex(boolean chex) {
        this.chex = chex;
    }

    public SexTestBean(String sextX, boolean chex) {
        this.sextX = sextX;
        this.chex = chex;
    }
}
