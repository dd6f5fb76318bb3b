/*
 * Holds the user profile: id, token, customer name and image, and the point count, all as strings.
 */
package com.mineren.nbjz.model.base;

/**
 * customerPoint comes as a string here (read with parseInt), unlike LoginInfo.
 */
public class UserInfo {
    private String id;
    private String token;
    private String customerName;
    private String customerImig;
    private String customerPoint;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerImig() {
        return customerImig;
    }

    /**
     * Returns the raw string; Integer.parseInt on a null or non-numeric value throws
     * NumberFormatException.
     */
    public String getCustomerPoint() {
        return customerPoint;
    }
}
