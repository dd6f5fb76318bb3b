/*
 * Pairs an integer id with a type name; both are only read.
 */
package com.mineren.nbjz.model.base;

public class ServiceType {
    private int id;
    private String typeName;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
