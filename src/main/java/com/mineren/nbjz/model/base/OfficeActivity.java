package com.mineren.nbjz.model.base;

/**
 * Holds one activity's id, name, description, content, begin and end times, image url and two
 * counts; all are read-only here.
 */
public class OfficeActivity {
    private String id;
    private String acName;
    private String acDesc;
    private String acContent;
    /**
     * acMaxnum and acNownum are plain ints, so a value that is never set reads as 0.
     */
    private int acMaxnum;
    private int acNownum;
    private String beginTime;
    private String endTime;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getAcName() {
        return acName;
    }

    public String getAcDesc() {
        return acDesc;
    }

    public String getAcContent() {
        return acContent;
    }

    public int getAcMaxnum() {
        return acMaxnum;
    }

    public int getAcNownum() {
        return acNownum;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
