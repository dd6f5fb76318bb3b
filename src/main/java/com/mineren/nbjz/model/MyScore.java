/*
 * Holds a points total, a url string and a list of Score entries, all read through getters; there
 * are no setters.
 */
package com.mineren.nbjz.model;

import com.mineren.nbjz.model.base.Score;

import java.util.List;

public class MyScore {
    private int integral;
    private String url;
    private List<Score> integralList;

    public int getIntegral() {
        return integral;
    }

    public String getUrl() {
        return url;
    }

    public List<Score> getIntegralList() {
        return integralList;
    }
}
