/*
 * Maps a month and day to a Chinese zodiac sign name. Each month splits at a single cutoff day:
 * days before the cutoff get one sign and later days get the next.
 */
package com.renmeza.youdu.commom.view;

public class Constellation {

    /**
     * Day is not range-checked, so day 40 in month 1 still gives the second sign. Any month
     * outside 1 to 12 matches no case and returns s with its initial value.
     */
    public static String getXingzuo(int month, int day) {
        String s = "";
        switch (month) {
            case 1:
                // Each test is a strict less-than against that month's first day of the next sign.
                // Example: month 3, day 21 gives 双鱼座; day 22 gives 白羊座.
                if (day < 21) {
                    s = "摩羯座";
                } else {
                    s = "水瓶座";
                }
                break;
            case 2:
                if (day < 20) {
                    s = "水瓶座";
                } else {
                    s = "双鱼座";
                }
                break;
            case 3:
                if (day < 22) {
                    s = "双鱼座";
                } else {
                    s = "白羊座";
                }
                break;
            case 4:
                if (day < 21) {
                    s = "白羊座";
                } else {
                    s = "金牛座";
                }
                break;
            case 5:
                if (day < 22) {
                    s = "金牛座";
                } else {
                    s = "双子座";
                }
                break;
            case 6:
                if (day < 22) {
                    s = "双子座";
                } else {
                    s = "巨蟹座";
                }
                break;
            case 7:
                if (day < 24) {
                    s = "巨蟹座";
                } else {
                    s = "狮子座";
                }
                break;
            case 8:
                if (day < 23) {
                    s = "狮子座";
                } else {
                    s = "处女座";
                }
                break;
            case 9:
                if (day < 23) {
                    s = "处女座";
                } else {
                    s = "天秤座";
                }
                break;
            case 10:
                if (day < 24) {
                    s = "天秤座";
                } else {
                    s = "天蝎座";
                }
                break;
            case 11:
                if (day < 23) {
                    s = "天蝎座";
                } else {
                    s = "射手座";
                }
                break;
            // The December branch wraps to 摩羯座, the same sign that January days before 21 return.
            case 12:
                if (day < 23) {
                    s = "射手座";
                } else {
                    s = "摩羯座";
                }
                break;
        }
        return s;
    }


}
