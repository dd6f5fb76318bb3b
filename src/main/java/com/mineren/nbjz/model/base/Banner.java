package com.mineren.nbjz.model.base;

/**
 * Holds the title and image value for one banner; both are only read here.
 */
public class Banner {
    private String adTitle;
    private String adImg;

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdImg() {
        return adImg;
    }
}
