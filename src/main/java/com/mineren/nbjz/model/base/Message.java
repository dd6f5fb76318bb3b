package com.mineren.nbjz.model.base;

/**
 * Holds one message's title, description and publication time as strings, exposed only through
 * getters.
 */
public class Message {
    private String newTitle;
    private String newDesc;
    private String publicTime;

    public String getNewTitle() {
        return newTitle;
    }

    public String getNewDesc() {
        return newDesc;
    }

    public String getPublicTime() {
        return publicTime;
    }
}
