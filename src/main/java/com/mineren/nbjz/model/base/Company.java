package com.mineren.nbjz.model.base;

/**
 * Wraps a single content string behind one getter, with no setter.
 */
public class Company {
    private String content;

    public String getContent() {
        return content;
    }
}
