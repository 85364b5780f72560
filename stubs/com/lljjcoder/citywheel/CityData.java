// Stand-in data for the city pickers (lljjcoder and xuexiang), whose libraries no registry serves: a small province/city/district set.
package com.lljjcoder.citywheel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A few provinces with a few cities and districts each; also read by the xuexiang CityPicker stand-in. */
public final class CityData {

    /** Suffix of the Hong Kong/Macau/Taiwan entries, which the lljjcoder picker shows only with setShowGAT(true). */
    public static final String GAT_SUFFIX = "特别行政区";

    /** One row per city: province, city, city code, then the city's districts. */
    private static final String[][] ROWS = {
            {"北京市", "北京市", "101010100", "东城区", "西城区", "朝阳区", "海淀区"},
            {"上海市", "上海市", "101020100", "黄浦区", "徐汇区", "静安区", "浦东新区"},
            {"广东省", "广州市", "101280101", "越秀区", "海珠区", "天河区", "番禺区"},
            {"广东省", "深圳市", "101280601", "福田区", "罗湖区", "南山区", "宝安区"},
            {"广东省", "珠海市", "101280701", "香洲区", "斗门区", "金湾区"},
            {"浙江省", "杭州市", "101210101", "上城区", "拱墅区", "西湖区", "滨江区"},
            {"浙江省", "宁波市", "101210401", "海曙区", "江北区", "鄞州区"},
            {"河南省", "郑州市", "101180101", "中原区", "二七区", "金水区", "管城回族区"},
            {"河南省", "洛阳市", "101180901", "老城区", "西工区", "涧西区"},
            {"香港特别行政区", "香港", "101320101", "中西区", "湾仔区", "油尖旺区"},
    };

    private CityData() {
    }

    public static List<String> provinces() {
        List<String> result = new ArrayList<>();
        for (String[] row : ROWS) {
            if (!result.contains(row[0])) result.add(row[0]);
        }
        return result;
    }

    public static List<String> cities(String province) {
        List<String> result = new ArrayList<>();
        for (String[] row : ROWS) {
            if (row[0].equals(province)) result.add(row[1]);
        }
        return result;
    }

    public static List<String> districts(String province, String city) {
        for (String[] row : ROWS) {
            if (row[0].equals(province) && row[1].equals(city)) {
                return Arrays.asList(row).subList(3, row.length);
            }
        }
        return new ArrayList<>();
    }

    /** Every city as {province, city, code}, in data order. */
    public static List<String[]> allCities() {
        List<String[]> result = new ArrayList<>();
        for (String[] row : ROWS) result.add(new String[]{row[0], row[1], row[2]});
        return result;
    }
}
