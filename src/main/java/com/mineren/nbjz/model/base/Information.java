/*
 * Carries one news item made of four strings and is Parcelable, so it can travel between Android
 * components. writeToParcel and the Parcel constructor both handle title, description, image and
 * content in that order, and CREATOR calls the constructor.
 */
package com.mineren.nbjz.model.base;

import android.os.Parcel;
import android.os.Parcelable;

public class Information implements Parcelable {
    private String newsTitle;
    private String newsDesc;
    private String newsImg;
    private String newsContent;

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsDesc() {
        return newsDesc;
    }

    public String getNewsImg() {
        return newsImg;
    }

    public String getNewsContent() {
        return newsContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.newsTitle);
        dest.writeString(this.newsDesc);
        dest.writeString(this.newsImg);
        dest.writeString(this.newsContent);
    }

    public Information() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote. Every field is a string, so a swapped
     * order would not fail; it would put values into the wrong fields.
     */
    protected Information(Parcel in) {
        this.newsTitle = in.readString();
        this.newsDesc = in.readString();
        this.newsImg = in.readString();
        this.newsContent = in.readString();
    }

    public static final Creator<Information> CREATOR = new Creator<Information>() {
        @Override
        public Information createFromParcel(Parcel source) {
            return new Information(source);
        }

        @Override
        public Information[] newArray(int size) {
            return new Information[size];
        }
    };
}
