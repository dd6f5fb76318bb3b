package com.mineren.nbjz.model.base;

/**
 * Holds the title, image and info strings for one construction case; the fields are only read
 * here.
 */
public class ConstructionCase {
    private String title;
    private String image;
    private String info;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getInfo() {
        return info;
    }
}
