// Stand-in for the lljjcoder city picker's CityConfig, which no registry serves: the picker's look and preselected place.
package com.lljjcoder.citywheel;

/** Built with CityConfig.Builder; read by CityPickerView. */
public class CityConfig {

    private final Builder b;

    private CityConfig(Builder builder) {
        b = builder;
    }

    public String getTitle() {
        return b.title;
    }

    public int getTitleTextSize() {
        return b.titleTextSize;
    }

    public String getTitleBackgroundColor() {
        return b.titleBackgroundColor;
    }

    public String getConfirmTextColor() {
        return b.confirmTextColor;
    }

    public String getCancelTextColor() {
        return b.cancelTextColor;
    }

    public String getDefaultProvinceName() {
        return b.province;
    }

    public String getDefaultCityName() {
        return b.city;
    }

    public String getDefaultDistrict() {
        return b.district;
    }

    public boolean isShowBackground() {
        return b.showBackground;
    }

    public int getVisibleItems() {
        return b.visibleItems;
    }

    public boolean isShowGAT() {
        return b.showGAT;
    }

    public static class Builder {
        private String title = "选择地区";
        private int titleTextSize = 18;
        private String titleBackgroundColor = "#F5F5F5";
        private String confirmTextColor = "#0000FF";
        private String cancelTextColor = "#000000";
        private String province;
        private String city;
        private String district;
        private boolean showBackground = true;
        private int visibleItems = 5;
        private boolean showGAT;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** In sp. */
        public Builder titleTextSize(int size) {
            titleTextSize = size;
            return this;
        }

        /** A color string such as "#FFFFFF". */
        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        /** Preselected province; the first one is used when the name is not in the data. */
        public Builder province(String name) {
            province = name;
            return this;
        }

        public Builder city(String name) {
            city = name;
            return this;
        }

        public Builder district(String name) {
            district = name;
            return this;
        }

        /** Whether the screen behind the picker is dimmed. */
        public Builder showBackground(boolean show) {
            showBackground = show;
            return this;
        }

        /** Accepted for compatibility: the stand-in's plain lists do not wrap around. */
        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        /** Accepted for compatibility: the stand-in's plain lists do not wrap around. */
        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        /** Accepted for compatibility: the stand-in's plain lists do not wrap around. */
        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        /** How many rows each list shows at once. */
        public Builder visibleItemsCount(int count) {
            visibleItems = count;
            return this;
        }

        /** Whether Hong Kong, Macau and Taiwan are offered. */
        public Builder setShowGAT(boolean show) {
            showGAT = show;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
