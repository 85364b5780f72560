// Stand-in for the xuexiang CityPicker's OnPickListener, which no registry serves: the picker's result callbacks.
package com.xuexiang.citypicker.adapter;

import com.xuexiang.citypicker.model.City;

public interface OnPickListener {
    /** A city was tapped; position is its row in the picker's list, the locate entry being 0. */
    void onPick(int position, City data);

    /** The picker was closed without a pick. */
    void onCancel();

    /** The locate entry was tapped; answer through listener.onLocationChanged. */
    void onLocate(OnLocationListener listener);
}
