/*
 * Holds an id and a name, read through two getters with no setters.
 */
package com.mineren.nbjz.model.base;

public class AddressSelect {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
