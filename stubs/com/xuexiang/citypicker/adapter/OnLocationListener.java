// Stand-in for the xuexiang CityPicker's OnLocationListener, which no registry serves: how the app answers a locate request.
package com.xuexiang.citypicker.adapter;

import com.xuexiang.citypicker.model.LocatedCity;

public interface OnLocationListener {
    /** locateState 132 means success; the picker then offers the city. May be called from any thread. */
    void onLocationChanged(LocatedCity location, int locateState);
}
