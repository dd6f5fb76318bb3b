/*
 * Carries one product (title, description, image, info and a list of banner images) and makes it
 * Parcelable together with its nested BannerListBean. writeToParcel writes the four strings and
 * then the banner list as a typed list. The Parcel constructor reads them back in the same order
 * and rebuilds the list through BannerListBean.CREATOR.
 */
package com.mineren.nbjz.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Product implements Parcelable {
    private String proTitle;
    private String proDesc;
    private String proImg;
    private String proInfo;
    private List<BannerListBean> bannerList;

    public String getProTitle() {
        return proTitle;
    }

    public String getProDesc() {
        return proDesc;
    }

    public String getProImg() {
        return proImg;
    }

    public String getProInfo() {
        return proInfo;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.proTitle);
        dest.writeString(this.proDesc);
        dest.writeString(this.proImg);
        dest.writeString(this.proInfo);
        // writeTypedList records the list size first, or -1 for a null list, and then writes each
        // element through its own writeToParcel.
        dest.writeTypedList(this.bannerList);
    }

    public Product() {
    }

    protected Product(Parcel in) {
        this.proTitle = in.readString();
        this.proDesc = in.readString();
        this.proImg = in.readString();
        this.proInfo = in.readString();
        // createTypedArrayList returns null for a list written as null, so a null bannerList
        // survives the round trip.
        this.bannerList = in.createTypedArrayList(BannerListBean.CREATOR);
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * One banner image url; its parcel form is that single string.
     */
    public static class BannerListBean implements Parcelable {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imgUrl);
        }

        public BannerListBean() {
        }

        /**
         * Reads the one string that writeToParcel wrote.
         */
        protected BannerListBean(Parcel in) {
            this.imgUrl = in.readString();
        }

        public static final Creator<BannerListBean> CREATOR = new Creator<BannerListBean>() {
            @Override
            public BannerListBean createFromParcel(Parcel source) {
                return new BannerListBean(source);
            }

            @Override
            public BannerListBean[] newArray(int size) {
                return new BannerListBean[size];
            }
        };
    }
}
