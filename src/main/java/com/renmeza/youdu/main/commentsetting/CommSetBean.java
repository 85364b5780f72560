/*
 * Holds one comment-setting option: its label text and whether its row shows the selected mark.
 * The adapter reads the flag and the activity changes it on tap.
 */
package com.renmeza.youdu.main.commentsetting;

public class CommSetBean {
    String titele;
     boolean  showimg;

    public String getTitele() {
        return titele;
    }

    public void setTitele(String titele) {
        this.titele = titele;
    }

    public boolean isShowimg() {
        return showimg;
    }

    public void setShowimg(boolean showimg) {
        this.showimg = showimg;
    }

    public CommSetBean(String titele, boolean showimg) {
        this.titele = titele;
        this.showimg = showimg;
    }
}
