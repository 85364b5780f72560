// Stand-in for XBanner's SimpleBannerInfo, which no registry serves: the model type of one banner page.
package com.stx.xhb.xbanner.entity;

/** One banner page: the image source and an optional title. */
public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();

    public String getXBannerTitle() {
        return null;
    }
}
