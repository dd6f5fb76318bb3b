package com.mineren.nbjz.model.base;

import java.util.List;

/**
 * One page of integral orders, as getIntegralOrder returns it for a page and limit.
 */
public class ScoreOrder {
    private int total;
    private int current_page;
    private int last_page;
    private List<ScoreOrderItem> data;

    public int getTotal() {
        return total;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<ScoreOrderItem> getData() {
        return data;
    }
}
