/*
 * Plain RecyclerView holder that BaseAdapter casts every holder to before binding.
 */
package com.mineren.nbjz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder  extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);

    }
}
