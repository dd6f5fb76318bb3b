/*
 * Holds a reply made of an int code and a DataBean with a status string and an int day count;
 * getData returns null when data was never set.
 */
package com.mineren.nbjz.model.base;

public class SignResult {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private int days;

        public String getStatus() {
            return status;
        }

        public int getDays() {
            return days;
        }
    }
}
