/*
 * Holds one project record: the employee's name and url, the creation time and the record files
 * string.
 */
package com.mineren.nbjz.model.base;

/**
 * recordFile holds the image urls separated by ";".
 */
public class ProjectRecord {
    private String empName;
    private String empUrl;
    private String createTime;
    private String recordFile;

    public String getEmpName() {
        return empName;
    }

    public String getEmpUrl() {
        return empUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRecordFile() {
        // Returned as the raw joined string; callers split it themselves.
        return recordFile;
    }
}
