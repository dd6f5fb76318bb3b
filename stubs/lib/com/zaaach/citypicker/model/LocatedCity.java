// Stand-in for CityPicker's LocatedCity (com.zaaach.citypicker), which no registry here serves:
// the city the picker shows as the current location.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
