/*
 * Carries one after-sale record and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the five fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR hands that constructor to the framework.
 */
package com.mineren.nbjz.model.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * project is the project the request is about; its contacts and end time are shown.
 */
public class AfterSale implements Parcelable {
    private String projectId;
    private String saleNo;
    private int appStatus;
    private String appDesc;
    private Project project;

    public String getProjectId() {
        return projectId;
    }

    public String getSaleNo() {
        return saleNo;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public Project getProject() {
        return project;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeString(this.saleNo);
        dest.writeInt(this.appStatus);
        dest.writeString(this.appDesc);
        // The nested Project is written as a Parcelable together with its class name, so a null
        // project is written as null and reads back as null.
        dest.writeParcelable(this.project, flags);
    }

    public AfterSale() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; reordering either side shifts every later
     * field.
     */
    protected AfterSale(Parcel in) {
        this.projectId = in.readString();
        this.saleNo = in.readString();
        this.appStatus = in.readInt();
        this.appDesc = in.readString();
        // Project's class loader lets readParcelable find Project.CREATOR from the stored class
        // name.
        this.project = in.readParcelable(Project.class.getClassLoader());
    }

    public static final Creator<AfterSale> CREATOR = new Creator<AfterSale>() {
        @Override
        public AfterSale createFromParcel(Parcel source) {
            return new AfterSale(source);
        }

        @Override
        public AfterSale[] newArray(int size) {
            return new AfterSale[size];
        }
    };
}
