package com.mineren.nbjz.model.base;

/**
 * numType 1 is a gain, any other value a spending; pointType 1 sign-in, 2 project reward,
 * 3 shopping, anything else a system gift.
 */
public class Score {
    private int numType;
    private int pointValue;
    private int pointType;
    private String dataTime;

    public int getNumType() {
        return numType;
    }

    public int getPointValue() {
        return pointValue;
    }

    public int getPointType() {
        return pointType;
    }

    public String getDataTime() {
        return dataTime;
    }
}
