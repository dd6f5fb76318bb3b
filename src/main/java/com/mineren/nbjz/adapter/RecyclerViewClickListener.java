/*
 * Callback through which row holders report a tapped row's adapter position.
 */
package com.mineren.nbjz.adapter;

public interface  RecyclerViewClickListener  {
    public void onItemClick(int postion);
}
