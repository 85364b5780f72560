package com.renmeza.youdu.mine.bean;

/**
 * A grid item built by the screen itself: a label and an int that is a drawable resource id,
 * or in the complaint list a 0/1 selection mark.
 */
public class MineCenterBean {
    private String name;
    private int imgShow;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgShow() {
        return imgShow;
    }

    public void setImgShow(int imgShow) {
        this.imgShow = imgShow;
    }
}
