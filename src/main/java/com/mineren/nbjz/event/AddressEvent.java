package com.mineren.nbjz.event;

import com.mineren.nbjz.model.base.Address;

/**
 * The address chosen in AddressListActivity.
 */
public class AddressEvent {
    public Address address;

    public AddressEvent(Address address) {
        this.address = address;
    }
}
