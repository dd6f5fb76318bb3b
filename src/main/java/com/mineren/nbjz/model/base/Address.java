/*
 * Postal address with a contact name and phone, made Parcelable so it can travel in an Intent or
 * Bundle. writeToParcel and the Parcel constructor must handle the same eight fields in the same
 * order.
 */
package com.mineren.nbjz.model.base;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {
    private String id;
    private String contactName;
    private String contactPhone;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * An int flag and the only field with a setter.
     */
    private int isDefault;

    public String getId() {
        return id;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven strings, then one int; Address(Parcel) must read them back in exactly this
        // order, or the fields shift.
        dest.writeString(this.id);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeInt(this.isDefault);
    }

    /**
     * Leaves every string null and isDefault at 0.
     */
    public Address() {
    }

    protected Address(Parcel in) {
        this.id = in.readString();
        this.contactName = in.readString();
        this.contactPhone = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.isDefault = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild Address objects from a parcel.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
