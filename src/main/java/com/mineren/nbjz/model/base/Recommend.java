package com.mineren.nbjz.model.base;

/**
 * Holds one recommended customer's name, phone and band time as strings, read only through
 * getters.
 */
public class Recommend {
    private String customerName;
    private String customerPhone;
    private String bandTime;

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getBandTime() {
        return bandTime;
    }
}
