/*
 * Callbacks for the four tappable parts of an address row, each given the row's adapter position.
 */
package com.mineren.nbjz.adapter;

public interface AddressRecyclerViewClickListener {
    void onItemClick(int postion);

    void onDefaultClick(int position);

    void onEditClick(int postion);

    void onDeleteClick(int position);
}
