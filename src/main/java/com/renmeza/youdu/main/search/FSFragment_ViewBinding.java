/*
 * Connects FSFragment's view fields to the views of its inflated layout and clears them again. The
 * constructor looks up each id with Utils.findRequiredViewAsType, which fails at once if a view is
 * absent or of another type; the recycler with id cityRecyView is assigned to moreRecyView.
 */
package com.renmeza.youdu.main.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FSFragment_ViewBinding implements Unbinder {
    private FSFragment target;

    public FSFragment_ViewBinding(FSFragment target, View source) {
        this.target = target;

        target.location_iv = Utils.findRequiredViewAsType(source, R.id.location_iv, "field 'location_iv'", ImageView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
        target.moreRecyView = Utils.findRequiredViewAsType(source, R.id.cityRecyView, "field 'moreRecyView'", RecyclerView.class);
        target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FSFragment target = this.target;
        // Unbinding works once: target is cleared first, so a second call throws, and the
        // fragment's view fields are nulled so they stop pointing at the old layout.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.location_iv = null;
        target.linear = null;
        target.zwsj_iv = null;
        target.moreRecyView = null;
        target.smartLay = null;
    }
}
