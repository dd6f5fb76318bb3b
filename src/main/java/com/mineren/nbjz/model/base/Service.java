/*
 * Holds one service point as strings: its title, contact name, phone and time; its province, city
 * and area names; its street address and its image. All are read only through getters.
 */
package com.mineren.nbjz.model.base;

public class Service {
    private String sideTitle;
    private String sideName;
    private String sidePhone;
    private String sideTime;
    /**
     * A full address is spread over provinceName, cityName, areaName and sideAddress; none of them
     * holds it all.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String sideAddress;
    private String sideImage;

    public String getSideTitle() {
        return sideTitle;
    }

    public String getSideName() {
        return sideName;
    }

    public String getSidePhone() {
        return sidePhone;
    }

    public String getSideTime() {
        return sideTime;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getSideAddress() {
        return sideAddress;
    }

    public String getSideImage() {
        return sideImage;
    }
}
