/*
 * Banner entry whose image source for XBanner is the URL string given to setImgUrl; it is null
 * until that is called.
 */
package com.renmeza.youdu.main.Noteshomepage.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class XbannerBean extends SimpleBannerInfo {
    String imgUrl;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public Object getXBannerUrl() {
        return imgUrl;
    }
}
