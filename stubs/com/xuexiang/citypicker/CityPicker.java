// Stand-in for the xuexiang CityPicker, which no registry serves: a dialog with a locate entry, the hot cities and the cities of a small data set.
package com.xuexiang.citypicker;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lljjcoder.citywheel.CityData;
import com.xuexiang.citypicker.adapter.OnLocationListener;
import com.xuexiang.citypicker.adapter.OnPickListener;
import com.xuexiang.citypicker.model.City;
import com.xuexiang.citypicker.model.HotCity;
import com.xuexiang.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Built with from(...) and chained setters, opened with show(). Tapping a city reports onPick and
 * closes; "取消", back or a tap outside report onCancel. The "定位" entry asks the app via onLocate
 * and then offers the located city.
 */
public class CityPicker {

    private static final int LOCATE_SUCCESS = 132;

    private final FragmentActivity activity;
    private boolean animation;
    private final List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities.clear();
        if (cities != null) hotCities.addAll(cities);
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The dialog here is a plain scrolling list with no search box and no letter index bar, both
     * of which the library's picker has.
     */
    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text("取消", 15, Color.DKGRAY);
        cancel.setOnClickListener(v -> dialog.cancel());
        bar.addView(cancel);
        bar.addView(text("选择城市", 17, Color.BLACK));
        root.addView(bar);

        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        root.addView(scroll);

        list.addView(header("当前定位"));
        final TextView locate = text("定位", 15, Color.BLACK);
        final LocatedCity[] located = new LocatedCity[1];
        final Handler main = new Handler(Looper.getMainLooper());
        final OnLocationListener locationListener = (city, state) -> main.post(() -> {
            boolean found = state == LOCATE_SUCCESS && city != null && !TextUtils.isEmpty(city.getName());
            located[0] = found ? city : null;
            locate.setText(found ? city.getName() : "定位失败，点击重试");
        });
        locate.setOnClickListener(v -> {
            if (located[0] != null) {
                pick(dialog, 0, located[0]);
            } else {
                locate.setText("正在定位…");
                if (listener != null) listener.onLocate(locationListener);
            }
        });
        list.addView(locate);

        int position = 1;
        list.addView(header("热门城市"));
        for (HotCity city : hotCities) {
            list.addView(cityRow(dialog, position++, city));
        }
        list.addView(header("全部城市"));
        for (String[] row : CityData.allCities()) {
            list.addView(cityRow(dialog, position++, new City(shortName(row[1]), shortName(row[0]), row[2])));
        }

        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> {
            if (listener != null) listener.onCancel();
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(animation ? android.R.style.Animation_Dialog : 0);
        }
        dialog.show();
    }

    private TextView cityRow(Dialog dialog, int position, City city) {
        TextView row = text(city.getName(), 15, Color.BLACK);
        row.setOnClickListener(v -> pick(dialog, position, city));
        return row;
    }

    private void pick(Dialog dialog, int position, City city) {
        dialog.dismiss();
        if (listener != null) listener.onPick(position, city);
    }

    private TextView header(String title) {
        TextView view = text(title, 13, Color.GRAY);
        view.setBackgroundColor(0xFFF2F2F2);
        return view;
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad + pad / 2, pad, pad, pad);
        return view;
    }

    /** "北京市" -> "北京", "广东省" -> "广东", "香港特别行政区" -> "香港", as the hot cities are named. */
    private static String shortName(String name) {
        if (name.endsWith(CityData.GAT_SUFFIX)) return name.substring(0, name.length() - CityData.GAT_SUFFIX.length());
        if (name.length() > 2 && (name.endsWith("市") || name.endsWith("省"))) return name.substring(0, name.length() - 1);
        return name;
    }
}
