// Stand-in for the lljjcoder city picker's OnCityItemClickListener, which no registry serves: the picker's result callbacks.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/** Subclasses override what they need; the base methods do nothing. */
public abstract class OnCityItemClickListener {

    /** Called when the picker is confirmed, with the chosen province, city and district. */
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    /** Called when the picker is closed without confirming. */
    public void onCancel() {
    }
}
