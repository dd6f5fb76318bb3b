/*
 * Callback that reports an item position together with its new checked state.
 */
package com.mineren.nbjz.adapter;

public interface CheckListener {
    void check(int position,boolean isChecked);
}
