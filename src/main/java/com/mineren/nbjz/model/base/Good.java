/*
 * Carries one goods item (id, title, image, integer price) and is Parcelable, so it can be put
 * into an Intent or Bundle. writeToParcel and the Parcel constructor use the same order: int,
 * string, string, int. CREATOR builds instances from a parcel.
 */
package com.mineren.nbjz.model.base;

import android.os.Parcel;
import android.os.Parcelable;

public class Good implements Parcelable {
    private int id;
    private String goodsTitle;
    private String goodsImg;
    private int goodsPrice;

    public int getId() {
        return id;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.goodsTitle);
        dest.writeString(this.goodsImg);
        dest.writeInt(this.goodsPrice);
    }

    public Good() {
    }

    /**
     * Reads in the order writeToParcel wrote; a change to one side needs the same change on the
     * other.
     */
    protected Good(Parcel in) {
        this.id = in.readInt();
        this.goodsTitle = in.readString();
        this.goodsImg = in.readString();
        this.goodsPrice = in.readInt();
    }

    public static final Creator<Good> CREATOR = new Creator<Good>() {
        @Override
        public Good createFromParcel(Parcel source) {
            return new Good(source);
        }

        @Override
        public Good[] newArray(int size) {
            return new Good[size];
        }
    };
}
