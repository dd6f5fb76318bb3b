/*
 * Holds the login reply: user id, token, customer name, customer image and an integer point count.
 * The fields are only read, through getters.
 */
package com.mineren.nbjz.model.base;

public class LoginInfo {
    private String userId;
    private String token;
    private String customerName;
    private String customerImig;
    private int customerPoint;

    public String getUserId() {
        return userId;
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

    public int getCustomerPoint() {
        return customerPoint;
    }
}
