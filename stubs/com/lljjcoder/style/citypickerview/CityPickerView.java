// Stand-in for the lljjcoder CityPickerView, which no registry serves: a bottom dialog with province, city and district lists.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityData;

import java.util.ArrayList;
import java.util.List;

/**
 * Tapping a province refills the city list, tapping a city refills the district list. "确定" reports
 * the highlighted three through onSelected; "取消", back or a tap outside report onCancel.
 */
public class CityPickerView {

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    private final List<String> provinces = new ArrayList<>();
    private String province, city, district;
    private LinearLayout provinceList, cityList, districtList;

    /**
     * Only keeps the context here. The lljjcoder library's init also loads its full city data set,
     * while this stub reads the few entries in CityData.
     */
    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        provinces.clear();
        for (String p : CityData.provinces()) {
            if (config.isShowGAT() || !p.endsWith(CityData.GAT_SUFFIX)) provinces.add(p);
        }
        if (provinces.isEmpty()) return;
        province = pick(provinces, config.getDefaultProvinceName());
        city = pick(CityData.cities(province), config.getDefaultCityName());
        district = pick(CityData.districts(province, city), config.getDefaultDistrict());

        // Shows a bottom Dialog of three tappable scrolling lists. The lljjcoder library instead
        // shows scrolling wheels in a popup window, so the look and the gestures differ from the
        // real picker.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(color(config.getTitleBackgroundColor(), 0xFFF5F5F5));
        TextView cancel = barText("取消", color(config.getCancelTextColor(), Color.BLACK));
        cancel.setOnClickListener(v -> dialog.cancel());
        TextView title = barText(config.getTitle(), Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getTitleTextSize());
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText("确定", color(config.getConfirmTextColor(), Color.BLUE));
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onSelected(new ProvinceBean(province), new CityBean(city), new DistrictBean(district));
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        provinceList = column(columns);
        cityList = column(columns);
        districtList = column(columns);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(40) * Math.max(1, config.getVisibleItems())));
        refresh();

        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> {
            if (listener != null) listener.onCancel();
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            if (!config.isShowBackground()) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
    }

    /** Rebuilds the three lists, highlighting the current choice in each. */
    private void refresh() {
        fill(provinceList, provinces, province, name -> {
            province = name;
            city = pick(CityData.cities(province), null);
            district = pick(CityData.districts(province, city), null);
        });
        fill(cityList, CityData.cities(province), city, name -> {
            city = name;
            district = pick(CityData.districts(province, city), null);
        });
        fill(districtList, CityData.districts(province, city), district, name -> district = name);
    }

    private interface Choice {
        void chosen(String name);
    }

    private void fill(LinearLayout list, List<String> names, String selected, Choice choice) {
        list.removeAllViews();
        for (String name : names) {
            TextView item = new TextView(context);
            item.setText(name);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            boolean current = name.equals(selected);
            item.setTextColor(current ? Color.BLACK : Color.GRAY);
            item.setTypeface(current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            item.setBackgroundColor(current ? 0xFFEEEEEE : Color.TRANSPARENT);
            item.setOnClickListener(v -> {
                choice.chosen(name);
                refresh();
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
        }
    }

    private LinearLayout column(LinearLayout parent) {
        ScrollView scroll = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        parent.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }

    /** The wanted name when the list has it, otherwise the first entry. */
    private static String pick(List<String> names, String wanted) {
        if (wanted != null && names.contains(wanted)) return wanted;
        return names.isEmpty() ? "" : names.get(0);
    }

    private static int color(String value, int fallback) {
        try {
            return value == null ? fallback : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
