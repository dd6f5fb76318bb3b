/*
 * Holds three ints from a sign-in response, code, integral and signDay, exposed through getters
 * only.
 */
package com.mineren.nbjz.model;

public class MySignResult {
    private int code;
    private int integral;
    private int signDay;

    public int getCode() {
        return code;
    }

    public int getIntegral() {
        return integral;
    }

    public int getSignDay() {
        return signDay;
    }
}
