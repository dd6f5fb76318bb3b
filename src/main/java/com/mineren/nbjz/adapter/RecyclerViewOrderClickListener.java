/*
 * Order-row callback that reports row, pay and cancel taps by adapter position.
 */
package com.mineren.nbjz.adapter;

public interface  RecyclerViewOrderClickListener  {
    public void onItemClick(int postion);
    public void onPay(int postion);
    public void onCancel(int postion);
}
