/*
 * Wraps an item view in a plain RecyclerView holder that adds no fields or behaviour.
 */
package com.renmeza.youdu.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }

}
